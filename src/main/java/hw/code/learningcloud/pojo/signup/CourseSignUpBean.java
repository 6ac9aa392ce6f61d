/*
 * Carries a single integer sign-up status, which reads 0 until it is set.
 */
package hw.code.learningcloud.pojo.signup;

import java.io.Serializable;

public class CourseSignUpBean implements Serializable {


    /**
     * signStatus : 1
     */

    public int signStatus;

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }
}
