package com.bokecc.sskt.base.callback;

/**
 * The measured voice volume.
 */
public interface OnGetVoiceVolumeListener {
    void setVoiceVolume(double volume);
}
