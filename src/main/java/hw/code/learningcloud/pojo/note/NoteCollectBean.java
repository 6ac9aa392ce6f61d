package hw.code.learningcloud.pojo.note;

import java.io.Serializable;

/**
 * The favourite created when a note is collected.
 */
public class NoteCollectBean implements Serializable {
    public String id;

    public String getId() {
        return id;
    }
}
