package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * Marks one notice as read by one user; sent to the server as JSON.
 */
public class MessageReadbean implements Serializable {
    public String noticeId;
    public String userId;

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
