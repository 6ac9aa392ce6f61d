// Stand-in for the Zego LiveRoom Android SDK (com.zego.zegoliveroom), a media engine that is not
// served. No media is captured, sent or received here.
package com.zego.zegoliveroom.entity;

/**
 * Extra audio mixed into a published stream.
 */
public class AuxData {
    public byte[] dataBuf;
    public int dataLength;
    public int sampleRate;
    public int channelCount;
}
