/*
 * Holds the activity part of a behaviour record; it has setters only, so callers fill id and
 * objectType before passing it on.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

/**
 * The activity (context) of a learning-behaviour record.
 */
public class BehaveActivity implements Serializable {
    public String id;
    public String objectType;

    public void setId(String id) {
        this.id = id;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }
}
