/*
 * Pairs a list of ReplyItemBean items with an int total. The list starts null, total starts at 0,
 * and neither setter updates the other.
 */
package hw.code.learningcloud.pojo.discuss;

import java.io.Serializable;
import java.util.List;

public class ReplyListBean implements Serializable {
    public List<ReplyItemBean> list;
    public int total;

    public List<ReplyItemBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ReplyItemBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
