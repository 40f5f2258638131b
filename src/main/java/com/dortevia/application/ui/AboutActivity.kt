/*
 * Shows the app version and a one-column list of labelled contact entries, pairing four fixed
 * labels with the values of BuildConfig.aboutinfo by position.
 */
package com.dortevia.application.ui

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.AboutActivityRecyclerAdapter
import com.dortevia.icannetzero.BuildConfig
import com.dortevia.icannetzero.databinding.ActivityAboutBinding

/**
 * App version and company contacts (BuildConfig.aboutinfo: address, phone, e-mail, web page).
 */
class AboutActivity : BaseActivity() {

    lateinit var binding: ActivityAboutBinding

    private val nameList = ArrayList<String>()
    private val valueList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing puts content under the system bars; padding the root by their
        // insets keeps it visible.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        configInit()
    }

    private fun configInit() {
        // The check is made on topNav itself, while the finish listener goes on its backBtn.
        if (!binding.topNav.hasOnClickListeners()) {
            binding.topNav.backBtn?.setOnClickListener {
                this.finish()
            }
        }
        // aboutinfo holds the values in this order; the names are paired with them by index.
        nameList.add("Address")
        nameList.add("Phone")
        nameList.add("Email")
        nameList.add("Web Resources")
        valueList.addAll(BuildConfig.aboutinfo)

        binding.aboutZeroVersionTextview.text = "Version " + BuildConfig.VERSION_NAME

        binding.aboutRecyclerview.layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.aboutRecyclerview.adapter = AboutActivityRecyclerAdapter(nameList, valueList, this)
    }
}
