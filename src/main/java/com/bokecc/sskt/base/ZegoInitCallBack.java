/*
 * Continues a type 2 login after ZGBaseHelper initialisation. Success joins the room with the
 * token, room id and disconnect reason held by the client, the same call made when the SDK was
 * already initialised.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;

public class ZegoInitCallBack implements CCAtlasCallBack<String> {

    public final JoinResponseCallBack responseCallBack;

    public ZegoInitCallBack(JoinResponseCallBack responseCallBack) {
        this.responseCallBack = responseCallBack;
    }

    @Override
    public void onSuccess(String s) {
        CCAtlasClient.joinZegoRoom(responseCallBack.roomCallBack.client, CCAtlasClient.getInteractBean2(responseCallBack.roomCallBack.client).getmZegoToken(), CCAtlasClient.getInteractBean2(responseCallBack.roomCallBack.client).getRoom().getRoomId(), CCAtlasClient.getDisconnectReason(responseCallBack.roomCallBack.client));
    }

    @Override
    public void onFailure(int i, String s) {
        // Failure reaches the join callback with code 8003 only when one is registered, and the
        // room callback's caller is not told.
        if (CCAtlasClient.getJoinCallBack(responseCallBack.roomCallBack.client) != null) {
            CCAtlasClient.getJoinCallBack(responseCallBack.roomCallBack.client).onFailure(8003, "初始化ZGSDK失败");
        }
    }
}
