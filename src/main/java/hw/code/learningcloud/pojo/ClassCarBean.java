package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * One class-transport entry: its attachment file names and the address of its detail page.
 */
public class ClassCarBean implements Serializable {
    public List<String> attachment;
    public String details;

    public List<String> getAttachment() {
        return attachment;
    }

    public String getDetails() {
        return details;
    }
}
