/*
 * Records one answered question: the reference answer, the resolves text, the user's answer, the
 * question code, and the user's score as a double. Getters and setters pass values through
 * unchanged, and toString renders all five fields.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;

/**
 * @Description: 小题
 * @FileName: SmallAnswerQuestionBean.java
 */

public class SmallAnswerQuestionBean implements Serializable {

    public String answer;
    public String resolves;
    public String userAnswer;
    public double userScore;
    public String questionCode;

    public String getAnswer() {
        return answer;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public String getResolves() {
        return resolves;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public double getUserScore() {
        return userScore;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public void setResolves(String resolves) {
        this.resolves = resolves;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setUserScore(double userScore) {
        this.userScore = userScore;
    }

    /**
     * Quotes each string field and prints the score bare. For example, an instance with only
     * userScore set to 2.5 prints as SmallAnswerQuestionBean{answer='null', resolves='null',
     * userAnswer='null', userScore=2.5, questionCode='null'}.
     */
    @Override
    public String toString() {
        return "SmallAnswerQuestionBean{" +
                "answer='" + answer + '\'' +
                ", resolves='" + resolves + '\'' +
                ", userAnswer='" + userAnswer + '\'' +
                ", userScore=" + userScore +
                ", questionCode='" + questionCode + '\'' +
                '}';
    }
}
