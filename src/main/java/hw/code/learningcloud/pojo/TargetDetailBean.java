/*
 * Holds the fields read from a report's target detail, with plain getters and no logic.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * The target of an assessment report, parsed from ReportDataBeanCePing.targetDetail.
 */
public class TargetDetailBean implements Serializable {
    /**
     * An int, so an absent scene reads as 0.
     */
    public int scene;
    public String ext0;
    public String ext4;
    public String picture;

    public int getScene() {
        return scene;
    }

    public String getExt0() {
        return ext0;
    }

    public String getExt4() {
        return ext4;
    }

    public String getPicture() {
        return picture;
    }
}
