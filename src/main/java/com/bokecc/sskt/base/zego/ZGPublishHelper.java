/*
 * A singleton that routes preview and publishing calls to the shared engine from ZGBaseHelper.
 * startPreview sets the view before starting, and stopPreviewView stops before clearing the view.
 * The boolean setAppOrientation maps to a rotation index and goes through the int overload, which
 * applies the orientation and then the preview view mode. The publisher callback set here is
 * cleared again by ZGBaseHelper.release.
 */
package com.bokecc.sskt.base.zego;

import android.view.View;

import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;

/**
 * Local preview and publishing of the ZegoLiveRoom.
 */
public final class ZGPublishHelper {

    private static final ZGPublishHelper instance = new ZGPublishHelper();

    private ZGPublishHelper() {
    }

    public static ZGPublishHelper sharedInstance() {
        return instance;
    }

    public void setPublisherCallback(IZegoLivePublisherCallback callback) {
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().setZegoLivePublisherCallback(callback);
    }

    public boolean startPreview(View view) {
        ZegoLiveRoom room = ZGBaseHelper.sharedInstance().getZegoLiveRoom();
        // The view is set before startPreview so the engine has a target when preview begins.
        room.setPreviewView(view);
        return room.startPreview();
    }

    public void stopPreviewView() {
        ZegoLiveRoom room = ZGBaseHelper.sharedInstance().getZegoLiveRoom();
        // Preview is stopped before the view is detached, the reverse of the order in
        // startPreview.
        room.stopPreview();
        room.setPreviewView(null);
    }

    public boolean startPublishing(String streamId, String title, int flag, String extraInfo) {
        // All four arguments, including flag and extraInfo, are passed to the engine unchanged.
        return ZGBaseHelper.sharedInstance().getZegoLiveRoom().startPublishing(streamId, title, flag, extraInfo);
    }

    public boolean stopPublishing() {
        return ZGBaseHelper.sharedInstance().getZegoLiveRoom().stopPublishing();
    }

    public boolean setPreviewRotation(int rotation) {
        return ZGBaseHelper.sharedInstance().getZegoLiveRoom().setPreviewRotation(rotation);
    }

    /**
     * Portrait is rotation 0 and landscape 90 (as a Surface rotation index, 0 or 1); viewMode is
     * applied to the preview.
     */
    public void setAppOrientation(boolean portrait, int viewMode) {
        // For example, portrait false gives index 1, which then goes through the int overload.
        setAppOrientation(portrait ? 0 : 1, viewMode);
    }

    /**
     * orientation is a Surface rotation index (0, 1, 2 or 3).
     */
    public void setAppOrientation(int orientation, int viewMode) {
        ZegoLiveRoom room = ZGBaseHelper.sharedInstance().getZegoLiveRoom();
        // Both the orientation and the view mode are applied to the same engine, in that order.
        room.setAppOrientation(orientation);
        room.setPreviewViewMode(viewMode);
    }
}
