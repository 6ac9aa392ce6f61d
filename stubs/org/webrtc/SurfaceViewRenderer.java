// Stand-in for the WebRTC Android library (org.webrtc), a media engine and video renderer that is
// not served. No video is captured or drawn here.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * A SurfaceView that renders video frames. The stand-in keeps its settings and draws nothing.
 */
public class SurfaceViewRenderer extends SurfaceView {
    public EglBase.Context sharedContext;
    public RendererCommon.RendererEvents rendererEvents;
    public boolean mirror;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.sharedContext = sharedContext;
        this.rendererEvents = rendererEvents;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void release() {
        sharedContext = null;
        rendererEvents = null;
    }
}
