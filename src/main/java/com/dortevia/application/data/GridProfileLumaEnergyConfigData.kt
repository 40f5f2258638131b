/*
 * Holds one grid profile's settings as three groups of integer maps keyed by strings: "72", "73"
 * and "ems_config". Each group has a default map and a current map, and the current maps start
 * with the same entries as the defaults. A single shared instance is created lazily through
 * getInstance. resetInstance drops that instance, so the next getInstance call builds a new one
 * holding default values again. Reading mCurrentConfig also rewrites some current entries, so that
 * read changes state.
 */
package com.dortevia.application.data

class GridProfileLumaEnergyConfigData : GridProfileBaseData {
    companion object {
        private var INSTANCE: GridProfileLumaEnergyConfigData? = null

        val instance: GridProfileLumaEnergyConfigData
            @JvmName("instance") get() = getInstance()

        @JvmStatic
        fun getInstance(): GridProfileLumaEnergyConfigData {
            // The null check is repeated inside synchronized(this) so that two threads racing on
            // the first call create only one object.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: GridProfileLumaEnergyConfigData().also {
                    INSTANCE = it
                }
            }
        }

        @JvmStatic
        fun resetInstance() {
            // Only the reference is cleared, so callers already holding the old object keep using
            // it and its edited maps.
            INSTANCE = null
        }
    }



    var edit: Boolean = false

    override var mDefaultConfig_72: Map<String, Int> = mutableMapOf(
        "13" to 12000,
        "16" to 6000,
        "126" to 10,
        "31" to 1000,
        "32" to 31,
        "84" to 5950,
        "85" to 6010,
        "83" to 880,
        "79" to 106,
        "80" to 300,
        "72" to 0,
        "105" to 500,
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
        "26" to 1,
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
        "37" to 12600,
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
        "27" to 1,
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

    override var mCurrentConfig_72: MutableMap<String, Int> = mutableMapOf(
        "13" to 12000,
        "16" to 6000,
        "126" to 10,
        "31" to 1000,
        "32" to 31,
        "84" to 5950,
        "85" to 6010,
        "83" to 880,
        "79" to 106,
        "80" to 300,
        "72" to 0,
        "105" to 500,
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
        "26" to 1,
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
        "37" to 12600,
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
        "27" to 1,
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
        set(value) {
            // Stores a new mutable map built from the given one, so later edits to the caller's
            // map do not reach this field and edits here do not reach the caller's map.
            field = value.mapValues { it.value }.toMutableMap()
        }

    override var mDefaultConfig_73: Map<String, Int> = mapOf("55" to 1)
    /**
     * Any write to this map is lost the next time mCurrentConfig is read, because that getter
     * replaces it with a copy of mDefaultConfig_73.
     */
    override var mCurrentConfig_73: MutableMap<String, Int> = mutableMapOf("55" to 1)

    override var mDefaultEmsConfig: Map<String, Int> = mapOf("PowerFactorSet" to 100, "GridType" to 2)
    override var mCurrentEmsConfig: MutableMap<String, Int> = mutableMapOf("PowerFactorSet" to 100, "GridType" to 2)

    /**
     * A new outer map is built on each call, but the inner maps are the default fields themselves,
     * not copies.
     */
    val mDefaultWholeConfig: Map<String, Map<String, Int>> get() {
        return mapOf("72" to mDefaultConfig_72, "73" to mDefaultConfig_73, "ems_config" to mDefaultEmsConfig)
    }

    /**
     * This getter writes before it returns. A missing "32" becomes 31. Because the 16-bit mask
     * also drops any bits above bit 15, 0x1E1F (7711) becomes 0x001F (31), while the default 31
     * stays 31.
     */
    val mCurrentConfig: Map<String, Map<String, Int>> get() {
        // 强制数据修改
        // 1.清除"32"的第9至12位
        mCurrentConfig_72["32"] = (mCurrentConfig_72["32"] ?: 31).and(0xE1FF)
        // 2.73配置恢复为默认值
        mCurrentConfig_73 =mDefaultConfig_73.toMutableMap()
        // 3.强制GridType为2
        mCurrentEmsConfig["GridType"] = 2
        // The inner maps are the live current fields, so edits made through the returned maps
        // change this object.
        return mutableMapOf("72" to mCurrentConfig_72, "73" to mCurrentConfig_73, "ems_config" to mCurrentEmsConfig)
    }

}
