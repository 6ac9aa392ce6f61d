// Stand-in for the Agora RTC Android SDK (io.agora.rtc), a media engine that is not served. No
// media is captured, sent or received here.
package io.agora.rtc.video;

import android.view.View;

/**
 * Where (and how) the video of one uid is drawn.
 */
public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
