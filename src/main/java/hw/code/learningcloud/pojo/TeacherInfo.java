/*
 * Holds a trainer's contact record (id, Cn and En names, email and phone) as public Serializable
 * Strings with direct getters and setters.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class TeacherInfo implements Serializable {
    /**
     * trainerId has the same name and String type as the trainerId fields in TeachPlanBean and
     * TeacherEvalutionBean.
     */
    public String trainerId;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    /**
     * All four contact fields start null, and this class never fills them in itself.
     */
    public String email;
    public String nameCn;
    public String nameEn;
    public String phone;
}
