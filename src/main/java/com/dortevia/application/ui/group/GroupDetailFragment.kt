package com.dortevia.application.ui.group

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.kongzue.dialogx.dialogs.PopTip
import com.dortevia.application.data.JsonBase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpControl
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.UIHelp
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ViewFragmentGroupDetailBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The detail tab of GroupMainActivity: the group's live power (solar, grid, load, generator,
 * battery), summed by the server over the group's devices, with the settings button.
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
    }

    override fun onResume() {
        super.onResume()
        // The name may have been changed in the settings
        binding.groupDetailTopNav.titleTextView?.text = CommonInsUtil.getCurrentGroup().name
        initData()
    }

    fun initData() {
        val params = HashMap<String, Any?>()
        params["GroupId"] = CommonInsUtil.getCurrentGroup().devSn
        HttpControl.get().getGroupDetailPom(params, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                if (!isAdded) return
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
                val map = GsonUtils.jsonStrToHashMap(result)
                val detail = map["list"] as? HashMap<*, *> ?: return
                CommonInsUtil.setGroupDetailMap(detail)
                showDetail(detail)
            }
        })
    }

    // 各部分功率，单位W
    private fun showDetail(detail: Map<*, *>) {
        val uiHelp = UIHelp()
        binding.groupDetailPvValue.text = uiHelp.parseW(power(detail, "Solar"))
        binding.groupDetailGridValue.text = uiHelp.parseW(power(detail, "Grid"))
        binding.groupDetailLoadValue.text = uiHelp.parseW(power(detail, "Load"))
        binding.groupDetailGeneratorValue.text = uiHelp.parseW(power(detail, "Gen"))
        binding.groupDetailSocDetailText.text = uiHelp.parseW(power(detail, "Battery"))
        binding.groupDetailTimeText.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
    }

    private fun power(detail: Map<*, *>, key: String): Long {
        return (detail[key] as? Number)?.toLong() ?: 0L
    }
}
