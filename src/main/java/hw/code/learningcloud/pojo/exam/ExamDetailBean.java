/*
 * Holds one ExamDetailBean entry: times, counts, scores and a nested ExamRule4BaseVO. All of these
 * can be reached as public fields or through pass-through accessors, and ExamDetailAllBean keeps a
 * list of such entries.
 */
package hw.code.learningcloud.pojo.exam;

import hw.code.learningcloud.pojo.my.ExamRule4BaseVO;

import java.io.Serializable;

public class ExamDetailBean implements Serializable {
    public int durationTime;
    /**
     * startTime and endTime are both Strings, so no order between them is enforced; an end that
     * comes before the start is stored as given.
     */
    public String endTime;
    /**
     * examCount and usedExamTimes are Strings, while passLine, score and durationTime are ints, so
     * comparing used attempts with the allowed count requires parsing both values first.
     */
    public String examCount;
    public String examPlanId;
    /**
     * examRule4BaseVO starts null, and the setter keeps the reference it is passed, so later
     * changes made through that object show through this bean.
     */
    public ExamRule4BaseVO examRule4BaseVO;
    public String id;
    /**
     * passLine and score are ints that default to 0, and no relation between them is checked here.
     */
    public int passLine;
    public int score;
    public String startTime;
    public String strExamAddress;
    public String usedExamTimes;

    public int getDurationTime() {
        return durationTime;
    }

    public String getEndTime() {
        return endTime;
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

    public int getPassLine() {
        return passLine;
    }

    public int getScore() {
        return score;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStrExamAddress() {
        return strExamAddress;
    }

    public String getUsedExamTimes() {
        return usedExamTimes;
    }

    public void setDurationTime(int durationTime) {
        this.durationTime = durationTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public void setPassLine(int passLine) {
        this.passLine = passLine;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStrExamAddress(String strExamAddress) {
        this.strExamAddress = strExamAddress;
    }

    public void setUsedExamTimes(String usedExamTimes) {
        this.usedExamTimes = usedExamTimes;
    }
}
