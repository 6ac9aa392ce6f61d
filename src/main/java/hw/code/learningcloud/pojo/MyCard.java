package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * One electronic trainee card. Cards order by the start of their validity (date text compared
 * as text, a missing date first).
 */
public class MyCard implements Serializable, Comparable<MyCard> {
    public String traineeName;
    public String classCode;
    public String validityStart;
    public String validityEnd;
    public String picture;

    public String getTraineeName() {
        return traineeName;
    }

    public String getClassCode() {
        return classCode;
    }

    public String getValidityStart() {
        return validityStart;
    }

    public String getValidityEnd() {
        return validityEnd;
    }

    public String getPicture() {
        return picture;
    }

    @Override
    public int compareTo(MyCard other) {
        if (validityStart == null) {
            return other.validityStart == null ? 0 : -1;
        }
        return other.validityStart == null ? 1 : validityStart.compareTo(other.validityStart);
    }
}
