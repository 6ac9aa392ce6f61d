package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

/**
 * One item of a catalogue chapter. No caller reads its fields.
 */
public class CategoryItemBean implements Serializable {
}
