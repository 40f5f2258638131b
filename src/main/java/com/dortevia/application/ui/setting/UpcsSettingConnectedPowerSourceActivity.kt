/*
 * Lists the connected power-source options and opens the matching settings screen when one is
 * tapped. setupMenu builds the list after the layout is inflated. Accounts with privilege 1 see
 * only "Generator Control", and that entry opens a different screen for them than for other
 * accounts. Tapping matches on the title text, so each title must equal a branch string in the
 * click handler.
 */
package com.dortevia.application.ui.setting

import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.QuickAdapter
import com.dortevia.application.adapter.QuickViewHolder
import com.dortevia.application.utils.SharedPreferencesUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsSettingConnectedPowerSourceBinding

import android.content.Intent

class UpcsSettingConnectedPowerSourceActivity : BaseActivity() {
    lateinit var binding: ActivityUpcsSettingConnectedPowerSourceBinding

    /**
     * Items are matched by their text in the click handler; a title with no matching branch does
     * nothing when tapped.
     */
    var menuTitleArray = arrayListOf("DC Coupled Solar", "Generator Control", "AC Coupled Solar Control", "Smart Rectifier Control")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsSettingConnectedPowerSourceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        setupMenu()
    }



    private fun setupMenu() {
        //如果是普通用户帐号
        if (SharedPreferencesUtil.get().getPrivilege() == 1)
            menuTitleArray = arrayListOf("Generator Control")
        binding.settingRecycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Each row shows its title and gets its own click listener, which routes by that title.
        binding.settingRecycleView.adapter = object : QuickAdapter<String>(this,menuTitleArray, R.layout.set_single_line_vh_item) {
            override fun convert(holder: QuickViewHolder?, item: String?, position: Int) {
                holder?.setText(R.id.set_sigle_line_bottom_name_textView, item)
                holder?.setOnClickListener {
                    when(item) {
                        "Generator Control" -> {
                            // Privilege is read again on each tap and chooses between the normal
                            // generator screen and the full control screen.
                            if (SharedPreferencesUtil.get().getPrivilege() == 1)
                                startActivity(Intent(this@UpcsSettingConnectedPowerSourceActivity , UpcsGeneratorPortNormalActivity::class.java ))
                            else startActivity(Intent(this@UpcsSettingConnectedPowerSourceActivity , UpcsGeneratorPortControlActivity::class.java ))
                        }
                        "DC Coupled Solar"-> {
                            startActivity(Intent(this@UpcsSettingConnectedPowerSourceActivity , UpcsDcCoupledSolarActivity::class.java ))
                        }
                        "Smart Rectifier Control"-> {
                            startActivity(Intent(this@UpcsSettingConnectedPowerSourceActivity , UpcsAcdcActivity::class.java ))
                        }
                        "AC Coupled Solar Control"-> {
                            startActivity(Intent(this@UpcsSettingConnectedPowerSourceActivity , AcCoupledActivity::class.java ))
                        }
                    }
                }
            }
        }
    }
}
