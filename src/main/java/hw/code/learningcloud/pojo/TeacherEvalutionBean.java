/*
 * Holds one trainer's evaluation result (trainer id, Cn and En names, and an average), each a
 * public String with a plain getter and setter.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class TeacherEvalutionBean implements Serializable {
    public String trainerNameEn;
    public String trainerNameCn;
    /**
     * average is a String here, unlike the double average in TeachPlanBean, so numeric work on it
     * needs parsing first.
     */
    public String average;

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public String trainerId;



    public String getTrainerNameEn() {
        return trainerNameEn;
    }

    public void setTrainerNameEn(String trainerNameEn) {
        this.trainerNameEn = trainerNameEn;
    }

    public String getTrainerNameCn() {
        return trainerNameCn;
    }

    public void setTrainerNameCn(String trainerNameCn) {
        this.trainerNameCn = trainerNameCn;
    }

}
