/*
 * Describes one section of a paper: its name, type, counts, score and two lists of
 * ExamPaperSmallQuestionNew. The class only holds state; no method relates the counts or the score
 * to what the lists contain.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;
import java.util.List;

public class ExamPaperBigQuestionNew implements Serializable {
    /**
     * examinationQuestions and questionListMoudel share an element type but are separate lists.
     * Setting one leaves the other unchanged, and both start null.
     */
    public List<ExamPaperSmallQuestionNew> examinationQuestions;
    public String name;
    public int propUnitRanking;
    /**
     * The field and its accessors use the spelling questionListMoudel, so any mapping by name must
     * use that exact spelling.
     */
    public List<ExamPaperSmallQuestionNew> questionListMoudel;
    /**
     * questionNum is stored apart from both lists, so a section with questionNum 5 can hold a list
     * of any length.
     */
    public int questionNum;
    public String questionType;
    /**
     * randomDegree and propUnitRanking are ints that default to 0 and are stored without any
     * interpretation.
     */
    public int randomDegree;
    /**
     * score is a double, while each ExamPaperSmallQuestionNew score is an int, and nothing sums
     * the question scores into this value.
     */
    public double score;

    public List<ExamPaperSmallQuestionNew> getExaminationQuestions() {
        return examinationQuestions;
    }

    public String getName() {
        return name;
    }

    public int getPropUnitRanking() {
        return propUnitRanking;
    }

    public List<ExamPaperSmallQuestionNew> getQuestionListMoudel() {
        return questionListMoudel;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public String getQuestionType() {
        return questionType;
    }

    public int getRandomDegree() {
        return randomDegree;
    }

    public double getScore() {
        return score;
    }

    public void setExaminationQuestions(List<ExamPaperSmallQuestionNew> examinationQuestions) {
        this.examinationQuestions = examinationQuestions;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPropUnitRanking(int propUnitRanking) {
        this.propUnitRanking = propUnitRanking;
    }

    public void setQuestionListMoudel(List<ExamPaperSmallQuestionNew> questionListMoudel) {
        this.questionListMoudel = questionListMoudel;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setRandomDegree(int randomDegree) {
        this.randomDegree = randomDegree;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
