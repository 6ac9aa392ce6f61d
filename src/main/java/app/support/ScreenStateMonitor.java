/*
 * Reports screen-on, screen-off and user-present events from system broadcasts to one listener.
 * setCallback stores the listener, registers the receiver for the three actions and at once
 * reports whether the screen is on now, since broadcasts only arrive on a later change. The inner
 * receiver fetches the listener through getCallback on each broadcast and ignores events while it
 * is null.
 */
package app.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * <p><code>ScreenStateMonitor</code>屏幕状态监听工具类。
 * 提供屏幕亮灭状态监听。
 */

public class ScreenStateMonitor {
    public ScreenReceiver receiver;
    public ScreenStateListener callback;
    public Context context;

    public ScreenStateMonitor(final Context context) {
        this.context = context;
        receiver = new ScreenReceiver();
    }

    public final void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);

        context.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver() {
        // Needs an earlier registration through setCallback or registerReceiver; unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        context.unregisterReceiver(receiver);
    }

    public void setCallback(ScreenStateListener pCallback) {
        callback = pCallback;
        registerReceiver();
        dispatchScreenState();
    }

    public final void dispatchScreenState() {
        PowerManager manager = (PowerManager) context.getSystemService(
                Context.POWER_SERVICE);
        // Only on or off is reported here; onUserPresent is reached only from the
        // ACTION_USER_PRESENT broadcast.
        if (manager.isScreenOn()) {
            if (callback != null) {
                callback.onScreenOn();
            }
        } else {
            if (callback != null) {
                callback.onScreenOff();
            }
        }
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    public static ScreenStateListener getCallback(final ScreenStateMonitor monitor) {
        return monitor.callback;
    }

    public class ScreenReceiver extends BroadcastReceiver {
        public String lastAction = null;

        public ScreenReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is recorded even when no listener is set, before the null check returns.
            lastAction = intent.getAction();
            if (getCallback(ScreenStateMonitor.this) == null) {
                return;
            }
            if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
                getCallback(ScreenStateMonitor.this).onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
                getCallback(ScreenStateMonitor.this).onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) {
                getCallback(ScreenStateMonitor.this).onUserPresent();
            }
        }
    }
}
