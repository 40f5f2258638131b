/*
 * Base for the app's activities: it pans the window for the keyboard, hides the keyboard on start
 * and on taps, and applies the chosen language through attachBaseContext. onCreate checks the app
 * status kept in CommonInsUtil. While it is 0, the activity sends the user to WelcomeActivity and
 * finishes. Otherwise the activity registers with ActivityCollectorManager, and onDestroy
 * unregisters it and hands it to HttpRequestUtil's cancelRequest. The toast helpers and the
 * no-network banner post their work through runOnUiThread, so background callbacks can call them.
 */
package com.dortevia.application;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.language.MultiLanguages;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.dortevia.application.data.JsonBase;
import com.dortevia.application.network.HttpRequestUtil;
import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.application.utils.TopSnackBar;
import com.dortevia.icannetzero.R;

import java.util.List;

public class BaseActivity extends AppCompatActivity {
    public float px24Value;
    private View notNetWorkView;

    public BaseActivity(){
        // The activity has no base context yet while its constructor runs, so the dimension is
        // read through the application instance; getDimension returns the sp_24 size already
        // converted to pixels.
        px24Value = NZApplication.getInstance().getResources().getDimension(R.dimen.sp_24);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pan mode moves the window up rather than resizing it when the keyboard opens; it is set
        // before super.onCreate.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);

        //隐藏输入法
        View view = getWindow().peekDecorView();
        // peekDecorView returns null if the decor view has not been created yet, and then the hide
        // step is skipped.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // The status stays 0 until WelcomeActivity sets it to 1, so an activity created before
        // that point restarts through the welcome screen and is never registered.
        if(CommonInsUtil.getAppStatus() == 0) {
            restartApp();
        } else {
            ActivityCollectorManager.addActivity(this);
        }
    }

    /**
     * 语言切换
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // MultiLanguages wraps the incoming context so that resources resolve in the language the
        // user selected.
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

    /**
     * byte[] to 16进制 String
     */
    public static String bytes2hex(byte[] bytes){
        StringBuilder sb = new StringBuilder();
        String tmp;
        // Example: {0x0A, (byte) 0xFF} gives "a" padded to "0a", then "ff", so the result is
        // "0aff" in lowercase; an empty array gives "".
        for (byte aByte : bytes) {
            // 将每个字节与0xFF进行与运算，然后转化为10进制，然后借助于Integer再转化为16进制
            tmp = Integer.toHexString(0xFF & aByte);
            if (tmp.length() == 1)
                tmp = "0" + tmp;
            sb.append(tmp);
        }
        return sb.toString();
    }
    /**
     * 隐藏软键盘
     *
     * @param EditTextList List<View>
     */
    public static void hideSoftKeyboard(Context context, List<View> EditTextList) {
        // A null list returns at once, and an empty list does nothing.
        if (EditTextList == null){
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View view : EditTextList){
            imm.hideSoftInputFromWindow(
                    view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            // A view that is not a TextView throws ClassCastException here, which is logged; the
            // keyboard has already been hidden for that view.
            try {
                TextView textView = (TextView) view;
                textView.setCursorVisible(false);
            }catch (Exception e ){
                Log.e("BaseActivity", "hideSoftKeyboard" + view + "switch to TextView Error");
            }
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Only the first touch of a gesture on an area no child consumed closes the keyboard, and
        // the event still goes on to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollectorManager.removeActivity(this);
        HttpRequestUtil.GetObj().cancelRequest(this);
    }
    /**
     * The banner is created on the first call and then reused, so repeated calls only toggle its
     * visibility.
     */
    public void showNotNetWorkTip(){
        runOnUiThread(() -> {
            if (notNetWorkView == null) {
                notNetWorkView = TopSnackBar.make(getWindow().getDecorView(), "Internet disrupted.");
            }
            notNetWorkView.setVisibility(View.VISIBLE);
        });


    }
    public void hideNotNetWorkTip(){
        runOnUiThread(() -> {
            // If the banner was never shown, there is no view to hide and the call does nothing.
            if(notNetWorkView != null) {
                notNetWorkView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns true only when the response is non-null and error is 0; a null response shows the
     * server_error string, and any other error code shows the response's own msg.
     */
    protected boolean checkResponseState(Context mainFrame, JsonBase jsonBase){
        if (jsonBase==null){
            showToastLong(R.string.server_error);
        } else {
            if (jsonBase.error==0) {
                return true;
            } else {
                showToastLong(jsonBase.msg);
            }
        }
        return false;
    }

    /**
     * The PopTip is returned even while the activity is finishing, but it is only shown when the
     * activity is not finishing; showing it also dismisses any WaitDialog.
     */
    public PopTip showToastLong(int msg_id) {
        PopTip toast = new PopTip(msg_id);
        if (isFinishing()) {
            return toast;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast.show().showLong();
                WaitDialog.dismiss();
            }
        });
        return toast;
    }

    public PopTip showToastLong(String msg_text) {
        PopTip toast = new PopTip(msg_text);
        if (isFinishing()) {
            return toast;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast.show().showLong();
                WaitDialog.dismiss();
            }
        });
        return toast;
    }
    public PopTip showToastShort(int msg_id){
        PopTip toast = new PopTip(msg_id);
        if (isFinishing()) {
            return toast;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast.show().showShort();
                WaitDialog.dismiss();
            }
        });

        return toast;
    }

    public PopTip showToastShort(String msg_text){
        PopTip toast = new PopTip(msg_text);
        if (isFinishing()) {
            return toast;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast.show().showShort();
                WaitDialog.dismiss();
            }
        });
        return toast;
    }

    public void restartApp(){
        Intent intent = new Intent(BaseActivity.this, WelcomeActivity.class);
        // CLEAR_TOP clears activities above an existing WelcomeActivity in the task, and this
        // activity then finishes itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        this.finish();
    }
}
