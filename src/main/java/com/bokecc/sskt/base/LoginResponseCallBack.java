/*
 * Handles the login reply. The session id parsed from the body is set on the API client and then
 * passed to the caller's callback, with a log line written on success. A transport failure is
 * logged and reported with code 260 and the throwable's message.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.net.EasyCall;
import com.bokecc.sskt.base.net.EasyCallback;
import com.bokecc.sskt.base.net.EasyResponse;
import com.bokecc.sskt.base.util.CollectCrashToFile;
import com.bokecc.sskt.base.util.ParseUtil;

import org.json.JSONException;

public class LoginResponseCallBack implements EasyCallback {

    public final LoginStepCallBack loginStep;

    public LoginResponseCallBack(LoginStepCallBack loginStep) {
        this.loginStep = loginStep;
    }

    @Override
    public void onFailure(EasyCall easyCall, Throwable throwable) {
        final String tmp = "[" + CCAtlasClient.formatTime(loginStep.client, System.currentTimeMillis()) + "]: login: " + throwable.getMessage();
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", tmp);
        CCAtlasClient.notifyFailure(loginStep.client, 260, throwable.getMessage(), loginStep.callback);
    }

    @Override
    public void onResponse(EasyCall easyCall, EasyResponse easyResponse) {
        try {
            final String sessionId = ParseUtil.parseSessionid(easyResponse.string());
            // The session id is set on the API client before the caller is notified, so it is
            // already in place when the callback runs.
            CCAtlasClient.getApiClient(loginStep.client).setSessionId(sessionId);
            CCAtlasClient.notifySuccess(loginStep.client, loginStep.callback, sessionId);
            final String tmp = "[" + CCAtlasClient.formatTime(loginStep.client, System.currentTimeMillis()) + "]: login: success";
            CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", tmp);
        } catch (JSONException | ApiException exception) {
            // Parse and API errors are reported only when a callback exists, and unlike the
            // transport failure path they are not logged.
            if (loginStep.callback != null) {
                CCAtlasClient.notifyFailure(loginStep.client, 260, exception.getMessage(), loginStep.callback);
            }
        }
    }
}
