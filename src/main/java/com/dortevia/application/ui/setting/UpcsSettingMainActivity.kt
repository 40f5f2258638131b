/*
 * Builds the top-level settings menu and routes each tap to a sub-screen or to a restore flow. The
 * menu entries depend on the user's privilege level, the current device model and whether requests
 * go over HTTPS. onCreate sets up edge-to-edge padding, then initLoadData replaces mainMenuTitle,
 * and only afterwards setupMainMenu hands that list to the adapter, so the order of those two
 * calls decides what is shown. Restoring a device passes through two confirmation dialogs and a
 * bottom menu whose chosen index is forwarded to the restore screen.
 */
package com.dortevia.application.ui.setting

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.QuickAdapter
import com.dortevia.application.adapter.QuickViewHolder
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.SharedPreferencesUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsMainSettingBinding

class UpcsSettingMainActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initLoadData and setupMainMenu read it.
     */
    lateinit var binding: ActivityUpcsMainSettingBinding

    /**
     * Fallback menu that stays in place when the model is unknown or the privilege level is none
     * of 127, 100, 10 or 1. Its strings, like every list built below, must match the labels in
     * setupMainMenu's when to navigate anywhere.
     */
    var mainMenuTitle = arrayListOf(
        "System Information",
        "Network Configuration",
        "Support",
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsMainSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets so edge-to-edge content is not drawn under the
        // bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initLoadData()
        setupMainMenu()
    }


    private fun initLoadData() {
        // The back button closes the screen; it is wired only when the top nav view itself has no
        // click listener.
        if (!binding.topNav.hasOnClickListeners()) {
            binding.topNav.backBtn?.setOnClickListener { finish() }
        }

        // Devices without a known model cannot use the settings
            if (CommonInsUtil.getCurrentDevModel() == null) {
                // This dialog cannot be cancelled and its only button finishes the activity. Its
                // width is capped at the screen width minus 80 pixels. The early return skips the
                // privilege logic and leaves the fallback menu list in place.
                MessageDialog
                    .show("Tips", "The current device is not supported for parameter setting", "Ok")
                    .setOkButton { dialog, v ->
                        finish()
                        false
                    }
                    .setCancelable(false)
                    .setMaxWidth(resources.displayMetrics.widthPixels - 80)
                return
            }
        val level = SharedPreferencesUtil.get().getPrivilege()
        val mCurrentDevModel = CommonInsUtil.getCurrentDevModel()
        // Levels 127 and 100 build identical lists. For example, level 127 with a model other than
        // PBG-NA0 and HTTPS off gives ten entries, including Arm Error but without Upgrade System
        // or User Management, which appear only when HTTPS is on.
        when (level) {
            127 -> {
                // For PBG-NA0 the list leaves out the battery-sharing, power-source,
                // interconnection and advanced entries. HTTPS adds Upgrade System and User
                // Management, giving seven entries instead of five.
                mainMenuTitle = if (mCurrentDevModel == "PBG-NA0"){
                    if (CommonInsUtil.isIsUseHTTPSReq()){
                        arrayListOf(
                            "System Information", "Network Configuration", "Battery Operation",
                            "Upgrade System", "Restore Device", "User Management", "Support"
                        )
                    }else{
                        arrayListOf(
                            "System Information", "Network Configuration", "Battery Operation",
                            "Restore Device", "Support"
                        )
                    }
                }else{
                    if (CommonInsUtil.isIsUseHTTPSReq()){
                        arrayListOf(
                            "System Information", "Network Configuration", "Parallel & Shared Battery",
                            "Battery Operation", "Connected Power Sources","Interconnection Settings", "Upgrade System", "Restore Device",
                            "User Management", "Advanced Setup", "Support"
                        )
                    }else{
                        arrayListOf(
                            "System Information", "Network Configuration", "Parallel & Shared Battery",
                            "Battery Operation", "Connected Power Sources","Interconnection Settings", "Arm Error", "Restore Device", "Advanced Setup", "Support"
                        )
                    }
                }
            }

            100 ->{
                mainMenuTitle = if (mCurrentDevModel == "PBG-NA0"){
                    if (CommonInsUtil.isIsUseHTTPSReq()){
                        arrayListOf(
                            "System Information", "Network Configuration", "Battery Operation",
                            "Upgrade System", "Restore Device", "User Management", "Support"
                        )
                    }else{
                        arrayListOf(
                            "System Information", "Network Configuration", "Battery Operation",
                            "Restore Device", "Support"
                        )
                    }
                }else{
                    if (CommonInsUtil.isIsUseHTTPSReq()){
                        arrayListOf(
                            "System Information", "Network Configuration", "Parallel & Shared Battery",
                            "Battery Operation", "Connected Power Sources","Interconnection Settings", "Upgrade System", "Restore Device",
                            "User Management", "Advanced Setup", "Support"
                        )
                    }else{
                        arrayListOf(
                            "System Information", "Network Configuration", "Parallel & Shared Battery",
                            "Battery Operation", "Connected Power Sources","Interconnection Settings", "Arm Error", "Restore Device", "Advanced Setup", "Support"
                        )
                    }
                }
            }

            // At level 10 both HTTPS branches for other models give the same seven entries, and
            // PBG-NA0 gets four regardless of HTTPS.
            10 -> {
                mainMenuTitle = if (mCurrentDevModel == "PBG-NA0"){
                    arrayListOf(
                        "System Information", "Network Configuration", "Battery Operation",
                        "Support"
                    )
                }else{
                    if (CommonInsUtil.isIsUseHTTPSReq()){
                        arrayListOf(
                            "System Information", "Network Configuration", "Parallel & Shared Battery",
                            "Battery Operation", "Connected Power Sources","Interconnection Settings", "Support"
                        )
                    }else{
                        arrayListOf(
                            "System Information", "Network Configuration", "Parallel & Shared Battery",
                            "Battery Operation", "Connected Power Sources","Interconnection Settings", "Support"
                        )
                    }
                }
            }

            // Level 1 ignores both the model and the HTTPS flag and always gets the same six
            // entries.
            1 -> {
                mainMenuTitle = arrayListOf(
                    "System Information", "Network Configuration", "Battery Operation",
                    "Connected Power Sources","User Management",  "Support"
                )
            }

            else -> {

            }
        }
    }

    /**
     * The adapter receives whatever list mainMenuTitle holds at this moment, so this must run
     * after initLoadData. Reassigning mainMenuTitle later would not change what the adapter shows.
     */
    private fun setupMainMenu() {
        binding.settingRecycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.settingRecycleView.adapter = object : QuickAdapter<String>(this, mainMenuTitle, R.layout.set_single_line_vh_item) {
            override fun convert(holder: QuickViewHolder?, item: String?, position: Int) {
                holder?.setText(R.id.set_sigle_line_bottom_name_textView, item)
                holder?.setOnClickListener {
                    // Each row dispatches on its own title string. Titles with no matching branch,
                    // and any mistyped title, fall into the empty else and do nothing.
                    when (item) {
                        "Parallel & Shared Battery" -> {
                            startActivity(Intent(this@UpcsSettingMainActivity, MergeDeviceActivity::class.java))
                        }

                        "Battery Operation" -> {
                            // The model is read again at click time. PBG-NA0 opens its customized
                            // control screen, and every other model opens the general user control
                            // screen.
                            startActivity(Intent(this@UpcsSettingMainActivity, if (CommonInsUtil.getCurrentDevModel() == "PBG-NA0") UpcsNA0CustomizedControlActivity::class.java else UserControlActivity::class.java))
                        }

                        "User Management" -> {
                            startActivity(Intent(this@UpcsSettingMainActivity, ApolloUserManagementActivity::class.java))
                        }

                        "Upgrade System" -> {
                            startActivity(Intent(this@UpcsSettingMainActivity, UpgraceControlActivity::class.java))
                        }

                        "Network Configuration" -> {
                            startActivity(Intent(this@UpcsSettingMainActivity, NetworkConfigActivity::class.java))
                        }

                        "Arm Error" -> {
                            startActivity(Intent(this@UpcsSettingMainActivity, ArmErroActivity::class.java))
                        }

                        "Restore Device" -> {
                           // Restore does not open a screen directly; it starts the confirmation
                           // chain in restoreDevice.
                           restoreDevice()
                        }

                        "Support" -> {
                            startActivity(Intent(this@UpcsSettingMainActivity, SupportActivity::class.java))
                        }

                        "Connected Power Sources" -> {
                            startActivity(Intent(this@UpcsSettingMainActivity, UpcsSettingConnectedPowerSourceActivity::class.java))
                        }

                        "Generator Control" -> {
                            startActivity(Intent(this@UpcsSettingMainActivity, UpcsGeneratorPortControlActivity::class.java))
                        }

                        "System Information" -> {
                            startActivity(Intent(this@UpcsSettingMainActivity, UpcsSettingSystemInformationActivity::class.java))
                        }

                        "Advanced Setup" -> {
                            startActivity(Intent(this@UpcsSettingMainActivity, UpcsAdvancedSetupActivity::class.java))
                        }

                        "Interconnection Settings" -> {
                            startActivity(Intent(this@UpcsSettingMainActivity, UpcsSettingInterconnectionActivity::class.java))
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Shows a first warning dialog. Pressing its OK opens a second, stricter confirmation, and
     * only OK there opens the restore options menu. Cancel in either dialog ends the chain, and
     * neither dialog is cancelable. Both are capped at the screen width minus 80 pixels.
     */
    fun restoreDevice(){
        MessageDialog
            .show(getString(R.string.restor_tips_title),getString(R.string.restor_tips_message).replace("\\u00A0"," "), getString(R.string.restor_tips_ok),getString(R.string.dialog_cancel))
            .setOkButton { dialog, v ->
                MessageDialog.show(getString(R.string.restor_tips_title),getString(R.string.restor_tips_message_ensure).replace(" ", " "), getString(R.string.restor_tips_ok),getString(R.string.dialog_cancel))
                    .setOkButton { dialog, v ->
                        showBottomOptions()
                        false
                    }
                    .setCancelButton { dialog, v ->
                        false
                    }
                    .setCancelable(false)
                    .setMaxWidth(resources.displayMetrics.widthPixels - 80)
                false
            }
            .setCancelButton { dialog, v ->
                false
            }
            .setCancelable(false)
            .setMaxWidth(resources.displayMetrics.widthPixels - 80)
    }

    /**
     * Offers two restore kinds and starts RestoreDevActivity with the tapped index under the
     * RestoreType extra: 0 for ARM&EMS Restore and 1 for EMS Restore. Title and item text are
     * centred, with font size given in pixels from px24Value.
     */
    private fun showBottomOptions() {
        val bottomMenu = BottomMenu.build()
            .setTitle("Restore Device Options") // 设置标题
            .setMenuList(listOf("ARM&EMS Restore", "EMS Restore")) // 添加菜单选项
            .setTitleTextInfo(TextInfo().setGravity(Gravity.CENTER).setFontSize(px24Value.toInt()).setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX).setFontColor(Color.GRAY))
            .setMenuTextInfo(TextInfo().setGravity(Gravity.CENTER).setFontSize(px24Value.toInt()).setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX))
            .setOnMenuItemClickListener { dialog, text, index ->
                val intent = Intent(this,RestoreDevActivity::class.java)
                intent.putExtra("RestoreType",index)
                startActivity(intent )
                false
            }

            // The menu is built first and shown on this activity only after all options and the
            // click listener are attached.
            bottomMenu.show(this)
    }
}
