/*
 * Holds one learning section's data: identifiers, a resource reference, schedule strings, exam
 * limits, and the learner's progress figures for video or SCO resources. Every field is public and
 * also has a matching getter and setter, so callers may use either path and see the same value.
 * Instances are Serializable and order themselves by the startTime string, so a list of sections
 * can be sorted by schedule with Collections.sort.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * Implements the raw Comparable type, so compareTo takes Object and the type check happens at run
 * time inside the method instead of at compile time.
 */
public class LearnSectionBean implements Serializable, Comparable {

    public String id;
    public String type;
    public String title;
    public String resourceId;

    public String resourceType;
    public int    allowExamTimes; // 允许开始考试的次数，当考试次数达到这个数目之后，将不能继续考试
    /**
     * Kept as text and never parsed in this class; compareTo orders sections by comparing these
     * strings character by character.
     */
    public String startTime;
    public String endTime;
    public String courseIndexPath;
    public int    adviseLearnTime; // 建议学习 时间（分钟为单位）
    /**
     * Plain int position value that compareTo does not use, so sorting does not follow it.
     */
    public int    order;
    /**
     * Stored as a String, so any numeric use needs parsing by the caller.
     */
    public String totalScore;
    /**
     * 0,1,2 都算未完成，3已完成
     */
    public int    sectionCompleteFlag; // 小节完成标识

    public double sectionLearnPosition; // 如果为视频资源，则代表视频播放位置（秒为单位）
    public double sectionMaxPosition; // 如果为视频资源，则观看过的最大时间进度（秒为单位）
    public double sectionProgress; // 如果为视频资源，则代表视频播放进度（百分比）。如果为SCO资源，则代表scorm 1.2 规范scoreraw 值，百分比。

    public int    sectionLearnTime; // 小节资源学习总时间（分钟为单位）
    public String sectionExtensions;
    public String sectionId;

    public String obtainCreditPoint;
    public String creditPoint;

    public int learnTimeCount;

    /**
     * Compares startTime strings with String.compareTo, so the order is lexicographic. "2019-01-03
     * 09:00" sorts before "2019-01-10 08:00" because '0' is less than '1' at the ninth character.
     * This matches time order only while all values share one zero-padded layout; "9:00" would
     * sort after "10:00". Any exception is printed and turns into -1.
     */
    @Override
    public int compareTo(Object another) {

        try {
            if (another instanceof LearnSectionBean) {
                LearnSectionBean anotherCourse = (LearnSectionBean) another;
                // A null startTime sorts before any non-null startTime. An argument that is not
                // a LearnSectionBean falls through to -1.
                if (this.getStartTime() == null) {
                    return anotherCourse.getStartTime() == null ? 0 : -1;
                }
                if (anotherCourse.getStartTime() == null) {
                    return 1;
                }
                return this.getStartTime().compareTo(anotherCourse.getStartTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getAdviseLearnTime() {
        return adviseLearnTime;
    }

    public int getAllowExamTimes() {
        return allowExamTimes;
    }

    public String getCourseIndexPath() {
        return courseIndexPath;
    }

    public String getCreditPoint() {
        return creditPoint;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public int getLearnTimeCount() {
        return learnTimeCount;
    }

    public String getObtainCreditPoint() {
        return obtainCreditPoint;
    }

    public int getOrder() {
        return order;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public int getSectionCompleteFlag() {
        return sectionCompleteFlag;
    }

    public String getSectionExtensions() {
        return sectionExtensions;
    }

    public String getSectionId() {
        return sectionId;
    }

    public double getSectionLearnPosition() {
        return sectionLearnPosition;
    }

    public int getSectionLearnTime() {
        return sectionLearnTime;
    }

    public double getSectionMaxPosition() {
        return sectionMaxPosition;
    }

    public double getSectionProgress() {
        return sectionProgress;
    }

    /**
     * Read by compareTo on both sides, so its value decides where this section lands in a sorted
     * list.
     */
    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getType() {
        return type;
    }

    public void setAdviseLearnTime(int adviseLearnTime) {
        this.adviseLearnTime = adviseLearnTime;
    }

    public void setAllowExamTimes(int allowExamTimes) {
        this.allowExamTimes = allowExamTimes;
    }

    public void setCourseIndexPath(String courseIndexPath) {
        this.courseIndexPath = courseIndexPath;
    }

    public void setCreditPoint(String creditPoint) {
        this.creditPoint = creditPoint;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLearnTimeCount(int learnTimeCount) {
        this.learnTimeCount = learnTimeCount;
    }

    public void setObtainCreditPoint(String obtainCreditPoint) {
        this.obtainCreditPoint = obtainCreditPoint;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * The field note says only 3 means completed, but this setter accepts any int without checking
     * it.
     */
    public void setSectionCompleteFlag(int sectionCompleteFlag) {
        this.sectionCompleteFlag = sectionCompleteFlag;
    }

    public void setSectionExtensions(String sectionExtensions) {
        this.sectionExtensions = sectionExtensions;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionLearnPosition(double sectionLearnPosition) {
        this.sectionLearnPosition = sectionLearnPosition;
    }

    public void setSectionLearnTime(int sectionLearnTime) {
        this.sectionLearnTime = sectionLearnTime;
    }

    public void setSectionMaxPosition(double sectionMaxPosition) {
        this.sectionMaxPosition = sectionMaxPosition;
    }

    public void setSectionProgress(double sectionProgress) {
        this.sectionProgress = sectionProgress;
    }

    /**
     * Changing startTime after the object is in a sorted list or TreeSet does not move it; re-sort
     * the collection afterwards.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setType(String type) {
        this.type = type;
    }
}
