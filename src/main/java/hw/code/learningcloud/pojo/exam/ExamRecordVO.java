/*
 * Holds one exam record as four public fields with matching getters and setters: elapsed duration
 * as a long, score and accuracy rate as doubles, and status as an int. No method checks or
 * converts values, so each numeric field is zero until a setter or a direct field write assigns
 * it.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;

/**
 * @Description: 考试记录类
 * @FileName: ExamRecordVO.java
 */
public class ExamRecordVO implements Serializable {
    //时长
    public long durationTime;
    //分数
    public double examScore;
    //状态
    public int examStatus;
    //正确率
    public double accuracyRate;

    public double getAccuracyRate() {
        return accuracyRate;
    }

    public long getDurationTime() {
        return durationTime;
    }

    public double getExamScore() {
        return examScore;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public void setAccuracyRate(double accuracyRate) {
        this.accuracyRate = accuracyRate;
    }

    public void setDurationTime(long durationTime) {
        this.durationTime = durationTime;
    }

    public void setExamScore(double examScore) {
        this.examScore = examScore;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }
}
