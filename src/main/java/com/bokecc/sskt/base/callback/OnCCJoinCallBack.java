package com.bokecc.sskt.base.callback;

/**
 * Result of a join step that carries no value.
 */
public interface OnCCJoinCallBack {
    void onSuccess();

    void onFailure(int errCode, String errMsg);
}
