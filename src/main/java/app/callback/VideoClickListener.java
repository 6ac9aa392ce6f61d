/*
 * One callback for a clicked video stream view, with a type code.
 */
package app.callback;

import com.bokecc.ccsskt.example.entity.VideoStreamView;

public interface VideoClickListener {
    /**
     * 当video流点击时回调
     */
    public void onVideoClick(int type, VideoStreamView stream);
}
