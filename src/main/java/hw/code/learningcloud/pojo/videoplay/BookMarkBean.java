/*
 * Describes one stored bookmark as plain strings: the course, courseware and content position it
 * points to, its mark type, audit fields and tenant fields. Instances are grouped in
 * BookMarkListBean pages. BookMarkParam carries the six locating fields (contentIndex, courseId,
 * courseIndexPath, coursewareId, ext5, ext8) without the id, audit, markType or tenant values.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class BookMarkBean implements Serializable {
    public String contentIndex;
    public String courseId;
    public String courseIndexPath;
    public String coursewareId;
    public String createdBy;
    /**
     * Dates are held as raw text and never parsed here, so any date comparison must convert them
     * first.
     */
    public String creationDate;
    public String ext5;
    public String ext8;
    public String id;
    public String lastUpdateDate;
    public String lastUpdatedBy;
    public String markType;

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

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getExt5() {
        return ext5;
    }

    public String getExt8() {
        return ext8;
    }

    public String getId() {
        return id;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public String getMarkType() {
        return markType;
    }

    /**
     * getTenantId and getTenantType read fields declared further down; Java allows a member to be
     * used before its declaration in the class body.
     */
    public String getTenantId() {
        return tenantId;
    }

    public String getTenantType() {
        return tenantType;
    }

    /**
     * tenantId sits between the getters and setters but is an ordinary public field like the rest,
     * and defaults to null.
     */
    public String tenantId;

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

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public void setExt8(String ext8) {
        this.ext8 = ext8;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setMarkType(String markType) {
        this.markType = markType;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }

    /**
     * tenantType closes the class; like tenantId, it can be set directly or through setTenantType.
     */
    public String tenantType;
}
