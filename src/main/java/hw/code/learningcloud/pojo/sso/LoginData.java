/*
 * Pairs an access token with a refresh value as two independent strings. Nothing here checks or
 * renews either of them.
 */
package hw.code.learningcloud.pojo.sso;

public class LoginData {

    public String accessToken;
    public String refresh;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefresh() {
        return refresh;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }
}
