/*
 * Pairs a list of TmsTimetableEntity items with an int total that is set on its own; the two are
 * not checked against each other.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class TmsTimetableEntityData implements Serializable {
    public int total;
    public List<TmsTimetableEntity> list;

    public List<TmsTimetableEntity> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<TmsTimetableEntity> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }


}
