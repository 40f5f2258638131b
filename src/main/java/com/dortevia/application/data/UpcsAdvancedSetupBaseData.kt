/*
 * Holds shared advanced-setup state for a UPCS device in one lazily created object reached through
 * the companion: version flags, three string-keyed maps and an EMS config model.
 */
package com.dortevia.application.data

/**
 * UPCS AdvancedSetup 전용 공유 데이터 클래스
 */
class UpcsAdvancedSetupBaseData {
    companion object {
        private var mInstance: UpcsAdvancedSetupBaseData? = null

        val instance: UpcsAdvancedSetupBaseData
            @JvmName("instance") get() = getInstance()
        
        @JvmStatic
        fun getInstance(): UpcsAdvancedSetupBaseData {
            // Inside the lock the null check repeats, so a thread that waited on the lock reuses
            // the object stored by the first thread.
            return mInstance ?: synchronized(this) {
                mInstance ?: UpcsAdvancedSetupBaseData().also {
                    mInstance = it
                }
            }
        }
        
        @JvmStatic
        fun resetInstance() {
            // The next getInstance call builds a fresh object with default values.
            mInstance = null
        }
    }

    //Pcs version
    var isUniversalPCS100A = true
    var pcsVersion = 0
    var armVersion = ""
    var emsVersion = 0
    var is1741Sbc = false

    var onOffCmdSeting = 0

    //DataMap
    var dataMapArmType72 = HashMap<String, Any>()
    var dataMapArmType71 = HashMap<String, Any>()
    var dataMapArmType73 = HashMap<String, Any>()

    //Ems Setup Data
    var devieConfigData = JsonEmsConfigModel()
}
