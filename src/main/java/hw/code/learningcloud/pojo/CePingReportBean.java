/*
 * Holds one report record as received: identity and audit fields, tenant fields, context and
 * target id/type pairs, a name, type and status, a numeric progress value, and several report
 * payloads kept as raw strings. Each accessor only gets or sets its public field, with no
 * validation or conversion. CePingReportData wraps a list of these records together with a total
 * count.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class CePingReportBean implements Serializable {
    /**
     * The report payloads in this field, learnReportData and studentReports stay unparsed strings.
     * This class never reads inside them, so a change to their format needs no change here.
     */
    public String classSatisfactoryReportData;
    /**
     * contextId and contextType are separate strings, as are targetId and targetType further down;
     * nothing here checks that an id matches its type.
     */
    public String contextId ;
    public String contextType;
    public String createdBy;
    public String creationDate;
    public String ext9;
    public String id;
    public String lastUpdateDate;
    public String lastUpdatedBy;
    public String learnReportData;
    /**
     * progress is the only numeric field. As a primitive double it reads 0.0 when absent from the
     * source data, so a real zero can't be told apart from a missing value.
     */
    public double progress;
    public String relationId;
    public String reportName;
    public String reportType;
    /**
     * status and reportType are free strings, and no set of allowed values is enforced here.
     */
    public String status;
    public String studentReports;
    public String targetId;
    public String targetType;
    public String tenantId;
    public String tenantType;

    public String getClassSatisfactoryReportData() {
        return classSatisfactoryReportData;
    }

    public String getContextId() {
        return contextId;
    }

    public String getContextType() {
        return contextType;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getExt9() {
        return ext9;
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

    public double getProgress() {
        return progress;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getReportName() {
        return reportName;
    }

    public String getReportType() {
        return reportType;
    }

    public String getStatus() {
        return status;
    }

    public String getStudentReports() {
        return studentReports;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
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

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public void setContextType(String contextType) {
        this.contextType = contextType;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setExt9(String ext9) {
        this.ext9 = ext9;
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

    /**
     * Accepts any double, with no range check; negative or very large values are stored as given.
     */
    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudentReports(String studentReports) {
        this.studentReports = studentReports;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }
}
