/*
 * Lets the user pick the app language from two rows in a RecyclerView and applies it through
 * MultiLanguages after a confirmation dialog. onCreate reads the current app locale into
 * currentLanguage before initView builds the adapter, because binding each row compares against
 * it. currentSelected holds the chosen row index and is set both while rows bind and while rows
 * are tapped. The save button's OK handler reads it to pick Locale.TAIWAN for row 0 or
 * Locale.ENGLISH for row 1.
 */
package com.dortevia.application.ui.more

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.language.MultiLanguages
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.QuickAdapter
import com.dortevia.application.adapter.QuickViewHolder
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityLanugageSettingBinding
import java.util.Locale

class LanguageSettingActivity : BaseActivity() {
    lateinit var binding: ActivityLanugageSettingBinding
    /**
     * Read once in onCreate; rows only compare against it.
     */
    var currentLanguage: Locale? = null
    /**
     * Index into titleArray: 0 for the first entry, 1 for "Englilsh".
     */
    var currentSelected = 0
    private val titleArray: List<String> = listOf(
        "\u7e41\u4f53\u4e2d\u6587",
        "Englilsh"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityLanugageSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        currentLanguage = MultiLanguages.getAppLanguage()
        initView()
    }

    fun initView() {
        binding.languageSettingRecycler.layoutManager = GridLayoutManager(this, 1)
        binding.languageSettingRecycler.adapter = object : QuickAdapter<String>(
            this@LanguageSettingActivity, titleArray,
            R.layout.view_item_single_selected_menu
        ) {
            override fun convert(
                holder: QuickViewHolder?,
                item: String?,
                position: Int
            ) {
                holder?.setText(R.id.title_name, item)
                // Mark the row matching the current app language; anything else falls back to English
                if (currentLanguage == Locale.TRADITIONAL_CHINESE) {
                    if (position == 0) {
                        currentSelected = 0
                        holder?.setImageResource(R.id.group_member_as_sure, R.mipmap.success)
                    }
                } else if (currentLanguage == Locale.ENGLISH || currentLanguage == Locale.US) {
                    if (position == 1) {
                        currentSelected = 1
                        holder?.setImageResource(R.id.group_member_as_sure, R.mipmap.success)
                    }
                } else {
                    // Any other locale, including null, sets currentSelected to 1 on every row
                    // bind, not just on row 1's.
                    currentSelected = 1
                    if (position == 1) {
                        holder?.setImageResource(R.id.group_member_as_sure, R.mipmap.success)
                    }
                }
                if (holder != null) {
                    holder.setOnClickListener {
                        // Tapping the row that is already selected does nothing.
                        if (currentSelected == position) {
                            return@setOnClickListener
                        } else {
                            holder.setImageResource(R.id.group_member_as_sure, R.mipmap.success)
                            // The previous row is found by its layout position; if that row is not
                            // laid out, the lookup gives null and only the tapped row changes. For
                            // example, with row 1 selected, tapping row 0 marks row 0, resets row
                            // 1's image to add_make_sure_bg and sets currentSelected to 0.
                            val holder =
                                binding.languageSettingRecycler.findViewHolderForLayoutPosition(
                                    currentSelected
                                ) as QuickViewHolder?
                            holder?.setImageResource(
                                R.id.group_member_as_sure,
                                R.drawable.add_make_sure_bg
                            )
                            currentSelected = position
                        }
                    }
                }
            }
        }
        binding.configSaveBtn.setOnClickListener {
            MessageDialog.show(
                "Tips",
                "Are you sure you want to change the language settings?",
                "Change",
                "Cancel"
            )
                .setOkButton { _, _ ->
                    when (currentSelected) {
                        0 -> {
                            MultiLanguages.setAppLanguage(
                                this@LanguageSettingActivity, Locale.TAIWAN
                            )
                        }

                        1 -> {
                            MultiLanguages.setAppLanguage(this@LanguageSettingActivity, Locale.ENGLISH
                            )
                        }
                    }

                    // The success tip is given LanguageSettingCallback, built with this activity,
                    // as its lifecycle callback.
                    TipDialog.show(
                        this@LanguageSettingActivity.getString(R.string.login_success),
                        WaitDialog.TYPE.SUCCESS
                    )
                        .setDialogLifecycleCallback(LanguageSettingCallback(this@LanguageSettingActivity))
                    // Returning false from the button listener lets DialogX close the dialog.
                    false
                }
                .setCancelButton { _, _ -> false }
                .setCancelable(false)
                .setMaxWidth(resources.displayMetrics.widthPixels - 80)
        }
    }
}
