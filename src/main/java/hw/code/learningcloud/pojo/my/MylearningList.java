/*
 * Holds one learning record as public fields, with getters and setters that store and return
 * values unchanged. It does not implement Serializable. Report contents arrive as raw Strings in
 * several fields, and no method here parses them into LearnReportData or any other type.
 */
package hw.code.learningcloud.pojo.my;

public class MylearningList {
    /**
     * classSatisfactoryReportData, learnReportData and reportData are separate Strings; setting
     * one leaves the others as they were.
     */
    public String classSatisfactoryReportData;
    /**
     * An int flag that no code here ties to courseProgress, so setting one does not update the
     * other.
     */
    public int completeFlag;
    public String courseId;
    /**
     * A double, while LearnReportData stores the same-named value as a float, so copying this
     * value there needs a cast and may lose precision.
     */
    public double courseProgress;
    public String createdBy;
    /**
     * Dates are kept as Strings in whatever format the source used, and nothing here parses or
     * compares them.
     */
    public String creationDate;
    public String id;
    public String lastUpdateDate;
    public String lastUpdatedBy;
    /**
     * Held as text rather than as a LearnReportData, so turning it into that type is left to the
     * caller.
     */
    public String learnReportData;
    public String reportData;
    public String reportName;
    public String reportType;
    public String targetId;
    /**
     * tenantId and tenantType are set independently, and nothing checks that they agree.
     */
    public String tenantId;
    public String tenantType;

    public String getClassSatisfactoryReportData() {
        return classSatisfactoryReportData;
    }

    public int getCompleteFlag() {
        return completeFlag;
    }

    public String getCourseId() {
        return courseId;
    }

    public double getCourseProgress() {
        return courseProgress;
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

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public String getLearnReportData() {
        return learnReportData;
    }

    public String getReportData() {
        return reportData;
    }

    public String getReportName() {
        return reportName;
    }

    public String getReportType() {
        return reportType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantType() {
        return tenantType;
    }

    public void setClassSatisfactoryReportData(String classSatisfactoryReportData) {
        this.classSatisfactoryReportData = classSatisfactoryReportData;
    }

    public void setCompleteFlag(int completeFlag) {
        this.completeFlag = completeFlag;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseProgress(double courseProgress) {
        this.courseProgress = courseProgress;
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

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setLearnReportData(String learnReportData) {
        this.learnReportData = learnReportData;
    }

    public void setReportData(String reportData) {
        this.reportData = reportData;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }
}
