/*
 * Wraps a batch of report records: a list of CePingReportBean items and an int total. Nothing here
 * ties total to the list's size, so the two can differ.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class CePingReportData implements Serializable {
    public List<CePingReportBean> list;
    public int total;

    public List<CePingReportBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<CePingReportBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
