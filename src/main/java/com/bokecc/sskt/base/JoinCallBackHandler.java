/*
 * Reacts to the join notification issued while handling a room join reply. On success it requests
 * the play URL for the room's video and hands the reply to a PlayUrlCallback that wraps this
 * handler. On failure it reports code 260 with the given message to the room callback's caller.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.callback.OnCCJoinCallBack;

public class JoinCallBackHandler implements OnCCJoinCallBack {

    public final JoinResponseCallBack responseCallBack;

    public JoinCallBackHandler(JoinResponseCallBack responseCallBack) {
        this.responseCallBack = responseCallBack;
    }

    @Override
    public void onFailure(int i, String s) {
        final CCAtlasClient client = responseCallBack.roomCallBack.client;
        CCAtlasClient.notifyFailure(client, 260, s, responseCallBack.roomCallBack.callback);
    }

    @Override
    public void onSuccess() {
        // The media type number is passed as text by concatenating it with an empty string.
        CCAtlasClient.getApiClient(responseCallBack.roomCallBack.client).requestPlayUrl(CCAtlasClient.getUserToken(responseCallBack.roomCallBack.client), CCAtlasClient.getInteractBean2(responseCallBack.roomCallBack.client).getVideoId(), "" + CCAtlasClient.getInteractBean2(responseCallBack.roomCallBack.client).getMediaType(), new PlayUrlCallback(this));
    }
}
