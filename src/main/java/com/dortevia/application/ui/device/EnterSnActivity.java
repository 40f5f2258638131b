/*
 * Lets the user type a device serial number and, if it matches the expected dash-separated
 * pattern, opens AddDeviceActivity with that serial and a manual-entry flag; otherwise it shows a
 * short toast and stays on screen.
 */
package com.dortevia.application.ui.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dortevia.application.BaseActivity;
import com.dortevia.application.customviews.RXEditText;
import com.dortevia.icannetzero.R;

/**
 * Enter device SN manually
 */
public class EnterSnActivity extends BaseActivity {


    private EditText entert_devSN_EditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_sn);

        // Both click listeners capture and read this local view, not the field above.
        RXEditText entert_devSN_EditText =  (RXEditText) findViewById(R.id.enter_dev_SN_editText);
        entert_devSN_EditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entert_devSN_EditText.setCursorVisible(true);
            }
        });
        TextView submitBtn = (TextView) findViewById(R.id.enter_dev_sn_submit_btn);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String devSN = entert_devSN_EditText.getText().toString().trim();
                // The trimmed text must have six dash-separated groups of lengths 2-2-4-2-4-3,
                // with letters only in the first group, uppercase or digits in the second and
                // digits after that. For example "AB-C1-1234-56-7890-123" passes, while the
                // lowercase "ab-c1-1234-56-7890-123" or a string with a missing group fails.
                if (devSN.matches("^[A-Z]{2}-[0-9A-Z]{2}-[0-9]{4}-[0-9]{2}-[0-9]{4}-[0-9]{3}$")){
                    // AddDeviceActivity gets the serial under "snString" and "isEnterSNManual" set
                    // to true; this activity is not finished, so it stays on the back stack.
                    startActivity(new Intent(EnterSnActivity.this,AddDeviceActivity.class).putExtra("isEnterSNManual",true).putExtra("snString",devSN));
                } else {
                    Toast.makeText(EnterSnActivity.this,"Device does not exist. Please retry. ",Toast.LENGTH_SHORT).show();
                }
            }
        });
        //去除键盘
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        // Both checks are needed because hideSoftInputFromWindow needs a window token, and during
        // onCreate no view may have focus yet.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
