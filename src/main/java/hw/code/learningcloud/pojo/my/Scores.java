/*
 * Holds one exam attempt's finish time, scene id, float score and session id, and orders attempts
 * by score through compareTo.
 */
package hw.code.learningcloud.pojo.my;

import java.io.Serializable;

public class Scores implements Comparable<Scores>,Serializable {
    public String examFinishTime;
    public String examSceneId;
    public float score;
    public String sessionId;

    public String getExamFinishTime() {
        return examFinishTime;
    }

    public String getExamSceneId() {
        return examSceneId;
    }

    public float getScore() {
        return score;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setExamFinishTime(String examFinishTime) {
        this.examFinishTime = examFinishTime;
    }

    public void setExamSceneId(String examSceneId) {
        this.examSceneId = examSceneId;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public int compareTo(Scores o) {
        // Both scores are cut to their integer part before subtracting, so 85.7 against 85.2 gives
        // 85 - 85 = 0 and the two compare as equal. 90.1 against 85.9 gives 90 - 85 = 5, which
        // puts lower scores first when sorted.
        return (int) score - (int) o.getScore();
    }
}
