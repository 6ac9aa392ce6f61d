/*
 * Pairs a list of DiscussItemBean entries with a separate int total. Nothing ties total to the
 * list size, so the two can differ and each must be set on its own.
 */
package hw.code.learningcloud.pojo.discuss;

import java.io.Serializable;
import java.util.List;

public class DiscussListBean implements Serializable {

    public List<DiscussItemBean> list;
    public int total;


    public List<DiscussItemBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<DiscussItemBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
