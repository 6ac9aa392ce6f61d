package com.bokecc.sskt.base.callback;

/**
 * The media server connection was lost.
 */
public interface OnAtlasServerListener {
    void onAtlasServerDisconnected();
}
