/*
 * Watches Android Wi-Fi and connectivity broadcasts and tells observers once the device has been
 * without a usable network for ten seconds. Wi-Fi state and Wi-Fi network broadcasts are only
 * logged; connectivity broadcasts drive the logic. A loss flips connected to false and posts
 * timeoutTask on handler. A later connected broadcast sets the flag back and cancels the post, so
 * the task calls notifyObservers only if the flag is still false when it runs.
 */
package com.bokecc.ccdocview.net;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Parcelable;

import com.bokecc.sskt.base.util.LogUtil;

public class NetStatusReceive extends ObservableBroadcastReceiver {
    public static final String TAG = NetStatusReceive.class.getSimpleName();
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * this receiver; that thread must have one.
     */
    public Handler handler = new Handler();
    public NetworkTimeoutTask timeoutTask = new NetworkTimeoutTask();
    /**
     * Starts true so the first loss can schedule a timeout; false means a timeout is pending or
     * has already fired for the current outage.
     */
    public boolean connected = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    LogUtil.i(TAG, "WiFi不可用");
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    LogUtil.i(TAG, "WiFi可用");
                    break;
            }
        }
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) { // wifi连接上与否
            Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                boolean isConnected = state == NetworkInfo.State.CONNECTED;// 当然，这边可以更精确的确定状态
                if (isConnected) {
                    LogUtil.i(TAG, "WiFi连接成功");
                } else {
                    LogUtil.i(TAG, "WiFi连接失败");
                }
            }
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) { // 网络变化的事件
            //获得ConnectivityManager对象
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取ConnectivityManager对象对应的NetworkInfo对象
            NetworkInfo nwInfo = connMgr.getActiveNetworkInfo();
            // A null active network and a non-connected one are handled alike, both scheduling the
            // timeout.
            if (nwInfo != null) {
                if (nwInfo.isConnected()) {
                    if (nwInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        LogUtil.e(TAG, "当前WiFi连接可用 ");
                    } else if (nwInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        LogUtil.e(TAG, "当前移动网络连接可用 ");
                    }
                    // Resetting the flag and removing the pending task means an outage shorter
                    // than ten seconds never reaches observers.
                    connected = true;
                    handler.removeCallbacks(timeoutTask);
                } else {
                    //设置超时监听
                    scheduleTimeout();
                    LogUtil.e(TAG, "当前没有网络连接，请确保你已经打开网络 ");
                }
            } else { // 当前没有网络
                //设置超时监听
                scheduleTimeout();
                LogUtil.e(TAG, "当前没有网络连接，请确保你已经打开网络 ");
            }
        }
    }

    public synchronized void scheduleTimeout() {
        // Repeated loss broadcasts during one outage return here, so one task is posted and
        // observers hear once until a connected broadcast resets the flag.
        if (!connected) {
            return;
        }
        connected = false;
        handler.postDelayed(timeoutTask, 1000 * 10);
    }

    public class NetworkTimeoutTask implements Runnable {
        /*网络超时未连接*/
        @Override
        public void run() {
            // Skips the notification if connected was set back to true before the task ran.
            if (connected) {
                return;
            }
            LogUtil.i(TAG, "网络断开超时");
            notifyObservers();

        }
    }
}
