/*
 * Shows a network settings list for the current device and routes taps on its entries to
 * configuration screens. initData seeds a shared list with a Wi-Fi configuration entry and asks
 * FunctionApi for device status. A successful reply adds an APN entry and read-only Wi-Fi name and
 * IP rows, then pushes the list into the adapter that initView builds. Tapping the Wi-Fi entry
 * must first pass checkLocationServices and a chain of runtime permission checks. Each tap
 * requests at most one missing permission, and WifiAddModeActivity opens only once all of them are
 * held.
 */
package com.dortevia.application.ui.setting

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.kongzue.dialogx.dialogs.MessageDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.QuickAdapter
import com.dortevia.application.adapter.QuickViewHolder
import com.dortevia.application.data.JsonBase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityNetworkConfigBinding

import okhttp3.Call
import okhttp3.Response

import java.io.IOException

/**
 * Rows are NetworkConfigBean items whose activity, when non-null, is the screen a tap opens.
 */
class NetworkConfigActivity : BaseActivity() {
    private lateinit var binding:ActivityNetworkConfigBinding
    /**
     * Shared between initData, which rebuilds it, and the adapter from initView, which receives it
     * at construction and again through replaceAll after a successful status reply.
     */
    private var titleConfigArray = arrayListOf<NetworkConfigBean>()
    /**
     * Registered in a property initializer so registration happens during construction, before the
     * activity starts, as the result API requires. A grant does nothing further, so the user must
     * tap the entry again; a denial shows the settings dialog.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (!isGranted) {
            // The dialog can only be closed through its buttons, and it is 80 pixels narrower than
            // the screen.
            MessageDialog
                .show(getString(R.string.restor_tips_title), "\"Savant Power Storage\" needs location permission to get Wi-Fi SSID, Please go to \"Settings > Location > SPS > Location permission\" to enable the location permission and User precise location.then try again", "Setting")
                .setOkButton { messageDialog, v ->
                    startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                    false
                }
                .setCancelButton("Cancel")
                .setCancelable(false)
                .setMaxWidth(applicationContext.resources.displayMetrics.widthPixels-80)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNetworkConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets so edge-to-edge content is not drawn under the
        // status and navigation bars; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // initData fills the list with the Wi-Fi entry synchronously before its request completes,
        // so that row is already present when initView hands the list to the adapter.
        initData();
        initView();
    }

    /**
     * Shows the loading view, which the status callbacks hide. Wires pull-to-refresh to reload the
     * data and builds the row adapter with its click routing.
     */
    private fun initView() {
        binding.loadingView.show(this);
        binding.refreshLayout.setOnRefreshListener {
            initData();
        }
        binding.recyleContentView.layoutManager = LinearLayoutManager(this)
        var adapter = object :QuickAdapter<NetworkConfigBean>(this@NetworkConfigActivity,titleConfigArray,
            R.layout.recycle_menu_network_item){
            override fun convert(helper: QuickViewHolder?, item: NetworkConfigBean?, position: Int) {
                helper?.setText(R.id.tv_title,item?.title);
                helper?.setText(R.id.tv_info,item?.info);
                // The arrow appears only on rows flagged isConfig; the Wi-Fi Name and IP Address
                // rows are built with false, so they show none.
                helper?.getView<ImageView>(R.id.iv_go)?.visibility = if(item!!.isConfig) View.VISIBLE else View.GONE
                var appActivity = this@NetworkConfigActivity
                helper?.setOnClickListener {
                    // Rows without a target activity, such as the info rows, only show a toast.
                    if(item!=null){
                        if(item.activity==null){
                            appActivity.showToastLong("this function is not compelete !")
                            return@setOnClickListener
                        }
                    } else {
                        return@setOnClickListener
                    }
                    val activity = item.activity
                    val intent= Intent(appActivity,item.activity)
                    // Only the Wi-Fi configuration target goes through the location and permission
                    // checks, which the dialogs describe as needed to read the Wi-Fi SSID; any
                    // other target opens directly at the end.
                    if(activity==WifiAddModeActivity::class.java) {
                        // checkLocationServices shows its own dialog when it returns false, so the
                        // tap just ends here.
                        if (!appActivity.checkLocationServices()) {
                            return@setOnClickListener
                        }
                        // On API 33 and above, NEARBY_WIFI_DEVICES must be held before the
                        // location checks; below that, only coarse and fine location are checked.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (ContextCompat.checkSelfPermission(appActivity,Manifest.permission.NEARBY_WIFI_DEVICES)==(PackageManager.PERMISSION_GRANTED)) {
                                // Each branch requests only the first missing permission and
                                // stops. For example, with coarse held and fine missing, the tap
                                // asks for fine location under request code 1, and the next screen
                                // opens on a later tap once all are granted.
                                if (ActivityCompat.checkSelfPermission(appActivity,Manifest.permission.ACCESS_COARSE_LOCATION)!=(PackageManager.PERMISSION_GRANTED)) {
                                    appActivity.requestPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
                                } else if (ActivityCompat.checkSelfPermission(appActivity,Manifest.permission.ACCESS_FINE_LOCATION)!=(PackageManager.PERMISSION_GRANTED)) {
                                    ActivityCompat.requestPermissions(appActivity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
                                } else if (ActivityCompat.checkSelfPermission(appActivity,Manifest.permission.ACCESS_WIFI_STATE)!=(PackageManager.PERMISSION_GRANTED)){
                                    ActivityCompat.requestPermissions(appActivity, arrayOf(Manifest.permission.ACCESS_WIFI_STATE), 1)
                                }else{
                                    // The reconfigure flag is the inverse of the HTTPS setting:
                                    // HTTPS in use gives isReconfigNetwork false, otherwise true.
                                    intent.putExtra("snString",CommonInsUtil.getCurrentDevSN())
                                    intent.putExtra("ifTCPMode",true)
                                    if(CommonInsUtil.isIsUseHTTPSReq()){
                                        intent.putExtra("isReconfigNetwork",false)
                                    }else{
                                        intent.putExtra("isReconfigNetwork",true)
                                    }
                                    appActivity.startActivity(intent)
                                }
                            } else {
                                // After an earlier denial the system asks for a rationale; here
                                // the dialog sends the user to the application settings list
                                // instead of requesting again.
                                if (appActivity.shouldShowRequestPermissionRationale(Manifest.permission.NEARBY_WIFI_DEVICES)) {
                                    // Show dialogue
                                    MessageDialog
                                        .show(appActivity.getString(R.string.restor_tips_title), "\"Savant Power Storage\" needs location permission to get Wi-Fi SSID, Please go to \"Settings > Privacy & Security > Location Services\" to enable the location permission and try again.", "Setting")
                                        .setOkButton { messageDialog, v ->
                                            appActivity.startActivity(Intent("android.settings.APPLICATION_SETTINGS"))
                                            false
                                        }
                                        .setCancelButton("Cancel")
                                        .setCancelable(false)
                                        .setMaxWidth(appActivity.applicationContext.resources.displayMetrics.widthPixels-80)
                                } else {
                                    // Otherwise ask through the launcher, whose denial callback
                                    // shows the location settings dialog.
                                    appActivity.requestPermissionLauncher.launch(Manifest.permission.NEARBY_WIFI_DEVICES)
                                }
                            }
                        } else {
                            // Same sequence as the API 33+ branch, minus the nearby Wi-Fi devices
                            // and Wi-Fi state checks.
                            if (ActivityCompat.checkSelfPermission(appActivity,Manifest.permission.ACCESS_COARSE_LOCATION)!=PackageManager.PERMISSION_GRANTED) {
                                appActivity.requestPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
                            } else if (ActivityCompat.checkSelfPermission(appActivity,Manifest.permission.ACCESS_FINE_LOCATION)!=PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(appActivity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
                            }else {
                                intent.putExtra("snString",CommonInsUtil.getCurrentDevSN())
                                intent.putExtra("ifTCPMode",true)
                                if(CommonInsUtil.isIsUseHTTPSReq()){
                                    intent.putExtra("isReconfigNetwork",false)
                                }else{
                                    intent.putExtra("isReconfigNetwork",true)
                                }
                                appActivity.startActivity(intent)
                            }

                        }
                        // Stops here so the generic startActivity below never opens the Wi-Fi
                        // screen without its extras and permissions.
                        return@setOnClickListener;
                    }
                    appActivity.startActivity(intent)
                }
            }
        }

        binding.recyleContentView.adapter = adapter;
    }

    /**
     * Clears the list first on every call, including pull-to-refresh, so reloads do not pile up
     * duplicate entries.
     */
    private fun initData(){
        titleConfigArray.clear()
        var itemBean = NetworkConfigBean("Wi-Fi Configuration",true,"",WifiAddModeActivity::class.java)
        titleConfigArray.add(itemBean)
        FunctionApi.getDeviceStatus(object : RequestCallBack {
            // On failure, only the refresh indicator and loading view are stopped; the adapter is
            // not given a new list.
            override fun onFailure(call: Call?, e: IOException?) {
                System.out.print("Error log" + e)
                binding.refreshLayout.finishRefresh();
                this@NetworkConfigActivity.runOnUiThread(Runnable {
                    kotlin.run {
                        binding.loadingView.hide();
                        binding.loadingView.visibility = View.GONE;
                    }
                })
            }

            // The reply is parsed twice: once into JsonBase for the error code, and once into a
            // map for the Wi-Fi name and IP fields.
            override fun onSuccess(call: Call?, response: Response?, result: String) {
                var baseBean = GsonUtils.toBean(JsonBase::class.java,result);
                binding.refreshLayout.finishRefresh();
                binding.loadingView.hide();
                binding.loadingView.visibility = View.GONE;
                // Only an error code of 0 adds rows; any other code leaves the list holding just
                // the Wi-Fi entry, and replaceAll is not called.
                if(baseBean.error==0){
                    var resultVoiceHashMap = GsonUtils.jsonStringToHashMap(result);
                    var itemBean2 = NetworkConfigBean("4G Configuration-Legacy Support Only",true,"",ApnConfigActivity::class.java)
                    titleConfigArray.add(itemBean2)
                    // A missing key falls back to an empty string.
                    var wifiName = if(resultVoiceHashMap.containsKey("WifiName")) resultVoiceHashMap["WifiName"] as String else ""
                    var ip = if(resultVoiceHashMap.containsKey("IP")) resultVoiceHashMap["IP"] as String else ""
                    // Inserting at index 0 twice reverses the insert order, so the final list is
                    // Wi-Fi Name, IP Address, Wi-Fi Configuration, then the 4G entry added above.
                    titleConfigArray.add(0,NetworkConfigBean("IP Address",false,ip,null))
                    titleConfigArray.add(0,NetworkConfigBean("Wi-Fi Name",false,wifiName,null))
                    (binding.recyleContentView.adapter as QuickAdapter<NetworkConfigBean>).replaceAll(titleConfigArray)
                }
            }
        })
    }

    /**
     * Returns true when either the GPS or the network location provider is enabled. Any exception
     * during the lookup leaves the result false.
     */
    fun checkLocationServices():Boolean{
        var locationEnabled = false;
        try {
            val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val networkEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val gpsEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            if(networkEnabled||gpsEnabled){
                locationEnabled = true;
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // A false result also shows a dialog offering the location source settings, so callers
        // only need to abort.
        if(!locationEnabled){
            MessageDialog
                .show(getString(R.string.restor_tips_title), "\"Savant Power Storage\" needs location permission to get Wi-Fi SSID, Please go to \"Settings > Location permission\" to enable the location permission and User precise location.then try again", "Setting")
                .setOkButton { messageDialog, v ->
                    startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                    false
                }
                .setCancelButton("Cancel")
                .setCancelable(false)
                .setMaxWidth(applicationContext.resources.displayMetrics.widthPixels-80)
        }
        return locationEnabled;
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                // Code 1 covers the fine location and Wi-Fi state requests. A grant does nothing,
                // so the user taps the Wi-Fi entry again to continue. An empty result, as when the
                // request is interrupted, or a denial of the first permission shows the settings
                // dialog.
                if (grantResults.isNotEmpty() && permissions[0].length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {} else {
                    MessageDialog
                        .show(getString(R.string.restor_tips_title), "\"Savant Power Storage\" needs location permission to get Wi-Fi SSID, Please go to \"Settings > Location > SPS > Location permission\" to enable the User precise location and try again", "Setting")
                        .setOkButton { messageDialog, v ->
                            startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                            false
                        }
                        .setCancelButton("Cancel")
                        .setCancelable(false)
                        .setMaxWidth(applicationContext.resources.displayMetrics.widthPixels-80)
                }
            }
        }
    }
}
