/*
 * Plays an interlude video or audio stream with an IjkMediaPlayer and keeps it in step with
 * classroom signalling from the CCAtlasClient singleton. init reads the configured media URL and
 * interlude data, starts an initial load when both exist, and registers two callbacks: one that
 * applies init/play/pause/timeupdate/close commands, and one that corrects drift from periodic
 * server times. initPlayer replaces any existing player, and its prepared, seek, error and
 * completion callbacks share mediaEnabled, hasMedia and playState with those command handlers.
 * Optional listeners set through the setters receive visibility, play-state, size, spinner and
 * delay updates.
 */
package com.bokecc.sskt.base.view;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.Toast;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.callback.OnInterludeMediaListener;
import com.bokecc.sskt.base.callback.OnMediaSyncListener;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class CCMediaSurfaceView extends SurfaceView{

    public Context context;
    /**
     * Read from the client in init; when empty, no player is created until an "init" interlude
     * command arrives.
     */
    public String mediaUrl = "";
    public String mediaSrc = "";
    public long pausedPosition = 0;//记录未播放完的视频播放进度，用于恢复播放
    public IMediaPlayer mediaPlayer = null;
    public Handler handler;
    /**
     * True for video, false for audio; init sets it from client config and an "init" command
     * overwrites it.
     */
    public boolean videoType = false;
    /**
     * True only when the client already holds interlude data at construction, meaning the user
     * joined mid-interlude; onPrepared then seeks to the stored time and starts playback, and an
     * "init" command clears it.
     */
    public boolean hasMedia = false;
    /**
     * Whether playback should currently run: set from the stored status "1" at construction, true
     * on "play", false on "pause" and "init"; the prepared and seek callbacks read it to decide
     * between start and pause.
     */
    public boolean mediaEnabled = false;
    public CCAtlasClient atlasClient;
    public OnIsVisiableMadieListener visiableMadieListener;
    public OnProgressShowHide progressShowHideListener;
    public OnVideoWHListener videoWHListener;
    public OnMediaDelayListener mediaDelayListener;
    public OnVideoPlayStateListener videoPlayStateListener;
    /**
     * Highest interlude timeId handled so far; commands whose timeId is not greater are ignored,
     * so the initial 0 also drops timeId 0 or negative.
     */
    public long lastTimeId = 0;
    /**
     * Either "videoMedia" or "audioMedia"; commands other than "init" whose type differs are
     * ignored.
     */
    public String mediaType = "";
    public int playState = 0;//播放状态；0，加载中；1，加载完成；-1，失败；

    public CCMediaSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public CCMediaSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CCMediaSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化
     * @param context
     */
    private void init(Context context) {
        // Runs from every constructor, before any setter can be called, so every listener is still
        // null during the first initPlayer and the spinner is not shown for that load.
        this.context = context;
        handler = new Handler();
        atlasClient = CCAtlasClient.getInstance();
        mediaUrl = atlasClient.getString("cc_video_client_media_url");
        videoType = atlasClient.getBoolean("cc_video_client_is_video_type", false);
        try {
            // The initial load needs both a configured URL and interlude data; otherwise the view
            // stays idle until an "init" command.
            if(!TextUtils.isEmpty(mediaUrl) && atlasClient.getInteractBean() != null){//提供了互动插播条目数据
                //有效性检查
                if(atlasClient.getInteractBean().getVideo() == null && atlasClient.getInteractBean().getAudio() == null) {
                    hasMedia = false;
                } else {
                    hasMedia = true;
                    if(videoType){
                        mediaType = "videoMedia";
                    }else{
                        mediaType = "audioMedia";
                    }
                }
                if(hasMedia){//有媒体
                    try {
                        if(videoType){//是视频
                            // Only a status string equal to "1" enables playback; a missing key
                            // throws JSONException, which is printed and leaves mediaEnabled
                            // false.
                            mediaEnabled = atlasClient.getInteractBean().getVideo().getString("status").equals("1");
                        } else {//是音频
                            mediaEnabled = atlasClient.getInteractBean().getAudio().getString("status").equals("1");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                //默认模式加载媒体资源
                initPlayer(videoType, mediaUrl);
            }
        } catch (Exception e){
            showToast("初始化播放器失败 [ " + e.toString() + " ]");
        }
        //互动插播监听
        atlasClient.setOnInterludeMediaListener(new OnInterludeMediaListener() {
            @Override
            public void onInterlude(JSONObject interactData) {
                try {
                    // Every command must carry handler, type and timeId; if one is missing
                    // getString throws and the catch below shows a parse-error toast.
                    String handlerStr = interactData.getString("handler");
                    String type = interactData.getString("type");
                    String timeId = interactData.getString("timeId");
                    // Drops duplicate or out-of-order commands: with lastTimeId 100, a timeId of
                    // 100 or 99 returns here and 101 is handled.
                    if(lastTimeId >= Long.valueOf(timeId)){
                        return;
                    }
                    lastTimeId = Long.valueOf(timeId);
                    // "init" is handled before the type filter because it is the command that sets
                    // mediaType; it switches media kind and reloads from msg.src.
                    if (handlerStr.equals("init")) {//初始化
                        if(visiableMadieListener != null){
                            visiableMadieListener.isShowMadie(type.equals("videoMedia"));
                        }
                        mediaType = type;//赋值媒体类型
                        // Clearing hasMedia stops onPrepared from seeking to the stored start
                        // time, and with mediaEnabled false the new player stays idle until a
                        // "play" command.
                        hasMedia = false;
                        if(type.equals("videoMedia")){//视频
                            videoType = true;
                        }else{//音频
                            videoType = false;
                        }
                        mediaEnabled = false;//媒体播放失效
                        initPlayer(type.equals("videoMedia"), interactData.getJSONObject("msg").getString("src"));
                        return;
                    }
                    if(!mediaType.equals(type)){
                        return;
                    }
                    switch (handlerStr) {
                        case "play":
                            mediaEnabled = true;//媒体播放生效
                            if (mediaPlayer == null) {
                                showToast("播放器未初始化");
                                return;
                            }
                            try {
                                // The exception is swallowed, so a failed start still reports
                                // state 0 to the listener below.
                                if (!mediaPlayer.isPlaying() && mediaPlayer!=null) {
                                    mediaPlayer.start();
                                }
                            } catch (Exception e) {
                            }
                            if(videoPlayStateListener != null){
                                videoPlayStateListener.setVideoPlayState(0);
                            }
                            break;
                        case "pause":
                            mediaEnabled = false;//媒体播放失效
                            if (mediaPlayer == null) {
                                showToast("播放器未初始化");
                                return;
                            }
                            if(videoPlayStateListener != null){
                                // Reports the pause before actually pausing the player.
                                videoPlayStateListener.setVideoPlayState(1);
                            }
                            mediaPlayer.pause();
                            break;
                        case "timeupdate":
                            if (mediaPlayer == null) {
                                showToast("播放器未初始化");
                                return;
                            }
                            // Seeks only once onPrepared has set playState to 1; msg.time is in
                            // seconds, so 12.5 becomes 12500 ms.
                            if(playState == 1) {
                                mediaPlayer.seekTo((int) (interactData.getJSONObject("msg").getDouble("time") * 1000));
                            }
                            break;
                        case "close":
                            if (mediaPlayer == null) {
                                showToast("播放器未初始化");
                                return;
                            }
                            if(visiableMadieListener != null){
                                visiableMadieListener.isShowMadie(false);
                            }
                            if(videoPlayStateListener != null){
                                videoPlayStateListener.setVideoPlayState(2);
                            }
                            // After this the field is null, so later play, pause, timeupdate or
                            // close commands only show the uninitialised toast until an "init"
                            // rebuilds the player.
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                            break;
                        default:
                            showToast("unkonw handler");
                            break;
                    }
                } catch (JSONException e){
                    showToast("插播音视频数据解析异常 [ " + e.getMessage() + " ]");
                }
            }
        });
        //互动插播媒体同步监听
        atlasClient.setOnMediaSyncListener(new OnMediaSyncListener() {
            @Override
            public void OnMediaSync(JSONObject interactSyncData) {
                try {
                    JSONObject dataObj = interactSyncData.getJSONObject("data");
                    String currentTime = dataObj.getString("current_time");
                    // Position is a long in milliseconds divided by 1000 in integer arithmetic, so
                    // 12345 ms counts as 12; with current_time "20.5" the gap is 8.5, at least 3,
                    // so the player seeks. Paused or missing players are not corrected.
                    if(mediaPlayer != null && mediaPlayer.isPlaying() && Math.abs(Float.parseFloat(currentTime) - mediaPlayer.getCurrentPosition()/1000) >= 3f) {
                        //与服务器差距大于3秒时，使播放进度跳转至与服务器一样。单位:豪秒，精度精确到毫秒
                        if (mediaDelayListener != null){
                            // serviceTime is the server time truncated to whole seconds, playTime
                            // the player position in whole seconds, and delayTime their absolute
                            // gap in seconds.
                            mediaDelayListener.setMediaDelay(String.valueOf((int) dataObj.getDouble("current_time")), String.valueOf(mediaPlayer.getCurrentPosition()/1000), Math.abs(Float.parseFloat(currentTime) - mediaPlayer.getCurrentPosition()/1000));
                        }
                        // Seeks to the server time converted to milliseconds, for example 20.5
                        // becomes 20500; this also triggers onSeekComplete.
                        mediaPlayer.seekTo((long) (dataObj.getDouble("current_time") * 1000));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * 加载音视频资源
     * @param videoType
     * @param sourceUrl
     */
    private void initPlayer(boolean videoType, final String sourceUrl){
        // Spinner is shown for each load and hidden in onPrepared, onError, onCompletion or the
        // catch below.
        if(progressShowHideListener != null){
            progressShowHideListener.show();
        }
        try {
            // Only one player is kept; the previous one is stopped and released before a new one
            // is built, so its callbacks no longer drive this view.
            if (mediaPlayer != null) {// 检查是否存在，存在则首先释放播放器
                if(!videoType){
                    mediaPlayer.setDisplay(null);
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new IjkMediaPlayer();
            ((IjkMediaPlayer)mediaPlayer).setOption(4, "enable-accurate-seek", 1L);
            // Stays 0 until onPrepared sets 1 or onError sets -1; timeupdate commands check it.
            playState = 0;//初始化为加载中
            mediaPlayer.setLooping(true);// 设置循环播放
            mediaPlayer.setScreenOnWhilePlaying(true);// 播放时保持屏幕常亮
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);// 使用媒体音频流
            mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {// 设置Prepared监听，当网络视频加载完成时会回调
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    if(videoWHListener != null){
                        videoWHListener.setVideoWH(mp.getVideoWidth(),mp.getVideoHeight());
                    }
                    if(videoPlayStateListener != null){
                        videoPlayStateListener.setVideoPlayState(0);
                    }
                    // 有媒体，说明当前在课堂中途，需要跳转到指定时间
                    if(hasMedia){
                        int current_time = 0;
                        try {
                            // Reads the outer field, not the parameter, so an "init" command that
                            // changed the media kind after this call is respected.
                            if(CCMediaSurfaceView.this.videoType) {
                                // Stored current_time is in seconds and converted to milliseconds,
                                // so 35.2 becomes 35200; a zero or unreadable value leaves 0 and
                                // no seek is made.
                                current_time = (int) (atlasClient.getInteractBean().getVideo().getDouble("current_time") * 1000);
                            } else {
                                current_time = (int) (atlasClient.getInteractBean().getAudio().getDouble("current_time") * 1000);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if(current_time > 0) {
                            mediaPlayer.seekTo(current_time);
                        }
                    }
                    if(mp != null) {
                        // The surface is attached only once the player is prepared; playback
                        // starts while it is enabled, or on a mid-class start (hasMedia), where
                        // the seek above pauses it again after 2000 ms while it is disabled.
                        mp.setDisplay(getHolder());
                        if(mediaEnabled || hasMedia) {
                            mp.start();
                        }
                    }
                    if(progressShowHideListener != null){
                        progressShowHideListener.hide();
                    }
                    playState = 1;//设置播放器状态为加载完成
                }
            });

            // Fires after every seek, whether from onPrepared, timeupdate, the sync callback or
            // seekToVideo, and is where the enabled flag is applied to the running player.
            mediaPlayer.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(final IMediaPlayer mp) {
                    if(mp != null){
                        // A seek while playback is disabled keeps playing briefly so the new frame
                        // is drawn. It then reports the pause and pauses after 2000 ms unless
                        // playback was enabled meanwhile.
                        if(!mediaEnabled && mp.isPlaying()) {
                            mp.setDisplay(getHolder());
                            if(videoPlayStateListener != null){
                                videoPlayStateListener.setVideoPlayState(1);
                            }
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The identity check skips the pause if the player was
                                    // replaced by initPlayer or cleared by close or onError during
                                    // the 2000 ms.
                                    if(!mediaEnabled && mp == mediaPlayer) {
                                        mp.pause();
                                    }
                                }
                            },2000);
                        }
                        // A seek made while playback is enabled but the player is stopped restarts
                        // it, so seekToVideo after pauseVideo resumes only when enabled.
                        if(mediaEnabled && !mp.isPlaying()){
                            mp.setDisplay(getHolder());
                            mp.start();
                        }
                    }
                }
            });

            mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                    // The player is reset and released here; the field is cleared only if it still
                    // refers to this instance, so an error from a replaced player leaves the newer
                    // one in place.
                    iMediaPlayer.reset();
                    iMediaPlayer.release();
                    if(iMediaPlayer == mediaPlayer) {
                        mediaPlayer = null;
                    }
                    showToast("播放出错 [ " + i +"-"+ i1+ " ]");
                    if(progressShowHideListener != null){
                        progressShowHideListener.hide();
                    }
                    // Marks failure so later timeupdate commands do not seek; the next "init"
                    // resets it to 0.
                    playState = -1;//设置播放器状态为播放失败
                    return false;
                }
            });

            mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    if(progressShowHideListener != null){
                        progressShowHideListener.hide();
                    }
                }
            });
            // prepareAsync returns at once; loading ends in onPrepared or onError.
            mediaPlayer.setDataSource(sourceUrl);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            showToast("初始化播放器失败 [ " + e.toString() + " ]");
            if(progressShowHideListener != null){
                progressShowHideListener.hide();
            }
            // Tears down a partly built player; the field keeps that reference.
            if(mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.setDisplay(null);
                mediaPlayer.release();
            }
        }
    }

    /**
     * 获取音视频状态
     * @return
     */
    public boolean getVideoType() {
        return videoType;
    }
    /**
     * 停止播放
     */
    public void stopVideo() {
        // Stops without releasing, so the player object and its listeners remain attached.
        if(mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }
    /**
     * 释放播放器
     */
    public void releaseVideo() {
        // Releases native resources but leaves the field set; call stopVideo first if the player
        // may be playing.
        if(mediaPlayer != null){
            mediaPlayer.release();
        }
    }
    /**
     * 暂停播放
     */
    public void pauseVideo() {
        // Pairs with seekToVideo: the paused position in milliseconds is stored for a later
        // restore, and any player exception is ignored.
        if(mediaPlayer != null){
            try {
                mediaPlayer.pause();
                pausedPosition = mediaPlayer.getCurrentPosition();
            } catch (Exception e) {
            }
        }
    }
    /**
     * 恢复播放
     */
    public void seekToVideo() {
        if(mediaPlayer != null){
            // A stored 0 means nothing was recorded, so no seek is made; otherwise the seek
            // completion callback decides whether playback resumes.
            if(pausedPosition != 0){
                mediaPlayer.seekTo(pausedPosition);
            }
        }
    }

    /**
     * Toast相关操作
     *
     * @param msg
     */
    public void showToast(final String msg) {
        // Empty or null messages are skipped.
        if(TextUtils.isEmpty(msg)){
            return;
        }
        // Toasts appear only when the view was built with an Activity context, and are posted to
        // its UI thread so player and client callbacks can call this from any thread.
        if(context instanceof Activity){
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 媒体是否可见
     */
    public interface OnIsVisiableMadieListener {
        /**
         * Receives true when an "init" command announces video, false for audio or on "close".
         */
        void isShowMadie(boolean b);
    }
    /**
     * 设置媒体可见接口对象
     *
     * @param onIsVisiableMadieListener
     */
    public void setOnIsVisiableMadieListener(OnIsVisiableMadieListener onIsVisiableMadieListener) {
        this.visiableMadieListener = onIsVisiableMadieListener;
    }

    /**
     * 视频当前播放状态
     */
    public interface OnVideoPlayStateListener {
        void setVideoPlayState(int state); //设置播放状态；0，播放；1，暂停；2，结束；
    }
    /**
     * 设置视频播放状态监听接口对象
     *
     * @param onVideoPlayStateListener
     */
    public void setOnVideoPlayStateListener(OnVideoPlayStateListener onVideoPlayStateListener) {
        // State 0 is reported on prepare and "play", 1 on "pause" and on a seek while disabled, 2
        // on "close".
        this.videoPlayStateListener = onVideoPlayStateListener;
    }

    /**
     * 圆形进度条可见性状态
     */
    public interface OnProgressShowHide {
        void show();
        void hide();
    }
    /**
     * 设置圆形进度条监听接口对象
     *
     * @param onProgressShowHideListener
     */
    public void setOnProgressShowHide(OnProgressShowHide onProgressShowHideListener) {
        // Spinner callbacks: show at the start of each load, hide after preparation, error,
        // completion or load failure.
        this.progressShowHideListener = onProgressShowHideListener;
    }

    /**
     * 视频宽高
     */
    public interface OnVideoWHListener {
        void setVideoWH(int w, int h);
    }
    /**
     * 设置视频宽高接口对象
     *
     * @param onVideoWHListener
     */
    public void setOnVideoWHListener(OnVideoWHListener onVideoWHListener) {
        // Receives the decoded frame size in pixels once the player is prepared.
        this.videoWHListener = onVideoWHListener;
    }

    /**
     * 服务器时间和媒体时间误差和当前播放时间接口监听
     */
    public interface OnMediaDelayListener {
        void setMediaDelay(String serviceTime, String playTime, float delayTime);
    }
    /**
     * 设置服务器时间和媒体时间误差和当前播放时间接口对象
     * @param onMediaDelayListener
     */
    public void setOnMediaDelayListener(OnMediaDelayListener onMediaDelayListener) {
        // Called from the sync callback only when the drift reaches 3 seconds, just before the
        // corrective seek.
        this.mediaDelayListener = onMediaDelayListener;
    }
}
