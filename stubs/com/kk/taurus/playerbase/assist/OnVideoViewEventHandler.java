// Stand-in for playerbase (com.kk.taurus.playerbase.assist.OnVideoViewEventHandler): turns the
// requests that covers send (InterEvent codes) into calls on the video view.
package com.kk.taurus.playerbase.assist;

import android.os.Bundle;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public class OnVideoViewEventHandler {

    /** Key of the int position carried by a seek request. */
    public static final String KEY_INT_DATA = "int_data";
    /** Key of the DataSource carried by a play request. */
    public static final String KEY_SERIALIZABLE_DATA = "serializable_data";

    /** Called for every event a receiver sends; the request codes are handled here. */
    public void onAssistHandle(BaseVideoView videoView, int eventCode, Bundle bundle) {
        switch (eventCode) {
            case InterEvent.CODE_REQUEST_PAUSE:
                requestPause(videoView, bundle);
                break;
            case InterEvent.CODE_REQUEST_RESUME:
                requestResume(videoView, bundle);
                break;
            case InterEvent.CODE_REQUEST_SEEK:
                requestSeek(videoView, bundle);
                break;
            case InterEvent.CODE_REQUEST_STOP:
                requestStop(videoView, bundle);
                break;
            case InterEvent.CODE_REQUEST_RESET:
                requestReset(videoView, bundle);
                break;
            case InterEvent.CODE_REQUEST_RETRY:
                requestRetry(videoView, bundle);
                break;
            case InterEvent.CODE_REQUEST_REPLAY:
                requestReplay(videoView, bundle);
                break;
            case InterEvent.CODE_REQUEST_PLAY_DATA_SOURCE:
                requestPlayDataSource(videoView, bundle);
                break;
            default:
                break;
        }
    }

    public void requestPause(BaseVideoView videoView, Bundle bundle) {
        if (videoView.isInPlaybackState()) {
            videoView.pause();
        } else {
            videoView.stop();
        }
    }

    public void requestResume(BaseVideoView videoView, Bundle bundle) {
        if (videoView.isInPlaybackState()) {
            videoView.resume();
        } else {
            requestRetry(videoView, bundle);
        }
    }

    public void requestSeek(BaseVideoView videoView, Bundle bundle) {
        int pos = 0;
        if (bundle != null) {
            pos = bundle.getInt(KEY_INT_DATA);
        }
        videoView.seekTo(pos);
    }

    public void requestStop(BaseVideoView videoView, Bundle bundle) {
        videoView.stop();
    }

    public void requestReset(BaseVideoView videoView, Bundle bundle) {
        videoView.stop();
    }

    public void requestRetry(BaseVideoView videoView, Bundle bundle) {
        int pos = 0;
        if (bundle != null) {
            pos = bundle.getInt(KEY_INT_DATA);
        }
        videoView.rePlay(pos);
    }

    public void requestReplay(BaseVideoView videoView, Bundle bundle) {
        videoView.rePlay(0);
    }

    public void requestPlayDataSource(BaseVideoView videoView, Bundle bundle) {
        if (bundle != null) {
            DataSource data = (DataSource) bundle.getSerializable(KEY_SERIALIZABLE_DATA);
            if (data != null) {
                videoView.stop();
                videoView.setDataSource(data);
                videoView.start();
            }
        }
    }

}
