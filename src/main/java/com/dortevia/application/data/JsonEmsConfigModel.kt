/*
 * Maps the EMS configuration reply onto mutable Kotlin properties, each bound to its JSON key by
 * @SerializedName and defaulting to 0, "" or, for pcsChgDSGPower, "0". A key missing from the
 * reply keeps that default, so 0 can mean either a real zero or an absent value. The same class
 * sits inside JsonDeviceDetailModel as its EmsConfig object. Most SOC thresholds share the 0.1%
 * unit noted on the battery group, and PVWorking is the only nested object.
 */
package com.dortevia.application.data

import com.google.gson.annotations.SerializedName

/** EMS 설정 (getDeviceConfig 응답, Cmd 110) */
class JsonEmsConfigModel : JsonBase() {
    @SerializedName("Model")
    var model: String = ""

    // 장치 시간대 (시간 단위)
    @SerializedName("TimeZone")
    var timeZone: Int = 0

    @SerializedName("Location")
    var location: String = ""

    @SerializedName("FillUp")
    var fillUp: Int = 0

    @SerializedName("Emergency_En")
    var emergencyEn: Int = 0

    // grid profile
    @SerializedName("GridType")
    var gridType: Int = 0

    @SerializedName("PowerFactorSet")
    var powerFactorSet: Int = 0

    // advanced setup
    @SerializedName("LogLevel")
    var logLevel: Int = 0

    @SerializedName("AutoRestart")
    var autoRestart: Int = 0

    @SerializedName("Buzz_En")
    var buzzEn: Int = 0

    @SerializedName("ResetGenOpen_Time")
    var resetGenOpen_Time: Int = 0

    @SerializedName("ResetGenClose_Time")
    var resetGenClose_Time: Int = 0

    @SerializedName("CutOffCHG_SOC")
    var cutOffChgSoc: Int = 0

    @SerializedName("ITC_En")
    var ITCEn: Int = 0

    @JvmField
    @SerializedName("SGIP_En")
    var SGIPEn: Int = 0

    @SerializedName("PCSPowerMode")
    var PCSPowerMode: Int = 0

    @SerializedName("PVLoadTrace_En")
    var PVLoadTraceEn: Int = 0

    @JvmField
    @SerializedName("PCSLoadTrace_En")
    var PCSLoadTrace_En: Int = 0

    @SerializedName("GridFrist_Mode")
    var gridFristMode: Int = 0

    @SerializedName("DumpEnergy_En")
    var dumpEnergyEn: Int = 0

    @SerializedName("PVexist_Judge")
    var PVexistJudge: Int = 0

    @SerializedName("PVInHighVolt")
    var PVInHighVolt: Int = 0

    // bit 5: RS485 port
    @SerializedName("ParallelWired")
    var parallelWired: Int = 0

    @SerializedName("Role")
    var role: Int = 0

    @SerializedName("BMSMaxCHGPower")
    var bmsMaxChgPower: Int = 0

    @SerializedName("BMSMaxDSGPower")
    var bmsMaxDSGPower: Int = 0

    // battery operation (SOC in 0.1%)
    @SerializedName("ForceGridStopCHG_SOC")
    var forceGridStopChgSoc: Int = 0

    /**
     * Like the other SOC fields in this group, 150 here means 15.0%.
     */
    @SerializedName("LowBatterySoc")
    var lowBatterySoc: Int = 0

    @SerializedName("AlarmDSG_SOC")
    var alarmDsgSOC: Int = 0

    @SerializedName("AlarmSOCtoDSG_Clear")
    var alarmSOCtoDSG_Clear: Int = 0

    @SerializedName("OffGridSafeMinSOC")
    var offGridSafeMinSoc: Int = 0

    @SerializedName("OffGridSafeMinSOC_openGen")
    var offGridSafeMinSocOpenGen: Int = 0

    @SerializedName("Meter_En")
    var meterEn: Int = 0

    @SerializedName("Offpeak_On_En")
    var offpeakOnEn: Int = 0

    // 방해 금지 / 태양광 시간 (시)
    @SerializedName("NotDisturbStart")
    var notDisturbStart: Int = 0

    @SerializedName("NotDisturbEnd")
    var notDisturbEnd: Int = 0

    @SerializedName("SolarStart")
    var solarStart: Int = 0

    @SerializedName("SolarEnd")
    var solarEnd: Int = 0

    /**
     * The only nested object and the only property that starts as null, so a reply without
     * PVWorking leaves it null.
     */
    @SerializedName("PVWorking")
    var pvWorking: PvWorkingModel? = null

    // generator port
    @SerializedName("GenMaxPower")
    var genMaxPower: Int = 0

    @SerializedName("GenStart")
    var genStart: Int = 0

    @SerializedName("GenType")
    var genType: Int = 0

    @SerializedName("GenLoad_Type")
    var genLoadType: Int = 0

    @SerializedName("BatOpenGenLoadSOC")
    var batOpenGenLoadSOC: Int = 0

    @SerializedName("BatCloseGenLoadSOC")
    var batCloseGenLoadSOC: Int = 0

    @SerializedName("ACDCStarCHGSOC")
    var acDcStarChgSOC: Int = 0

    @SerializedName("ACDCForceCHGEN")
    var acDcForceChgEN: Int = 0

    // AC coupled
    @SerializedName("ACCoupledEn")
    var acCoupledEn: Int = 0

    @SerializedName("ACCoupledStartCHGSOC")
    var acCoupledStartCHGSOC: Int = 0

    @SerializedName("ACCoupledStopCHGSOC")
    var acCoupledStopCHGSOC: Int = 0

    @SerializedName("Ac_Coupled")
    var acCoupled: Int = 0

    @SerializedName("PanelLimit")
    var panelLimit: Int = 0

    // PCS 충/방전 지령, 2147483647 = 삭제됨
    @SerializedName("PCSChg_DSGPower")
    var pcsChgDSGPower: String = "0"

    // 4G APN
    var imsi: String = ""
    var apn: String = ""
    var user: String = ""
    var password: String = ""

    fun getSGIPEn(): Int = SGIPEn

    fun getPCSLoadTrace_En(): Int = PCSLoadTrace_En

    /** 태양광 작업 시간 (ST/ET) */
    class PvWorkingModel {
        /**
         * Both bounds are nullable, so a PVWorking object lacking ST or ET leaves that bound null.
         */
        @SerializedName("ST")
        var st: Int? = null

        @SerializedName("ET")
        var et: Int? = null
    }
}
