/*
 * Enumerates seven profile item kinds: ride-through, volt-var, reconnect, frequency-watt,
 * volt-watt and other settings.
 */
package com.dortevia.application.ui.setting

enum class UpcsGridSaProfileInfoItemType() {
    VoltageRideThroughType,
    FrequencyRideThroughType,
    VoltVarType,
    ReconnectVoltageFrequencyType,
    FrequencyWattType,
    VoltWattType,
    OtherSettingsType
}
