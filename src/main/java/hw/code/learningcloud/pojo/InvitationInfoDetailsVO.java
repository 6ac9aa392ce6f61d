package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * Details of an invitation; callers need the class it invites to.
 */
public class InvitationInfoDetailsVO implements Serializable {
    public String classId;

    public String getClassId() {
        return classId;
    }
}
