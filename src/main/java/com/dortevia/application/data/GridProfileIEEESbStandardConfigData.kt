/*
 * Holds one grid profile's factory defaults and its current, editable values, split into three
 * groups keyed "72", "73" and "ems_config", each mapping string keys to integers. The default maps
 * stay fixed, and the current maps start with the same entries. Reading mCurrentConfig is not a
 * plain read: it first rewrites the current values, then returns the live current maps. A
 * double-checked singleton in the companion shares one instance, and resetInstance drops it so the
 * next lookup builds one with default values again.
 */
package com.dortevia.application.data

class GridProfileIEEESbStandardConfigData : GridProfileBaseData {
    /**
     * Default values for group "72"; mCurrentConfig_72 starts with an identical set of entries, so
     * a key added here is not present in the current map unless added there too.
     */
    override var mDefaultConfig_72: Map<String, Int> = mutableMapOf(
        "13" to 12000,
        "16" to 6000,
        "126" to 10,
        "31" to 1000,
        "32" to 16,
        "84" to 5950,
        "85" to 6010,
        "83" to 917,
        "79" to 105,
        "80" to 300,
        "72" to 0,
        "105" to 3000,
        "18" to 6200,
        "102" to 16,
        "17" to 6120,
        "101" to 30000,
        "19" to 5850,
        "103" to 30000,
        "20" to 5650,
        "104" to 16,
        "113" to 36,
        "114" to 36,
        "115" to 5,
        "116" to 5,
        "108" to 50,
        "26" to 0,
        "78" to 110,
        "10" to 1300,
        "81" to 88,
        "11" to 2100,
        "82" to 50,
        "12" to 200,
        "99" to 0,
        "106" to 100,
        "35" to 11760,
        "36" to 0,
        "37" to 12240,
        "38" to 0,
        "33" to 11040,
        "34" to 5500,
        "39" to 12960,
        "40" to -5500,
        "109" to 5,
        "107" to 300,
        "43" to 12720,
        "44" to 13200,
        "86" to 600,
        "110" to 100,
        "27" to 0,
        "89" to 12500,
        "88" to 6250,
        "87" to 2500,
        "93" to -2500,
        "94" to -6250,
        "95" to -12500,
        "92" to -5500,
        "91" to 0,
        "90" to 0,
        "96" to 0,
        "97" to 0,
        "98" to 5500,
        "7" to 14500,
        "8" to 9500
    )

    override var mDefaultConfig_73 = mapOf(
        "55" to 1
    )

    override var mDefaultEmsConfig = mapOf(
        "PowerFactorSet" to 100,
        "GridType" to 0
    )

    /**
     * A new outer map is built on each read, but its inner maps are the default maps themselves,
     * not copies.
     */
    val mDefaultWholeConfig: Map<String, Map<String, Int>>
        get() = mapOf(
            "72" to mDefaultConfig_72,
            "73" to mDefaultConfig_73,
            "ems_config" to mDefaultEmsConfig
        )

    /**
     * The returned map holds the live current maps, so a caller that changes an inner map changes
     * this object's state. Every read also repeats the resets below. For "32", a stored value of
     * 7696 (0x1E10) becomes 16, and the default 16 stays 16. A missing "32" is written back as 16.
     */
    val mCurrentConfig: Map<String, Map<String, Int>>
        get() {
            // 清除 72 中 "32" 的 0x1E00 设置位
            mCurrentConfig_72["32"] = (mCurrentConfig_72["32"] ?: 16).and(0xe1ff)
            // 将 73 的设置重置为默认值
            mCurrentConfig_73 = mDefaultConfig_73.toMutableMap()
            // 将 GridType 重置为 0
            mCurrentEmsConfig["GridType"] = 0
            // Built after the resets, so callers always see the masked "32", the default "73"
            // values and GridType 0.
            return mutableMapOf(
                "72" to mCurrentConfig_72,
                "73" to mCurrentConfig_73,
                "ems_config" to mCurrentEmsConfig
            )
        }



    override var mCurrentConfig_72: MutableMap<String, Int> = mutableMapOf(
        "13" to 12000,
        "16" to 6000,
        "126" to 10,
        "31" to 1000,
        "32" to 16,
        "84" to 5950,
        "85" to 6010,
        "83" to 917,
        "79" to 105,
        "80" to 300,
        "72" to 0,
        "105" to 3000,
        "18" to 6200,
        "102" to 16,
        "17" to 6120,
        "101" to 30000,
        "19" to 5850,
        "103" to 30000,
        "20" to 5650,
        "104" to 16,
        "113" to 36,
        "114" to 36,
        "115" to 5,
        "116" to 5,
        "108" to 50,
        "26" to 0,
        "78" to 110,
        "10" to 1300,
        "81" to 88,
        "11" to 2100,
        "82" to 50,
        "12" to 200,
        "99" to 0,
        "106" to 100,
        "35" to 11760,
        "36" to 0,
        "37" to 12240,
        "38" to 0,
        "33" to 11040,
        "34" to 5500,
        "39" to 12960,
        "40" to -5500,
        "109" to 5,
        "107" to 300,
        "43" to 12720,
        "44" to 13200,
        "86" to 600,
        "110" to 100,
        "27" to 0,
        "89" to 12500,
        "88" to 6250,
        "87" to 2500,
        "93" to -2500,
        "94" to -6250,
        "95" to -12500,
        "92" to -5500,
        "91" to 0,
        "90" to 0,
        "96" to 0,
        "97" to 0,
        "98" to 5500,
        "7" to 14500,
        "8" to 9500
    )
        /*
        * 确保赋值的时候不改变原本的值
        * */
        set(value) {
            // Copying the entries means later writes to the field, such as the mask on "32", never
            // reach the map the caller passed in. The initializer above does not go through this
            // setter.
            val map = mutableMapOf<String, Int>()
            value.map { map[it.key] = it.value }
            field = map
        }

    /**
     * Any value set here lasts only until the next read of mCurrentConfig, which replaces this map
     * with a copy of the defaults.
     */
    override var mCurrentConfig_73 = mutableMapOf("55" to 1)

    /**
     * mCurrentConfig forces GridType to 0 whenever it is read.
     */
    override var mCurrentEmsConfig = mutableMapOf(
        "PowerFactorSet" to 100,
        "GridType" to 0
    )

    var edit = false

    companion object {
        private var INSTANCE: GridProfileIEEESbStandardConfigData? = null

        /**
         * The JVM getter is renamed to instance() so that it does not share a signature with the
         * static getInstance() below.
         */
        val instance: GridProfileIEEESbStandardConfigData
            @JvmName("instance") get() = getInstance()

        @JvmStatic
        fun getInstance() =
            INSTANCE ?: synchronized(this) {
                // The second null check runs under the lock, so a thread that waited for the lock
                // reuses the instance another thread just created.
                INSTANCE ?: GridProfileIEEESbStandardConfigData().also {
                    INSTANCE = it
                }
            }

        @JvmStatic
        fun resetInstance() {
            // Code still holding the old instance keeps using it; only later getInstance calls get
            // a new one with default values.
            INSTANCE = null
        }
    }
}
