/*
 * Wraps a list of ReportDataBean entries; the list is null until set and is returned as the same
 * reference.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;
import java.util.List;

public class ReportDataBeanAll implements Serializable {
   public  List<ReportDataBean>  list;

    public List<ReportDataBean> getList() {
        return list;
    }

    public void setList(List<ReportDataBean> list) {
        this.list = list;
    }
}
