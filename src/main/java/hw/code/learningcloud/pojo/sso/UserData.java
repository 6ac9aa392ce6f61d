/*
 * Holds a user profile: user id and name, tenant id and key, nickname, real name, th3DisplayName,
 * email, mobile, portrait address and role names. The getters for email, mobile, nickname,
 * portraitUrl and userName turn a null or empty field into an empty string, so callers can use
 * them without null checks. The other getters return the raw field, which may be null. Because the
 * fields are public, reading them directly skips that defaulting.
 */
package hw.code.learningcloud.pojo.sso;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class UserData implements Serializable {

    public String email;
    public String mobile;
    public String nickname;
    public String portraitUrl;
    public String realName;
    public String tenantId;
    public String tenantKey;
    public String th3DisplayName;
    public String userId;
    public String userName;
    public List<String> roleNames;

    public String getEmail() {
        // TextUtils.isEmpty treats both null and a zero-length string as empty, so a null email
        // comes back as an empty string.
        return TextUtils.isEmpty(email) ? "" : email;
    }

    public String getMobile() {
        return TextUtils.isEmpty(mobile) ? "" : mobile;
    }

    public String getNickname() {
        return TextUtils.isEmpty(nickname) ? "" : nickname;
    }

    public String getPortraitUrl() {
        return TextUtils.isEmpty(portraitUrl) ? "" : portraitUrl;
    }

    public String getRealName() {
        // realName is returned as stored and may be null, unlike the defaulted getters.
        return realName;
    }

    public List<String> getRoleNames() {
        // Returns the stored list reference, or null if it was never set; the list is not copied.
        return roleNames;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantKey() {
        return tenantKey;
    }

    public String getTh3DisplayName() {
        return th3DisplayName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        // This uses the same defaulting as getEmail: a null name and an empty name both return an
        // empty string.
        return TextUtils.isEmpty(userName) ? "" : userName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRoleNames(List<String> roleNames) {
        this.roleNames = roleNames;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantKey(String tenantKey) {
        this.tenantKey = tenantKey;
    }

    public void setTh3DisplayName(String th3DisplayName) {
        this.th3DisplayName = th3DisplayName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
