/*
 * Describes one DiscussItemBean entry as twelve public fields with pass-through getters and
 * setters, and DiscussListBean keeps a list of them. No value is checked, converted or derived
 * here, so each field holds exactly what was last assigned.
 */
package hw.code.learningcloud.pojo.discuss;

import java.io.Serializable;

public class DiscussItemBean implements Serializable {
    public String articleScopeId;
    public String author;
    public String authorNickname;
    /**
     * communicationId and articleScopeId are plain Strings; nothing here checks that they refer to
     * any other object.
     */
    public String communicationId;
    public String content;
    public String createdBy;
    /**
     * creationDate is a String, so no date parsing takes place, and ordering entries by it with
     * String comparison compares characters rather than instants.
     */
    public String creationDate;
    /**
     * hasReply is an int rather than a boolean, so any integer is stored and returned unchanged,
     * and a value that was never set reads as 0.
     */
    public int hasReply;
    public String id;
    /**
     * isFirstImg is also an int; its accessors are getIsFirstImg and setIsFirstImg, so
     * accessor-based tools see a property named isFirstImg, matching the field.
     */
    public int isFirstImg;
    public String portraitUrl;
    public String title;

    public String getArticleScopeId() {
        return articleScopeId;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorNickname() {
        return authorNickname;
    }

    public String getCommunicationId() {
        return communicationId;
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

    public int getHasReply() {
        return hasReply;
    }

    public String getId() {
        return id;
    }

    public int getIsFirstImg() {
        return isFirstImg;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setArticleScopeId(String articleScopeId) {
        this.articleScopeId = articleScopeId;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorNickname(String authorNickname) {
        this.authorNickname = authorNickname;
    }

    public void setCommunicationId(String communicationId) {
        this.communicationId = communicationId;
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

    public void setHasReply(int hasReply) {
        this.hasReply = hasReply;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFirstImg(int isFirstImg) {
        this.isFirstImg = isFirstImg;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
