/*
 * Joins one exam plan with the user's sign-up flag, which is kept as a String, and with the list
 * of Scores for that plan. Because Scores implements Comparable, the list can be ordered with
 * Collections.sort by the integer part of each score.
 */
package hw.code.learningcloud.pojo.my;

import java.io.Serializable;
import java.util.List;

public class MyExamList implements Serializable {
    public ExamPlan4SearchVO examPlan4SearchVO;
    public String isSignUp;
    public List<Scores> scores;


    public ExamPlan4SearchVO getExamPlan4SearchVO() {
        return examPlan4SearchVO;
    }

    public String getIsSignUp() {
        return isSignUp;
    }

    public List<Scores> getScores() {
        return scores;
    }

    public void setExamPlan4SearchVO(ExamPlan4SearchVO examPlan4SearchVO) {
        this.examPlan4SearchVO = examPlan4SearchVO;
    }

    public void setIsSignUp(String isSignUp) {
        this.isSignUp = isSignUp;
    }

    public void setScores(List<Scores> scores) {
        this.scores = scores;
    }

}
