/*
 * Collects free-text feedback, submits it through FunctionApi and reports the outcome with DialogX
 * tips. A click on the save button checks that the text is not empty, shows a wait dialog and
 * starts the request. The callback then parses the reply into JsonBase and branches on its error
 * code. Network failures and successful replies are shown on the UI thread through runOnUiThread.
 * A successful submission attaches FeedbackSuccessCallback, given this activity, to the success
 * tip.
 */
package com.dortevia.application.ui.more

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
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityFeedbackBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

class FeedbackActivity : BaseActivity() {
    private lateinit var binding: ActivityFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets so content stays clear of the bars drawn over it
        // after enableEdgeToEdge; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView()
    }

    private fun initView() {
        // The back button is wired only when the top bar has no click listener of its own.
        if (!binding.topNav.hasOnClickListeners()) {
            binding.topNav.backBtn?.setOnClickListener { finish() }
        }
        binding.configSaveBtn.setOnClickListener {
            val saveStr: String = binding.etFeedback.text.toString()
            // TextUtils.isEmpty rejects only null or zero-length text, so input made only of
            // spaces is still sent.
            if (TextUtils.isEmpty(saveStr)) {
                TipDialog.show("Please enter your feedback")
                return@setOnClickListener
            }
            saveRequest(saveStr)
        }
    }

    private fun saveRequest(msg: String) {
        WaitDialog.show("Loading...")
        FunctionApi.submitFeedbackPom(msg, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                runOnUiThread {
                    TipDialog.show(
                        getString(R.string.No_Internet),
                        WaitDialog.TYPE.ERROR
                    )
                }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val json = GsonUtils.toBean(
                    JsonBase::class.java,
                    result
                )
                // A parsed reply with error 0 means success; a null result from GsonUtils.toBean
                // falls to the else branch.
                if (json != null && json.error == 0) {
                    runOnUiThread {
                        TipDialog.show("Thanks for your feedback!", WaitDialog.TYPE.SUCCESS)
                            .setDialogLifecycleCallback(
                                FeedbackSuccessCallback(
                                    this@FeedbackActivity
                                )
                            )
                    }
                } else {
                    // The numeric code is turned into a string for the lookup, so error 5 reads
                    // key "5"; an unknown code or an unparsed reply gives the fixed message.
                    val msg = if (json != null && FunctionApi.getErrorMap()
                            .containsKey(json.error.toString())
                    ) {
                        FunctionApi.getErrorMap()[json.error.toString()]
                    } else {
                        "Operation failed"
                    }
                    TipDialog.show(msg, WaitDialog.TYPE.WARNING)
                }
            }
        })
    }
}
