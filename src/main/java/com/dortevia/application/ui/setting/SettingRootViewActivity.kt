/*
 * Builds a settings menu for the currently selected device model from a bundled JSON asset and
 * opens the screen the user taps. onCreate applies edge-to-edge padding and calls configView.
 * configView finds the model's entry, picks the item list for the user's privilege level, drops
 * some titles depending on whether HTTPS requests are in use, and fills settingArray. Only after
 * that does initView bind the list to a RecyclerView. A tap opens one of three things: a two-step
 * restore confirmation, one of two energy chart screens, or an activity named in the config with
 * its parameters passed as string extras.
 */
package com.dortevia.application.ui.setting

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.MessageDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.QuickAdapter
import com.dortevia.application.adapter.QuickViewHolder
import com.dortevia.application.ui.device.EnergyUsageChartActivity
import com.dortevia.application.ui.device.EnergyUsageChartUpdActivity
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.JsonParseUtil
import com.dortevia.application.utils.SharedPreferencesUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivitySettingRootViewBinding

class SettingRootViewActivity : BaseActivity() {


    private lateinit var binding: ActivitySettingRootViewBinding


    /**
     * Filled by configView and read by the adapter, which is handed this same list, so entries
     * must be added before initView runs.
     */
    var settingArray = arrayListOf<SettingBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySettingRootViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets so content is not drawn under the status or
        // navigation bars once edge-to-edge is on.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        configView()

    }

    private fun configView(){
        if(!binding.topNav.hasOnClickListeners()){
            binding.topNav.backBtn?.setOnClickListener {
                finish()
            }

        }
        // Without a current device model there is no config key to look up, so the screen closes
        // at once.
        if(CommonInsUtil.getCurrentDevModel() == null){
            finish()
            return
        }
        // Cleared first so that calling configView again rebuilds the menu instead of appending
        // duplicate entries.
        settingArray.clear()
        val str = JsonParseUtil().paresAssetsJson2String(this,"setting_ui_config.data")
        // An empty result is treated as having no config, and the same non-cancelable dialog is
        // shown as for an unknown model.
        if (str.isEmpty()){
            MessageDialog.show("Tips","The current device is not supported for parameter setting","Ok").setOkButton {
                    _, _ ->
                finish()
                false
            }.setCancelable(false)
                .setMaxWidth(resources.displayMetrics.widthPixels - 80)
            return

        }

        // Expected shape: device model name, then privilege level string, then an array of objects
        // with "title", "calssname" and "parameter" keys.
        val uiConf = GsonUtils.jsonStringToHashMap(str)
        if(uiConf.containsKey(CommonInsUtil.getCurrentDevModel())){
            val conf = uiConf[CommonInsUtil.getCurrentDevModel()] as Map<*, *>
            // Fall back to the entries of privilege level "1" when the user's level has no own list
            val privilege = if(conf.containsKey(SharedPreferencesUtil.get().getPrivilege().toString())){
                conf[SharedPreferencesUtil.get().getPrivilege().toString()] as ArrayList<*>
            }else{
                conf["1"] as ArrayList<*>
            }

            for (item in privilege){
                val itemMap = item as Map<*, *>
                // In HTTPS mode "Arm Erro" is hidden, and otherwise "Upgrade" and "User
                // Management" are hidden. "Charge/Discharge" is skipped in both branches, so it
                // never appears.
                if(CommonInsUtil.isIsUseHTTPSReq()){
                    if(itemMap["title"] as String == "Arm Erro"
                        || itemMap["title"] as String == "Charge/Discharge"){
                        continue
                    }
                    // These casts require each item to have a string title, a string calssname and
                    // a parameter map; a missing or mistyped field throws here.
                    settingArray.add(SettingBean(itemMap["title"] as String,
                        itemMap["calssname"] as String,
                        itemMap["parameter"] as Map<String, String>))
                }else{
                    if(itemMap["title"] as String == "Upgrade"
                        || itemMap["title"] as String == "Charge/Discharge" || itemMap["title"] as String == "User Management"){
                        continue
                    }
                    settingArray.add(SettingBean(itemMap["title"] as String,
                        itemMap["calssname"] as String,
                        itemMap["parameter"] as Map<String, String>))
                }

            }
            // Runs only when the model has an entry, so the list stays unbound while the dialog is
            // shown.
            initView()
        }else{
            MessageDialog.show("Tips","The current device is not supported for parameter setting","Ok").setOkButton {
                _, _ ->
                finish()
                false
            }.setCancelable(false)
                .setMaxWidth(resources.displayMetrics.widthPixels - 80)
        }

    }

    private fun initView(){
        binding.settingRecycleView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )

        binding.settingRecycleView.adapter = object :QuickAdapter<SettingBean>(this,settingArray,R.layout.set_single_line_vh_item){
            override fun convert(
                holder: QuickViewHolder?,
                item: SettingBean?,
                position: Int
            ) {
                holder?.setText(R.id.set_sigle_line_bottom_name_textView,item?.name)
                holder?.setOnClickListener(View.OnClickListener {
                        // Routing goes by display title. "Restore Device" and "Energy Usage" are
                        // handled here, and every other title launches the class named in its
                        // config.
                        if(item?.name == "Restore Device"){
                            restorDevice()
                        }else if (item?.name == "Energy Usage"){
                            // The chart screen is chosen by the same HTTPS flag that filters the
                            // menu.
                            val activity = if(CommonInsUtil.isIsUseHTTPSReq()){
                                EnergyUsageChartActivity::class.java
                            }else{
                                EnergyUsageChartUpdActivity::class.java
                            }
                            val intent = Intent(this@SettingRootViewActivity, activity)
                            this@SettingRootViewActivity.startActivity(intent)
                        }else{
                            val intent = Intent()
                            // ComponentName expects a fully qualified class name, so calssname
                            // must name an activity in this app's package. An item with a null
                            // name gets an empty class name.
                            intent.component = ComponentName(packageName, item?.activity ?: "")
                            // Each parameter becomes a string extra. For example, {"mode":"2"}
                            // gives the extra "mode" = "2".
                            if(item?.parameter?.keys!!.isNotEmpty()){
                                for(pm in item.parameter.entries){
                                    intent.putExtra(pm.key, pm.value as String)
                                }

                            }
                            this@SettingRootViewActivity.startActivity(intent)
                        }

                    })
            }
        }
    }

    /**
     * Two non-cancelable confirmations must both be accepted before RestoreDevActivity opens.
     * Pressing cancel on either one only closes that dialog.
     */
    fun restorDevice(){
        MessageDialog.show(
            getString(R.string.restor_tips_title),
            getString(R.string.restor_tips_message).replace("\\u00A0", " "),
            getString(R.string.restor_tips_ok),
            getString(R.string.dialog_cancel)
        ).setOkButton {_, _ ->
            MessageDialog.show(
                getString(R.string.restor_tips_title),
                getString(R.string.restor_tips_message_ensure).replace(" ", " "),
                getString(R.string.restor_tips_ok),
                getString(R.string.dialog_cancel)
            ).setOkButton {_, _ ->
                startActivity(
                    Intent(
                        this,
                        RestoreDevActivity::class.java
                    )
                )
                // Returning false from the button callbacks lets DialogX carry on with its default
                // handling of the press.
                false
            }.setCancelButton { _, _ ->
                false
            }
                .setCancelable(false)
                .setMaxWidth(resources.displayMetrics.widthPixels - 80)
            false
        }.setCancelButton { _, _ ->
            false
        }
            .setCancelable(false)
            .setMaxWidth(resources.displayMetrics.widthPixels - 80)
    }


}
