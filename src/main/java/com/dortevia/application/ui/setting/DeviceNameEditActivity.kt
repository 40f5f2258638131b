/*
 * Lets the user rename the current device. The field is filled with the stored current name.
 * Saving checks it, sends it through FunctionApi, and on an error code of 0 updates the in-memory
 * current name and the local device list before closing. The field is locked when a save starts
 * and unlocked on every path that keeps the screen open: an empty entry, a network failure or a
 * non-zero error code. Only the success path closes the activity, once its tip dialog is
 * dismissed.
 */
package com.dortevia.application.ui.setting

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.JsonBase
import com.dortevia.application.db.HomeRootDeviceListDatabase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityDeviceNameEditBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

class DeviceNameEditActivity : BaseActivity() {

    private lateinit var binding: ActivityDeviceNameEditBinding;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityDeviceNameEditBinding.inflate(layoutInflater);
        setContentView(binding.root)
        // Pads the root by the system bar insets, because edge-to-edge drawing lets content run
        // under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView()
    }

    fun initView() {
        // The back listener is attached only when topNav has no click listener of its own; the
        // back button then closes just this screen.
        if (!binding.topNav.hasOnClickListeners()) {
            binding.topNav.backBtn?.setOnClickListener { this@DeviceNameEditActivity.finish() }
        }

        //保存按钮
        binding.tvSubmit.setOnClickListener { saveAction() }
        // Prefills with the name kept by CommonInsUtil, which a successful save overwrites, so
        // reopening the screen shows the new name.
        binding.nameEditText.setText(CommonInsUtil.getCurrentDevName())
    }

    //保存事件
    fun saveAction() {
        // Focus and cursor are dropped before validation, so the field stops taking input while
        // the save is checked and sent; a rejected or failed save makes it editable again.
        binding.nameEditText.clearFocus()
        binding.nameEditText.isCursorVisible = false
        binding.nameEditText.isFocusable = false
        // Only a zero-length entry is rejected; a name of spaces only, such as "  ", is not empty
        // and is sent.
        if (TextUtils.isEmpty(binding.nameEditText.text.toString())) {
            binding.nameEditText.error = "Please enter name"
            restoreNameInput()
            TipDialog.show("Please enter Name.", WaitDialog.TYPE.WARNING);
        } else {
            reNameDev();
        }
    }

    /**
     * Undoes the lock set in saveAction. It is posted with runOnUiThread so it can be called from
     * the request callbacks as well as from the click handler. Focus itself is not requested back.
     */
    private fun restoreNameInput() {
        runOnUiThread {
            binding.nameEditText.isFocusableInTouchMode = true
            binding.nameEditText.isFocusable = true
            binding.nameEditText.isCursorVisible = true
        }
    }

    //修改设备名称
    fun reNameDev() {
        val newNameStr = binding.nameEditText.text.toString();

        FunctionApi.changeDeviceName(newNameStr, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                TipDialog.show(this@DeviceNameEditActivity.getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                restoreNameInput()
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val base = GsonUtils.toBean(JsonBase::class.java, result);
                // Only an error of 0 counts as a successful rename.
                if (base.error == 0) {
                    CommonInsUtil.setCurrentDevName(newNameStr);

                    // Writes the new name into the local device list row for the current device
                    // SN, passing null or 0 for the other arguments.
                    HomeRootDeviceListDatabase().updateDevice(
                        this@DeviceNameEditActivity,
                        null,
                        null,
                        newNameStr,
                        CommonInsUtil.getCurrentDevSN(),
                        null,
                        0,
                        null,
                        0
                    )

                    // Leave the page once the success tip is gone
                    TipDialog.show(this@DeviceNameEditActivity.getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                        .setDialogLifecycleCallback(object : DialogLifecycleCallback<WaitDialog>() {
                            override fun onDismiss(dialog: WaitDialog?) {
                                super.onDismiss(dialog)
                                this@DeviceNameEditActivity.finish()
                            }
                        });
                } else {
                    // The code is turned into a string key, so error 5 looks up "5"; an absent or
                    // null entry falls back to the unknown-code text.
                    val tipStr: String = FunctionApi.getErrorMap()[base.error.toString()] as String?
                        ?: this@DeviceNameEditActivity.getString(R.string.unknown_code_error)
                    TipDialog.show(tipStr, WaitDialog.TYPE.WARNING);
                    restoreNameInput()
                }
            }

        })
    }
}
