/*
 * Overlays a loading spinner that, once hidden, gives way to a reload image and message. show and
 * showWithoutTimeOut display the spinner and start a timer. If the spinner is still visible when
 * the timer fires, the timer stores a timeout message and calls hide on the UI thread. The timer
 * is static, so every LoadingView shares it: showing or hiding any instance cancels a timeout
 * pending for another. Setting the whole view to anything but VISIBLE also runs hide.
 */
package com.dortevia.application.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortevia.application.BaseActivity;
import com.dortevia.icannetzero.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Timer;
import java.util.TimerTask;

// Loading View module
// controls AVLoadingIndicatorView.
// show() method - shows AVLoadingIndicatorView: timeout 15 secs.
// showWithoutTimeOut(BaseActivity context) method - shows AVLoadingIndicatorView: timeout 50 secs.
// hide() method - hide AVLoadingIndicatorView.
//

public class LoadingView extends ConstraintLayout {

    private AVLoadingIndicatorView loadingIndicatorView;
    /**
     * java.util.Timer cannot take new tasks once cancelled, which is why each show method creates
     * a new one after cancelling.
     */
    private static Timer timerObj = new Timer();
    private TextView loadingReloadMsg;
    private ImageView loadingReloadImage ;
    private View loadingBgView ;
    private View loadingReloadView ;
    /**
     * Holds the last value given to setMsgStr or the timeout text set by the timer task.
     */
    private String msgStr;

    public void setMsgStr(String _msgStr){
        msgStr = _msgStr;
        // Once the views are bound, _msgStr must be non-null. An empty string selects the default
        // failure text resource, and any other string is shown as given.
        if(loadingReloadMsg==null || _msgStr.isEmpty())
        {
            if(loadingReloadMsg!=null){loadingReloadMsg.setText(R.string.fail_load_data_default);}
        }
        else {
            loadingReloadMsg.setText(_msgStr);
        }
    }
    public String getMsgStr(){
        return msgStr;
    }

    public View getLoadingReloadView(){return loadingReloadView;}

    @Override
    public void setVisibility(int v){
        super.setVisibility(v);
        // INVISIBLE and GONE both cancel the pending timeout through hide.
        if(v != VISIBLE){
            hide();
        }
    }

    public LoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.common_loading_merge,this,true);
        configLoadingView(context,attributeSet);
    }

    private void configLoadingView(Context context,AttributeSet attributeSet){
        loadingIndicatorView = findViewById(R.id.loading_indicator_view);
        // Raises the spinner, reload image and message above the background view in drawing order.
        loadingIndicatorView.bringToFront();
        loadingBgView = findViewById(R.id.loading_bg_view);
        loadingReloadView = findViewById(R.id.loading_reload_view);
        loadingReloadImage = findViewById(R.id.loading_reload_image);
        loadingReloadImage.bringToFront();
        loadingReloadMsg = findViewById(R.id.loading_reload_msg);
        loadingReloadMsg.bringToFront();
    }



    public void show(final BaseActivity context){
        // Cancelling first keeps an earlier, still-pending timeout from firing during this new
        // load.
        timerObj.cancel();
        timerObj = new Timer();     // for time out 15 secs.
        timerObj.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so view changes are posted to
                // the activity's UI thread.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                       // Acts only if the spinner is still showing; a load already finished
                       // through hide is left alone.
                       if(loadingIndicatorView.getVisibility()==VISIBLE) {
                           msgStr = "Request timed out, please try again.";
                           hide();
                       }
                    }
                });
            }
        }, 15000);    // 15 sec time out
        loadingIndicatorView.setVisibility(VISIBLE);
        loadingReloadImage.setVisibility(INVISIBLE);
        loadingReloadMsg.setVisibility(INVISIBLE);
    }

    public void showWithoutTimeOut(final BaseActivity context){
        timerObj.cancel();
        timerObj = new Timer();     // for time out 50 secs.
        timerObj.schedule(new TimerTask() {
            @Override
            public void run() {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(loadingIndicatorView.getVisibility()==VISIBLE) {
                            msgStr = "Request timed out, please try again.";
                            hide();
                        }
                    }
                });
            }
        }, 50000);    // 50 sec time out
        loadingIndicatorView.setVisibility(VISIBLE);
        loadingReloadImage.setVisibility(INVISIBLE);
        loadingReloadMsg.setVisibility(INVISIBLE);
    }

    /**
     * Both the timeout path and a normal finish end here, so the reload image and message become
     * visible whenever hide runs. A caller that wants nothing shown hides the whole LoadingView.
     */
    public void hide(){
        timerObj.cancel();
        loadingIndicatorView.setVisibility(INVISIBLE);
        // To show data loading fail with reload
        loadingReloadImage.setVisibility(VISIBLE);
        loadingReloadMsg.setVisibility(VISIBLE);
    }
}
