/*
 * Describes one activity attached to a class: its status as text and as an id, its type id, the
 * class id, a standard sub-code with two name variants, and third-party fields (handler, two ids,
 * status and URL). All fields are public Strings with plain accessors, so nothing here checks,
 * converts or gives a default to any field.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class ClassActivityBean implements Serializable {
    /**
     * The spelling acitvity is part of these field and accessor names. Renaming a field changes
     * the key that name-based serialization maps to it.
     */
    public String acitvityStatus;
    public String acitvityStatusId;
    public String activityTypeId;
    public String classId;
    public String standardAcitvitySubcode;
    /**
     * The name comes in two variants, told apart by the cn and en suffixes. Nothing in this class
     * chooses between them, unlike CateList.getNodeName.
     */
    public String standardAcitvitySubnamecn;
    public String standardAcitvitySubnameen;
    public String thirdPartyHandler;
    /**
     * thirdPartyId1 and thirdPartyId2 are independent strings, and nothing here says which one a
     * caller must use.
     */
    public String thirdPartyId1;
    public String thirdPartyId2;
    public String thirdPartyStatus;
    /**
     * thirdPartyUrl is stored as given, with no URL validation.
     */
    public String thirdPartyUrl;

    public String getAcitvityStatus() {
        return acitvityStatus;
    }

    public String getAcitvityStatusId() {
        return acitvityStatusId;
    }

    public String getActivityTypeId() {
        return activityTypeId;
    }

    public String getClassId() {
        return classId;
    }

    public String getStandardAcitvitySubcode() {
        return standardAcitvitySubcode;
    }

    public String getStandardAcitvitySubnamecn() {
        return standardAcitvitySubnamecn;
    }

    public String getStandardAcitvitySubnameen() {
        return standardAcitvitySubnameen;
    }

    public String getThirdPartyHandler() {
        return thirdPartyHandler;
    }

    public String getThirdPartyId1() {
        return thirdPartyId1;
    }

    public String getThirdPartyId2() {
        return thirdPartyId2;
    }

    public String getThirdPartyStatus() {
        return thirdPartyStatus;
    }

    public String getThirdPartyUrl() {
        return thirdPartyUrl;
    }

    public void setAcitvityStatus(String acitvityStatus) {
        this.acitvityStatus = acitvityStatus;
    }

    public void setAcitvityStatusId(String acitvityStatusId) {
        this.acitvityStatusId = acitvityStatusId;
    }

    public void setActivityTypeId(String activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setStandardAcitvitySubcode(String standardAcitvitySubcode) {
        this.standardAcitvitySubcode = standardAcitvitySubcode;
    }

    public void setStandardAcitvitySubnamecn(String standardAcitvitySubnamecn) {
        this.standardAcitvitySubnamecn = standardAcitvitySubnamecn;
    }

    public void setStandardAcitvitySubnameen(String standardAcitvitySubnameen) {
        this.standardAcitvitySubnameen = standardAcitvitySubnameen;
    }

    public void setThirdPartyHandler(String thirdPartyHandler) {
        this.thirdPartyHandler = thirdPartyHandler;
    }

    public void setThirdPartyId1(String thirdPartyId1) {
        this.thirdPartyId1 = thirdPartyId1;
    }

    public void setThirdPartyId2(String thirdPartyId2) {
        this.thirdPartyId2 = thirdPartyId2;
    }

    public void setThirdPartyStatus(String thirdPartyStatus) {
        this.thirdPartyStatus = thirdPartyStatus;
    }

    public void setThirdPartyUrl(String thirdPartyUrl) {
        this.thirdPartyUrl = thirdPartyUrl;
    }
}
