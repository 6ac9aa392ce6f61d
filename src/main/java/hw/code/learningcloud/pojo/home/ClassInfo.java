package hw.code.learningcloud.pojo.home;

import java.io.Serializable;

/**
 * The class part of a class-and-training entry. No caller reads its fields.
 */
public class ClassInfo implements Serializable {
}
