/*
 * Represents one message with sender and receiver ids, title, content, read and emailed states, a
 * receive time and an unread count, and sorts by receive time. Fields are public with getters and
 * setters, and MessageListBean holds a list of these objects.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * 消息POJO
 *
 */

public class MessageBean implements Serializable,Comparable {

    /**
     * attachments : null
     * classification : subscribe
     * ext0 : null
     * id : 294016020
     * isemailed : false
     * isreaded : 1
     * receiverId : 00000010
     * sourceId : 00000010
     * title : 注册提醒
     */

    public String attachments;
    public int classification;
    public String content;
    public String ext0;
    public String id;
    /**
     * Its accessor is named isIsemailed(), which bean tools read as property "isemailed".
     */
    public boolean isemailed;
    /**
     * An int rather than a boolean; the sample holds 1, and nothing here restricts the range.
     */
    public int isreaded;
    public String receiverId;
    public String sourceId;
    public String title;
    /**
     * The sort key for compareTo; it is kept as a String, so the ordering is textual.
     */
    public String receivedTime;
    /**
     * Stored per message; nothing here derives it from isreaded.
     */
    public int unreadCount;

    /**
     * Orders messages by receivedTime using string comparison, so order follows time only if every
     * value has the same fixed-width format. A null receivedTime sorts before any set one, two
     * nulls compare equal; -1 when the argument is not a MessageBean.
     */
    @Override
    public int compareTo(Object another) {
        try {
            if (another instanceof MessageBean) {
                MessageBean anotherObj = (MessageBean) another;
                if (this.getReceivedTime() == null) {
                    return anotherObj.getReceivedTime() == null ? 0 : -1;
                }
                if (anotherObj.getReceivedTime() == null) {
                    return 1;
                }
                // Compares character by character: "2019-01-03 09:00" sorts before "2019-01-03
                // 10:00" because at the twelfth character '0' is less than '1'.
                return this.getReceivedTime().compareTo(anotherObj.getReceivedTime());
            }
        } catch (Exception e) {
            // Any exception thrown during the comparison is printed, and the method then falls
            // through to -1.
            e.printStackTrace();
        }
        return -1;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    /**
     * Updating receivedTime does not reorder a collection that already holds this message; sort
     * again afterwards.
     */
    public void setReceivedTime(String receivedTime) {
        this.receivedTime = receivedTime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public int getClassification() {
        return classification;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExt0() {
        return ext0;
    }

    public void setExt0(String ext0) {
        this.ext0 = ext0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsemailed() {
        return isemailed;
    }

    public void setIsemailed(boolean isemailed) {
        this.isemailed = isemailed;
    }

    public int getIsreaded() {
        return isreaded;
    }

    public void setIsreaded(int isreaded) {
        this.isreaded = isreaded;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
