/*
 * Holds one user certificate record: certificate number and type, validity start and end dates,
 * the training plan and trainee it belongs to, attachment, location, sign time, status flags, and
 * tenant and audit fields. Every field, dates and flags included, is a String stored exactly as
 * received. Each getter and setter only reads or writes its own field. Date parsing, flag meaning
 * and display formatting are therefore left to the code that uses these objects, and nothing here
 * rejects a bad value.
 */
package hw.code.learningcloud.pojo;

/**
 * 用户证书
 */
public class CerList {
    public String attachmentId;
    public String certificateNumber;
    public String certificateTypeId;
    public String createdBy;
    public String creationDate;
    public String dataOwner;
    public String dataSubject;
    public String delFlag;
    /**
     * endDate and startDate are text. Comparing them as strings orders them correctly only when
     * both share one zero-padded format; for example "10" sorts before "9".
     */
    public String endDate;
    /**
     * isDisable, delFlag and nonFlag are strings rather than booleans. No accepted values are
     * checked here, so "true", "1" or an empty string are all stored alike.
     */
    public String isDisable;
    /**
     * jsonData keeps its payload as raw text; this class never parses or validates it.
     */
    public String jsonData;
    public String lastUpdateDate;
    public String lastUpdatedBy;
    public String location;
    public String nonFlag;
    public String objectId;
    public String remark;
    /**
     * signTime is a plain string, like the other time fields, and is not checked against startDate
     * or endDate.
     */
    public String signTime;
    public String startDate;
    public String status;
    public String tenantId;
    public String tenantType;
    /**
     * Three separate strings describe the training plan: code, id and name. Nothing here keeps
     * them consistent with one another.
     */
    public String trainPlanCode;
    public String trainPlanId;
    public String trainPlanName;
    /**
     * The trainee appears in several fields (trainee, traineeCertificateId, traineeName, traineeNo
     * and userId), and no link between them is enforced here.
     */
    public String trainee;
    public String traineeCertificateId;
    public String traineeName;
    public String traineeNo;
    public String trainingContent;
    public String userId;

    public String getAttachmentId() {
        return attachmentId;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public String getCertificateTypeId() {
        return certificateTypeId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getDataOwner() {
        return dataOwner;
    }

    public String getDataSubject() {
        return dataSubject;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * The getter is named getIsDisable, and not isDisable, because the field is a String and not a
     * boolean.
     */
    public String getIsDisable() {
        return isDisable;
    }

    public String getJsonData() {
        return jsonData;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public String getLocation() {
        return location;
    }

    public String getNonFlag() {
        return nonFlag;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getRemark() {
        return remark;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantType() {
        return tenantType;
    }

    public String getTrainPlanCode() {
        return trainPlanCode;
    }

    public String getTrainPlanId() {
        return trainPlanId;
    }

    public String getTrainPlanName() {
        return trainPlanName;
    }

    public String getTrainee() {
        return trainee;
    }

    public String getTraineeCertificateId() {
        return traineeCertificateId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public String getTraineeNo() {
        return traineeNo;
    }

    public String getTrainingContent() {
        return trainingContent;
    }

    public String getUserId() {
        return userId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public void setCertificateTypeId(String certificateTypeId) {
        this.certificateTypeId = certificateTypeId;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setDataOwner(String dataOwner) {
        this.dataOwner = dataOwner;
    }

    public void setDataSubject(String dataSubject) {
        this.dataSubject = dataSubject;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIsDisable(String isDisable) {
        this.isDisable = isDisable;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNonFlag(String nonFlag) {
        this.nonFlag = nonFlag;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }

    public void setTrainPlanCode(String trainPlanCode) {
        this.trainPlanCode = trainPlanCode;
    }

    public void setTrainPlanId(String trainPlanId) {
        this.trainPlanId = trainPlanId;
    }

    public void setTrainPlanName(String trainPlanName) {
        this.trainPlanName = trainPlanName;
    }

    public void setTrainee(String trainee) {
        this.trainee = trainee;
    }

    public void setTraineeCertificateId(String traineeCertificateId) {
        this.traineeCertificateId = traineeCertificateId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTraineeNo(String traineeNo) {
        this.traineeNo = traineeNo;
    }

    public void setTrainingContent(String trainingContent) {
        this.trainingContent = trainingContent;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
