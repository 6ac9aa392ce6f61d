package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * One assessment report; targetDetail is a JSON text of a TargetDetailBean.
 */
public class ReportDataBeanCePing implements Serializable {
    public String targetDetail;

    public String getTargetDetail() {
        return targetDetail;
    }
}
