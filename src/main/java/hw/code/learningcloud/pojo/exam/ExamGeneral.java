/*
 * Carries a paper code, a paper name and a total score, which ExamPaperBeanNew holds as its
 * general summary.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;

public class ExamGeneral implements Serializable {
    public String examPaperCode;
    public String examPaperName;
    /**
     * totalScore is a double, so fractional totals such as 99.5 are kept, while
     * ExamPaperSmallQuestionNew stores each score as an int; nothing here recomputes the total
     * from question scores.
     */
    public double totalScore;

    public String getExamPaperCode() {
        return examPaperCode;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setExamPaperCode(String examPaperCode) {
        this.examPaperCode = examPaperCode;
    }

    public void setExamPaperName(String examPaperName) {
        this.examPaperName = examPaperName;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }
}
