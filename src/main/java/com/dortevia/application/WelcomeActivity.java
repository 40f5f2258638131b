/*
 * Splash screen that logs any launch extras and then waits a short countdown on the UI thread.
 * After the countdown it sets the app status to 1 and opens the home screen or the login screen,
 * based on the stored login flag.
 */
package com.dortevia.application;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.dortevia.application.ui.HomeRootViewActivity;
import com.dortevia.application.ui.authorization.LoginActivity;
import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.application.utils.SharedPreferencesUtil;
import com.dortevia.icannetzero.databinding.ActivityWelcomeBinding;

public class WelcomeActivity extends AppCompatActivity {
    /**
     * Each tick subtracts 1000: the first tick runs at once (2000 to 1000), and the second runs
     * 1000 ms later (1000 to 0) and jumps, so the wait is about one second.
     */
    private int mTime = 2000;
    ActivityWelcomeBinding mViewBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        if(getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Log.d("Background", "Key: " + key + " Value: " + getIntent().getExtras().get(key));
            }
        }
        startDelayCountDown(0);
    }

    private void startDelayCountDown(int delay_time){
        // The tick is posted on the welcome text view, so it runs on the UI thread.
        mViewBinding.textWelcome.postDelayed(()->{
            mTime -= 1000;
            if(mTime <= 0){
                jumpToMainActivity();
            } else {
                startDelayCountDown(1000);
            }
        }, delay_time);
    }

    private void jumpToMainActivity(){
        // Status 1 makes BaseActivity subclasses register normally instead of coming back to this
        // screen.
        CommonInsUtil.setAppStatus(1);
        Intent intent;
        if(SharedPreferencesUtil.Companion.get().getIsLogin()){
            intent = new Intent(WelcomeActivity.this, HomeRootViewActivity.class);
        } else {
            intent = new Intent(WelcomeActivity.this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
