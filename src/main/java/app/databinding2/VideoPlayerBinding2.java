/*
 * Abstract binding for a video player layout that keeps sixteen of its nineteen constructor views
 * as final fields, the BaseVideoView among them, and drops iv, ll and tv.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kk.taurus.playerbase.widget.BaseVideoView;

public abstract class VideoPlayerBinding2 extends ViewDataBinding {

    public final RelativeLayout topBar;
    public final ImageView coverView;
    public final LinearLayout shareLayout;
    public final FrameLayout videoContainer;
    public final LinearLayout commentLayout;
    public final LinearLayout likeLayout;
    public final LinearLayout bottomLayout;
    public final LinearLayout moreLayout;
    public final LinearLayout reportLayout;
    public final ImageView playButton;
    public final TextView timeText;
    public final TextView speedText;
    public final TextView qualityText;
    public final TextView volumeText;
    public final TextView brightnessText;
    public final BaseVideoView videoView;
    public VideoPlayerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
          BaseVideoView videoView, FrameLayout frame, ImageView center, ImageView iv, ImageView start,
          LinearLayout djis, LinearLayout layout, LinearLayout ll, LinearLayout fx, LinearLayout shm,
          LinearLayout shoucang, LinearLayout report, RelativeLayout bottomContainer, TextView tv,
          TextView tv2, TextView tv3, TextView tvGod, TextView tvLight, TextView tvSound) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are matched by position, not by name: topBar takes bottomContainer, bottomLayout
        // takes report and reportLayout takes shoucang, so check the parameter order before moving
        // any assignment.
        this.videoView = videoView;
        this.videoContainer = frame;
        this.coverView = center;
        this.playButton = start;
        this.shareLayout = djis;
        this.likeLayout = layout;
        this.commentLayout = fx;
        this.moreLayout = shm;
        this.reportLayout = shoucang;
        this.bottomLayout = report;
        this.topBar = bottomContainer;
        // timeText starts at tv2; the first TextView, tv, is dropped.
        this.timeText = tv2;
        this.speedText = tv3;
        this.qualityText = tvGod;
        this.volumeText = tvLight;
        this.brightnessText = tvSound;
    }
}
