package hw.code.learningcloud.pojo.sso;

/**
 * The "detail" part of a user update. Callers send it empty, so it serializes as {}.
 */
public class UpdateDetail {
}
