/*
 * Shows a vertical list of two interconnection setting entries and opens the matching screen when
 * one is tapped. onCreate inflates the layout, pads the root by the system bar insets, then builds
 * the list. Each row's title string is also the key that the click handler matches to choose the
 * next activity.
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
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsSettingInterconnectionBinding

class UpcsSettingInterconnectionActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setupMenu reads it; touching it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: ActivityUpcsSettingInterconnectionBinding

    /**
     * Each title doubles as the key matched in setupMenu's click handler, so changing a string
     * here without changing the matching branch leaves that row doing nothing.
     */
    val menuTitleArray = arrayListOf(
        "Grid Settings",
        "Power Control System(PCS) Settings",
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsSettingInterconnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge on, content would sit under the status and navigation bars; padding
        // the root by their insets keeps it clear, and the insets are returned so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setupMenu()
    }

    private fun setupMenu() {
        binding.settingRecycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.settingRecycleView.adapter = object : QuickAdapter<String>(this, menuTitleArray, R.layout.set_single_line_vh_item) {
            override fun convert(holder: QuickViewHolder?, item: String?, position: Int) {
                holder?.setText(R.id.set_sigle_line_bottom_name_textView, item)
                holder?.setOnClickListener {
                    when (item) {
                        "Grid Settings" -> {
                            startActivity(Intent(this@UpcsSettingInterconnectionActivity, UpcsGridProfileInfoViewActivity::class.java))
                        }

                        "Power Control System(PCS) Settings" -> {
                            startActivity(Intent(this@UpcsSettingInterconnectionActivity, UpcsPowerControlSystemSettingsActivity::class.java))
                        }

                        else->{}
                    }
                }
            }
        }
    }
}
