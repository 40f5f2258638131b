package com.dortevia.application;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.dortevia.application.firebase.MyFirebaseManager;
import com.dortevia.application.network.UDPControl;
import com.dortevia.application.utils.NetworkConnectChangedReceiver;
import com.hjq.language.MultiLanguages;
import com.kongzue.dialogx.DialogX;

/**
 * The application: keeps itself and its context for code that has no context of its own, and sets
 * up the language, the dialogs and the network watcher before any screen starts.
 */
public class NZApplication extends Application {
    /**
     * Both fields are null until attachBaseContext runs. Nothing in this class clears them.
     */
    private static NZApplication instance;
    private static Context globalContext;

    public static NZApplication getInstance() {
        return instance;
    }

    /**
     * This is always the application's context, not a screen's, so keeping it does not hold on to
     * a screen.
     */
    public static Context getGlobalContext() {
        return globalContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set this early, so code run while the app starts (content providers, onCreate) finds them.
        instance = this;
        globalContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        globalContext = getApplicationContext();
        // 语言切换
        MultiLanguages.init(this);
        // Set up once per process, before any screen can show a dialog.
        DialogX.init(this);
        // 网络变化时显示或隐藏断网提示
        registerReceiver(new NetworkConnectChangedReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // 局域网设备的回复经EventBus交给UDPControl
        UDPControl.Companion.get().register();
        // 推送：取得FCM token并保存（已登录时启动不经过登录页）
        MyFirebaseManager.getInstance().init(this);
    }
}
