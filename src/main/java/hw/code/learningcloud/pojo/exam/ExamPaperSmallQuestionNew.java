/*
 * Holds one question of a paper: its text, options, standard answer, the user's answer, result
 * values and a nested QuestionBean. Its nineteen public fields are read and written through
 * pass-through accessors, and toString renders every field. ExamPaperBigQuestionNew keeps lists of
 * these questions.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;
import java.util.List;

public class ExamPaperSmallQuestionNew implements Serializable {
    public String description;
    public String name;
    /**
     * options starts null. The list and its QuestionOptionBean elements are held by reference, so
     * editing them elsewhere also changes this question.
     */
    public List<QuestionOptionBean> options;
    public String proposalItemId;
    public int queRankNum;
    public String quesReferencedId;
    public String questionType;
    public String resolves;
    /**
     * resultAnswer, resultUserAnswer and resultUserScore are Strings kept beside standardAnswer
     * and userAnswer; no method here compares the answers or computes a score from them.
     */
    public String resultAnswer;
    public String resultUserAnswer;
    public String resultUserScore;
    /**
     * score is an int, so each question's score is a whole number, unlike the double score on
     * ExamPaperBigQuestionNew.
     */
    public int score;
    public String standardAnswer;
    public String standardId;
    /**
     * tid, like queRankNum, is an int that defaults to 0, and neither is checked for uniqueness
     * within a section.
     */
    public int tid;
    public String title;
    public String userAnswer;
    /**
     * query is a primitive flag that stays false until setQuery(true) or a direct field write; its
     * getter is isQuery.
     */
    public boolean query;
    /**
     * Each new instance gets its own QuestionBean instead of null, so getQuestionBean on a fresh
     * object returns an object. setQuestionBean can still replace it with any reference, including
     * null.
     */
    public QuestionBean questionBean =new QuestionBean();

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public List<QuestionOptionBean> getOptions() {
        return options;
    }

    public String getProposalItemId() {
        return proposalItemId;
    }

    public int getQueRankNum() {
        return queRankNum;
    }

    public String getQuesReferencedId() {
        return quesReferencedId;
    }

    public QuestionBean getQuestionBean() {
        return questionBean;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getResolves() {
        return resolves;
    }

    public String getResultAnswer() {
        return resultAnswer;
    }

    public String getResultUserAnswer() {
        return resultUserAnswer;
    }

    public String getResultUserScore() {
        return resultUserScore;
    }

    public int getScore() {
        return score;
    }

    public String getStandardAnswer() {
        return standardAnswer;
    }

    public String getStandardId() {
        return standardId;
    }

    public int getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public boolean isQuery() {
        return query;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(List<QuestionOptionBean> options) {
        this.options = options;
    }

    public void setProposalItemId(String proposalItemId) {
        this.proposalItemId = proposalItemId;
    }

    public void setQueRankNum(int queRankNum) {
        this.queRankNum = queRankNum;
    }

    public void setQuery(boolean query) {
        this.query = query;
    }

    public void setQuesReferencedId(String quesReferencedId) {
        this.quesReferencedId = quesReferencedId;
    }

    public void setQuestionBean(QuestionBean questionBean) {
        this.questionBean = questionBean;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setResolves(String resolves) {
        this.resolves = resolves;
    }

    public void setResultAnswer(String resultAnswer) {
        this.resultAnswer = resultAnswer;
    }

    public void setResultUserAnswer(String resultUserAnswer) {
        this.resultUserAnswer = resultUserAnswer;
    }

    public void setResultUserScore(String resultUserScore) {
        this.resultUserScore = resultUserScore;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStandardAnswer(String standardAnswer) {
        this.standardAnswer = standardAnswer;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    /**
     * Builds one line of text from all nineteen fields, in a fixed order that differs from the
     * declaration order. String fields are wrapped in single quotes, so a null one prints as
     * 'null', and options and questionBean use their own toString. For example, with only name
     * "Q1" and score 5 set, the text begins ExamPaperSmallQuestionNew{name='Q1',
     * proposalItemId='null', queRankNum=0 and later contains score=5.
     */
    @Override
    public String toString() {
        return "ExamPaperSmallQuestionNew{" +
                "name='" + name + '\'' +
                ", proposalItemId='" + proposalItemId + '\'' +
                ", queRankNum=" + queRankNum +
                ", quesReferencedId='" + quesReferencedId + '\'' +
                ", standardId='" + standardId + '\'' +
                ", questionType='" + questionType + '\'' +
                ", questionBean=" + questionBean +
                ", query=" + query +
                ", score=" + score +
                ", userAnswer='" + userAnswer + '\'' +
                ", tid=" + tid +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", standardAnswer='" + standardAnswer + '\'' +
                ", options=" + options +
                ", resultUserScore='" + resultUserScore + '\'' +
                ", resultUserAnswer='" + resultUserAnswer + '\'' +
                ", resultAnswer='" + resultAnswer + '\'' +
                ", resolves='" + resolves + '\'' +
                '}';
    }
}
