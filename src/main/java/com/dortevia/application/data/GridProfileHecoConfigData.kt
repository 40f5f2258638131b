/*
 * Holds one grid profile's settings as string-keyed integer maps in three groups, "72", "73" and
 * "ems_config", each with a default and a current map that override members of
 * GridProfileBaseData. Default and current maps start with identical entries, and callers read
 * each set as one nested map through mDefaultWholeConfig or mCurrentConfig. Reading mCurrentConfig
 * also rewrites state: it sets a bit in entry "32", resets group 73 to its defaults and pins
 * GridType. One shared instance comes from the companion, and resetInstance drops it so the next
 * call starts again from the literal values.
 */
package com.dortevia.application.data

class GridProfileHecoConfigData : GridProfileBaseData{

    // Register address to default value
    override var mDefaultConfig_72 = mutableMapOf(
        "13" to 12000,
        "16" to 6000,
        "126" to 10,
        "31" to 1000,
        "32" to 0x21F,
        "84" to 5950,
        "85" to 6010,
        "83" to 880,
        "79" to 105,
        "80" to 300,
        "72" to 0,
        "105" to 3000,
        "18" to 6500,
        "102" to 0x10,
        "17" to 6300,
        "101" to 18000,
        "19" to 5700,
        "103" to 18000,
        "20" to 5000,
        "104" to 0x10,
        "113" to 0x24,
        "114" to 0x24,
        "115" to 4,
        "116" to 4,
        "108" to 5,
        "26" to 1,
        "78" to 110,
        "10" to 1300,
        "81" to 88,
        "11" to 2100,
        "82" to 10,
        "12" to 200,
        "99" to 5625,
        "106" to 100,
        "35" to 11760,
        "36" to 0,
        "37" to 12000,
        "38" to 0,
        "33" to 11040,
        "34" to 6250,
        "39" to 12720,
        "40" to -6250,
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
        "93" to -8750,
        "94" to -10000,
        "95" to -12500,
        "92" to -6250,
        "91" to -6250,
        "90" to -6250,
        "96" to 6250,
        "97" to 6250,
        "98" to 6250,
        "7" to 14500,
        "8" to 9500
    )

    // Register address to current value
    override var mCurrentConfig_72: MutableMap<String, Int> = mutableMapOf(
        "13" to 12000,
        "16" to 6000,
        "126" to 10,
        "31" to 1000,
        "32" to 0x21F,
        "84" to 5950,
        "85" to 6010,
        "83" to 880,
        "79" to 105,
        "80" to 300,
        "72" to 0,
        "105" to 3000,
        "18" to 6500,
        "102" to 0x10,
        "17" to 6300,
        "101" to 18000,
        "19" to 5700,
        "103" to 18000,
        "20" to 5000,
        "104" to 0x10,
        "113" to 0x24,
        "114" to 0x24,
        "115" to 4,
        "116" to 4,
        "108" to 5,
        "26" to 1,
        "78" to 110,
        "10" to 1300,
        "81" to 88,
        "11" to 2100,
        "82" to 10,
        "12" to 200,
        "99" to 5625,
        "106" to 100,
        "35" to 11760,
        "36" to 0,
        "37" to 12000,
        "38" to 0,
        "33" to 11040,
        "34" to 6250,
        "39" to 12720,
        "40" to -6250,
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
        "93" to -8750,
        "94" to -10000,
        "95" to -12500,
        "92" to -6250,
        "91" to -6250,
        "90" to -6250,
        "96" to 6250,
        "97" to 6250,
        "98" to 6250,
        "7" to 14500,
        "8" to 9500
    )
        set(value) {
            // Keep a copy rather than the caller's map
            val map = mutableMapOf<String, Int>()
            // map is used only for its side effect, copying every entry of the incoming map into
            // the new one.
            value.map { map[it.key] = it.value }
            field = map
        }

    override var mDefaultConfig_73 = mapOf(
        "55" to 1
    )

    /**
     * Edits made here do not last past a read of mCurrentConfig, which replaces this map with a
     * copy of mDefaultConfig_73.
     */
    override var mCurrentConfig_73 = mutableMapOf(
        "55" to 1
    )

    /**
     * This group is keyed by setting names rather than register numbers.
     */
    override var mDefaultEmsConfig = mapOf(
        "PowerFactorSet" to -90, // Set the power factor to -90
        "GridType" to 4 // Grid type
    )

    override var mCurrentEmsConfig = mutableMapOf(
        "PowerFactorSet" to -90, // Set the power factor to -90
        "GridType" to 4 // Grid type
    )

    var edit = false

    /**
     * A new outer map is built on each access, but its inner maps are the default fields
     * themselves.
     */
    val mDefaultWholeConfig: Map<String, Map<String, Int>> get() {
        return mapOf(
            "72" to mDefaultConfig_72,
            "73" to mDefaultConfig_73,
            "ems_config" to mDefaultEmsConfig
        )
    }

    val mCurrentConfig: Map<String, Map<String, Int>> get() {
        return mutableMapOf<String, Map<String, Int>>().apply {
            // Always set bit 0x200 of register 32
            mCurrentConfig_72["32"] = (mCurrentConfig_72["32"] ?: 0x10) or 0x200
            // Replaces the current map with a fresh copy of the defaults on every read.
            mCurrentConfig_73 = mDefaultConfig_73.toMutableMap()
            mCurrentEmsConfig["GridType"] = 4
            // These puts hold the field maps themselves, not copies, so later changes to their
            // entries show through the returned map.
            put("72", mCurrentConfig_72)
            put("73", mCurrentConfig_73)
            put("ems_config", mCurrentEmsConfig)
        }
    }

    companion object {
        private var INSTANCE: GridProfileHecoConfigData? = null

        val instance: GridProfileHecoConfigData
            /**
             * Without the JvmName, this getter would compile to getInstance() and clash with the
             * function below.
             */
            @JvmName("instance") get() = getInstance()

        @JvmStatic
        fun getInstance(): GridProfileHecoConfigData {
            // The first check skips locking once an instance exists; the second, inside the lock,
            // stops two racing threads from creating two instances.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: GridProfileHecoConfigData().also { INSTANCE = it }
            }
        }

        @JvmStatic
        fun resetInstance() {
            // The next getInstance call then builds a new object with the literal values above.
            INSTANCE = null
        }
    }
}
