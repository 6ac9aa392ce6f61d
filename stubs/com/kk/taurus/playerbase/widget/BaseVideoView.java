// Stand-in for playerbase (com.kk.taurus.playerbase.widget.BaseVideoView), which Maven Central does
// not serve. A media engine is out of reach here, so this is a plain stand-in: a black video area
// with the receiver group's covers laid over it, and a player state machine that reports the usual
// events (data source set, prepared, start, pause, resume, seek, complete, stop, destroy) but decodes
// nothing. What it reports comes from facts it can get without decoding: start fetches the source's
// first bytes through the app's HTTP client (OkGo's, so the backend setting applies) and, while that
// runs, is buffering; a source that cannot be fetched (HTTP error, no connection) is an error event;
// the length is the MP4 header's (moov/mvhd duration over timescale; 0 when not in the first 64 KB).
// While started, a timer on the main looper moves the position on by a second times the speed each
// second and gives the receivers a timer update; reaching the length completes the playback.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.config.AppContextAttach;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.ICover;
import com.kk.taurus.playerbase.receiver.IReceiver;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class BaseVideoView extends FrameLayout {

    /** Key of the DataSource in the bundle of the data-source-set event. */
    public static final String KEY_SERIALIZABLE_DATA = "serializable_data";
    /** Key of the position in the bundle of the seek events. */
    public static final String KEY_INT_DATA = "int_data";

    private final FrameLayout coverContainer;
    private final GestureDetector gestureDetector;
    private final Map<View, Integer> coverLevels = new HashMap<>();

    private IReceiverGroup receiverGroup;
    private OnVideoViewEventHandler eventHandler;
    private OnPlayerEventListener onPlayerEventListener;

    private DataSource dataSource;
    private int state = IPlayer.STATE_IDLE;
    private int position;
    private float speed = 1f;
    private int duration;
    private boolean buffering;
    /** Counts data sources and stops, so a header fetch that comes back late is dropped. */
    private int generation;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (state != IPlayer.STATE_STARTED) {
                return;
            }
            // The position comes only from this tick, not from a decoder as in playerbase: at
            // speed 1.5 each tick adds 1500 ms, and with duration 0 (no length found) playback
            // never completes.
            position += (int) (1000 * speed);
            if (duration > 0 && position >= duration) {
                position = duration;
                state = IPlayer.STATE_PLAYBACK_COMPLETE;
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
                return;
            }
            dispatchTimerUpdate();
            handler.postDelayed(this, 1000);
        }
    };

    private final PlayerStateGetter stateGetter = new PlayerStateGetter() {
        @Override
        public int getState() {
            return state;
        }

        @Override
        public int getCurrentPosition() {
            return position;
        }

        @Override
        public int getDuration() {
            return duration;
        }

        @Override
        public int getBufferPercentage() {
            // Always 0 here, where playerbase reports how much its decoder has buffered; the timer
            // updates below pass 0 as well.
            return 0;
        }

        @Override
        public boolean isBuffering() {
            return buffering;
        }
    };

    /** Events a cover sends go to the event handler and to the group's other receivers. */
    private final OnReceiverEventListener receiverEventListener = new OnReceiverEventListener() {
        @Override
        public void onReceiverEvent(final int eventCode, final Bundle bundle) {
            if (eventHandler != null) {
                eventHandler.onAssistHandle(BaseVideoView.this, eventCode, bundle);
            }
            if (receiverGroup != null) {
                receiverGroup.forEach(new IReceiverGroup.OnLoopListener() {
                    @Override
                    public void onEach(IReceiver receiver) {
                        receiver.onReceiverEvent(eventCode, bundle);
                    }
                });
            }
        }
    };

    private final IReceiverGroup.OnReceiverGroupChangeListener groupChangeListener =
            new IReceiverGroup.OnReceiverGroupChangeListener() {
                @Override
                public void onReceiverAdd(String key, IReceiver receiver) {
                    attachReceiver(receiver);
                }

                @Override
                public void onReceiverRemove(String key, IReceiver receiver) {
                    detachReceiver(receiver);
                }
            };

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppContextAttach.attach(context);
        setBackgroundColor(Color.BLACK);
        coverContainer = new FrameLayout(context);
        addView(coverContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(final MotionEvent e) {
                forEachGestureListener(new GestureCall() {
                    @Override
                    public void call(OnTouchGestureListener listener) {
                        listener.onDown(e);
                    }
                });
                return true;
            }

            @Override
            public boolean onSingleTapUp(final MotionEvent e) {
                forEachGestureListener(new GestureCall() {
                    @Override
                    public void call(OnTouchGestureListener listener) {
                        listener.onSingleTapUp(e);
                    }
                });
                return true;
            }

            @Override
            public boolean onDoubleTap(final MotionEvent e) {
                forEachGestureListener(new GestureCall() {
                    @Override
                    public void call(OnTouchGestureListener listener) {
                        listener.onDoubleTap(e);
                    }
                });
                return true;
            }

            @Override
            public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
                forEachGestureListener(new GestureCall() {
                    @Override
                    public void call(OnTouchGestureListener listener) {
                        listener.onScroll(e1, e2, distanceX, distanceY);
                    }
                });
                return true;
            }
        });
    }

    public void setReceiverGroup(IReceiverGroup group) {
        if (receiverGroup == group) {
            return;
        }
        if (receiverGroup != null) {
            receiverGroup.forEach(new IReceiverGroup.OnLoopListener() {
                @Override
                public void onEach(IReceiver receiver) {
                    detachReceiver(receiver);
                }
            });
            if (receiverGroup instanceof ReceiverGroup) {
                ((ReceiverGroup) receiverGroup).removeOnReceiverGroupChangeListener(groupChangeListener);
            }
        }
        receiverGroup = group;
        if (group != null) {
            group.setOnReceiverGroupChangeListener(groupChangeListener);
            group.forEach(new IReceiverGroup.OnLoopListener() {
                @Override
                public void onEach(IReceiver receiver) {
                    attachReceiver(receiver);
                }
            });
        }
    }

    public IReceiverGroup getReceiverGroup() {
        return receiverGroup;
    }

    public void setEventHandler(OnVideoViewEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener onPlayerEventListener) {
        this.onPlayerEventListener = onPlayerEventListener;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        generation++;
        handler.removeCallbacks(timer);
        position = 0;
        duration = 0;
        buffering = false;
        state = IPlayer.STATE_INITIALIZED;
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SERIALIZABLE_DATA, dataSource);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
    }

    public void start() {
        start(0);
    }

    /**
     * Prepares the data source (fetches its header) and starts at msc; without a data source
     * nothing happens.
     */
    public void start(int msc) {
        if (dataSource == null) {
            return;
        }
        if (state == IPlayer.STATE_STARTED) {
            return;
        }
        if (state == IPlayer.STATE_PAUSED) {
            resume();
            return;
        }
        position = Math.max(0, msc);
        if (buffering) {
            return;
        }
        buffering = true;
        final int fetch = ++generation;
        Request.Builder request = new Request.Builder().url(dataSource.getData());
        if (dataSource.getExtra() != null) {
            for (Map.Entry<String, String> header : dataSource.getExtra().entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        OkGo.getInstance().getOkHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                prepared(fetch, -1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                int length = -1;
                try {
                    if (response.isSuccessful()) {
                        length = readDuration(response.body().byteStream());
                    }
                } catch (IOException e) {
                    length = -1;
                } finally {
                    response.close();
                }
                prepared(fetch, length);
            }
        });
    }

    /** The header fetch came back with the length in ms, 0 when not found, -1 when it failed. */
    private void prepared(final int fetch, final int length) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A fetch is dropped if setDataSource, stop or a newer fetch has moved generation
                // on since it began, or if buffering has already been cleared.
                if (fetch != generation || !buffering) {
                    return;
                }
                buffering = false;
                if (length < 0) {
                    state = IPlayer.STATE_ERROR;
                    dispatchErrorEvent(OnErrorEventListener.ERROR_EVENT_IO);
                    return;
                }
                duration = length;
                state = IPlayer.STATE_PREPARED;
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, null);
                state = IPlayer.STATE_STARTED;
                dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
                handler.postDelayed(timer, 1000);
            }
        });
    }

    /** The MP4 duration (moov/mvhd) in ms from the first 64 KB of in, or 0 when it is not there. */
    static int readDuration(InputStream in) throws IOException {
        // Reads up to 64 KB however the stream splits it; a shorter stream just leaves n smaller,
        // and an empty one ends in 0.
        byte[] head = new byte[65536];
        int n = 0;
        for (int r; n < head.length && (r = in.read(head, n, head.length - n)) > 0; ) {
            n += r;
        }
        ByteBuffer buf = ByteBuffer.wrap(head, 0, n);
        int end = n;
        for (int at = 0; at + 8 <= end; ) {
            long size = buf.getInt(at) & 0xffffffffL;
            String type = new String(head, at + 4, 4, "ISO-8859-1");
            int body = 8;
            // A box size of 1 means a 64-bit size follows the type, making the header 16 bytes; a
            // size of 0 means the box runs to the end of what was read.
            if (size == 1 && at + 16 <= end) {
                size = buf.getLong(at + 8);
                body = 16;
            } else if (size == 0) {
                size = end - at;
            }
            // A size smaller than its own header is not a valid box, so the length counts as not
            // found.
            if (size < body) {
                return 0;
            }
            if ("moov".equals(type)) {
                // On entering moov, end shrinks to that box's end and at steps only past its
                // header, so the next pass reads moov's first child.
                end = (int) Math.min(end, at + size);
                at += body;
            } else if ("mvhd".equals(type) && at + body + 32 <= end) {
                int v = at + body;
                // A version 1 mvhd has 8-byte times, with timescale at byte 20 and duration at
                // byte 24 of the body; version 0 has 4-byte values at 12 and 16. Example, version
                // 0 with timescale 600 and duration 54000: 54000 * 1000 / 600 = 90000 ms.
                boolean wide = head[v] == 1;
                long timescale = (buf.getInt(v + (wide ? 20 : 12)) & 0xffffffffL);
                long length = wide ? buf.getLong(v + 24) : (buf.getInt(v + 16) & 0xffffffffL);
                return timescale == 0 ? 0 : (int) Math.min(Integer.MAX_VALUE, length * 1000 / timescale);
            } else {
                // Any other box, including one that runs past the data read, is skipped whole; the
                // loop ends once fewer than 8 bytes remain before end.
                at += size;
            }
        }
        return 0;
    }

    public void pause() {
        if (state == IPlayer.STATE_STARTED || state == IPlayer.STATE_PREPARED) {
            handler.removeCallbacks(timer);
            state = IPlayer.STATE_PAUSED;
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
        }
    }

    public void resume() {
        if (state == IPlayer.STATE_PAUSED) {
            state = IPlayer.STATE_STARTED;
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
            handler.removeCallbacks(timer);
            handler.postDelayed(timer, 1000);
        }
    }

    public void seekTo(int msc) {
        if (!isInPlaybackState()) {
            return;
        }
        position = Math.max(0, duration > 0 ? Math.min(msc, duration) : msc);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_INT_DATA, position);
        // Both seek events go out at once because nothing seeks here; playerbase's view sends the
        // complete event only when its decoder reports the seek done.
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, bundle);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, bundle);
        if (state == IPlayer.STATE_STARTED) {
            handler.removeCallbacks(timer);
            handler.postDelayed(timer, 1000);
        } else if (state == IPlayer.STATE_PLAYBACK_COMPLETE && position < duration) {
            state = IPlayer.STATE_PAUSED;
            resume();
        }
    }

    public void stop() {
        if (state == IPlayer.STATE_IDLE || state == IPlayer.STATE_STOPPED || state == IPlayer.STATE_END
                || state == IPlayer.STATE_ERROR) {
            return;
        }
        // Moving generation on drops a header fetch still in flight, so a stop during buffering
        // leads to neither a prepared nor an error event.
        generation++;
        buffering = false;
        handler.removeCallbacks(timer);
        state = IPlayer.STATE_STOPPED;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
    }

    /** Releases the player; the view must get a new data source before it plays again. */
    public void stopPlayback() {
        stop();
        state = IPlayer.STATE_END;
        dataSource = null;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
    }

    /** Plays the current data source again from msc. */
    public void rePlay(int msc) {
        if (dataSource == null) {
            return;
        }
        DataSource source = dataSource;
        stop();
        setDataSource(source);
        start(msc);
    }

    public void setSpeed(float speed) {
        // This only changes how far each timer tick moves the position; playerbase's view passes
        // the speed to its decoder.
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public int getState() {
        return state;
    }

    public boolean isInPlaybackState() {
        return state != IPlayer.STATE_END
                && state != IPlayer.STATE_ERROR
                && state != IPlayer.STATE_IDLE
                && state != IPlayer.STATE_INITIALIZED
                && state != IPlayer.STATE_STOPPED;
    }

    public boolean isPlaying() {
        return state == IPlayer.STATE_STARTED;
    }

    public int getCurrentPosition() {
        return position;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            forEachGestureListener(new GestureCall() {
                @Override
                public void call(OnTouchGestureListener listener) {
                    listener.onEndGesture();
                }
            });
        }
        return handled || super.onTouchEvent(event);
    }

    private void dispatchPlayerEvent(final int eventCode, final Bundle bundle) {
        if (onPlayerEventListener != null) {
            onPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
        if (receiverGroup != null) {
            receiverGroup.forEach(new IReceiverGroup.OnLoopListener() {
                @Override
                public void onEach(IReceiver receiver) {
                    receiver.onPlayerEvent(eventCode, bundle);
                }
            });
        }
        dispatchTimerUpdate();
    }

    private void dispatchTimerUpdate() {
        if (receiverGroup == null) {
            return;
        }
        final int curr = position;
        receiverGroup.forEach(new IReceiverGroup.OnLoopListener() {
            @Override
            public void onEach(IReceiver receiver) {
                if (receiver instanceof OnTimerUpdateListener) {
                    ((OnTimerUpdateListener) receiver).onTimerUpdate(curr, duration, 0);
                }
            }
        });
    }

    private void dispatchErrorEvent(final int eventCode) {
        if (receiverGroup == null) {
            return;
        }
        receiverGroup.forEach(new IReceiverGroup.OnLoopListener() {
            @Override
            public void onEach(IReceiver receiver) {
                receiver.onErrorEvent(eventCode, null);
            }
        });
    }

    private void attachReceiver(IReceiver receiver) {
        receiver.bindReceiverEventListener(receiverEventListener);
        receiver.bindStateGetter(stateGetter);
        if (receiver instanceof ICover) {
            ICover cover = (ICover) receiver;
            View view = cover.getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Covers are kept in level order, so a higher level is drawn above a lower one.
            int index = coverContainer.getChildCount();
            for (int i = 0; i < coverContainer.getChildCount(); i++) {
                Integer level = coverLevels.get(coverContainer.getChildAt(i));
                if (level != null && level > cover.getCoverLevel()) {
                    index = i;
                    break;
                }
            }
            coverLevels.put(view, cover.getCoverLevel());
            coverContainer.addView(view, index, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void detachReceiver(IReceiver receiver) {
        if (receiver instanceof ICover) {
            View view = ((ICover) receiver).getView();
            coverContainer.removeView(view);
            coverLevels.remove(view);
        }
        receiver.bindReceiverEventListener(null);
        receiver.bindStateGetter(null);
    }

    private interface GestureCall {
        void call(OnTouchGestureListener listener);
    }

    private void forEachGestureListener(final GestureCall call) {
        if (receiverGroup == null) {
            return;
        }
        receiverGroup.forEach(new IReceiverGroup.OnLoopListener() {
            @Override
            public void onEach(IReceiver receiver) {
                if (receiver instanceof OnTouchGestureListener) {
                    call.call((OnTouchGestureListener) receiver);
                }
            }
        });
    }
}
