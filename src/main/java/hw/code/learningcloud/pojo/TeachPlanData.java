/*
 * Pairs a list of TeachPlanBean items with a separately set int total; nothing ties total to
 * list.size(), and the two start as null and 0.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class TeachPlanData implements Serializable {
    public int total;
    public List<TeachPlanBean> list;

    public List<TeachPlanBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<TeachPlanBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }


}
