/*
 * Declares an empty serializable type that has no fields or methods.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class ClassActivityData implements Serializable {
}
