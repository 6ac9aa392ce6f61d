/*
 * Carries the six string fields that locate a bookmark, using the same names BookMarkBean uses for
 * course, courseware, content index and index path, plus ext5 and ext8. It has no id, markType,
 * audit or tenant fields, so it cannot carry those values.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class BookMarkParam implements Serializable {
    /**
     * Every field starts null, and the setters store values as given without trimming or checking.
     */
    public  String  contentIndex;
    public  String  courseId;
    public  String  courseIndexPath;
    public  String  coursewareId;
    public  String  ext5;
    public  String  ext8;

    public String getContentIndex() {
        return contentIndex;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseIndexPath() {
        return courseIndexPath;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public String getExt5() {
        return ext5;
    }

    public String getExt8() {
        return ext8;
    }

    public void setContentIndex(String contentIndex) {
        this.contentIndex = contentIndex;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseIndexPath(String courseIndexPath) {
        this.courseIndexPath = courseIndexPath;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public void setExt8(String ext8) {
        this.ext8 = ext8;
    }
}
