package com.dortevia.application.ui.device

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.JsonBase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpControl
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.ui.setting.LoadingActivity
import com.dortevia.application.ui.setting.WifiAddModeActivity
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityAddDeviceBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

/**
 * 添加设备：选择连接方式
 * Wi-Fi：登录云端时先把设备加入当前账户，再去配网（WifiAddModeActivity）
 * LAN：设备已在网络中，直接到 LoadingActivity 通过云端或 UDP 查找设备
 */
class AddDeviceActivity : BaseActivity() {
    lateinit var binding: ActivityAddDeviceBinding
    private var snString: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAddDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView()
    }

    private fun initView() {
        // 扫码进入时只有 snString，手动输入时还有 isEnterSNManual
        snString = intent.getStringExtra("snString")
        // 之后的查找（LoadingActivity）按当前设备的 SN 进行
        CommonInsUtil.setCurrentDevSN(snString)
        binding.addDevDescripeTextView.text = getString(R.string.add_device_select_tip) + "\nSN: " + snString
        binding.conModeIconImgeView.setImageResource(R.mipmap.wifi)
        binding.comModel.leftTView.setOnClickListener {
            binding.comModel.leftBtnSelectedAndViewChange()
            binding.conModeIconImgeView.setImageResource(R.mipmap.net_mode_cloud)
            addDeviceToAccount()
        }
        binding.comModel.rightTView.setOnClickListener {
            binding.comModel.rightBtnSelectedAndViewChange()
            binding.conModeIconImgeView.setImageResource(R.mipmap.net_mode_lan)
            val intentLoading = Intent(this, LoadingActivity::class.java)
            intentLoading.putExtra("snString", snString)
            intentLoading.putExtra("ifTCPMode", false)
            intentLoading.putExtra("addReqType", if (CommonInsUtil.isIsUseHTTPSReq()) 2 else 0)
            intentLoading.putExtra("isReconfigNetwork", false)
            startActivity(intentLoading)
        }
    }

    // 登录云端时先加入账户，本地模式直接去配网
    private fun addDeviceToAccount() {
        if (TextUtils.isEmpty(snString)) return
        if (!CommonInsUtil.isIsUseHTTPSReq()) {
            toWifiConfig()
            return
        }
        WaitDialog.show(getString(R.string.add_device))
        HttpControl.get().addDevice(snString!!, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                runOnUiThread {
                    TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val base = GsonUtils.toBean(JsonBase::class.java, result)
                runOnUiThread {
                    if (base == null) {
                        TipDialog.show(getString(R.string.error_json_valid), WaitDialog.TYPE.ERROR)
                    } else if (base.error == 0) {
                        WaitDialog.dismiss()
                        toWifiConfig()
                    } else {
                        TipDialog.show(FunctionApi.getErrorString(base), WaitDialog.TYPE.ERROR)
                    }
                }
            }
        })
    }

    private fun toWifiConfig() {
        val intent = Intent(this, WifiAddModeActivity::class.java)
        intent.putExtra("snString", snString)
        intent.putExtra("ifTCPMode", true)
        intent.putExtra("isReconfigNetwork", false)
        startActivity(intent)
    }
}
