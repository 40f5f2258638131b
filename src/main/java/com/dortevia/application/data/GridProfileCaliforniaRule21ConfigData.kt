/*
 * Holds one shared set of grid-profile parameters in three groups, registers 72, registers 73 and
 * EMS settings, each as a default map plus a mutable current copy. Reading mCurrentConfig first
 * normalises the current values and then returns them as one bundle. Register "32" (31 if absent)
 * is ANDed with 0xE1FF, which clears bits 9 to 12 and all bits above 15, so 0x1E1F becomes 0x001F.
 * Group 73 is reset to its defaults.
 */
package com.dortevia.application.data

/**
 * 标准规则符合性参数配置数据类
 */
class GridProfileCaliforniaRule21ConfigData : GridProfileBaseData {
    // 编辑状态
    var edit = false

    // 72 默认配置
    override var mDefaultConfig_72: Map<String, Int> = mutableMapOf(
        "13" to 12000, "16" to 6000, "126" to 10, "31" to 1000,
        "32" to 31, "84" to 5950, "85" to 6010, "83" to 917,
        "79" to 105, "80" to 15, "72" to 0, "105" to 500,
        "18" to 6200, "102" to 16, "17" to 6120, "101" to 30000,
        "19" to 5850, "103" to 30000, "20" to 5650, "104" to 16,
        "113" to 36, "114" to 36, "115" to 5, "116" to 5,
        "108" to 50, "26" to 1, "78" to 110, "10" to 1300,
        "81" to 88, "11" to 2100, "82" to 50, "12" to 200,
        "99" to 0, "106" to 100, "35" to 11640, "36" to 0,
        "37" to 12360, "38" to 0, "33" to 11040, "34" to 3750,
        "39" to 12840, "40" to -3750, "109" to 5, "107" to 300,
        "43" to 12720, "44" to 13200, "86" to 600, "110" to 50,
        "27" to 1, "89" to 12500, "88" to 6250, "87" to 2500,
        "93" to -2500, "94" to -6250, "95" to -12500, "92" to -5500,
        "91" to 0, "90" to 0, "96" to 0, "97" to 0,
        "98" to 5500, "7" to 14500, "8" to 9500
    )
    /**
     * Starts as a copy, so edits never reach the defaults. The setter first writes each incoming
     * entry into the map being replaced and then stores the incoming map itself.
     */
    override var mCurrentConfig_72: MutableMap<String, Int> = mDefaultConfig_72.toMutableMap()
        set(value) {
            value.forEach { k, v -> mCurrentConfig_72[k] = v }
            field = value
        }

    // 73 配置
    override var mDefaultConfig_73: Map<String, Int> = mapOf("55" to 1)
    override var mCurrentConfig_73: MutableMap<String, Int> = mDefaultConfig_73.toMutableMap()

    // EMS配置
    override var mDefaultEmsConfig: Map<String, Int> = mapOf(
        "PowerFactorSet" to 100, "GridType" to 1
    )
    override var mCurrentEmsConfig: MutableMap<String, Int> = mDefaultEmsConfig.toMutableMap()

    // 全局默认配置（72、73、EMS）
    val mDefaultWholeConfig: Map<String, Any> = mapOf(
        "72" to mDefaultConfig_72, "73" to mDefaultConfig_73, "ems_config" to mDefaultEmsConfig
    )

    // 当前完整配置（72、73、EMS）
    val mCurrentConfig: MutableMap<String, MutableMap<String, Int>>
        get() {
            // 将recon data 0x20寄存器状态位置0
            mCurrentConfig_72["32"] =
                (mCurrentConfig_72["32"] ?: 31) and 0xE1FF // 清除 bit9~bit12，其余位保持不变
            // 73、EMS部分特殊处理
            mCurrentConfig_73 = mDefaultConfig_73.toMutableMap()
            // Every read of mCurrentConfig overwrites any edit to GridType and to group 73.
            mCurrentEmsConfig["GridType"] = 1
            // The returned map holds the live current maps, not copies, so changing it changes
            // this object's state.
            return mutableMapOf("72" to mCurrentConfig_72, "73" to mCurrentConfig_73, "ems_config" to mCurrentEmsConfig)
        }

    companion object {
        private var INSTANCE: GridProfileCaliforniaRule21ConfigData? = null

        val instance: GridProfileCaliforniaRule21ConfigData
            /**
             * JvmName gives Java callers instance(), avoiding a signature clash with the static
             * getInstance() method.
             */
            @JvmName("instance") get() = getInstance()

        @JvmStatic
        fun getInstance(): GridProfileCaliforniaRule21ConfigData {
            // Null is checked again inside the lock, so threads racing past the first check create
            // only one object.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: GridProfileCaliforniaRule21ConfigData().also {
                    INSTANCE = it
                }
            }
        }

        @JvmStatic
        fun resetInstance() {
            // Only the reference is dropped. The next getInstance call builds a fresh object with
            // default values, while earlier holders keep the old one.
            INSTANCE = null
        }
    }
}
