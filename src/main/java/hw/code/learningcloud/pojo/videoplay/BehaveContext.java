/*
 * Wraps a single BehaveActivity as the context part of a BehaveBean; the field stays null until
 * setContextActivities is called.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class BehaveContext implements Serializable {
    public BehaveActivity contextActivities;

    public BehaveActivity getContextActivities() {
        return contextActivities;
    }

    public void setContextActivities(BehaveActivity contextActivities) {
        this.contextActivities = contextActivities;
    }
}
