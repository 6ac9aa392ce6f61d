package com.bokecc.sskt.base.bean;

/**
 * A change of the settings of one user: which setting changed ("reset" for all), and the new settings.
 */
public class UserSettingResult {
    public String changed;
    public String userId;
    public CCUser.UserSetting userSetting;

    public String getChanged() {
        return changed;
    }

    public void setChanged(String changed) {
        this.changed = changed;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public CCUser.UserSetting getUserSetting() {
        return userSetting;
    }

    public void setUserSetting(CCUser.UserSetting userSetting) {
        this.userSetting = userSetting;
    }
}
