package com.bokecc.sskt.base.callback;

/**
 * Rtmp events (set and stored only).
 */
public interface OnRtmpListener {
}
