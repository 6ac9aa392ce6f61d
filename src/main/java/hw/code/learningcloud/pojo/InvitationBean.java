/*
 * Holds one invitation: its id, title, content, object type and three status markers, all stored
 * and returned unchanged by plain getters and setters.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class InvitationBean implements Serializable {
    public String content;
    /**
     * delFlag and publishFlag are ints that read 0 until set, while disableFlag is a String that
     * starts as null, so an unset disable flag cannot be tested the same way as an unset delete or
     * publish flag.
     */
    public int delFlag;
    public String disableFlag;
    public String invitationId;
    public String objectType;
    public int publishFlag;
    public String title;

    public String getContent() {
        return content;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getDisableFlag() {
        return disableFlag;
    }

    public String getInvitationId() {
        return invitationId;
    }

    public String getObjectType() {
        return objectType;
    }

    public int getPublishFlag() {
        return publishFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setDisableFlag(String disableFlag) {
        this.disableFlag = disableFlag;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setPublishFlag(int publishFlag) {
        this.publishFlag = publishFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
