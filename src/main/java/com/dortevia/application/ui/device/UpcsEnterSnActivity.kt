/*
 * Lets the user type a device serial number. If the trimmed text fits the expected pattern,
 * AddDeviceActivity opens with the serial and an "isEnterSNManual" flag; otherwise a toast is
 * shown. initView wires the field and the submit button, then tries to hide the soft keyboard.
 */
package com.dortevia.application.ui.device

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dortevia.application.BaseActivity
import com.dortevia.icannetzero.databinding.ActivityUpcsEnterSnBinding

class UpcsEnterSnActivity : BaseActivity() {
    lateinit var binding: ActivityUpcsEnterSnBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsEnterSnBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView()
    }

    fun initView() {
        // Tapping the field turns its cursor back on.
        binding.enterDevSNEditText.setOnClickListener {
            binding.enterDevSNEditText.isCursorVisible = true
        }
        binding.enterDevSnSubmitBtn.setOnClickListener {
            val devSnStr = binding.enterDevSNEditText.text.toString()
            // The pattern needs two capital letters, then two capitals or digits, then digit
            // groups of four, two, four and three, all joined by hyphens and anchored at both
            // ends. For example, "AB-1C-1234-56-7890-123" matches.
            val regex = "^[A-Z]{2}-[0-9A-Z]{2}-[0-9]{4}-[0-9]{2}-[0-9]{4}-[0-9]{3}$".toRegex()
            // The trim drops leading and trailing characters at or below space. The same trimmed
            // string is then sent as "snString".
            if (devSnStr.trim { it <= ' ' }.matches(regex)) {
                val intent = Intent(this, AddDeviceActivity::class.java)
                intent.putExtra("isEnterSNManual",true)
                intent.putExtra("snString",devSnStr.trim { it <= ' ' })
                startActivity(intent)
            } else {
                Toast.makeText(this, "Device does not exist. Please retry. ", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // This runs once during setup, not on submit. It hides the keyboard only when some view
        // has focus and that view has a window token.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null) {
            if (currentFocus!!.windowToken != null) {
                imm.hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }
}
