package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * One activated course; planId holds the plan ids it covers.
 */
public class HasActiveCourseBean implements Serializable {
    public String planId;

    public String getPlanId() {
        return planId;
    }
}
