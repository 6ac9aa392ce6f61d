/*
 * Holds one page of BookMarkBean results with a total count. total is stored separately and not
 * derived from list, so it can exceed list.size().
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;
import java.util.List;

public class BookMarkListBean implements Serializable {

    public List<BookMarkBean> list;
    public int total;

    public List<BookMarkBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<BookMarkBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
