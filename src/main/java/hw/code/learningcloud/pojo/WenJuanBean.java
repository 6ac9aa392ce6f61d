/*
 * Holds one WenJuanBean record as plain mutable state. It has eleven public fields, and each has a
 * getter and a setter that read or write it directly, with no validation, conversion or
 * defaulting. Because the fields are public, code can also skip the accessors, and both routes
 * change the same value. WenJuanDataBean gathers these records into a list.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * 问卷
 */

public class WenJuanBean implements Serializable {
    public String code;
    public String ext0 ;
    public String ext9 ;
    public String id;
    /**
     * lastUpdateDate is stored as a String, so no date is parsed or checked here; it holds
     * whatever text was assigned.
     */
    public String lastUpdateDate;
    public String name;
    public String proposalPlanId;
    /**
     * questionNumber and status are primitive ints, so they read 0 until set and are never null; a
     * record that never received them looks the same as one set to 0.
     */
    public int questionNumber;
    public int status;
    public String surveyObject;
    public String type;


    public String getCode() {
        return code;
    }

    public String getExt0() {
        return ext0;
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

    public String getName() {
        return name;
    }

    public String getProposalPlanId() {
        return proposalPlanId;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public int getStatus() {
        return status;
    }

    public String getSurveyObject() {
        return surveyObject;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExt0(String ext0) {
        this.ext0 = ext0;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setProposalPlanId(String proposalPlanId) {
        this.proposalPlanId = proposalPlanId;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSurveyObject(String surveyObject) {
        this.surveyObject = surveyObject;
    }

    public void setType(String type) {
        this.type = type;
    }
}
