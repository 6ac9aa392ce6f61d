/*
 * A WebRTC SurfaceViewRenderer subclass that can also hand out an Agora render SurfaceView. That
 * view is built from the context held by the CCInteractSDK singleton, not from this view's own
 * context.
 */
package com.bokecc.sskt.base.renderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.bokecc.sskt.base.util.CCInteractSDK;

import io.agora.rtc.RtcEngine;

import org.webrtc.SurfaceViewRenderer;

public class CCSurfaceRenderer extends SurfaceViewRenderer {

    public CCSurfaceRenderer(Context context) {
        super(context);
    }

    public CCSurfaceRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnShotCallback shotCallback = null;

    public void getBitmap(OnShotCallback shotCallback){
        this.shotCallback = shotCallback;
    }

    public void cleanFrame() {

    }

    public interface OnShotCallback {
        void onShot(Bitmap bitmap);
    }

    public SurfaceView getSurfaceView(){
       // Each call creates a view through RtcEngine.CreateRendererView, and nothing here keeps a
       // reference to it.
       return RtcEngine.CreateRendererView(CCInteractSDK.getInstance().getContext());
    }

    @Override
    public void setMirror(boolean mirror) {
        super.setMirror(mirror);

    }
}
