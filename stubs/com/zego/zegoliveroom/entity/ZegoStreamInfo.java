// Stand-in for the Zego LiveRoom Android SDK (com.zego.zegoliveroom), a media engine that is not
// served. No media is captured, sent or received here.
package com.zego.zegoliveroom.entity;

public class ZegoStreamInfo {
    public String userID;
    public String userName;
    public String streamID;
    public String extraInfo;
}
