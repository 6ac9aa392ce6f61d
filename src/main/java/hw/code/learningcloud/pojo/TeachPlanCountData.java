/*
 * Holds a list of TeachPlanCountBean items for serialization; the list is stored by reference and
 * stays null until setList is called.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class TeachPlanCountData implements Serializable {
    public List<TeachPlanCountBean> list;

    public List<TeachPlanCountBean> getList() {
        return list;
    }

    public void setList(List<TeachPlanCountBean> list) {
        this.list = list;
    }


}
