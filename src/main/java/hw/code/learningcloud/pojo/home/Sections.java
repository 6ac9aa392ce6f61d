package hw.code.learningcloud.pojo.home;

/**
 * One section of a catalogue chapter. No caller reads its fields.
 */
public class Sections {
}
