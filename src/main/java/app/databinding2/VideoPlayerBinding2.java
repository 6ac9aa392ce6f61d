package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kk.taurus.playerbase.widget.BaseVideoView;

/**
 * Binding for a video player layout; every view field is final and is set once in the constructor.
 */
public abstract class VideoPlayerBinding2 extends ViewDataBinding {

    public final RelativeLayout bottomContainer;
    public final ImageView center;
    public final LinearLayout djis;
    public final FrameLayout frame;
    public final LinearLayout fx;
    public final LinearLayout layout;
    public final LinearLayout report;
    public final LinearLayout shm;
    public final LinearLayout shoucang;
    public final ImageView start;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tvGod;
    public final TextView tvLight;
    public final TextView tvSound;
    public final BaseVideoView videoView;
    /**
     * Parameters iv, ll and tv have no field and are dropped. Many parameters share a type, so
     * callers must keep this exact order, since a swap still compiles and binds the wrong view.
     */
    public VideoPlayerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
          BaseVideoView videoView, FrameLayout frame, ImageView center, ImageView iv, ImageView start,
          LinearLayout djis, LinearLayout layout, LinearLayout ll, LinearLayout fx, LinearLayout shm,
          LinearLayout shoucang, LinearLayout report, RelativeLayout bottomContainer, TextView tv,
          TextView tv2, TextView tv3, TextView tvGod, TextView tvLight, TextView tvSound) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.frame = frame;
        this.center = center;
        this.start = start;
        this.djis = djis;
        this.layout = layout;
        this.fx = fx;
        this.shm = shm;
        this.shoucang = shoucang;
        this.report = report;
        this.bottomContainer = bottomContainer;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvGod = tvGod;
        this.tvLight = tvLight;
        this.tvSound = tvSound;
    }
}
