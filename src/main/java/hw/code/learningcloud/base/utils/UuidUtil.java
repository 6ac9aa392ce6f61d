package hw.code.learningcloud.base.utils;

import java.util.regex.Pattern;

/**
 * UUID text checks.
 */
public class UuidUtil {

    private static final Pattern UUID_PATTERN = Pattern.compile(
            "^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$");

    /**
     * True when str is a UUID in the 8-4-4-4-12 hex form.
     */
    public static boolean isValidUUID(String str) {
        return str != null && UUID_PATTERN.matcher(str).matches();
    }
}
