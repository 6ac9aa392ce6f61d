/*
 * Holds one course learning report: its id, course id, report type, integer progress and
 * completion flag, and a reportData string whose content this class never parses.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class LearnReportBean implements Serializable {
    public String id;
    public  String courseId;
    public String reportType;
    /**
     * courseProgress and completeFlag are ints that default to 0, so a report that never had them
     * set shows zero progress and a zero flag.
     */
    public int courseProgress;
    public int completeFlag;
    /**
     * reportData is opaque text here.
     */
    public String reportData;

    public int getCompleteFlag() {
        return completeFlag;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getCourseProgress() {
        return courseProgress;
    }

    public String getId() {
        return id;
    }

    public String getReportData() {
        return reportData;
    }

    public String getReportType() {
        return reportType;
    }

    public void setCompleteFlag(int completeFlag) {
        this.completeFlag = completeFlag;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseProgress(int courseProgress) {
        this.courseProgress = courseProgress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReportData(String reportData) {
        this.reportData = reportData;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}
