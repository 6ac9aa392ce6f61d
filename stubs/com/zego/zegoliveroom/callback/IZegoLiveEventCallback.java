// Stand-in for the Zego LiveRoom Android SDK (com.zego.zegoliveroom), a media engine that is not
// served. No media is captured, sent or received here.
package com.zego.zegoliveroom.callback;

import java.util.HashMap;

public interface IZegoLiveEventCallback {
    void onLiveEvent(int event, HashMap<String, String> info);
}
