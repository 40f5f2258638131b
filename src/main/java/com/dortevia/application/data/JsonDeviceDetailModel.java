/*
 * Maps a device status or info reply onto plain fields and static nested classes, with each JSON
 * key bound to its field by @SerializedName. Grid, Solar, Load and Gen all use the PowerModel
 * shape. The nested battery, BMS and EMS config objects start as default instances. Inverter,
 * Meter and Mppt start as null. Inside those three classes, and for BatteryModel's status, values
 * are boxed, so a missing key shows up as null rather than 0.
 */
package com.dortevia.application.data;

import com.google.gson.annotations.SerializedName;

/**
 * 장치 상태/정보 응답 (getDeviceStatus, getDeviceInfo). 하위 항목이 없는 응답에서도 빈 객체를 돌려준다.
 */
public class JsonDeviceDetailModel extends JsonBase {
    /**
     * DevCode, Model and Firmware start as empty strings. Gson builds this class through its
     * no-argument constructor, so a reply without these keys still gives "" rather than null.
     */
    @SerializedName("DevCode")
    private String devCode = "";

    @SerializedName("Model")
    private String model = "";

    @SerializedName("Firmware")
    private String firmware = "";

    /**
     * FaultAlarm, LeftTime, MaxLoad and MaxLoadDemand are primitive ints, so a missing key reads
     * as 0 and cannot be told apart from a real zero. For example, LeftTime 90 is an hour and a
     * half.
     */
    @SerializedName("FaultAlarm")
    private int faultAlarm;

    // 배터리 잔여 시간 (분)
    @SerializedName("LeftTime")
    private int leftTime;

    @SerializedName("MaxLoad")
    private int maxLoad;

    @SerializedName("MaxLoadDemand")
    private int maxLoadDemand;

    /**
     * Grid, Solar, Load and Gen each get their own PowerModel instance, so changing one leaves the
     * others as they are.
     */
    @SerializedName("Grid")
    private PowerModel gridModel = new PowerModel();

    @SerializedName("Solar")
    private PowerModel solarModel = new PowerModel();

    @SerializedName("Load")
    private PowerModel loadModel = new PowerModel();

    @SerializedName("Gen")
    private PowerModel genModel = new PowerModel();

    /**
     * The default BatteryModel and BmsModel let screens read battery fields straight away, though
     * BatteryModel's status is still null until a reply sets it.
     */
    @SerializedName("Battery")
    private BatteryModel batteryModel = new BatteryModel();

    @SerializedName("Bms")
    private BmsModel bmsModel = new BmsModel();

    /**
     * Inverter, Meter and Mppt have no initializer, so each is null unless the reply carries that
     * object. Check for null before reading any of their fields.
     */
    @SerializedName("Inverter")
    private InverterModel inverterModel;

    @SerializedName("Meter")
    private MeterModel meterModel;

    @SerializedName("Mppt")
    private MpptModel mpptModel;

    /**
     * Typed as JsonEmsConfigModel, the same class that maps the device configuration reply, so its
     * property defaults apply here too.
     */
    @SerializedName("EmsConfig")
    private JsonEmsConfigModel emsConfigModel = new JsonEmsConfigModel();

    public String getDevCode() { return devCode; }
    public void setDevCode(String devCode) { this.devCode = devCode; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getFirmware() { return firmware; }
    public void setFirmware(String firmware) { this.firmware = firmware; }
    public int getFaultAlarm() { return faultAlarm; }
    public void setFaultAlarm(int faultAlarm) { this.faultAlarm = faultAlarm; }
    public int getLeftTime() { return leftTime; }
    public void setLeftTime(int leftTime) { this.leftTime = leftTime; }
    public int getMaxLoad() { return maxLoad; }
    public void setMaxLoad(int maxLoad) { this.maxLoad = maxLoad; }
    public int getMaxLoadDemand() { return maxLoadDemand; }
    public void setMaxLoadDemand(int maxLoadDemand) { this.maxLoadDemand = maxLoadDemand; }
    /**
     * Setters store the reference they are given. Passing null replaces the default instance,
     * after which a chained call such as getGridModel().getPower() throws.
     */
    public PowerModel getGridModel() { return gridModel; }
    public void setGridModel(PowerModel gridModel) { this.gridModel = gridModel; }
    public PowerModel getSolarModel() { return solarModel; }
    public void setSolarModel(PowerModel solarModel) { this.solarModel = solarModel; }
    public PowerModel getLoadModel() { return loadModel; }
    public void setLoadModel(PowerModel loadModel) { this.loadModel = loadModel; }
    public PowerModel getGenModel() { return genModel; }
    public void setGenModel(PowerModel genModel) { this.genModel = genModel; }
    public BatteryModel getBatteryModel() { return batteryModel; }
    public void setBatteryModel(BatteryModel batteryModel) { this.batteryModel = batteryModel; }
    public BmsModel getBmsModel() { return bmsModel; }
    public void setBmsModel(BmsModel bmsModel) { this.bmsModel = bmsModel; }
    public InverterModel getInverterModel() { return inverterModel; }
    public void setInverterModel(InverterModel inverterModel) { this.inverterModel = inverterModel; }
    public MeterModel getMeterModel() { return meterModel; }
    public void setMeterModel(MeterModel meterModel) { this.meterModel = meterModel; }
    public MpptModel getMpptModel() { return mpptModel; }
    public void setMpptModel(MpptModel mpptModel) { this.mpptModel = mpptModel; }
    public JsonEmsConfigModel getEmsConfigModel() { return emsConfigModel; }
    public void setEmsConfigModel(JsonEmsConfigModel emsConfigModel) { this.emsConfigModel = emsConfigModel; }

    /** Grid / Solar / Load / Gen: 전력 (W), 상태 */
    public static class PowerModel {
        /**
         * Both fields are primitive, so a power source missing from the reply shows 0 W and status
         * 0.
         */
        @SerializedName("Power")
        private int power;

        @SerializedName("Status")
        private int status;

        public int getPower() { return power; }
        public void setPower(int power) { this.power = power; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
    }

    /**
     * Soc is boxed but starts at 0, while Status starts as null, so unboxing getStatus() into an
     * int throws when the key was absent. Soc 875 means 87.5%.
     */
    public static class BatteryModel {
        // SOC (0.1%)
        @SerializedName("Soc")
        private Integer soc = 0;

        @SerializedName("Status")
        private Integer status;

        public Integer getSoc() { return soc; }
        public void setSoc(Integer soc) { this.soc = soc; }
        public Integer getStatus() { return status; }
        public void setStatus(Integer status) { this.status = status; }
    }

    /**
     * TotalVolt and TotalCurr arrive as text rather than numbers and default to "", so callers
     * must parse them and cope with the empty string.
     */
    public static class BmsModel {
        @SerializedName("TotalVolt")
        private String totalVolt = "";

        @SerializedName("TotalCurr")
        private String totalCurr = "";

        @SerializedName("LowBatteryAlarm")
        private int lowBatteryAlarm;

        @SerializedName("SleepActivationFault")
        private int sleepActivationFault;

        // 셀 온도 (0.1℃)
        @SerializedName("MinCellTemp")
        private int minCellTemp;

        /**
         * Primitive like MinCellTemp, so 0 is shown when the key is missing.
         */
        @SerializedName("MaxCellTemp")
        private int maxCellTemp;

        // 배터리 규격, 예: "512V100AH"
        @SerializedName("Spec")
        private String spec = "";

        public String getTotalVolt() { return totalVolt; }
        public void setTotalVolt(String totalVolt) { this.totalVolt = totalVolt; }
        public String getTotalCurr() { return totalCurr; }
        public void setTotalCurr(String totalCurr) { this.totalCurr = totalCurr; }
        public int getLowBatteryAlarm() { return lowBatteryAlarm; }
        public void setLowBatteryAlarm(int lowBatteryAlarm) { this.lowBatteryAlarm = lowBatteryAlarm; }
        public int getSleepActivationFault() { return sleepActivationFault; }
        public void setSleepActivationFault(int sleepActivationFault) { this.sleepActivationFault = sleepActivationFault; }
        public int getMinCellTemp() { return minCellTemp; }
        public void setMinCellTemp(int minCellTemp) { this.minCellTemp = minCellTemp; }
        public int getMaxCellTemp() { return maxCellTemp; }
        public void setMaxCellTemp(int maxCellTemp) { this.maxCellTemp = maxCellTemp; }
        public String getSpec() { return spec; }
        public void setSpec(String spec) { this.spec = spec; }
    }

    /**
     * Every field here is boxed with no initializer, so each is null when absent. For ArmStatus 5
     * (binary 101), 5 & 1 is 1, so bit 0 is set.
     */
    public static class InverterModel {
        // bit 0: 인버터 동작
        @SerializedName("ArmStatus")
        private Integer armStatus;

        @SerializedName("Model")
        private String model;

        // PCS 펌웨어 번호, 예: "35314"
        @SerializedName("FVer")
        private String fVer;

        // ARM 버전, 예: "3.413"
        @SerializedName("ArmSoftWare")
        private String armSoftWare;

        @SerializedName("MochinePower")
        private Long mochinePower;

        // 전압 (0.01V), 주파수 (0.01Hz)
        @SerializedName("TotalGenVolt")
        private Double totalGenVolt;

        /**
         * Held as a Double, while GridFreq is an Integer. In the 0.01 V steps noted above, 23012
         * reads as 230.12 V.
         */
        @SerializedName("TotalGridVolt")
        private Double totalGridVolt;

        /**
         * A GridFreq of 6001 in 0.01 Hz steps is 60.01 Hz.
         */
        @SerializedName("GridFreq")
        private Integer gridFreq;

        public Integer getArmStatus() { return armStatus; }
        public void setArmStatus(Integer armStatus) { this.armStatus = armStatus; }
        public String getModel() { return model; }
        public void setModel(String model) { this.model = model; }
        public String getFVer() { return fVer; }
        public void setFVer(String fVer) { this.fVer = fVer; }
        public String getArmSoftWare() { return armSoftWare; }
        public void setArmSoftWare(String armSoftWare) { this.armSoftWare = armSoftWare; }
        public Long getMochinePower() { return mochinePower; }
        public void setMochinePower(Long mochinePower) { this.mochinePower = mochinePower; }
        public Double getTotalGenVolt() { return totalGenVolt; }
        public void setTotalGenVolt(Double totalGenVolt) { this.totalGenVolt = totalGenVolt; }
        public Double getTotalGridVolt() { return totalGridVolt; }
        public void setTotalGridVolt(Double totalGridVolt) { this.totalGridVolt = totalGridVolt; }
        public Integer getGridFreq() { return gridFreq; }
        public void setGridFreq(Integer gridFreq) { this.gridFreq = gridFreq; }
    }

    /** 외부 미터: 전력 (W), 전압 (0.1V), 주파수 (0.01Hz) */
    public static class MeterModel {
        /**
         * All meter values are boxed and null when absent. In the 0.1 V steps of the class
         * comment, VoltA 1203 is 120.3 V.
         */
        @SerializedName("PowerA")
        private Integer powerA;

        @SerializedName("PowerB")
        private Integer powerB;

        @SerializedName("Power")
        private Integer power;

        @SerializedName("VoltA")
        private Integer voltA;

        @SerializedName("VoltB")
        private Integer voltB;

        @SerializedName("Hz")
        private Integer hz;

        public Integer getPowerA() { return powerA; }
        public void setPowerA(Integer powerA) { this.powerA = powerA; }
        public Integer getPowerB() { return powerB; }
        public void setPowerB(Integer powerB) { this.powerB = powerB; }
        public Integer getPower() { return power; }
        public void setPower(Integer power) { this.power = power; }
        public Integer getVoltA() { return voltA; }
        public void setVoltA(Integer voltA) { this.voltA = voltA; }
        public Integer getVoltB() { return voltB; }
        public void setVoltB(Integer voltB) { this.voltB = voltB; }
        public Integer getHz() { return hz; }
        public void setHz(Integer hz) { this.hz = hz; }
    }

    /** MPPT: PV 전압 (0.01V), 전력 (W) */
    public static class MpptModel {
        /**
         * PV1Volt and PV2Volt use 0.01 V steps, so 40250 is 402.50 V. PV1 and PV2 are watts, and
         * all four are null when absent.
         */
        @SerializedName("PV1Volt")
        private Integer pv1Volt;

        @SerializedName("PV2Volt")
        private Integer pv2Volt;

        @SerializedName("PV1")
        private Integer pv1;

        @SerializedName("PV2")
        private Integer pv2;

        public Integer getPv1Volt() { return pv1Volt; }
        public void setPv1Volt(Integer pv1Volt) { this.pv1Volt = pv1Volt; }
        public Integer getPv2Volt() { return pv2Volt; }
        public void setPv2Volt(Integer pv2Volt) { this.pv2Volt = pv2Volt; }
        public Integer getPv1() { return pv1; }
        public void setPv1(Integer pv1) { this.pv1 = pv1; }
        public Integer getPv2() { return pv2; }
        public void setPv2(Integer pv2) { this.pv2 = pv2; }
    }
}
