package com.dortevia.application.ui.device

import android.animation.ValueAnimator
import android.content.Intent
import android.media.SoundPool
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.JsonBase
import com.dortevia.application.data.JsonDeviceDetailModel
import com.dortevia.application.data.JsonEmsConfigModel
import com.dortevia.application.data.NetZeroDataBean
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.ui.setting.NewTimeZoneActivity
import com.dortevia.application.ui.setting.UpcsSettingMainActivity
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityDeviceDetailTypeNa0Binding

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.abs

import okhttp3.Call
import okhttp3.Response

/**
 * Dashboard of the PBG-NA0 model: DeviceDetailActivity's live power flow, tips, fill-up switch and
 * navigation, drawn by NA0NetZeroView, which has no generator.
 */
class DeviceDetailTypeNA0Activity : BaseActivity(),  NetZeroView.ChildViewClickListener {

    private lateinit var binding: ActivityDeviceDetailTypeNa0Binding
    private var deviceInfoModel: JsonDeviceDetailModel? = null

    /**
     * This flag is set when the user toggles the fill-up switch. It is cleared on dialog cancel
     * or when the save request finishes. While it is true, the switch isn't refreshed from device status.
     */
    private var isChangeStatus = false

    private var soundPool: SoundPool? = null

    private var valueAnimator: ValueAnimator? = null

    private var LatDEC = -1.0

    /**
     * longtitude
     */
    private var LngDEC = -1.0

    private var streamID: Int = -1

    private var isFirstShowDescriptionView = true

    /**
     * The dialog is built once, on the first switch-on, and is reused by later show calls.
     */
    var fillupDialog = lazy {
        MessageDialog.show(
            getString(R.string.restor_tips_title),
            "Are you sure you want to fill up the battery?",
            getString(R.string.dialog_fillup),
            getString(R.string.dialog_cancel)
        ).setOkButton { baseDialog, v ->
            saveOnekeyFullupStatus(true)
            false
        }.setCancelButton { baseDialog, v ->
            this@DeviceDetailTypeNA0Activity.isChangeStatus = false
            binding.tlFullup.setClickSwitch(false)
            false
        }.setCancelable(false)
            .setMaxWidth(resources.displayMetrics.widthPixels - 80)
            .setBackgroundColorRes(R.color.white)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityDeviceDetailTypeNa0Binding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        configView()
    }

    override fun onResume() {
        super.onResume()
        binding.topNav.setTitleString(CommonInsUtil.getCurrentDevName())
        binding.zeroview.startAnimator()
        initData()
    }

    override fun onPause() {
        super.onPause()
        binding.zeroview.stopAnimatior()
        soundPool?.stop(streamID)
        // The heartbeat and the looping beep both stop while the screen is hidden. onResume
        // restarts the heartbeat.
        FunctionApi.endHeartBeat()
    }

    private fun configView() {
        if (!binding.topNav.hasOnClickListeners()) {
            binding.topNav.backBtn?.setOnClickListener {
                this@DeviceDetailTypeNA0Activity.finish()
            }
        }

        binding.topNav.setTitleString(CommonInsUtil.getCurrentDevName())

        binding.topNav.rightBtn?.setVisibility(View.VISIBLE)
        binding.topNav.rightBtn?.setOnClickListener {
            // UpcsSettingMainActivity leaves out the menus PBG-NA0 does not have.
            startActivity(Intent(this, UpcsSettingMainActivity::class.java))
        }
        binding.nzDes.imageButton.setOnClickListener {
            soundPool?.stop(streamID)
            binding.nzDes.setVisibility(View.GONE)
            isFirstShowDescriptionView = false
        }

        binding.tlFullup.setOnSwitchClick {
            this.isChangeStatus = true
            if (it == true) {
                fillupDialog.value.show(this@DeviceDetailTypeNA0Activity)
            } else {
                saveOnekeyFullupStatus(false)
            }
        }

        binding.zeroview.setGridListener(this)
        binding.zeroview.setHomeListener(this)
        binding.zeroview.setSolarListener(this)
        binding.zeroview.setZeroListener(this)
        binding.zeroview.setZeroTimeListener(this)
    }

    private fun initData() {

        // Any running heartbeat is ended first, so repeated onResume calls leave exactly one
        // heartbeat feeding this callback.
        FunctionApi.endHeartBeat()

        FunctionApi.startHeartBeat(heartBeatRequestCallBack)
    }

    private var heartBeatRequestCallBack: RequestCallBack? = object : RequestCallBack {
        override fun onFailure(call: Call?, e: IOException?) {
        }

        override fun onSuccess(call: Call?, response: Response?, result: String) {
            // The same body is parsed twice: once for the common error fields, and once for the
            // full device model.
            val baseBean = GsonUtils.toBean(JsonBase::class.java, result)

            deviceInfoModel = GsonUtils.toBean(JsonDeviceDetailModel::class.java, result)

            if (baseBean.error == 0) {
                if (deviceInfoModel != null) {
                    CommonInsUtil.setDeviceDetailModel(deviceInfoModel)
                }
            } else {
                // On a device error, the cached model is still stored, but marked with -1. This
                // lets other screens see it as unusable, and the server message is shown as the
                // offline tip.
                deviceInfoModel?.error = -1

                CommonInsUtil.setDeviceDetailModel(deviceInfoModel)
                runOnUiThread {
                    binding.detailOfflineTipTView.setVisibility(View.VISIBLE)
                    binding.detailOfflineTipTView.setText(baseBean.msg)
                }
                return
            }
            // A parse that yields null ends here, before the UI update that dereferences the
            // model.
            if (deviceInfoModel == null) {
                PopTip.show("Json format failed,please try again").showShort()
                    .iconWarning()
                return
            }
            // In UDP mode, the fill-up status and then the time zone are fetched as chained
            // requests. In HTTPS mode, updateUI reads both from the heartbeat payload instead.
            if (CommonInsUtil.isIsUseUDPReq()) {
                //get one key fullup status.
                getOneKeyFullupStatus()
            }
            runOnUiThread {
                binding.topNav.rightBtn?.setVisibility(View.VISIBLE)
                updateUI(deviceInfoModel!!)
            }
        }
    }

    //get one key fullup status
    private fun getOneKeyFullupStatus() {
        FunctionApi.getOnekeyfullStatus(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {

            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val baseBean = GsonUtils.toBean(JsonBase::class.java, result)
                Log.e("onekeyFullup", result)
                val jsonMap = GsonUtils.jsonStrToHashMap(result)
                var status = 0
                if (jsonMap.containsKey("FillUp")) {
                    // A number in a Gson-built map comes back as a Double, and its text is like
                    // "1.0". That is why it is parsed as a double before being cut to an int. A
                    // missing key leaves the status at 0, meaning off.
                    status = jsonMap.get("FillUp").toString().toDouble().toInt()
                }
                // The time-zone request is chained here, so it runs after every successful status
                // read.
                getTimeZoneStatus()
                runOnUiThread {
                    // While the user has a fill-up change pending, polled status must not
                    // overwrite the switch. Otherwise the switch would flip back before the
                    // request or dialog finishes.
                    if (!isChangeStatus) {
                        if (status == 1) {
                            binding.tlFullup.setClickSwitch(true)
                        } else {
                            binding.tlFullup.setClickSwitch(false)
                        }
                    }

                }
            }
        })
    }

    private fun getTimeZoneStatus() {
        FunctionApi.getDeviceConfig(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val configModel = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)
                CommonInsUtil.setCurrDevTimezone(configModel.timeZone)
                val sdf = SimpleDateFormat("HH:mm",Locale.US)
                // This builds a whole-hour GMT offset ID from the configured zone. For example, 8
                // gives "GMT+8:00" and -5 gives "GMT-5:00". A negative number already carries its
                // own minus sign, so only positive values (and zero) get a "+" added.
                sdf.timeZone =
                    TimeZone.getTimeZone("GMT" + (if (configModel.timeZone >= 0) "+${configModel.timeZone}" else configModel.timeZone.toString()) + ":00")

                runOnUiThread {
                    binding.zeroview.setZeroTime(sdf.format(Date()).toString())
                    // The fill-up switch is hidden when either the reported model or the current
                    // device model is "PES-ABA3-S1".
                    binding.tlFullup.setVisibility(if (configModel.model == "PES-ABA3-S1" || CommonInsUtil.getCurrentDevModel() == "PES-ABA3-S1") View.GONE else View.VISIBLE)
                }
            }
        })
    }

    private fun saveOnekeyFullupStatus(fullup: Boolean) {
        FunctionApi.getOnekeyfull(if (fullup) 1 else 0, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                showToastLong(getString(R.string.No_Internet)).iconError()
                isChangeStatus = false
                runOnUiThread {
                    // On a network failure, the switch reverts to its state before the tap.
                    binding.tlFullup.setClickSwitch(!fullup)
                }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {

                val model = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)

                runOnUiThread {
                    isChangeStatus = false
                    if (model.error == 0) {
                        binding.tlFullup.setClickSwitch(fullup)
                    } else {
                        val errMap = FunctionApi.getErrorMap()

                        // The error text is looked up by code. An unknown code falls back to a
                        // generic message with the code appended. For example, code 5 gives the
                        // unknown-code text followed by "5".
                        showToastLong((if (errMap.get(model.error.toString()) != null) errMap.get(
                            model.error.toString()
                        ) else getString(R.string.unknown_code_error) + model.error).toString()).iconError()

                        binding.tlFullup.setClickSwitch(!fullup)
                    }
                }
            }
        })
    }

    private fun updateUI(deviceInfoModel: JsonDeviceDetailModel) {
        if (deviceInfoModel!!.error == 0) {
            binding.detailOfflineTipTView.setVisibility(View.GONE)

            CommonInsUtil.setDeviceDetailModel(deviceInfoModel)

            // Readings whose magnitude is under 80 are shown as 0, so small standby drift doesn't
            // draw flow on the diagram. For example, 79 and -79 both become 0, while -80 is kept
            // as it is. The sign is kept, so negative values still reach the view.
            val gridPower =
                if (abs(deviceInfoModel.getGridModel().power) < 80) 0 else deviceInfoModel.getGridModel().power
            val solarPower =
                if (abs(deviceInfoModel.solarModel.power) < 80) 0 else deviceInfoModel.solarModel.power
            val loadPower =
                if (abs(deviceInfoModel.loadModel.power) < 80) 0 else deviceInfoModel.loadModel.power
            val genPower =
                if (abs(deviceInfoModel.genModel.power) < 80) 0 else deviceInfoModel.genModel.power

            val inverterModel = deviceInfoModel.getInverterModel()
            val armStatus = inverterModel?.getArmStatus()

            // Bit 0 of armStatus set while grid status is 0 is shown as "Grid Disrupted". Bit 0
            // clear is shown as "Inverter Off". In every other case the tip is hidden but still
            // takes up its space.
            if (deviceInfoModel.getGridModel().status == 0 && inverterModel != null && armStatus != null && armStatus and 1 == 1) {
                binding.detailGridDisruptedTipTView.setText("Grid Disrupted")
                binding.detailGridDisruptedTipTView.setVisibility(View.VISIBLE)
            } else if (inverterModel != null && armStatus != null && armStatus and 1 == 0) {
                binding.detailGridDisruptedTipTView.setText("Inverter Off")
                binding.detailGridDisruptedTipTView.setVisibility(View.VISIBLE)
            } else {
                binding.detailGridDisruptedTipTView.setText("Grid Disrupted")
                binding.detailGridDisruptedTipTView.setVisibility(View.INVISIBLE)
            }

            // The state of charge arrives scaled by ten and is truncated, not rounded. For
            // example, a value of 955 shows as 95.
            val batSoc = (deviceInfoModel.getBatteryModel().soc!! * 0.1).toInt()
            val batVolt = deviceInfoModel.getBmsModel().totalVolt.toIntOrNull()?:0
            val batCurr = deviceInfoModel.getBmsModel().totalCurr.toIntOrNull()?:0

            val powerStatus = getBatStateStr(deviceInfoModel.getBatteryModel().status)

            val nzBean = NetZeroDataBean(
                solarPower,
                gridPower,
                genPower,
                loadPower,
                batSoc,
                batVolt,
                batCurr,
                powerStatus,
                deviceInfoModel.faultAlarm
            )

            binding.zeroview.updateUIData(nzBean)
            // The center turns red for either a low-battery alarm or a fault alarm. Otherwise it
            // is green.
            binding.zeroview.setColorCenter(if (deviceInfoModel.getBmsModel().lowBatteryAlarm == 1 || deviceInfoModel.getFaultAlarm() == 1) "#FF0000" else "#259B24")


            if (deviceInfoModel.getBmsModel().sleepActivationFault == 1) {
                // The activation-fault tip and beep appear only once per activity instance, even
                // if the fault persists across heartbeats. Closing the tip also stops the beep.
                if (isFirstShowDescriptionView) {
                    binding.nzDes.setDescriptionTitle("Tips")
                    binding.nzDes.setDescriptionText("Battery system activation fault.\nPlease make sure at least one of the external power sources is normal and reboot the system to charge the battery.")
                    binding.nzDes.setVisibility(View.VISIBLE)
                    binding.nzDes.bringToFront()
                    isFirstShowDescriptionView = false
                    warning()
                }
            } else {
                // Once the fault clears, the tip is hidden and any looping beep is stopped.
                binding.nzDes.setVisibility(View.GONE)
                soundPool?.stop(streamID)
            }

            CommonInsUtil.setFirmwareVersion(deviceInfoModel.getFirmware())

            binding.zeroview.setZeroLeftTime(covertLeftTimeToDisplayString(deviceInfoModel.leftTime))
            // Cell temperatures are in tenths of a degree. For example, 253 is shown as "25.3℃".
            binding.zeroview.setZeroTemperate(String.format("%.1f℃", (deviceInfoModel.getBmsModel().minCellTemp.toDouble() * 0.1)))
            binding.zeroview.setMaxZeroTemperate(String.format("%.1f℃", (deviceInfoModel.getBmsModel().maxCellTemp.toDouble() * 0.1)))

            if (CommonInsUtil.isIsUseHTTPSReq()) {
                //https
                CommonInsUtil.setCurrDevTimezone(deviceInfoModel!!.emsConfigModel.timeZone)
                val sdf = SimpleDateFormat("HH:mm")
                // This uses the same whole-hour offset rule as the UDP path, but reads the zone
                // from the heartbeat's own config, so no separate config request is made.
                sdf.timeZone =
                    TimeZone.getTimeZone("GMT" + (if (deviceInfoModel!!.emsConfigModel.timeZone >= 0) "+${deviceInfoModel!!.emsConfigModel.timeZone}" else deviceInfoModel!!.emsConfigModel.timeZone.toString()) + ":00")

                binding.zeroview.setZeroTime(sdf.format(Date()).toString())
                // The same pending-change guard as the UDP path applies here, this time for the
                // HTTPS heartbeat value.
                if (!isChangeStatus) {
                    if (deviceInfoModel!!.emsConfigModel.fillUp == 1) {
                        binding.tlFullup.setClickSwitch(true)
                    } else {
                        binding.tlFullup.setClickSwitch(false)
                    }
                }
                binding.tlFullup.setVisibility(if (inverterModel?.getModel() == "PES-ABA3-S1" || CommonInsUtil.getCurrentDevModel() == "PES-ABA3-S1") View.GONE else View.VISIBLE)
            }

        } else {
            binding.detailOfflineTipTView.setVisibility(View.VISIBLE)
            binding.detailOfflineTipTView.setText(deviceInfoModel.msg)
        }
    }

    private fun getBatStateStr(batStatus: Int?): String {
        return when (batStatus) {
            1 -> "Charging"
            2 -> "Discharging"
            // Unknown status codes are also treated as standby.
            null, 0 -> "Standby"
            else -> "Standby"
        }
    }

    /**
     * The left time is in minutes. Values under one day are shown in hours and the rest in days.
     * For example, 90 shows as "1.5 h" and 2880 shows as "2.0 d".
     */
    private fun covertLeftTimeToDisplayString(lTime: Int): String {
        if (lTime < 1440) {
            return String.format("%.1f h", lTime / 60.0)
        } else {
            return String.format("%.1f d", lTime / 1440.0)
        }
    }

    /**
     * "TIME_RECT" opens the time-zone screen. "Load" and "Battery" open an energy chart, chosen by
     * request mode. "Grid" and "Solar" pass their tag to the status detail screen; NA0NetZeroView
     * has no generator to tap.
     */
    override fun onclick(type: String?) {
        if (type == "TIME_RECT") {
            startActivity(Intent(this, NewTimeZoneActivity::class.java))
            return
        }
        val intent = Intent(this, UpcsDeviceStatusDetailActivity::class.java)
        if (type == "Grid") {
            intent.putExtra("typeInfoTag", "Grid")
            startActivity(intent)
        } else if (type == "Solar") {
            intent.putExtra("typeInfoTag", "Solar")
            startActivity(intent)
        } else if (type == "Load" || type =="Battery") {
            if (CommonInsUtil.isIsUseHTTPSReq()) {
                startActivity(Intent(this, EnergyUsageChartActivity::class.java))
            } else {
                startActivity(Intent(this, EnergyUsageChartUpdActivity::class.java))
            }
        }
    }

    private fun warning() {
        // The pool is created once, and the beep is loaded only on this first call. Later calls
        // don't replay the sound.
        if (soundPool == null) {
            soundPool = SoundPool.Builder()
                .setMaxStreams(2)
                .build()

            soundPool?.load(this, R.raw.beep, 1)
            soundPool?.setOnLoadCompleteListener(object : SoundPool.OnLoadCompleteListener {
                override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
                    // Sample 1 is the first sample loaded into this pool. A loop value of -1
                    // repeats it until stop is called with the stored stream ID.
                    streamID = soundPool!!.play(1, 1F, 1F, 0, -1, 1F)
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The callback reference is dropped when the activity is destroyed.
        heartBeatRequestCallBack = null

    }

}
