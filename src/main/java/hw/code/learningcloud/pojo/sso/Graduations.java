/*
 * Holds one education value as a string; UpdateBean carries a list of these.
 */
package hw.code.learningcloud.pojo.sso;

public class Graduations {

    /**
     * education : 本科
     */

    public String education;

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }
}
