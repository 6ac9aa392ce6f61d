package com.bokecc.sskt.base;

import com.bokecc.sskt.base.bean.CCStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;

/**
 * Passes a subscribe result on to the caller's callback; a null callback drops it.
 */
public class CallBackWrapper implements CCAtlasCallBack<CCStream> {

    public final CCAtlasCallBack<CCStream> callBack;

    public CallBackWrapper(CCAtlasCallBack<CCStream> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onSuccess(CCStream stream) {
        if (callBack != null) {
            callBack.onSuccess(stream);
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        if (callBack != null) {
            callBack.onFailure(errCode, errMsg);
        }
    }
}
