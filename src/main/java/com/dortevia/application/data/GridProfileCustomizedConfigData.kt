/*
 * Holds one shared set of grid-profile settings as integer maps grouped under "72", "73" and
 * "ems_config", each with a default map and a current, editable map that start with equal
 * contents. Callers reach it through the lazily created singleton, edit the current maps, and read
 * them back through mCurrentConfig, which normalizes two entries before returning them.
 * resetInstance makes the next access build a fresh object with default values.
 */
package com.dortevia.application.data

class GridProfileCustomizedConfigData: GridProfileBaseData {
    var edit: Boolean = false
    override var mDefaultConfig_72 = mutableMapOf("10" to 1300,
        "11" to 2100,
        "12" to 200,
        "17" to 6120,
        "18" to 6200,
        "19" to 5850,
        "20" to 5650,
        "21" to 2,
        "22" to 160,
        "23" to 2,
        "24" to 160,
        "78" to 110,
        "79" to 105,
        "126" to 10,
        "31" to 1000,
        "80" to 300,
        "81" to 88,
        "82" to 50,
        "16" to 6000,
        "13" to 12000,
        "32" to 16,
        "26" to 0,
        "8" to 9500,
        "7" to 14500,
        "72" to 0,
        "105" to 3000,
        "102" to 16,
        "101" to 30000,
        "103" to 30000,
        "104" to 16,
        "84" to 5990,
        "85" to 6100,
        "83" to 880,
        "27" to 0)
    /**
     * This is a separate map object with the same contents as mDefaultConfig_72, so edits here
     * leave the defaults unchanged.
     */
    override var mCurrentConfig_72: MutableMap<String, Int> = mutableMapOf("10" to 1300,
        "11" to 2100,
        "12" to 200,
        "17" to 6120,
        "18" to 6200,
        "19" to 5850,
        "20" to 5650,
        "21" to 2,
        "22" to 160,
        "23" to 2,
        "24" to 160,
        "78" to 110,
        "79" to 105,
        "126" to 10,
        "31" to 1000,
        "80" to 300,
        "81" to 88,
        "82" to 50,
        "16" to 6000,
        "13" to 12000,
        "32" to 16,
        "26" to 0,
        "8" to 9500,
        "7" to 14500,
        "72" to 0,
        "105" to 3000,
        "102" to 16,
        "101" to 30000,
        "103" to 30000,
        "104" to 16,
        "84" to 5990,
        "85" to 6100,
        "83" to 880,
        "27" to 0)
        set(value) {
            // Entries are copied into a fresh map, so later changes to the caller's map do not
            // reach this instance.
            val newMap = mutableMapOf<String, Int>()
            value.forEach {
                newMap[it.key] = it.value
            }
            field = newMap
        }
    override var mDefaultConfig_73 = mapOf("55" to 1)
    override var mCurrentConfig_73: MutableMap<String, Int> = mutableMapOf("55" to 1)
    override var mDefaultEmsConfig = mapOf("PowerFactorSet" to 0x64, "GridType" to 3)
    override var mCurrentEmsConfig: MutableMap<String, Int> = mutableMapOf("PowerFactorSet" to 0x64, "GridType" to 3)

    /**
     * A new outer map is built from the default maps on each read.
     */
    val mDefaultWholeConfig: Map<String, Map<String, Int>>
        get() = mapOf( "72" to mDefaultConfig_72,
                 "73" to mDefaultConfig_73,
                 "ems_config" to mDefaultEmsConfig)

    val mCurrentConfig: Map<String, Map<String, Int>> get() {
        // 清除 "32" 設定值的第 9~12 位元
        val value = mCurrentConfig_72["32"] ?: 0x0010
        // The mask also clears bits 16 and up. For example, 0x1E10 becomes 0x0010, and the default
        // 16 stays 16. A missing entry ends up stored as 0x0010.
        val filterValue = value.and(0b1110000111111111)
        mCurrentConfig_72["32"] = filterValue
        mCurrentEmsConfig["GridType"] = 3       // 表示這是客製化的 Grid Data
        // Only the outer map is new. The inner maps are this instance's live maps, so a caller's
        // edits to them change the current config.
        return mutableMapOf("72" to mCurrentConfig_72,
                                "73" to mCurrentConfig_73,
                                "ems_config" to mCurrentEmsConfig)
    }

    companion object {
        private var INSTANCE: GridProfileCustomizedConfigData? = null

        /**
         * This property delegates to getInstance, so both paths return the same object.
         */
        val instance: GridProfileCustomizedConfigData
            @JvmName("instance") get() = getInstance()

        @JvmStatic
        fun getInstance(): GridProfileCustomizedConfigData {
            // 雙重校驗鎖定：第一次檢查無需同步，提高效能
            return INSTANCE ?: synchronized(this) {
                // 第二次檢查在同步區塊內，確保只有一個線程創建實例
                INSTANCE ?: GridProfileCustomizedConfigData().also { INSTANCE = it }
            }
        }

        @JvmStatic
        fun resetInstance() {
            // The old object is left as it is, and holders of it keep their data. The next
            // getInstance builds a new object with default values.
            INSTANCE = null
        }
    }

}
