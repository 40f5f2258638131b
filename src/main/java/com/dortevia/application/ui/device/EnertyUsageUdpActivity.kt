/*
 * Hosts the energy-usage chart screen. onCreate inflates the view binding, makes its root the
 * content view and, with edge-to-edge drawing enabled, pads that root by the system-bar insets so
 * content stays clear of the status and navigation bars. The series lists, switch flags and time
 * step are fields with their starting values.
 */
package com.dortevia.application.ui.device

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dortevia.application.BaseActivity
import com.dortevia.icannetzero.databinding.ActivityEnergyUsageUdpChartBinding

class EnertyUsageUdpActivity : BaseActivity() {

    /**
     * Eight flags, of which only indices 3 and 5 start as true.
     */
    private var energyUsageBtnSiwtchList: ArrayList<Boolean> = arrayListOf(false, false, false, true, false, true, false, false)
    private var batList:  List<List<Long>>? = null
    private var genList:  List<List<Long>>? = null
    private var loadList:  List<List<Long>>? = null
    private var solarList:  List<List<Long>>? = null
    private var gridList:  List<List<Long>>? = null
    /**
     * Unlike the nullable series above, these three start as empty lists rather than null.
     */
    private var socList: List<List<Long>> = ArrayList()
    private var pv1List: List<List<Long>> = ArrayList()
    private var pv2List: List<List<Long>> = ArrayList()

    private var timeIndex: Int = -1
    /**
     * 900000 ms is 15 × 60 × 1000, one quarter-hour step.
     */
    private var timeMutiple: Long = 900000 //15mins

    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityEnergyUsageUdpChartBinding;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityEnergyUsageUdpChartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

    }
}
