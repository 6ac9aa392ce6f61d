/*
 * Gathers a user's id, email, mobile number, nickname, portrait address and birth date, together
 * with a nested UpdateDetail, a list of Graduations and a list of role ids. None of these values
 * are checked or normalised here, and fields that are never set stay null.
 */
package hw.code.learningcloud.pojo.sso;

import java.util.List;

public class UpdateBean {

    /**
     * The birth date is a raw string with no format check.
     */
    public String birthDate;
    public UpdateDetail detail;
    public String email;
    public String mobile;
    public String nickname;
    public String portraitUrl;
    public String userId;
    /**
     * Both list setters keep the given list reference instead of copying it, so later edits to
     * those lists show through the getters.
     */
    public List<Graduations> graduations;
    /**
     * Role ids are plain strings, and duplicates are not removed.
     */
    public List<String> roleIds;

    public String getBirthDate() {
        return birthDate;
    }

    public UpdateDetail getDetail() {
        return detail;
    }

    public String getEmail() {
        return email;
    }

    public List<Graduations> getGraduations() {
        return graduations;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public List<String> getRoleIds() {
        return roleIds;
    }

    public String getUserId() {
        return userId;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setDetail(UpdateDetail detail) {
        this.detail = detail;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGraduations(List<Graduations> graduations) {
        this.graduations = graduations;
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

    public void setRoleIds(List<String> roleIds) {
        this.roleIds = roleIds;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
