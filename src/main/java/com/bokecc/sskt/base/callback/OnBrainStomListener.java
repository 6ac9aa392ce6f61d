package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.BrainStom;

/**
 * A brainstorm started or stopped.
 */
public interface OnBrainStomListener {
    void onStart(BrainStom brainStom);

    void onStop(String id);
}
