package com.dortevia.application.ui.setting

import com.dortevia.icannetzero.databinding.ActivityUpcsNa0TimerListBinding
import com.dortevia.icannetzero.databinding.ActivityUpcsTimerListBinding

/**
 * The charge timer list of the other UPCS models (started from UserControlActivity): the NA0 list
 * on this screen's layout, opening UpcsAddTimerActivity to add or edit a timer. After a successful
 * switch or delete the list is loaded again once the tip dialog is dismissed.
 */
class UpcsTimerListActivity : UpcsNA0TimerListActivity() {
    /**
     * The screen's own layout is bound as the NA0 binding, so it must hold every view ID that
     * binding expects.
     */
    override fun inflateBinding(): ActivityUpcsNa0TimerListBinding =
        ActivityUpcsNa0TimerListBinding.bind(ActivityUpcsTimerListBinding.inflate(layoutInflater).root)

    override val addTimerScreen: Class<*> get() = UpcsAddTimerActivity::class.java

    /**
     * This reloads the timer list from the device.
     */
    override fun afterChange() = getConfig()
}
