/*
 * Holds one exam scene of a plan: its timing, addresses, scoring values and a nested
 * ExamRule4BaseVO. Every field is public, with a getter and setter that store and return values
 * unchanged, so direct field access and accessors are interchangeable. Lists and the nested rule
 * object are kept by reference, so changes a caller makes to them after setting show through here.
 */
package hw.code.learningcloud.pojo.my;

import java.io.Serializable;
import java.util.List;

public class Scenelist implements Serializable {
    public String announcementId;
    public String authCode;
    /**
     * durationTime is an int kept apart from startTime and endTime, which are Strings; nothing
     * here computes one from the others or checks that they agree.
     */
    public int durationTime;
    public String endTime;
    /**
     * examAddress and strExamAddress are stored independently, so setting one leaves the other
     * unchanged, and callers that read both must set both.
     */
    public List<String> examAddress;
    public String examCode;
    /**
     * Kept as a String, so comparing it with a numeric count elsewhere needs parsing by the
     * caller.
     */
    public String examCount;
    public String examPlanId;
    /**
     * Null until set, so callers reading rule fields through it must check for null first.
     */
    public ExamRule4BaseVO examRule4BaseVO;
    public String id;
    public String isOnline;
    public String name;
    /**
     * passLine is an int and score below is a double, and no method here compares them.
     */
    public int passLine;
    public String proposalPlanId;
    public double score;
    public String startTime;
    public String strExamAddress;
    public int totalQuestionNum;


    public String getAnnouncementId() {
        return announcementId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public int getDurationTime() {
        return durationTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<String> getExamAddress() {
        return examAddress;
    }

    public String getExamCode() {
        return examCode;
    }

    public String getExamCount() {
        return examCount;
    }

    public String getExamPlanId() {
        return examPlanId;
    }

    public ExamRule4BaseVO getExamRule4BaseVO() {
        return examRule4BaseVO;
    }

    public String getId() {
        return id;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public String getName() {
        return name;
    }

    public int getPassLine() {
        return passLine;
    }

    public String getProposalPlanId() {
        return proposalPlanId;
    }

    public double getScore() {
        return score;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStrExamAddress() {
        return strExamAddress;
    }

    public int getTotalQuestionNum() {
        return totalQuestionNum;
    }

    public void setAnnouncementId(String announcementId) {
        this.announcementId = announcementId;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setDurationTime(int durationTime) {
        this.durationTime = durationTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExamAddress(List<String> examAddress) {
        this.examAddress = examAddress;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public void setExamCount(String examCount) {
        this.examCount = examCount;
    }

    public void setExamPlanId(String examPlanId) {
        this.examPlanId = examPlanId;
    }

    public void setExamRule4BaseVO(ExamRule4BaseVO examRule4BaseVO) {
        this.examRule4BaseVO = examRule4BaseVO;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassLine(int passLine) {
        this.passLine = passLine;
    }

    public void setProposalPlanId(String proposalPlanId) {
        this.proposalPlanId = proposalPlanId;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStrExamAddress(String strExamAddress) {
        this.strExamAddress = strExamAddress;
    }

    public void setTotalQuestionNum(int totalQuestionNum) {
        this.totalQuestionNum = totalQuestionNum;
    }

}
