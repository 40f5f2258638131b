/*
 * Shows a list of labelled device readings for one section, chosen by the "typeInfoTag" extra:
 * "Gen", "Grid" or "Solar". onCreate reads the tag and the device detail model held by
 * CommonInsUtil. configView then wires the back button, calls initData to fill datasourceList, and
 * attaches a QuickAdapter over that same list. initData turns raw numeric fields into scaled
 * strings with units through JsonParseUtil, and uses "--" when the model, sub-model or field is
 * null. Rows flagged as titles are drawn as section headers instead of name/value pairs.
 */
package com.dortevia.application.ui.device

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.QuickAdapter
import com.dortevia.application.adapter.QuickViewHolder
import com.dortevia.application.data.InfoBean
import com.dortevia.application.data.JsonDeviceDetailModel
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.JsonParseUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsDeviceStatusDetailBinding

class UpcsDeviceStatusDetailActivity : BaseActivity() {
    private  lateinit var binding: ActivityUpcsDeviceStatusDetailBinding
    private var deviceStatusModel: JsonDeviceDetailModel? = null
    private var typeInfoTag: String = ""
    private var datasourceList = mutableListOf<InfoBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsDeviceStatusDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // getStringExtra gives null when the extra is absent, and toString turns that into "null".
        // That matches no tag in initData, so the list stays empty.
        typeInfoTag =
            intent.getStringExtra("typeInfoTag").toString()
        // A null model here makes every reading fall back to "--" in initData.
        deviceStatusModel = CommonInsUtil.getDeviceDetailModel()
        configView()
    }

    private fun configView(){
        // The back handler is attached only when topNav has no click listener yet.
        if (!binding.topNav.hasOnClickListeners()){
            binding.topNav.backBtn?.setOnClickListener {
                finish()
            }
        }
        // initData runs before the adapter is built, so the adapter gets a list that is already
        // filled.
        initData()
        binding.upcsStatusDetailRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.upcsStatusDetailRecyclerview.adapter =
            object : QuickAdapter<InfoBean>(
                this,
                datasourceList,
                R.layout.upcs_device_stataus_detail_item
            ) {
                // Binds one InfoBean to a row: the name, the arrow shown only when showGo is set,
                // the value, and then header handling.
                override fun convert(holder: QuickViewHolder?, item: InfoBean?, position: Int) {
                    holder?.setText(R.id.dev_info_name_textView, item?.name)
                    holder?.setVisible(R.id.iv_go,if (item!=null&&item.showGo) View.VISIBLE else View.GONE)
                    // A null or empty value shows "--". Title rows carry an empty value, so they
                    // also reach this branch, but the title branch below overwrites the text.
                    if (TextUtils.isEmpty(item?.value)) {
                        holder?.setText(R.id.dev_info_value_textView, "--")
                    } else {
                        holder?.setText(R.id.dev_info_value_textView, item?.value)
                    }
                    // Both branches set the title view's visibility and text. This way a row that
                    // was last bound as a header does not keep its header look when it is bound as
                    // a normal row, or the other way round.
                    if (item!!.isTitle) {
                        var tv: TextView? = holder?.getView(R.id.dev_info_title) as TextView?
                        tv!!.visibility = View.VISIBLE
                        holder?.setText(R.id.dev_info_value_textView, " ")
                        holder?.setText(R.id.dev_info_name_textView, " ")
                        holder?.setText(R.id.dev_info_title, item!!.name)
                    } else {
                        var tv: TextView? = holder?.getView(R.id.dev_info_title) as TextView?
                        tv!!.visibility = View.GONE
                        holder?.setText(R.id.dev_info_title, "")
                    }
                }
            }

    }
    private fun initData() {
        // Clearing first keeps repeated calls from adding the same rows twice.
        datasourceList.clear()
        if (typeInfoTag == "Gen") {
            // Each reading uses two elvis fallbacks. The inner "--" covers a null field, and the
            // outer one covers a null deviceStatusModel or inverterModel. totalGenVolt goes
            // through toInt before it is scaled by 0.01 "V", so any fractional part of the raw
            // value is dropped first.
            val tmplVolt = deviceStatusModel?.inverterModel?.run {
                totalGenVolt?.let { JsonParseUtil().handleToStringWith(it.toInt(), 0.01, "V") }
                    ?: "--"
            } ?: "--"
            val tmplFreq = deviceStatusModel?.inverterModel?.run {
                gridFreq?.let { JsonParseUtil().handleToStringWith(it, 0.01, "Hz") }
                    ?: "--"
            } ?: "--"
            datasourceList.add(InfoBean("Voltage", tmplVolt))
            datasourceList.add(InfoBean("Frequency", tmplFreq))
        }
        // The Grid section lists inverter grid voltage and frequency under a "Grid Data" header.
        // For most models, meter readings follow under a second header.
        if (typeInfoTag == "Grid") {
            val gridVoltStr = deviceStatusModel?.inverterModel?.run {
                totalGridVolt?.let { JsonParseUtil().handleToStringWith(it.toInt(), 0.01, "V") }
                    ?: "--"
            } ?: "--"
            val gridFreqStr = deviceStatusModel?.inverterModel?.run {
                gridFreq?.let { JsonParseUtil().handleToStringWith(it, 0.01, "Hz") }
                    ?: "--"
            } ?: "--"

            // The meter factors differ by reading: power is scaled by 0.001 into "kW", voltage by
            // 0.1 into "V", and frequency by 0.01 into "Hz".
            val l1PowerStr = deviceStatusModel?.meterModel?.run {
                powerA?.let { JsonParseUtil().handleToStringWith(it, 0.001, "kW") } ?: "--"
            } ?: "--"
            val l2PowerStr = deviceStatusModel?.meterModel?.run {
                powerB?.let { JsonParseUtil().handleToStringWith(it, 0.001, "kW") } ?: "--"
            } ?: "--"
            val totalPowerStr = deviceStatusModel?.meterModel?.run {
                power?.let { JsonParseUtil().handleToStringWith(it, 0.001, "kW") } ?: "--"
            } ?: "--"
            val l1VoltageStr = deviceStatusModel?.meterModel?.run {
                voltA?.let { JsonParseUtil().handleToStringWith(it, 0.1, "V") } ?: "--"
            } ?: "--"
            val l2VoltageStr = deviceStatusModel?.meterModel?.run {
                voltB?.let { JsonParseUtil().handleToStringWith(it, 0.1, "V") } ?: "--"
            } ?: "--"
            val meterFreqStr = deviceStatusModel?.meterModel?.run {
                hz?.let { JsonParseUtil().handleToStringWith(it, 0.01, "Hz") } ?: "--"
            } ?: "--"


            // The third argument, true, marks a header row. Its name is shown in the title view,
            // and its empty value is blanked by convert.
            datasourceList.add(
                InfoBean(
                    "Grid Data", "", true
                )
            )
            datasourceList.add(
                InfoBean(
                    "Voltage", gridVoltStr
                )
            )
            datasourceList.add(
                InfoBean(
                    "Frequency", gridFreqStr
                )
            )

            // The external meter section is left out for "PBG-NA0" and "PNZ-NA0". Those models
            // show only the inverter voltage and frequency.
            if (CommonInsUtil.getCurrentDevModel() != "PBG-NA0"&&CommonInsUtil.getCurrentDevModel() != "PNZ-NA0") {
                datasourceList.add(
                    InfoBean(
                        "External Meter Data", "", true
                    )
                )
                datasourceList.add(
                    InfoBean(
                        "L1 Power", l1PowerStr
                    )
                )
                datasourceList.add(
                    InfoBean(
                        "L2 Power", l2PowerStr
                    )
                )
                datasourceList.add(
                    InfoBean(
                        "Total Power", totalPowerStr
                    )
                )
                datasourceList.add(
                    InfoBean(
                        "L1 Voltage", l1VoltageStr
                    )
                )
                datasourceList.add(
                    InfoBean(
                        "L2 Voltage", l2VoltageStr
                    )
                )
                datasourceList.add(
                    InfoBean(
                        "Frequency", meterFreqStr
                    )
                )
            }
        }
        if (typeInfoTag == "Solar") {
            val pv1VoltageStr =
                deviceStatusModel?.mpptModel?.run {
                    pv1Volt?.let {
                        JsonParseUtil().handleToStringWith(
                            it,
                            0.01,
                            "V"
                        )
                    } ?: "--"
                } ?: "--"
            val pv2VoltageStr =
                deviceStatusModel?.mpptModel?.run {
                    pv2Volt?.let {
                        JsonParseUtil().handleToStringWith(
                            it,
                            0.01,
                            "V"
                        )
                    } ?: "--"
                } ?: "--"
            // Unlike the voltage lines, these have no inner elvis. A null pv1 or pv2 makes run
            // return null, and the single outer "--" covers that case too.
            val pv1PowerStr =
                deviceStatusModel?.mpptModel?.run { pv1?.let { JsonParseUtil().handleToStringWith(it, 0.001,"kW") } } ?: "--"
            val pv2PowerStr =
                deviceStatusModel?.mpptModel?.run { pv2?.let { JsonParseUtil().handleToStringWith(it, 0.001,"kW") } } ?: "--"
            datasourceList.add(
                InfoBean(
                    "PV1 Voltage", pv1VoltageStr
                )
            )
            datasourceList.add(
                InfoBean(
                    "PV1 Power", pv1PowerStr
                )
            )
            // The same model check as the Grid section hides the second PV string for the two
            // listed models.
            if (CommonInsUtil.getCurrentDevModel() != "PBG-NA0"&&CommonInsUtil.getCurrentDevModel() != "PNZ-NA0") {
                datasourceList.add(
                    InfoBean(
                        "PV2 Voltage", pv2VoltageStr
                    )
                )
                datasourceList.add(
                    InfoBean(
                        "PV2 Power", pv2PowerStr
                    )
                )
            }
        }
    }
}
