/*
 * Describes one reply item as ten public fields with direct accessors, and ReplyListBean gathers
 * these into a list. The fields repeat those of ReplyBean and add createdBy, creationDate,
 * isFirstImg and parentId, with no inheritance linking the two classes.
 */
package hw.code.learningcloud.pojo.discuss;

import java.io.Serializable;

public class ReplyItemBean implements Serializable {

    public String articleId;
    public String authorNickname;
    public String content;
    public String createdBy;
    /**
     * creationDate stays a String, so this class does no parsing or time-zone handling.
     */
    public String creationDate;
    public String id;
    /**
     * isFirstImg is an int that reads 0 until set, as it does in DiscussItemBean.
     */
    public int isFirstImg;
    /**
     * parentId is a plain String; nothing checks that it matches the id of another ReplyItemBean,
     * so any linking of replies happens outside this class.
     */
    public String parentId;
    public String portraitUrl;
    public String replyUser;

    public String getArticleId() {
        return articleId;
    }

    public String getAuthorNickname() {
        return authorNickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getId() {
        return id;
    }

    public int getIsFirstImg() {
        return isFirstImg;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getReplyUser() {
        return replyUser;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setAuthorNickname(String authorNickname) {
        this.authorNickname = authorNickname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFirstImg(int isFirstImg) {
        this.isFirstImg = isFirstImg;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setReplyUser(String replyUser) {
        this.replyUser = replyUser;
    }
}
