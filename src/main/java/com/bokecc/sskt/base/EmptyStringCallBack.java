/*
 * A callback whose success and failure handlers do nothing, so any result handed to it is
 * discarded.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;

public class EmptyStringCallBack implements CCAtlasCallBack<String> {

    public EmptyStringCallBack(JoinResponseCallBack joinResponseCallBack) {
    }

    @Override
    public void onSuccess(String s) {
    }

    @Override
    public void onFailure(int i, String s) {
    }
}
