package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

/**
 * One purchase record. Callers only check whether there is any.
 */
public class RechargeRecordBean implements Serializable {
}
