package com.bokecc.sskt.base;

import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;

/**
 * Second step of join(..): once the server domain is chosen, the join request is sent with the
 * session of the login (JoinRoomCallBack). The domain change never fails, so a failure here is
 * only passed on.
 */
public class JoinDomainCallBack implements CCAtlasCallBack<Void> {

    public final CCAtlasClient client;
    public final String userId;
    public final String sessionId;
    public final String domain;
    public final CCAtlasCallBack<CCInteractBean> callback;

    public JoinDomainCallBack(CCAtlasClient client, String userId, String sessionId, String domain,
                              CCAtlasCallBack<CCInteractBean> callback) {
        this.client = client;
        this.userId = userId;
        this.sessionId = sessionId;
        this.domain = domain;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void unused) {
        new JoinRoomCallBack(client, client.roomCode, userId, sessionId, callback).onSuccess(null);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        CCAtlasClient.notifyFailure(client, errCode, errMsg, callback);
    }
}
