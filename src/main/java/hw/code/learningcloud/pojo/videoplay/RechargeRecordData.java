/*
 * Holds one page of RechargeRecordBean entries plus a total. total is stored on its own, so it can
 * differ from list.size(), and list may be null.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;
import java.util.List;

public class RechargeRecordData implements Serializable {
    public  List<RechargeRecordBean>   list;
    public int total;

    public List<RechargeRecordBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<RechargeRecordBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
