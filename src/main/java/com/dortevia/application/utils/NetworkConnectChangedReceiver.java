/*
 * Reacts to system broadcasts by logging the action and every extra, then handles two actions
 * matched by their string values. A Wi-Fi state change only logs the reported state by name. A
 * connectivity change asks ConnectivityManager for the active network and its capabilities, using
 * the application context held by NZApplication. It then calls ActivityCollectorManager to hide
 * the no-network tip when that network has a cellular or Wi-Fi transport, and to show the tip in
 * every other case.
 */
package com.dortevia.application.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;

import com.dortevia.application.ActivityCollectorManager;
import com.dortevia.application.NZApplication;

/**
 * This class Network listener
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
	private static final String TAG = "NetworkConnectChangedRe";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Bundle bundle = intent.getExtras();

		Log.e(TAG, "actioin:" + action);

		// 打印bundle
		Log.e(TAG, "==>" + printBundle(bundle));

		// Wifi的打开与关闭
		if ("android.net.wifi.WIFI_STATE_CHANGED".equals(action)) {
			// Defaults to -1 when the extra is absent; -1 matches none of the cases below, so only
			// the raw value gets logged.
			int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);

			Log.e("WIFI state", "wifiState:" + wifiState);
			// Each branch only logs the state name; nothing here touches the no-network tip.
			switch (wifiState) {
				case WifiManager.WIFI_STATE_DISABLED:
					Log.e("WIFI state", "wifiState:" + "WIFI_STATE_DISABLED");
					break;
				case WifiManager.WIFI_STATE_DISABLING:
					Log.e("WIFI state", "wifiState:" + "WIFI_STATE_DISABLING");
					break;
				case WifiManager.WIFI_STATE_ENABLING:
					Log.e("WIFI state", "wifiState:" + "WIFI_STATE_ENABLING");
					break;
				case WifiManager.WIFI_STATE_ENABLED:
					Log.e("WIFI state", "wifiState:" + "WIFI_STATE_ENABLED");
					break;
				case WifiManager.WIFI_STATE_UNKNOWN:
					Log.e("WIFI state", "wifiState:" + "WIFI_STATE_UNKNOWN");
					break;

			}
		}

		// 网络状态的改变 APP是否可以联网了
		if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
			ConnectivityManager connectivityManager = (ConnectivityManager) NZApplication.getGlobalContext().getSystemService(Context.CONNECTIVITY_SERVICE);

			// Null when there is no default network, which falls through to showing the tip.
			final Network activeNetwork = connectivityManager.getActiveNetwork();
			if (activeNetwork!=null){
				// Capabilities can be null as well, for example when the network drops between
				// these two calls; that case also shows the tip.
				NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
				if (networkCapabilities!=null){
					// only cellular or wifi transports count as connected
					if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
					{
						// Capable network
						Log.e(TAG, "network chagned :：conneted！");
						// An active network with only other transports, such as Ethernet, takes
						// the else branch below and shows the tip instead.
						ActivityCollectorManager.hideNotNetWorkTip();
					}
					else{
						// Neither cellular nor wifi
						ActivityCollectorManager.showNotNetWorkTip();
					}
				}
				else {
					// Device's internet connectivity is not available
					ActivityCollectorManager.showNotNetWorkTip();
				}
			}
			else {
				// Device's internet connectivity is not available
				ActivityCollectorManager.showNotNetWorkTip();
			}
		}

	}

	/**
	 * Builds one line per extra, each starting with a newline, so an empty bundle yields an empty
	 * string.
	 */
	private String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// The Wi-Fi state extra is read as an int; getInt returns 0 if the stored value has
			// another type.
			if (key.equals("wifi_state")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.get(key));
			}
		}
		return sb.toString();
	}
}
