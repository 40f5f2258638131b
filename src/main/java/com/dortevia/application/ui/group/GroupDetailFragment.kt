/*
 * Fetches a group's summary from the server and renders it into this fragment's views, on every
 * resume and on each pull-to-refresh. onViewCreated wires the navigation buttons, refresh and an
 * empty device adapter. initData checks the JsonBase error code, pulls out the "list" map, stores
 * it in CommonInsUtil and passes it to showDetail. showDetail fills the summary and meter texts
 * through power, reading and batState, then replaces the adapter's items with DevList, so
 * showDevice draws each row; the adapter must already be set before showDetail casts it back.
 */
package com.dortevia.application.ui.group

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.kongzue.dialogx.dialogs.PopTip
import com.dortevia.application.adapter.QuickAdapter
import com.dortevia.application.adapter.QuickViewHolder
import com.dortevia.application.data.JsonBase
import com.dortevia.application.data.JsonDeviceDetailModel
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpControl
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.JsonParseUtil
import com.dortevia.application.utils.UIHelp
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ViewFragmentGroupDetailBinding
import com.dortevia.icannetzero.databinding.ViewGroupHomeSubDeviceItemBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The detail tab of GroupMainActivity: the group's live power (solar, grid, load, generator,
 * battery), SOC and external meter, summed by the server over the group's devices, each device's
 * own readings below, with the settings button.
 */
class GroupDetailFragment : Fragment() {
    private lateinit var binding: ViewFragmentGroupDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewFragmentGroupDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.groupDetailTopNav.backBtn?.setOnClickListener {
            activity?.finish()
        }
        //群组设置
        binding.groupDetailTopNav.rightBtn?.visibility = View.VISIBLE
        binding.groupDetailTopNav.setOnRightBtnClickListener {
            startActivity(Intent(requireContext(), GroupSettingActivity::class.java))
        }
        binding.groupDetailRefreshLayout.setEnableLoadMore(false)
        binding.groupDetailRefreshLayout.setOnRefreshListener {
            initData()
        }
        // Starts empty and is filled by showDetail through replaceAll; rows are typed Any because
        // DevList entries arrive as generic parsed maps.
        binding.groupDeviceRecyclerview.adapter = object : QuickAdapter<Any>(requireContext(), ArrayList(), R.layout.view_group_home_sub_device_item) {
            override fun convert(holder: QuickViewHolder, item: Any, position: Int) {
                showDevice(holder, item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The name may have been changed in the settings
        binding.groupDetailTopNav.titleTextView?.text = CommonInsUtil.getCurrentGroup().name
        // Reloads on every resume, so returning from GroupSettingActivity shows fresh figures as
        // well as the new name.
        initData()
    }

    fun initData() {
        val params = HashMap<String, Any?>()
        // The server identifies the group by the current group's devSn, sent under the key
        // GroupId.
        params["GroupId"] = CommonInsUtil.getCurrentGroup().devSn
        HttpControl.get().getGroupDetailPom(params, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                // The reply can arrive after the fragment is detached; getString and the binding
                // would then fail, so the result is dropped.
                if (!isAdded) return
                // Stopped on both the failure and success paths, before any early return, so the
                // refresh spinner never stays up.
                binding.groupDetailRefreshLayout.finishRefresh()
                PopTip.show(getString(R.string.No_Internet)).showShort().iconError()
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                if (!isAdded) return
                binding.groupDetailRefreshLayout.finishRefresh()
                val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                if (jsonBase == null) {
                    PopTip.show(getString(R.string.error_json_valid)).showShort().iconWarning()
                    return
                }
                if (jsonBase.error != 0) {
                    PopTip.show(FunctionApi.getErrorString(jsonBase)).showShort().iconWarning()
                    return
                }
                // The same response is parsed a second time as a generic map so the loosely typed
                // list block can be read by key; if list is missing or not a map, the screen keeps
                // its previous values.
                val map = GsonUtils.jsonStrToHashMap(result)
                val detail = map["list"] as? HashMap<*, *> ?: return
                // Stored in the shared CommonInsUtil holder before rendering.
                CommonInsUtil.setGroupDetailMap(detail)
                showDetail(detail)
            }
        })
    }

    // 各部分功率，单位W
    private fun showDetail(detail: Map<*, *>) {
        val uiHelp = UIHelp()
        // Each figure goes through power, so a missing or non-numeric key is rendered as zero
        // rather than failing.
        binding.groupDetailPvValue.text = "Solar: " + uiHelp.parseW(power(detail, "Solar"))
        binding.groupDetailGridValue.text = "Grid: " + uiHelp.parseW(power(detail, "Grid"))
        binding.groupDetailLoadValue.text = "Home: " + uiHelp.parseW(power(detail, "Load"))
        binding.groupDetailGeneratorValue.text = "Generator: " + uiHelp.parseW(power(detail, "Gen"))
        binding.groupDetailSocDetailText.text = "Battery: " + uiHelp.parseW(power(detail, "Battery"))
        // SOC in percent and the battery's status, as the home rows show a device's
        binding.groupDetailSocText.text = "SOC: ${power(detail, "Soc")}%"
        binding.groupDetailSocStatus.text = batState(detail["Status"] as? Number)
        // A missing DevList gives Units: 0 and clears the device list below.
        val devices = detail["DevList"] as? List<Any> ?: listOf()
        binding.presentUnit.text = "Units: ${devices.size}"
        binding.groupDetailTimeText.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
        // 外部电表: power in W, voltage in 0.1V, frequency in 0.01Hz (UpcsDeviceStatusDetailActivity)
        val meter = GsonUtils.toBean(JsonDeviceDetailModel.MeterModel::class.java, GsonUtils.toJsonString(detail["Meter"]))
        binding.externalMeterDataL1PowerValueTextView.text = reading(meter?.powerA, 0.001, "kW")
        binding.externalMeterDataL2PowerValueTextView.text = reading(meter?.powerB, 0.001, "kW")
        binding.externalMeterDataTotalPowerValueTextView.text = reading(meter?.power, 0.001, "kW")
        binding.externalMeterDataV1VoltageValueTextView.text = reading(meter?.voltA, 0.1, "V")
        binding.externalMeterDataV2VoltageValueTextView.text = reading(meter?.voltB, 0.1, "V")
        binding.externalMeterDataFrequencyValueTextView.text = reading(meter?.hz, 0.01, "Hz")
        (binding.groupDeviceRecyclerview.adapter as QuickAdapter<Any>).replaceAll(devices)
    }

    // 组内设备: each device's status, read as DeviceDetailActivity and UpcsDeviceStatusDetailActivity read it
    private fun showDevice(holder: QuickViewHolder, item: Any) {
        val row = ViewGroupHomeSubDeviceItemBinding.bind(holder.itemView)
        // Each row map is round-tripped through JSON into JsonDeviceDetailModel; the battery,
        // grid, load and gen models are read without null checks, while inverter and MPPT data may
        // be absent.
        val dev = GsonUtils.toBean(JsonDeviceDetailModel::class.java, GsonUtils.toJsonString(item))
        val uiHelp = UIHelp()
        // The home is fed from the inverter's AC bus, so it shares the grid side's voltage and frequency
        val volt = "Voltage: " + reading(dev.inverterModel?.totalGridVolt, 0.01, "V")
        val freq = "Frequency: " + reading(dev.inverterModel?.gridFreq, 0.01, "Hz")
        // A missing DevName prints as null, since toString is called on the null value.
        row.groupDeviceName.text = (item as Map<*, *>)["DevName"].toString()
        // Device SOC is scaled by 0.1 and truncated, so a raw 857 shows as 85%.
        row.groupDeviceSocCode.text = "SOC: ${(dev.batteryModel.soc * 0.1).toInt()}%  ${batState(dev.batteryModel.status)}"
        row.gridPower.text = "Grid: " + uiHelp.parseW(dev.gridModel.power)
        row.gridVoltage.text = volt
        row.gridFrequency.text = freq
        row.homePower.text = "Home: " + uiHelp.parseW(dev.loadModel.power)
        row.homeVoltage.text = volt
        row.homeFrequency.text = freq
        row.generatorPower.text = "Generator: " + uiHelp.parseW(dev.genModel.power)
        row.generatorVoltage.text = "Voltage: " + reading(dev.inverterModel?.totalGenVolt, 0.01, "V")
        row.generatorFrequency.text = freq
        row.pv1Power.text = "PV1 Power: " + reading(dev.mpptModel?.pv1, 0.001, "kW")
        row.pv1Voltage.text = "PV1 Voltage: " + reading(dev.mpptModel?.pv1Volt, 0.01, "V")
        row.pv2Power.text = "PV2 Power: " + reading(dev.mpptModel?.pv2, 0.001, "kW")
        row.pv2Voltage.text = "PV2 Voltage: " + reading(dev.mpptModel?.pv2Volt, 0.01, "V")
    }

    /**
     * Truncates the raw value to Int before passing it to handleToStringWith with the multiplier
     * and unit; a null value gives --.
     */
    private fun reading(value: Number?, multi: Double, unit: String): String {
        return value?.let { JsonParseUtil().handleToStringWith(it.toInt(), multi, unit) } ?: "--"
    }

    private fun batState(status: Number?): String {
        // Only 1 and 2 are named; null or any other code, such as 0 or 3, falls to Standby.
        return when (status?.toInt()) {
            1 -> "Charging"
            2 -> "Discharging"
            else -> "Standby"
        }
    }

    private fun power(detail: Map<*, *>, key: String): Long {
        // Defaults to 0 for a missing or non-numeric key and truncates fractions: 1520.9 becomes
        // 1520.
        return (detail[key] as? Number)?.toLong() ?: 0L
    }
}
