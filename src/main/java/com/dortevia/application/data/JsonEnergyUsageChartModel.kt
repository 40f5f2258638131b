package com.dortevia.application.data

/** 에너지 차트 (getDeviceReport): dateList 의 각 항목에 대응하는 값 목록 */
class JsonEnergyUsageChartModel : JsonBase() {
    var dateList: List<String> = ArrayList()
    var itemList = ItemListModel()

    class ItemListModel {
        // 일간 (선 그래프)
        var loadList: MutableList<String> = ArrayList()
        var solarList: MutableList<String> = ArrayList()
        var gridList: MutableList<String> = ArrayList()
        var batteryList: MutableList<String> = ArrayList()
        var generatorList: MutableList<String> = ArrayList()
        var socList: MutableList<String> = ArrayList()
        var pv1List: MutableList<String> = ArrayList()
        var pv2List: MutableList<String> = ArrayList()

        // 월/년/전체 (막대 그래프)
        var fromLoad: MutableList<String> = ArrayList()
        var toLoad: MutableList<String> = ArrayList()
        var fromSolar: MutableList<String> = ArrayList()
        var fromGrid: MutableList<String> = ArrayList()
        var toGrid: MutableList<String> = ArrayList()
        var fromBattery: MutableList<String> = ArrayList()
        var toBattery: MutableList<String> = ArrayList()
        var fromGenerator: MutableList<String> = ArrayList()
        var toGenerator: MutableList<String> = ArrayList()
    }
}
