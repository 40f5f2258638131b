/*
 * Enumerates thirteen grid profile item kinds, covering disturbance trips, ride-through, power
 * factor and reactive control, ramping, droop and other settings.
 */
package com.dortevia.application.ui.setting

enum class UpcsGridProfileInfoItemType() {
    VoltageDisturbanceTripType,
    FrequencyDisturbanceTripType,
    FrequencyRideThroughType,
    VoltageRideThroughType,
    ConstantPowerFactorType,
    ConstantReactivePowerType,
    VoltReactiveType,
    EnterServiceType,
    NormalRampRateType,
    FrequencyDroopType,
    VoltageActivePowerType,
    ActivePowerReactivePower,
    OtherSettingsType
}
