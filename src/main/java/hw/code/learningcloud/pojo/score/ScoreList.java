/*
 * Holds a single record, not a collection, despite the class name. The record names a user and
 * tenant, a data owner and subject, the behaviour it is tied to, and content text. It also carries
 * three int values, integral, isAdd and sourceTotal, plus creation and last-update audit strings.
 * The class is not Serializable, unlike the note and sign-up holders.
 */
package hw.code.learningcloud.pojo.score;

public class ScoreList {

    /**
     * behaviorCode and behaviorId are two separate strings, and nothing here checks that they
     * refer to the same behaviour.
     */
    public String behaviorCode;
    public String behaviorId;
    public String content;
    public String createdBy;
    /**
     * Both the creation date and the last-update date are raw strings, with no parsing and no
     * check that one comes before the other.
     */
    public String creationDate;
    public String dataOwner;
    public String dataSubject;
    public String id;
    /**
     * integral and sourceTotal are ints that read 0 when never set, so a missing value and a real
     * zero look the same.
     */
    public int integral;
    /**
     * isAdd is an int rather than a boolean, so this class accepts any value and does not limit it
     * to 0 or 1.
     */
    public int isAdd;
    public String lastUpdateDate;
    public String lastUpdatedBy;
    public int sourceTotal;
    /**
     * tenantId and tenantType are independent strings with no consistency check between them.
     */
    public String tenantId;
    public String tenantType;
    /**
     * userId and userName are stored separately, so setting one does not update the other.
     */
    public String userId;
    public String userName;

    public String getBehaviorCode() {
        return behaviorCode;
    }

    public String getBehaviorId() {
        return behaviorId;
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

    public String getDataOwner() {
        return dataOwner;
    }

    public String getDataSubject() {
        return dataSubject;
    }

    public String getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public int getSourceTotal() {
        return sourceTotal;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantType() {
        return tenantType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setBehaviorCode(String behaviorCode) {
        this.behaviorCode = behaviorCode;
    }

    public void setBehaviorId(String behaviorId) {
        this.behaviorId = behaviorId;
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

    public void setDataOwner(String dataOwner) {
        this.dataOwner = dataOwner;
    }

    public void setDataSubject(String dataSubject) {
        this.dataSubject = dataSubject;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setSourceTotal(int sourceTotal) {
        this.sourceTotal = sourceTotal;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
