package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;

/**
 * The exam session created for one attempt.
 */
public class ExamSession implements Serializable {
    public String id;

    public String getId() {
        return id;
    }
}
