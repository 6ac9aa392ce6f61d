/*
 * Holds the login credentials. When the preceding step succeeds, it sends the login request with a
 * LoginResponseCallBack that wraps this object and adds the returned call to the client's call
 * list. A failure of that preceding step is ignored, so no login is sent and the caller is told
 * nothing.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.net.EasyCall;

public class LoginStepCallBack implements CCAtlasCallBack<Void> {


    public final CCAtlasClient client;
    public final String userId;
    public final String roomId;
    public final int role;
    public final String userName;
    public final String password;
    /**
     * On success this receives the parsed session id string.
     */
    public final CCAtlasCallBack<String> callback;

    public LoginStepCallBack(CCAtlasClient client, String userId, String roomId, int role, String userName, String password, CCAtlasCallBack<String> callback) {
        this.client = client;
        this.userId = userId;
        this.roomId = roomId;
        this.role = role;
        this.userName = userName;
        this.password = password;
        this.callback = callback;
    }

    public void requestLogin(Void unused) {
        final EasyCall call = CCAtlasClient.getApiClient(client).login(userId, roomId, role, userName, password, new LoginResponseCallBack(this));
        CCAtlasClient.getEasyCalls(client).add(call);
    }

    @Override
    public void onSuccess(Void unused) {
        requestLogin(unused);
    }

    @Override
    public void onFailure(int i, String s) {
    }
}
