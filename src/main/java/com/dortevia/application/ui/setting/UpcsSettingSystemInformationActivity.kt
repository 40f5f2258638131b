/*
 * Shows a vertical list of three settings entries and opens a screen for whichever entry is
 * tapped. onCreate inflates the view binding and pads the root by the system bar insets. It then
 * calls setupMenu, which needs binding to be set first because it reads it. Each row's tap is
 * routed by matching the row's title text.
 */
package com.dortevia.application.ui.setting

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.QuickAdapter
import com.dortevia.application.adapter.QuickViewHolder
import com.dortevia.application.ui.device.EnergyUsageChartActivity
import com.dortevia.application.ui.device.EnergyUsageChartUpdActivity
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsSettingSystemInformationBinding

class UpcsSettingSystemInformationActivity : BaseActivity() {

    lateinit var binding : ActivityUpcsSettingSystemInformationBinding
    /**
     * Row order and text come from this list. A title that has no matching branch in the click
     * handler does nothing when tapped.
     */
    val menuTitleArray = arrayListOf("Device Information", "Notifications", "Energy Usage")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsSettingSystemInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge enabled, content would otherwise draw under the status and navigation
        // bars. Returning the insets unconsumed leaves them available to child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setupMenu()
    }

//    리사이클러뷰 설정
    private fun setupMenu() {
        binding.settingRecycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.settingRecycleView.adapter = object : QuickAdapter<String> (this@UpcsSettingSystemInformationActivity, menuTitleArray, R.layout.set_single_line_vh_item) {
            override fun convert(holder: QuickViewHolder?, item: String?, position: Int) {
                // Each row shows its own title, which is also the key used when that row is
                // tapped.
                holder?.setText(R.id.set_sigle_line_bottom_name_textView, item)
//                메뉴 클릭이벤트
                holder?.setOnClickListener {
                    // Dispatch is by exact string equality with the titles, so a null or renamed
                    // item matches no branch. Energy Usage opens EnergyUsageChartActivity when
                    // CommonInsUtil.isIsUseHTTPSReq() is true, else EnergyUsageChartUpdActivity.
                    when(item) {
                        "Device Information" -> startActivity(Intent(this@UpcsSettingSystemInformationActivity, DeviceBaseInformationActivity::class.java))
                        "Notifications" -> startActivity(Intent(this@UpcsSettingSystemInformationActivity, UpcsAlarmActivity::class.java))
                        "Energy Usage" -> startActivity(
                            Intent(this@UpcsSettingSystemInformationActivity, if(CommonInsUtil.isIsUseHTTPSReq()) EnergyUsageChartActivity::class.java else EnergyUsageChartUpdActivity::class.java))
                    }
                }
            }
        }
    }
}
