package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

/**
 * The discussion scope of a course within a discussion space.
 */
public class CourseScopeBean implements Serializable {
    public String id;

    public String getId() {
        return id;
    }
}
