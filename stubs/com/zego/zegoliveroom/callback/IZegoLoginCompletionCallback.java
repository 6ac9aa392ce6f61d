// Stand-in for the Zego LiveRoom Android SDK (com.zego.zegoliveroom), a media engine that is not
// served. No media is captured, sent or received here.
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public interface IZegoLoginCompletionCallback {
    void onLoginCompletion(int errorCode, ZegoStreamInfo[] streamInfos);
}
