package hw.code.learningcloud.pojo.sso;

import java.util.List;

/**
 * A user's detail as the server returns it. Callers copy these fields into an UpdateBean before
 * changing one of them.
 */
public class UserDetailData {
    public String id;
    public String birthDate;
    public String nickname;
    public List<Graduations> graduations;
    public List<String> roleIds;

    public String getId() {
        return id;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getNickname() {
        return nickname;
    }

    public List<Graduations> getGraduations() {
        return graduations;
    }

    public List<String> getRoleIds() {
        return roleIds;
    }
}
