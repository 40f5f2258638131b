/*
 * Fetches the current device's info with getDeviceInfo and shows it as title/value rows in a list.
 * initView binds the adapter to infoArray. Each successful load rebuilds infoArray and then
 * notifies the adapter, so the list always reflects the last good reply. Rows not present in the
 * reply show "--". The loading view covers the list until the data arrives. On failure it keeps an
 * error message and offers a reload that repeats initData.
 */
package com.dortevia.application.ui.setting

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.QuickAdapter
import com.dortevia.application.adapter.QuickViewHolder
import com.dortevia.application.data.JsonDeviceInfoModel
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityDeviceBaseInformationBinding
import java.io.IOException
import okhttp3.Call
import okhttp3.Response

/**
 * The device's base information: name, serial number, model, firmware versions and battery, as
 * the device reports them (getDeviceInfo).
 */
class DeviceBaseInformationActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initView, which the rest of the class relies on.
     */
    lateinit var binding: ActivityDeviceBaseInformationBinding

    /** Rows of the list: title to value. */
    private val infoArray = arrayListOf<Pair<String, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityDeviceBaseInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView()
        initData()
    }

    private fun initView() {
        binding.topNav.backBtn?.setOnClickListener { finish() }
        // Reload runs the same request again; nothing else retries automatically.
        binding.loadingView.loadingReloadView.setOnClickListener {
            initData()
        }
        binding.devideinfoRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter holds the same infoArray list, so changing the list and then calling
        // notifyDataSetChanged is how rows get updated.
        binding.devideinfoRecyclerView.adapter = object : QuickAdapter<Pair<String, String>>(this, infoArray, R.layout.about_item) {
            override fun convert(holder: QuickViewHolder?, item: Pair<String, String>?, position: Int) {
                holder?.setText(R.id.about_name_textView, item?.first)
                holder?.setText(R.id.about_value_textView, item?.second)
            }
        }
    }

    private fun initData() {
        // Shown on every load, including reloads, and hidden in each outcome of the callback.
        binding.loadingView.show(this)
        FunctionApi.getDeviceInfo(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                runOnUiThread {
                    // The message stays in the loading view so the user sees why nothing loaded
                    // and can tap reload.
                    binding.loadingView.setMsgStr(getString(R.string.No_Internet))
                    binding.loadingView.hide()
                }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val model = GsonUtils.toBean(JsonDeviceInfoModel::class.java, result)
                runOnUiThread {
                    // A nonzero error shows the server's text and leaves the previous rows as they
                    // were.
                    if (model.error != 0) {
                        binding.loadingView.setMsgStr(FunctionApi.getErrorString(model))
                        binding.loadingView.hide()
                        return@runOnUiThread
                    }
                    // FVer is "ARM-PCS-EMS"; the EMS version is its third part.
                    val fVerList = model.fVer.split("-")
                    // The inverter part may be null; each row that reads it falls back to "--".
                    val inverter = model.inverterModel
                    // Cleared first so a reload replaces the rows instead of appending a second
                    // set.
                    infoArray.clear()
                    infoArray.add("Device Name" to (CommonInsUtil.getCurrentDevName() ?: "--"))
                    infoArray.add("SN" to (CommonInsUtil.getCurrentDevSN() ?: "--"))
                    // Model falls back in order: the inverter's model, then the model stored for
                    // the current device, then "--".
                    infoArray.add("Model" to (inverter?.model ?: CommonInsUtil.getCurrentDevModel() ?: "--"))
                    // For example, "1.2-3.4-5.6" gives "5.6"; a string with fewer than three parts
                    // gives "--".
                    infoArray.add("EMS Version" to (if (fVerList.size >= 3) fVerList[2] else "--"))
                    infoArray.add("ARM Version" to (inverter?.armSoftWare ?: "--"))
                    infoArray.add("PCS Version" to (inverter?.fVer ?: "--"))
                    // For example, 5000 is shown as "5000 W"; a missing value shows "--".
                    infoArray.add("Rated Power" to (inverter?.mochinePower?.let { "$it W" } ?: "--"))
                    infoArray.add("Battery" to (model.bmsItemModel.spec ?: "--"))
                    // Notified once, after all eight rows are in place.
                    binding.devideinfoRecyclerView.adapter?.notifyDataSetChanged()
                    binding.loadingView.hide()
                    // On success the loading view is also made invisible so the list shows; the
                    // failure paths leave it visible with their message.
                    binding.loadingView.visibility = View.INVISIBLE
                }
            }
        })
    }
}
