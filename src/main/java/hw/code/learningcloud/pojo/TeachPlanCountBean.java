package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * One entry of the teaching-plan counts. No caller reads its fields.
 */
public class TeachPlanCountBean implements Serializable {
}
