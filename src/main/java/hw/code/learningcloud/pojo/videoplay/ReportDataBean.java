/*
 * The accessors use the name reportData while the field is learnReportData, so bean-property and
 * field-based mapping see different names.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class ReportDataBean implements Serializable {
  public   String learnReportData;

    public String getReportData() {
        return learnReportData;
    }

    public void setReportData(String learnReportData) {
        this.learnReportData = learnReportData;
    }
}
