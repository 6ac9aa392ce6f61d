package hw.code.learningcloud.pojo.note;

import java.io.Serializable;

/**
 * The server's answer to saving a note. No caller reads its fields.
 */
public class MyNote implements Serializable {
}
