/*
 * Gathers separate per-item chart replies into one holder with one
 * JsonEnergyUsageChartUdpItemModel per series: battery, solar, load, generator, grid, PV1, PV2 and
 * SOC. Unlike the other models it does not extend JsonBase and has no JSON keys of its own at the
 * top level. Each slot starts as an empty item, so a series that never arrived reads as Data ""
 * with an empty Rept. Each slot can be replaced through its setter.
 */
package com.dortevia.application.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * UDP 에너지 차트: 항목별 응답 (Cmd 103) 을 모아 둔다.
 */
public class JsonEnergyUsageChartUdpModel {
    /**
     * Each slot is its own instance, so replacing one through a setter leaves the others
     * untouched.
     */
    private JsonEnergyUsageChartUdpItemModel batteryChartModel = new JsonEnergyUsageChartUdpItemModel();
    private JsonEnergyUsageChartUdpItemModel solarChartModel = new JsonEnergyUsageChartUdpItemModel();
    private JsonEnergyUsageChartUdpItemModel loadChartModel = new JsonEnergyUsageChartUdpItemModel();
    private JsonEnergyUsageChartUdpItemModel generatorModel = new JsonEnergyUsageChartUdpItemModel();
    private JsonEnergyUsageChartUdpItemModel gridChartModel = new JsonEnergyUsageChartUdpItemModel();
    private JsonEnergyUsageChartUdpItemModel pv1ChartModel = new JsonEnergyUsageChartUdpItemModel();
    private JsonEnergyUsageChartUdpItemModel pv2ChartModel = new JsonEnergyUsageChartUdpItemModel();
    private JsonEnergyUsageChartUdpItemModel socChartModel = new JsonEnergyUsageChartUdpItemModel();

    public JsonEnergyUsageChartUdpItemModel getBatteryChartModel() { return batteryChartModel; }
    public void setBatteryChartModel(JsonEnergyUsageChartUdpItemModel m) { this.batteryChartModel = m; }
    public JsonEnergyUsageChartUdpItemModel getSolarChartModel() { return solarChartModel; }
    public void setSolarChartModel(JsonEnergyUsageChartUdpItemModel m) { this.solarChartModel = m; }
    public JsonEnergyUsageChartUdpItemModel getLoadChartModel() { return loadChartModel; }
    public void setLoadChartModel(JsonEnergyUsageChartUdpItemModel m) { this.loadChartModel = m; }
    /**
     * The generator slot is named generatorModel rather than following the ...ChartModel pattern,
     * and its accessors follow that name.
     */
    public JsonEnergyUsageChartUdpItemModel getGeneratorModel() { return generatorModel; }
    public void setGeneratorModel(JsonEnergyUsageChartUdpItemModel m) { this.generatorModel = m; }
    public JsonEnergyUsageChartUdpItemModel getGridChartModel() { return gridChartModel; }
    public void setGridChartModel(JsonEnergyUsageChartUdpItemModel m) { this.gridChartModel = m; }
    public JsonEnergyUsageChartUdpItemModel getPv1ChartModel() { return pv1ChartModel; }
    public void setPv1ChartModel(JsonEnergyUsageChartUdpItemModel m) { this.pv1ChartModel = m; }
    public JsonEnergyUsageChartUdpItemModel getPv2ChartModel() { return pv2ChartModel; }
    public void setPv2ChartModel(JsonEnergyUsageChartUdpItemModel m) { this.pv2ChartModel = m; }
    public JsonEnergyUsageChartUdpItemModel getSocChartModel() { return socChartModel; }
    public void setSocChartModel(JsonEnergyUsageChartUdpItemModel m) { this.socChartModel = m; }

    /**
     * 한 항목의 응답: Data 는 항목 이름 (Battery, Solar, Load, Generator, Grid, Pv1, Pv2, SOC),
     * Rept 는 [시간, 값...] 행, total/subtotal 은 누적/기간 합계 (total1/subtotal1: 반대 방향).
     */
    public static class JsonEnergyUsageChartUdpItemModel {
        @SerializedName("Data")
        public String data = "";

        /**
         * In a row such as [t, v1, v2], get(0) is the time and the later entries are values. The
         * list starts empty, so iterating it without a reply is harmless.
         */
        @SerializedName("Rept")
        public List<List<Long>> rept = new ArrayList<>();

        /**
         * Total, Subtotal, Total1 and Subtotal1 have no initializer and are strings, so each is
         * null when absent and must be checked before parsing.
         */
        @SerializedName("Total")
        public String total;

        @SerializedName("Subtotal")
        public String subtotal;

        @SerializedName("Total1")
        public String total1;

        @SerializedName("Subtotal1")
        public String subtotal1;
    }
}
