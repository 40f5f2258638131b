/*
 * Shows a one-column list of support contact rows and turns taps on them into actions. configInit
 * fills nameList and valueList in matching order and hands both to an adapter subclass whose
 * onBindViewHolder attaches a tap handler to each row. A tap on row 0 opens a menu to dial or copy
 * the phone field, and a tap on row 2 asks for confirmation before opening the web address with an
 * ACTION_VIEW intent. Dialling goes through callPhone, which first checks the CALL_PHONE
 * permission. When a request has to be made, onRequestPermissionsResult calls callPhone again once
 * the permission is granted.
 */
package com.dortevia.application.ui.setting

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.AboutActivityRecyclerAdapter
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivitySupportBinding

class SupportActivity : BaseActivity() {

    /**
     * Assigned in onCreate before configInit runs, so nothing may read it earlier.
     */
    lateinit var binding: ActivitySupportBinding

    private val nameList = ArrayList<String>()
    private val valueList = ArrayList<String>()
    /**
     * Digits-only form used for both the tel: URI and the clipboard, while valueList holds a
     * formatted version for display.
     */
    val phone = "18005550100"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets so that edge-to-edge content does not sit under
        // the status or navigation bars; the insets are returned unconsumed so children still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        configInit()
    }

    private fun configInit() {
        // The back button is only wired when the top bar reports no listener of its own yet.
        if (!binding.topNav.hasOnClickListeners()){
            binding.topNav.backBtn?.setOnClickListener {
                this.finish()
            }
        }
        // Both lists go to the adapter together, and the tap handler below picks its action by
        // position, so entry 0 must stay the phone row and entry 2 the web row.
        nameList.add("Phone")
        nameList.add("Email")

        nameList.add("Web Resources")

        valueList.add("1-800-555-0100")
        valueList.add("support@vendor.example")

        valueList.add("https://support.vendor.example/power/s/")

        // A staggered grid with a single vertical span lays the rows out as a plain vertical list.
        val layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.aboutRecyclerview.layoutManager = layoutManager
        binding.aboutRecyclerview.adapter = object :
            AboutActivityRecyclerAdapter(nameList, valueList, this) {
            // The listener is attached again on every bind and captures the position at bind time;
            // that value decides which action a tap performs.
            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                holder.setOnClickListener {
                    if (position == 0) {
                        // Menu index 0 is Call and index 1 is Copy Number, matching the order of
                        // this list.
                        BottomMenu.show(listOf("Call", "Copy Number"))
                            .setOnMenuItemClickListener { dialog, text, index ->
                                if (index == 0) {
                                    callPhone()
                                }


                                if (index == 1) {
                                    val clipService =
                                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                    // The clip has no label, and only the digits-only phone value
                                    // is copied, not the formatted display text.
                                    clipService.setPrimaryClip(
                                        ClipData.newPlainText(
                                            null,
                                            phone
                                        )
                                    )
                                    showToastLong("Copied!")
                                }
                                false
                            }
                    }
                    if (position == 2) {
                        // The dialog can't be dismissed by tapping outside it and is capped at the
                        // screen width minus 80 pixels; on a 1080-pixel-wide screen that cap is
                        // 1000.
                        MessageDialog.show(
                            getString(R.string.restor_tips_title),
                            "Would you like to access 'https://support.vendor.example/power/s/'?",
                            "Yes",
                            "Cancel"
                        ).setOkButton { _, _ ->
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://support.vendor.example/power/s/")
                                )
                            )
                            false
                        }.setCancelButton { _, _ -> false }.setCancelable(false)
                            .setMaxWidth(resources.displayMetrics.widthPixels - 80)
                    }

                }
            }
        }


    }

    /**
     * Opens the dialer prefilled with phone. If the permission check has just launched a request,
     * this call does nothing, and the result callback calls in again later.
     */
    fun callPhone() {
        if (callPhonePermisson()) {     //申请权限成功
            val intent =
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            startActivity(intent)
        }
    }

    /**
     * Ties the result in onRequestPermissionsResult back to the request made in
     * callPhonePermisson.
     */
    private val CALL_PHONE_REQUEST_CODE = 10001

    /**
     * Returns true only when CALL_PHONE is already granted; otherwise it starts the system
     * request, which runs asynchronously, and returns false at once.
     */
    private fun callPhonePermisson(): Boolean {
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // 申请权限
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), CALL_PHONE_REQUEST_CODE)
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CALL_PHONE_REQUEST_CODE) {
            // A cancelled request can deliver empty arrays, so sizes are checked before reading
            // index 0; only the first result is read because just one permission was requested.
            if (permissions.isNotEmpty() && permissions[0].isNotEmpty() && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {     //判断是否有该权限
                callPhone()
            } else {
                showToastLong("No permission yet")
            }
        }
    }

}
