/*
 * Describes one note as a set of mutable values: its title, content, author details, creation
 * data, a deletion marker, a favorite id and two integer flags. VideoNoteBeanList collects these
 * beans into a list with a total count. Each value can be reached both through its public field
 * and through its getter and setter. Every field is a String or an int, so instances work with
 * Java serialization as declared.
 */
package hw.code.learningcloud.pojo.note;

import java.io.Serializable;

public class VideoNoteBean implements Serializable {

    public String authorNickname;
    public String content;
    public String createdBy;
    /**
     * The creation date is held as a raw string; no parsing or format check happens here.
     */
    public String creationDate;
    /**
     * The deletion marker is a string, not a boolean, so callers must compare its text value
     * themselves.
     */
    public String delFlag;
    public String favoriteId;
    public String id;
    /**
     * Both int flags read 0 when never set, so an unset flag cannot be told apart from an explicit
     * 0.
     */
    public int isFirstImg;
    public int isPublic;
    public String noteTitle;
    public String portraitUrl;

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

    public String getDelFlag() {
        return delFlag;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public String getId() {
        return id;
    }

    public int getIsFirstImg() {
        return isFirstImg;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public String getPortraitUrl() {
        return portraitUrl;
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

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFirstImg(int isFirstImg) {
        this.isFirstImg = isFirstImg;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public void setNoteTitle(String noteTitle) {
        this.noteTitle = noteTitle;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

}
