package hw.code.learningcloud.pojo.note;

import java.io.Serializable;

/**
 * A note resource; its id is the directory the note file is uploaded to.
 */
public class MyResource implements Serializable {
    public String id;

    public String getId() {
        return id;
    }
}
