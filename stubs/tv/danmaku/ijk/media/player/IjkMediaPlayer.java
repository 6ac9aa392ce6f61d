// Stand-in for ijkplayer (tv.danmaku.ijk.media.player.IjkMediaPlayer), which Maven Central does not
// serve. A media engine is out of reach here, so this is a plain stand-in: it keeps the player's
// state and position and reports "prepared" and "seek complete" on the main thread, but decodes
// and shows nothing (the video size stays 0 x 0).
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Simulates playback with a state field and a clock, with no media engine: prepareAsync and seekTo
 * post their listener callbacks to the main looper, and release or reset drop any posts still
 * pending. While started, the position is basePosition plus the uptime elapsed since baseClock.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    private static final int IDLE = 0, INITIALIZED = 1, PREPARING = 2, PREPARED = 3, STARTED = 4,
            PAUSED = 5, STOPPED = 6, RELEASED = 7;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Long> options = new HashMap<>();

    private int state = IDLE;
    private String dataSource;
    private SurfaceHolder display;
    private boolean looping;
    private boolean screenOnWhilePlaying;
    private int audioStreamType;
    /** Position when playback last started or stopped moving, and the clock time of that moment. */
    private long basePosition;
    private long baseClock;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnErrorListener onErrorListener;

    public void setOption(int category, String name, long value) {
        // Options are only stored in this map and nothing reads them, unlike ijkplayer, which
        // passes them to its native engine.
        options.put(category + ":" + name, value);
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        this.display = sh;
    }

    @Override
    public void setDataSource(String path) {
        if (state != IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        this.dataSource = path;
        state = INITIALIZED;
    }

    @Override
    public void prepareAsync() {
        if (state != INITIALIZED && state != STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = PREPARING;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (state != PREPARING) {
                    return;
                }
                state = PREPARED;
                basePosition = 0;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public void start() {
        if (state == PREPARED || state == PAUSED || state == STARTED) {
            if (state != STARTED) {
                baseClock = SystemClock.uptimeMillis();
            }
            state = STARTED;
        }
    }

    @Override
    public void stop() {
        if (state == RELEASED) {
            return;
        }
        basePosition = getCurrentPosition();
        state = STOPPED;
    }

    @Override
    public void pause() {
        if (state == STARTED) {
            basePosition = getCurrentPosition();
            state = PAUSED;
        }
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        this.screenOnWhilePlaying = screenOn;
    }

    @Override
    public int getVideoWidth() {
        // Always 0 in this stub, unlike ijkplayer, which reports the decoded video's size.
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return state == STARTED;
    }

    @Override
    public void seekTo(long msec) {
        if (state != PREPARED && state != STARTED && state != PAUSED) {
            return;
        }
        basePosition = Math.max(0, msec);
        baseClock = SystemClock.uptimeMillis();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null && state != RELEASED) {
                    onSeekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
                }
            }
        });
    }

    /** Milliseconds; while started the position moves with the clock. */
    @Override
    public long getCurrentPosition() {
        if (state == STARTED) {
            // Grows without limit: this stub never calls the completion or error listener, unlike
            // ijkplayer.
            return basePosition + (SystemClock.uptimeMillis() - baseClock);
        }
        return basePosition;
    }

    @Override
    public void release() {
        state = RELEASED;
        display = null;
        mainHandler.removeCallbacksAndMessages(null);
        onPreparedListener = null;
        onCompletionListener = null;
        onSeekCompleteListener = null;
        onErrorListener = null;
    }

    @Override
    public void reset() {
        mainHandler.removeCallbacksAndMessages(null);
        state = IDLE;
        dataSource = null;
        basePosition = 0;
    }

    @Override
    public void setAudioStreamType(int streamtype) {
        this.audioStreamType = streamtype;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        this.onSeekCompleteListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }
}
