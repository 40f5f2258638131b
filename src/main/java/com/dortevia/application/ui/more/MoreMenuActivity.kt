/*
 * Builds a menu screen from two parallel lists, row titles and drawable icons. configInit fills
 * both lists and shows them in a RecyclerView through an anonymous QuickAdapter. Each row's click
 * handler compares the row title with localized strings to pick a screen to open. The account
 * deletion row instead shows a lazily built dialog whose OK button opens a web page. The group and
 * feedback rows appear only when the CommonInsUtil login and HTTPS flags are both set at creation.
 */
package com.dortevia.application.ui.more

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.QuickAdapter
import com.dortevia.application.adapter.QuickViewHolder
import com.dortevia.application.ui.AboutActivity
import com.dortevia.application.ui.group.GroupNameSettingActivity
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityMoreMenuBinding

class MoreMenuActivity : BaseActivity() {
    private lateinit var binding: ActivityMoreMenuBinding
    /**
     * Row titles. Index i here must line up with icon i in iconArray, because the adapter looks
     * icons up by row position.
     */
    private val titleArray : MutableList<String> = mutableListOf()
    val iconArray: MutableList<Int> = mutableListOf()
    /**
     * Built once, on the first tap of the deletion row, when getString, resources and the context
     * are ready; later taps reuse the same dialog. It cannot be cancelled by back or by an outside
     * tap, and its width is capped at the screen width minus 80 px.
     */
    val accountDeletionDialog : Lazy<MessageDialog> = lazy {
        MessageDialog.build()
            .setTitle(getString(R.string.restor_tips_title))
            .setMessage(getString(R.string.account_deletion_tip_msg))
            .setOkTextInfo(
                TextInfo()
                .setFontSize(px24Value.toInt())
                .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                .setFontColor(ContextCompat.getColor(this@MoreMenuActivity, R.color.app_red)))
            .setOkButton(getString(R.string.dialog_ok)) { baseDialog, v ->
                val uri = Uri.parse("https://oss.example/indexcancel") // 登出账号管理网页
                // ACTION_VIEW with a web URI hands the page to whichever app handles it, usually a
                // browser.
                val webIntent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(webIntent)
                false
            }
            .setCancelButton(getString(R.string.restor_tips_cancel)) { baseDialog, v ->
                false
            }
            .setCancelable(false)
            .setMaxWidth(resources.displayMetrics.widthPixels-80)

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMoreMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge lets content draw behind the status and navigation bars, so the root is
        // padded by their insets. The insets are returned unconsumed, so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        configInit()
    }

    private fun configInit() {
        // The back button handler is attached only when topNav has no click listener of its own;
        // tapping back closes this screen.
        if (!binding.topNav.hasOnClickListeners()) {
            binding.topNav.backBtn?.setOnClickListener {
                finish()
            }
        }
        titleArray.add(getString(R.string.notification))
        iconArray.add(R.drawable.notification)
        // With both flags true the list has six rows: notification, create group, feedback,
        // account deletion, Language Setting and about. Otherwise it has four, so account deletion
        // moves from index 3 to index 1, and its icon must move with it.
        if(CommonInsUtil.isIsLoginState() && CommonInsUtil.isIsUseHTTPSReq()) {
            titleArray.add(getString(R.string.creat_group))
            iconArray.add(R.drawable.group_create)
            titleArray.add(getString(R.string.feedback))
            iconArray.add(R.drawable.feedback_editor)
        }
        titleArray.add(getString(R.string.account_deletion))
        iconArray.add(R.drawable.more_deletion)
        // This title is a fixed English string, not a resource, and the click handler matches the
        // same literal.
        titleArray.add("Language Setting")
        iconArray.add(R.drawable.more_language)
        titleArray.add(getString(R.string.about))
        iconArray.add(R.drawable.more_about)
        binding.moreMenuRecyclerview.layoutManager = LinearLayoutManager(this)

        val mAccountPageListAdapter =
            object : QuickAdapter<String>(this, titleArray, R.layout.set_single_line_vh_item) {
                //抽象类，需要实现的方法，这里才是正式复写的部分
                override fun convert(holder: QuickViewHolder?, item: String, position: Int) {
                    holder?.setText(R.id.set_sigle_line_bottom_name_textView, item)
                    // Icons are looked up by position; for example, in the four-row case position
                    // 2 gives more_language.
                    holder?.setImageResource(R.id.icon_imgview, iconArray.get(position))
                    holder?.getView<ImageView?>(R.id.icon_imgview)?.setVisibility(View.VISIBLE)
                    // Rows are dispatched by title text, so a title changed above must also change
                    // in the comparisons below. A row that matches no comparison does nothing.
                    holder?.setOnClickListener {
                        //跳转其他页面
                        if (item == getString(R.string.notification)) {
                            startActivity(
                                Intent(
                                    this@MoreMenuActivity,
                                    NotificationActivity::class.java
                                )
                            )
                        }
                        if (item == getString(R.string.creat_group)) {
                            var groupName = Intent(
                                this@MoreMenuActivity,
                                GroupNameSettingActivity::class.java
                            )
                            // Sends isCreatGroup as the Int extra 1.
                            groupName.putExtra("isCreatGroup", 1);
                            startActivity(groupName)
                        }
                        if (item == getString(R.string.feedback)) {
                            startActivity(
                                Intent(
                                    this@MoreMenuActivity,
                                    FeedbackActivity::class.java
                                )
                            )
                        }
                        if (item == getString(R.string.about)) {
                            val Intent = Intent(this@MoreMenuActivity, AboutActivity::class.java)
                            startActivity(Intent)
                        }
                        if (item == getString(R.string.account_deletion)) {
                            accountDeletionDialog.value.show()
                            // Stops after showing the dialog, so the later checks are skipped for
                            // this row.
                            return@setOnClickListener
                        }
                        // "Debug" never matches, because no row is added with this text.
                        if (item == "Language Setting") {
                            startActivity(
                                Intent(
                                    this@MoreMenuActivity, LanguageSettingActivity::class.java
                                )
                            )
                        }
                        if (item == "Debug") {
                        }
                    }
                }
            }

        binding.moreMenuRecyclerview.adapter = mAccountPageListAdapter
    }


}
