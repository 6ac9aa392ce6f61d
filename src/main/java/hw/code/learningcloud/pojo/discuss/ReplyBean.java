/*
 * Holds one reply as six public String fields with pass-through accessors, all null until
 * assigned. ReplyItemBean declares these same six fields plus four more, but the two classes share
 * no type, so moving data between them means copying each field by hand.
 */
package hw.code.learningcloud.pojo.discuss;

import java.io.Serializable;

public class ReplyBean implements Serializable {
    public String articleId;
    public String authorNickname;
    public String content;
    public String id;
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

    public String getId() {
        return id;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setReplyUser(String replyUser) {
        this.replyUser = replyUser;
    }
}
