package com.bokecc.sskt.base.callback;

/**
 * Whether talkers may open their audio.
 */
public interface OnTalkerAudioStatusListener {
    void OnTalkerAudioStatus(int status);
}
