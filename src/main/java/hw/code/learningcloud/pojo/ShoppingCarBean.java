/*
 * Holds one cart entry: an id, a course name, a picture link, a selection flag and a delete flag.
 * It also provides a toString that prints every field.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class ShoppingCarBean implements Serializable {

    public String id;
    /**
     * The accessors isSelect() and setSelect() give the JavaBeans property name "select", not
     * "isSelect".
     */
    public boolean isSelect;
    public String courseName;
    public String picUrl;
    public int delFlag;

    public String getCourseName() {
        return courseName;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Builds one line of text such as ShoppingCarBean{id='7', isSelect=true, courseName='Math',
     * picUrl='null', delFlag=0}; a null string appears as the word null inside the quotes.
     */
    @Override
    public String toString() {
        return "ShoppingCarBean{" +
                "id='" + id + '\'' +
                ", isSelect=" + isSelect +
                ", courseName='" + courseName + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", delFlag=" + delFlag +
                '}';
    }
}
