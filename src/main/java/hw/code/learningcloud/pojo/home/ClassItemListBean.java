/*
 * Holds a batch of ClassItemBean entries in list plus an int total; total is stored apart from
 * list and never checked against its size.
 */
package hw.code.learningcloud.pojo.home;

import java.io.Serializable;
import java.util.List;

/**
 * 所有班级Bean类
 */
public class ClassItemListBean implements Serializable {
    public List<ClassItemBean> list;
    public int total;

    public List<ClassItemBean> getList() {
        return list;
    }

    public void setList(List<ClassItemBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
