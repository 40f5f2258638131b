/*
 * Maps an energy chart reply into a list of date labels and an ItemListModel of string series, one
 * per source or direction. Daily series and From/To bar series share the one holder, and any
 * series the reply leaves out stays as an empty list. Values stay as strings, so chart code must
 * parse each entry before plotting it.
 */
package com.dortevia.application.data

import com.google.gson.annotations.SerializedName

/** 에너지 차트 (getDeviceReport): dateList 의 각 항목에 대응하는 값 목록 (그룹 차트와 같은 키) */
class JsonEnergyUsageChartModel : JsonBase() {
    var dateList: List<String> = ArrayList()
    var itemList = ItemListModel()

    /**
     * Every list is mutable and starts empty, so a missing series yields an empty list instead of
     * null, and callers can append to it.
     */
    class ItemListModel {
        // 일간 (선 그래프)
        @SerializedName("Load")
        var loadList: MutableList<String> = ArrayList()
        @SerializedName("Solar")
        var solarList: MutableList<String> = ArrayList()
        @SerializedName("Grid")
        var gridList: MutableList<String> = ArrayList()
        @SerializedName("Battery")
        var batteryList: MutableList<String> = ArrayList()
        @SerializedName("Generator")
        var generatorList: MutableList<String> = ArrayList()
        @SerializedName("SoC")
        var socList: MutableList<String> = ArrayList()
        @SerializedName("PV1")
        var pv1List: MutableList<String> = ArrayList()
        @SerializedName("PV2")
        var pv2List: MutableList<String> = ArrayList()

        // 월/년/전체 (막대 그래프)
        @SerializedName("FromLoad")
        var fromLoad: MutableList<String> = ArrayList()
        @SerializedName("ToLoad")
        var toLoad: MutableList<String> = ArrayList()
        @SerializedName("FromSolar")
        var fromSolar: MutableList<String> = ArrayList()
        @SerializedName("FromGrid")
        var fromGrid: MutableList<String> = ArrayList()
        @SerializedName("ToGrid")
        var toGrid: MutableList<String> = ArrayList()
        @SerializedName("FromBattery")
        var fromBattery: MutableList<String> = ArrayList()
        @SerializedName("ToBattery")
        var toBattery: MutableList<String> = ArrayList()
        @SerializedName("FromGenerator")
        var fromGenerator: MutableList<String> = ArrayList()
        @SerializedName("ToGenerator")
        var toGenerator: MutableList<String> = ArrayList()
    }
}
