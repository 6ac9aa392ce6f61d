/*
 * Holds two String fields, ext0 and ext8, each with a direct getter and setter and null until
 * assigned.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;

public class Education implements Serializable {

    public String ext0;
    public String ext8;

    public String getExt0() {
        return ext0;
    }

    public String getExt8() {
        return ext8;
    }

    public void setExt0(String ext0) {
        this.ext0 = ext0;
    }

    public void setExt8(String ext8) {
        this.ext8 = ext8;
    }
}
