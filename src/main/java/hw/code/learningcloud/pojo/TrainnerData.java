package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * Trainee records of a class. No caller reads its fields.
 */
public class TrainnerData implements Serializable {
}
