/*
 * Owns one RtcEngine on a dedicated looper thread. run() prepares the looper, creates the engine,
 * sets mReady and then loops, while waitForReady polls that flag from other threads. Join, leave,
 * configure and preview calls go through runOnWorker and record channel state in mEngineConfig.
 * The engine reports events to EngineEventHandler.rtcEventHandler, which forwards each one to
 * every registered AGEventHandler. exit() posts a task that destroys the engine and quits the
 * looper.
 */
package com.bokecc.sskt.base.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Owns the RTC engine and runs every engine call on its own looper thread. Start it, then call
 * waitForReady() before using it; exit() ends the thread and destroys the engine.
 */
public class WorkerThread extends Thread {

    /** Live broadcasting profile of the engine. */
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    /**
     * The channel state of the engine.
     */
    public static class EngineConfig {
        /**
         * mClientRole and mVideoDimension hold the last values passed to configEngine, not values
         * read back from the engine.
         */
        public int mClientRole;
        public VideoEncoderConfiguration.VideoDimensions mVideoDimension;
        /**
         * Set by joinChannel to the parsed uid, or 0 when the uid string is not a whole number.
         * leaveChannel resets mChannel to null.
         */
        public int mUid;
        public String mChannel;
    }

    /**
     * Passes each engine event on to every added AGEventHandler.
     */
    public static class EngineEventHandler {
        /**
         * Events arrive on the engine's callback thread while handlers may be added or removed
         * elsewhere. Each loop runs over a snapshot, so a handler removed during a loop can still
         * get that one event.
         */
        public final CopyOnWriteArrayList<AGEventHandler> handlers = new CopyOnWriteArrayList<>();

        public void addEventHandler(AGEventHandler handler) {
            // Skips a handler that is already present (by equals), so each handler receives an
            // event once.
            if (!handlers.contains(handler)) {
                handlers.add(handler);
            }
        }

        public void removeEventHandler(AGEventHandler handler) {
            // Removing a handler that is not present does nothing.
            handlers.remove(handler);
        }

        /**
         * Passed to RtcEngine.create. Each override forwards its arguments to the handlers in the
         * order they were added.
         */
        public final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                for (AGEventHandler handler : handlers) {
                    handler.onJoinChannelSuccess(channel, uid, elapsed);
                }
            }

            @Override
            public void onLeaveChannel() {
                for (AGEventHandler handler : handlers) {
                    handler.OnLeaveChannel();
                }
            }

            @Override
            public void onError(int err) {
                for (AGEventHandler handler : handlers) {
                    handler.onError(err);
                }
            }

            @Override
            public void onUserJoined(int uid, int elapsed) {
                for (AGEventHandler handler : handlers) {
                    handler.onUserJoined(uid, elapsed);
                }
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                for (AGEventHandler handler : handlers) {
                    handler.onUserOffline(uid, reason);
                }
            }

            @Override
            public void onLastmileQuality(int quality) {
                for (AGEventHandler handler : handlers) {
                    handler.onLastmileQuality(quality);
                }
            }

            // Inside this anonymous subclass, LastmileProbeResult and the stats types resolve to
            // IRtcEngineEventHandler's nested classes.
            @Override
            public void onLastmileProbeResult(LastmileProbeResult result) {
                for (AGEventHandler handler : handlers) {
                    handler.onLastmileProbeResult(result);
                }
            }

            @Override
            public void onLocalVideoStats(LocalVideoStats stats) {
                for (AGEventHandler handler : handlers) {
                    handler.onLocalVideoStats(stats);
                }
            }

            @Override
            public void onRemoteVideoStats(RemoteVideoStats stats) {
                for (AGEventHandler handler : handlers) {
                    handler.onRemoteVideoStats(stats);
                }
            }

            @Override
            public void onRemoteAudioStats(RemoteAudioStats stats) {
                for (AGEventHandler handler : handlers) {
                    handler.onRemoteAudioStats(stats);
                }
            }

            @Override
            public void onFirstRemoteAudioFrame(int uid, int elapsed) {
                for (AGEventHandler handler : handlers) {
                    handler.onFirstRemoteAudioFrame(uid, elapsed);
                }
            }

            @Override
            public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
                for (AGEventHandler handler : handlers) {
                    handler.onFirstRemoteVideoFrame(uid, width, height, elapsed);
                }
            }

            @Override
            public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
                for (AGEventHandler handler : handlers) {
                    handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
                }
            }
        };
    }

    public final Context mContext;
    public final String mAppId;
    public final EngineConfig mEngineConfig = new EngineConfig();
    public final EngineEventHandler mEngineEventHandler = new EngineEventHandler();
    /**
     * Set on the worker thread in run() and read by callers, hence volatile. It is null until
     * run() starts, and runOnWorker then runs tasks on the caller's thread.
     */
    public volatile Handler mWorkerHandler;
    /**
     * Becomes true only after the engine exists, and false again in exit's task.
     */
    public volatile boolean mReady;
    /**
     * Created inside the synchronized ensureRtcEngineReadyLock. It is null before run() or after
     * exit().
     */
    public RtcEngine mRtcEngine;

    public WorkerThread(Context context, String appId) {
        this.mContext = context;
        this.mAppId = appId;
    }

    @Override
    public void run() {
        // The looper must be prepared before Looper.myLooper() can return one for the handler.
        Looper.prepare();
        mWorkerHandler = new Handler(Looper.myLooper());
        // The engine is created before mReady is set, so waitForReady returns only once
        // getRtcEngine is non-null.
        ensureRtcEngineReadyLock();
        mReady = true;
        // Blocks here, running posted tasks, until exit's task quits the looper; run() then
        // returns and the thread ends.
        Looper.loop();
    }

    /**
     * Blocks until run() has created the engine.
     */
    public final void waitForReady() {
        // Polls every 20 ms with no timeout. Call start() first, otherwise mReady never becomes
        // true.
        while (!mReady) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns early, so the caller can go on while
                // mReady is still false.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one engine; later calls return the
     * existing engine.
     */
    private synchronized RtcEngine ensureRtcEngineReadyLock() {
        if (mRtcEngine == null) {
            mRtcEngine = RtcEngine.create(mContext, mAppId, mEngineEventHandler.rtcEventHandler);
            mRtcEngine.setChannelProfile(CHANNEL_PROFILE_LIVE_BROADCASTING);
            mRtcEngine.enableVideo();
        }
        return mRtcEngine;
    }

    /**
     * Runs the task on this thread: at once when already on it, otherwise queued.
     */
    private void runOnWorker(Runnable task) {
        // A task already on this thread runs at once rather than queueing behind itself. Before
        // run() sets the handler, the task runs on the caller's thread, which creates the engine
        // there.
        if (Thread.currentThread() == this || mWorkerHandler == null) {
            task.run();
        } else {
            mWorkerHandler.post(task);
        }
    }

    public final void joinChannel(final String channel, final String uid, final String token) {
        runOnWorker(new Runnable() {
            @Override
            public void run() {
                // Falls back to 0 when parsing fails. For example, "1234" gives 1234, while "abc",
                // "", null or "9999999999" (beyond the int range) all give 0, which leaves the
                // choice of uid to the engine.
                int optionalUid = 0;
                try {
                    optionalUid = Integer.parseInt(uid);
                } catch (NumberFormatException ignored) {
                }
                mEngineConfig.mChannel = channel;
                mEngineConfig.mUid = optionalUid;
                // The engine's return code is not kept; success or failure arrives later through
                // onJoinChannelSuccess or onError on the handlers.
                ensureRtcEngineReadyLock().joinChannel(token, channel, "", optionalUid);
            }
        });
    }

    public final void leaveChannel(final String channel) {
        runOnWorker(new Runnable() {
            @Override
            public void run() {
                // The null check means leaving never creates an engine; the recorded channel is
                // cleared either way.
                if (mRtcEngine != null) {
                    mRtcEngine.leaveChannel();
                }
                mEngineConfig.mChannel = null;
            }
        });
    }

    public final void configEngine(final int cRole, final VideoEncoderConfiguration.VideoDimensions dimension) {
        runOnWorker(new Runnable() {
            @Override
            public void run() {
                mEngineConfig.mClientRole = cRole;
                mEngineConfig.mVideoDimension = dimension;
                RtcEngine engine = ensureRtcEngineReadyLock();
                // Only the dimension varies; the rate is fixed at 15 fps, with standard bitrate
                // and adaptive orientation. For example, ConstantApp.VIDEO_DIMENSIONS[1] gives
                // 640x480 at 15 fps.
                engine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(dimension,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                        VideoEncoderConfiguration.STANDARD_BITRATE,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE));
                // The role is applied after the encoder settings, in the same task, so both
                // changes take effect in this order.
                engine.setClientRole(cRole);
            }
        });
    }

    public final void preview(final boolean start, final SurfaceView view, final int uid) {
        runOnWorker(new Runnable() {
            @Override
            public void run() {
                RtcEngine engine = ensureRtcEngineReadyLock();
                if (start) {
                    // Hidden render mode fills the view and crops any overflow. A stop call only
                    // stops the preview and leaves this canvas in place.
                    engine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                    engine.startPreview();
                } else {
                    engine.stopPreview();
                }
            }
        });
    }

    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    public final EngineConfig getEngineConfig() {
        return mEngineConfig;
    }

    public EngineEventHandler eventHandler() {
        return mEngineEventHandler;
    }

    /**
     * Ends the looper (the thread then finishes) and destroys the engine.
     */
    public final void exit() {
        // Reads the handler once into a local. If run() has not set it yet, exit does nothing, and
        // the thread and engine stay alive.
        final Handler handler = mWorkerHandler;
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker after earlier queued tasks. Clearing mReady makes
                // waitForReady block again, and clearing mRtcEngine makes a later
                // ensureRtcEngineReadyLock create a new engine.
                mReady = false;
                mRtcEngine = null;
                RtcEngine.destroy();
                Looper looper = Looper.myLooper();
                if (looper != null) {
                    // Quitting ends Looper.loop(), so run() returns. Tasks posted afterwards are
                    // not run.
                    looper.quit();
                }
            }
        });
    }
}
