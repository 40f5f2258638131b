/*
 * Hosts a group detail fragment and a group chart fragment and switches between them when a bottom
 * tab is tapped, hiding one, showing the other and restyling both tabs to mark the active one.
 * onCreate sets edge-to-edge insets, then setupView pads the tab bar for the navigation bar, looks
 * up both fragments from the layout, wires the tab clicks and selects the detail tab. Each switch
 * fetches both fragments from the fragment manager again before using them. Selecting the chart
 * tab also asks the chart fragment to load its data.
 */
package com.dortevia.application.ui.group

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dortevia.application.BaseActivity
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityGroupMainBinding

class GroupMainActivity : BaseActivity() {
    private lateinit var binding: ActivityGroupMainBinding


    /**
     * Set from the fragment manager in setupView and again on every tab switch; null if the layout
     * holds no fragment with that id.
     */
    var fragmentGroupDetail: GroupDetailFragment? = null
    var fragmentGroupChart: GroupChartsFragment? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityGroupMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar sizes so content does not sit under the status or
        // navigation bar, and returns the insets so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        setupView()
    }

    private fun setupView() {

        // Adds the navigation bar height to the tab bar's own padding, on top of the root padding
        // from the insets listener.
        addNavigationBarPadding(this,binding.linearMainChoose)
        fragmentGroupDetail = supportFragmentManager.findFragmentById(R.id.navigation_home) as GroupDetailFragment?
        fragmentGroupChart = supportFragmentManager.findFragmentById(R.id.navigation_dashboard) as GroupChartsFragment?

        binding.tabGroupChart.setOnClickListener {
            groupChartChoose()
        }
        binding.tabGroupDetail.setOnClickListener {
            groupDetailChoose()
        }
        // The detail tab is the initial selection.
        groupDetailChoose()
    }


    private fun groupDetailChoose() {
        // Looked up again so the references match the fragment manager's current instances, for
        // example after the activity is recreated.
        fragmentGroupDetail = supportFragmentManager.findFragmentById(R.id.navigation_home) as GroupDetailFragment?
        fragmentGroupChart = supportFragmentManager.findFragmentById(R.id.navigation_dashboard) as GroupChartsFragment?
        if (fragmentGroupChart != null && !fragmentGroupChart!!.isDetached) {
            supportFragmentManager
                .beginTransaction()
                .hide(fragmentGroupChart!!)
                .show(fragmentGroupDetail!!)
                .commit()
            // Active tab gets white text and its selected icon, and the other tab gets the normal
            // text colour and its unselected icon.
            binding.tabTextMainGroupDetail.setTextColor(
                ContextCompat.getColor(this, R.color.white)
            )
            val drawable = ContextCompat.getDrawable(this, R.mipmap.detail_group_bar)
            binding.tabTextMainGroupDetail.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            binding.tabTextMainGroupChart.setTextColor(
                ContextCompat.getColor(this, R.color.rxselect_button_text_normal)
            )
            val drawable2 = ContextCompat.getDrawable(this, R.mipmap.chart_bar_disselected)
            binding.tabTextMainGroupChart.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null)

        }
    }

    private fun groupChartChoose() {
        fragmentGroupDetail = supportFragmentManager.findFragmentById(R.id.navigation_home) as GroupDetailFragment?
        fragmentGroupChart = supportFragmentManager.findFragmentById(R.id.navigation_dashboard) as GroupChartsFragment?


        if (fragmentGroupDetail != null && !fragmentGroupDetail!!.isDetached) {
            supportFragmentManager
                .beginTransaction()
                .hide(fragmentGroupDetail!!)
                .show(fragmentGroupChart!!)
                .commit()
            binding.tabTextMainGroupChart.setTextColor(
                ContextCompat.getColor(this, R.color.white)
            )
            val drawable = ContextCompat.getDrawable(this, R.mipmap.chart_bar_group)
            binding.tabTextMainGroupChart.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)

            binding.tabTextMainGroupDetail.setTextColor(
                ContextCompat.getColor(this, R.color.rxselect_button_text_normal)
            )
            val drawable2 = ContextCompat.getDrawable(this, R.mipmap.detail_group_dissellected)
            binding.tabTextMainGroupDetail.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null)
        }
        // Runs on every chart selection, even when the guard above skipped the switch, and throws
        // if no chart fragment was found.
        fragmentGroupChart!!.initData()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Pads the view's bottom in portrait and its right side in landscape. For example, a bottom
     * padding of 8px and a 126px bar give 134px.
     */
    private fun addNavigationBarPadding(context: Activity, v: View) {
        val resources: Resources = context.getResources()
        if (hasNavigationBar(resources)) {
            val orientation: Int = context.getResources().getConfiguration().orientation
            val navigationBarSize: Int = getNavigationBarSize(resources)
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                v.setPadding(
                    v.paddingLeft,
                    v.paddingTop,
                    v.paddingRight,
                    v.paddingBottom + navigationBarSize
                )
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // isInMultiWindowMode exists only from API 24, and in landscape multi-window mode
                // no padding is added.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context.isInMultiWindowMode) {
                    return;
                }
                v.setPadding(
                    v.paddingLeft, v.paddingTop, v.paddingRight + navigationBarSize,
                    v.paddingBottom
                )
            }
        }
    }

    private fun getNavigationBarSize(resources: Resources): Int {
        // getIdentifier returns 0 when the platform dimension is absent, so the size falls back to
        // 0.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId)
        }
        return 0
    }

    private fun hasNavigationBar(resources: Resources): Boolean {
        // False when the platform does not define this boolean resource.
        val id: Int = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return id > 0 && resources.getBoolean(id)
    }

}
