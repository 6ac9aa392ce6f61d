package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

/**
 * The discussion space of a course.
 */
public class CommunicationBean implements Serializable {
    public String id;

    public String getId() {
        return id;
    }
}
