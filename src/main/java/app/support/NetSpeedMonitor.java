/*
 * Samples the device's traffic counters on a background HandlerThread and reports receive and send
 * speeds, split into mobile and non-mobile, as formatted strings to one listener. start2 and stop
 * are reference-counted: the first start2 seeds the last* counters and queues message 1, whose
 * handler samples and re-posts itself every refreshIntervalSeconds seconds. The last stop removes
 * the pending message and takes one final sample. Each sample turns counter differences into
 * per-second rates, then stores the current counters as the new baseline.
 */
package app.support;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p><code>NetSpeedMonitor</code>网络速度监听工具类。
 * 提供网络数据收发速度监听。
 */

public class NetSpeedMonitor {
    public static class InstanceHolder {
        public static final NetSpeedMonitor instance = new NetSpeedMonitor();
    }

    public long lastMobileRxBytes = 0;  //移动流量接收字节数
    public long lastMobileTxBytes = 0;  //移动流量发送字节数
    public long lastTotalRxBytes = 0;   //非移动流量接收字节数
    public long lastTotalTxBytes = 0;   //非移动流量发送字节数
    public SpeedListener listener;  //速度监听器
    public int refreshIntervalSeconds = 2;    //刷新间隔(s)
    public NetSpeedMonitor.SpeedHandler handler;  //子线程handler，用来定时发送命令
    public HandlerThread thread; //存放子线程handler的线程
    public DecimalFormat formatter = new DecimalFormat("0.00");
    /**
     * Counts start2 calls not yet matched by stop; only the move from 0 to 1 starts sampling and
     * only the return to 0 stops it.
     */
    public AtomicInteger referenceCount = new AtomicInteger();

    public static int getRefreshInterval(final NetSpeedMonitor monitor) {
        return monitor.refreshIntervalSeconds;
    }

    public static NetSpeedMonitor getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 采样，通知监听器当前网速
     */
    public void sampleTraffic() {
        long curMobileRxBytes = TrafficStats.getMobileRxBytes();
        long curMobileTxBytes = TrafficStats.getMobileTxBytes();
        // The total counters include mobile traffic, so subtracting the mobile part leaves the
        // non-mobile share held in the total fields.
        long curTotalRxBytes = TrafficStats.getTotalRxBytes() - curMobileRxBytes;
        long curTotalTxBytes = TrafficStats.getTotalTxBytes() - curMobileTxBytes;

        // Starting resets the last* fields to the current counters, so the first sample measures
        // from the start.
        long mobileRxIncrement = curMobileRxBytes - lastMobileRxBytes;
        long mobileTxIncrement = curMobileTxBytes - lastMobileTxBytes;
        long totalRxIncrement = curTotalRxBytes - lastTotalRxBytes;
        long totalTxIncrement = curTotalTxBytes - lastTotalTxBytes;

        // Divides the bytes moved in one interval by the interval length, which must be non-zero;
        // 4096 bytes over 2 seconds gives 2048 per second.
        double mobileRxSpeed = mobileRxIncrement / refreshIntervalSeconds;
        double mobileTxSpeed = mobileTxIncrement / refreshIntervalSeconds;
        double totalRxSpeed = totalRxIncrement / refreshIntervalSeconds;
        double totalTxSpeed = totalTxIncrement / refreshIntervalSeconds;

        // The listener runs on whichever thread sampled: the handler thread for periodic samples,
        // the caller's thread for the final sample taken by stop.
        synchronized (this) {
            if (listener != null) {
                listener.onSpeedUpdate(formatSpeed(mobileRxSpeed),
                        formatSpeed(mobileTxSpeed),
                        formatSpeed(totalRxSpeed),
                        formatSpeed(totalTxSpeed));
            }
        }

        // Moving the baseline after notifying makes the next sample count only traffic since this
        // one.
        lastMobileRxBytes = curMobileRxBytes;
        lastMobileTxBytes = curMobileTxBytes;
        lastTotalRxBytes = curTotalRxBytes;
        lastTotalTxBytes = curTotalTxBytes;
    }


    public void start2() {
        if (referenceCount.getAndIncrement() == 0) {
            lastMobileRxBytes = TrafficStats.getMobileRxBytes();
            lastMobileTxBytes = TrafficStats.getMobileTxBytes();
            lastTotalRxBytes = TrafficStats.getTotalRxBytes() - lastMobileRxBytes;
            lastTotalTxBytes = TrafficStats.getTotalTxBytes() - lastMobileTxBytes;
            handler.scheduleUpdate();
            SystemClock.elapsedRealtime();
        }
    }

    public void stop() {
        // Only the call that brings the count back to 0 cancels the loop, and the final update
        // reports traffic since the last periodic sample.
        if (referenceCount.decrementAndGet() == 0) {
            handler.cancelUpdate();
            update();
        }
    }

    public NetSpeedMonitor() {
        thread = new HandlerThread("ParseThread");
        thread.start();
        // getLooper blocks until the started thread has prepared its looper, so the handler is
        // built only after start.
        handler = new NetSpeedMonitor.SpeedHandler(thread.getLooper());
    }

    public void update() {
        sampleTraffic();
    }

    /**
     * Rates under 1048576 are shown in KB and the rest in MB, both with two decimals: 2048 gives
     * 2.00KB/s and 3145728 gives 3.00MB/s.
     */
    public final String formatSpeed(double speedValue) {
        return speedValue < 1024.0 * 1024.0 ? formatter.format(speedValue / 1024.0) + "KB/s" :
                formatter.format(speedValue / 1024 / 1024) + "MB/s";
    }

    public void setListener(SpeedListener listener) {
        this.listener = listener;
    }

    public interface SpeedListener {
        void onSpeedUpdate(String mobileRxSpeed, String mobileTxSpeed, String totalRxSpeed, String totalTxSpeed);
    }

    public class SpeedHandler extends Handler {

        public SpeedHandler(Looper looper) {
            super(looper);
        }

        public void scheduleUpdate() {
            sendEmptyMessage(1);
        }

        public void cancelUpdate() {
            removeMessages(1);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    sampleTraffic();
                    // Loop
                    sendEmptyMessageDelayed(1,
                            (getRefreshInterval(NetSpeedMonitor.this) * 1000));
                    // Re-posting after each sample keeps the loop running until cancelUpdate
                    // removes the pending message.
                    break;
                default:
                    throw new IllegalArgumentException("Unknown what=" + message.what);
            }
        }
    }
}
