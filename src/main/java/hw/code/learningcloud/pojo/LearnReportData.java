/*
 * Holds one course's learning report figures: counts of users who applied, met the credit target
 * or gained certificates, total learning time and count, a double course progress, and two credit
 * values kept as text. The only constructor takes all ten values in one fixed order, so the class
 * has no no-argument constructor and every field is set at creation. After that, the setters let
 * single values change.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class LearnReportData implements Serializable {
    /**
     * creditPoint and obtainCreditPoint are Strings, so comparing them with String.compareTo
     * orders text rather than amounts: "5" sorts after "12".
     */
    public String creditPoint;
    //学分达标人数
    public int completeUserNum;
    //累计学习时长
    public int learnTotalTime;
    //累计报名人数
    public int applyUserNum;
    //累计学习次数
    public int learnTotalCount;
    //获得证书人数
    public int obtainCertificateUserNum;
    //课程完成度
    public double courseProgress;
    //学习完成数量
    public int completeNum;
    //课程名称
    public String courseName;
    public String obtainCreditPoint;
    /**
     * Arguments are positional: completeUserNum, learnTotalTime, applyUserNum and learnTotalCount
     * are adjacent ints, so swapping two of them still compiles but stores the figures in the
     * wrong fields; keep this parameter order in step with the calls that build reports.
     */
    public LearnReportData(String creditPoint, int completeUserNum, int learnTotalTime,
                           int applyUserNum, int learnTotalCount, int obtainCertificateUserNum,
                           double courseProgress, int completeNum, String courseName, String obtainCreditPoint) {
        this.creditPoint = creditPoint;
        this.completeUserNum = completeUserNum;
        this.learnTotalTime = learnTotalTime;
        this.applyUserNum = applyUserNum;
        this.learnTotalCount = learnTotalCount;
        this.obtainCertificateUserNum = obtainCertificateUserNum;
        this.courseProgress = courseProgress;
        this.completeNum = completeNum;
        this.courseName = courseName;
        this.obtainCreditPoint = obtainCreditPoint;
    }

    public int getApplyUserNum() {
        return applyUserNum;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public int getCompleteUserNum() {
        return completeUserNum;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * Returns the double exactly as it was passed in; no rounding or range check is applied, so
     * any value given to the constructor or setter comes back unchanged.
     */
    public double getCourseProgress() {
        return courseProgress;
    }

    public String getCreditPoint() {
        return creditPoint;
    }

    public int getLearnTotalCount() {
        return learnTotalCount;
    }

    public int getLearnTotalTime() {
        return learnTotalTime;
    }

    public int getObtainCertificateUserNum() {
        return obtainCertificateUserNum;
    }

    public String getObtainCreditPoint() {
        return obtainCreditPoint;
    }

    public void setApplyUserNum(int applyUserNum) {
        this.applyUserNum = applyUserNum;
    }

    public void setCompleteNum(int completeNum) {
        this.completeNum = completeNum;
    }

    public void setCompleteUserNum(int completeUserNum) {
        this.completeUserNum = completeUserNum;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseProgress(double courseProgress) {
        this.courseProgress = courseProgress;
    }

    public void setCreditPoint(String creditPoint) {
        this.creditPoint = creditPoint;
    }

    public void setLearnTotalCount(int learnTotalCount) {
        this.learnTotalCount = learnTotalCount;
    }

    public void setLearnTotalTime(int learnTotalTime) {
        this.learnTotalTime = learnTotalTime;
    }

    public void setObtainCertificateUserNum(int obtainCertificateUserNum) {
        this.obtainCertificateUserNum = obtainCertificateUserNum;
    }

    public void setObtainCreditPoint(String obtainCreditPoint) {
        this.obtainCreditPoint = obtainCreditPoint;
    }
}
