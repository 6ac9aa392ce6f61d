/*
 * Holds the rule settings of one exam scene. Every field is a String, including the flag-like
 * ones, so values are kept exactly as given and never parsed to booleans or numbers. Each field is
 * public and also has a plain getter and setter that read and write that same field. Instances are
 * reached from a plan through the examRule4BaseVO field of Scenelist.
 */
package hw.code.learningcloud.pojo.my;

import java.io.Serializable;

public class ExamRule4BaseVO implements Serializable {
    /**
     * Stored as a plain String; nothing here checks that it matches the id of the Scenelist that
     * holds this rule.
     */
    public String examPlanSceneId;
    public String f12Limit;
    public String id;
    /**
     * The is-prefixed fields below are Strings, so callers testing them must compare text; a null
     * means the value was never set.
     */
    public String isAllowedCopy;
    public String isAllowedReconnect;
    public String isCameraOpen;
    public String isForcedAgreedAnnourcement;
    public String isNeedLicenseCode;
    public String isTimeRestrict;
    public String name;
    /**
     * result and resultProgress are independent Strings, and setting one does not change the
     * other.
     */
    public String result;
    public String resultProgress;
    /**
     * A count kept as a String, so callers that need arithmetic must parse it themselves and
     * handle text that is not a number.
     */
    public String studentExamTimes;
    public String switchScreen;


    public String getExamPlanSceneId() {
        return examPlanSceneId;
    }

    public String getF12Limit() {
        return f12Limit;
    }

    public String getId() {
        return id;
    }

    public String getIsAllowedCopy() {
        return isAllowedCopy;
    }

    public String getIsAllowedReconnect() {
        return isAllowedReconnect;
    }

    public String getIsCameraOpen() {
        return isCameraOpen;
    }

    public String getIsForcedAgreedAnnourcement() {
        return isForcedAgreedAnnourcement;
    }

    public String getIsNeedLicenseCode() {
        return isNeedLicenseCode;
    }

    public String getIsTimeRestrict() {
        return isTimeRestrict;
    }

    public String getName() {
        return name;
    }

    public String getResult() {
        return result;
    }

    public String getResultProgress() {
        return resultProgress;
    }

    public String getStudentExamTimes() {
        return studentExamTimes;
    }

    public String getSwitchScreen() {
        return switchScreen;
    }

    public void setExamPlanSceneId(String examPlanSceneId) {
        this.examPlanSceneId = examPlanSceneId;
    }

    public void setF12Limit(String f12Limit) {
        this.f12Limit = f12Limit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAllowedCopy(String isAllowedCopy) {
        this.isAllowedCopy = isAllowedCopy;
    }

    public void setIsAllowedReconnect(String isAllowedReconnect) {
        this.isAllowedReconnect = isAllowedReconnect;
    }

    public void setIsCameraOpen(String isCameraOpen) {
        this.isCameraOpen = isCameraOpen;
    }

    public void setIsForcedAgreedAnnourcement(String isForcedAgreedAnnourcement) {
        this.isForcedAgreedAnnourcement = isForcedAgreedAnnourcement;
    }

    public void setIsNeedLicenseCode(String isNeedLicenseCode) {
        this.isNeedLicenseCode = isNeedLicenseCode;
    }

    public void setIsTimeRestrict(String isTimeRestrict) {
        this.isTimeRestrict = isTimeRestrict;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultProgress(String resultProgress) {
        this.resultProgress = resultProgress;
    }

    public void setStudentExamTimes(String studentExamTimes) {
        this.studentExamTimes = studentExamTimes;
    }

    public void setSwitchScreen(String switchScreen) {
        this.switchScreen = switchScreen;
    }

}
