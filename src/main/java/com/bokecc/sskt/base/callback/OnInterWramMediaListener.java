package com.bokecc.sskt.base.callback;

/**
 * Interlude/warm-up media changed (its type).
 */
public interface OnInterWramMediaListener {
    void onInterWram(String type);
}
