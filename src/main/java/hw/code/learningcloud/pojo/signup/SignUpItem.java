package hw.code.learningcloud.pojo.signup;

import java.io.Serializable;

/**
 * One sign-up record. Callers only count them.
 */
public class SignUpItem implements Serializable {
}
