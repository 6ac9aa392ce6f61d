package hw.code.learningcloud.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.test.R;

/**
 * Registered by ExamActivity for connectivity changes while an exam is open; it tells the user
 * when the device has lost its network connection, and tells the question pages when it is back.
 */
public class ConnectReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            Toast.makeText(context, R.string.network_unavailable, Toast.LENGTH_SHORT).show();
        } else {
            // The question pages reload the content they could not fetch while offline.
            EventBus.getDefault().post(new EventBusData("HasNetWork", ""));
        }
    }
}
