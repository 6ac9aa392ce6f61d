/*
 * Holds user information as a single unparsed string in one field.
 */
package hw.code.learningcloud.pojo.sso;

public class UniIdData {

    public String userInfo;

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}
