/*
 * Holds the join parameters. When the preceding step succeeds, it sends the join request with a
 * JoinResponseCallBack that wraps this object and adds the returned call to the client's call
 * list. A failure of that preceding step is ignored, so no join is sent and the caller is told
 * nothing.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.net.EasyCall;

public class JoinRoomCallBack implements CCAtlasCallBack<Void> {


    public final CCAtlasClient client;
    public final String roomId;
    public final String userId;
    public final String token;
    public final CCAtlasCallBack callback;

    public JoinRoomCallBack(CCAtlasClient client, String roomId, String userId, String token, CCAtlasCallBack callback) {
        this.client = client;
        this.roomId = roomId;
        this.userId = userId;
        this.token = token;
        this.callback = callback;
    }

    public void requestJoin(Void unused) {
        final EasyCall call = CCAtlasClient.getApiClient(client).join(this.roomId, this.userId, this.token, new JoinResponseCallBack(this));
        CCAtlasClient.getEasyCalls(client).add(call);
    }

    @Override
    public void onSuccess(Void unused) {
        requestJoin(unused);
    }

    @Override
    public void onFailure(int i, String s) {
    }
}
