/*
 * Wraps a list of WenJuanBean records; the list starts null and the setter keeps the reference it
 * is given rather than a copy.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class WenJuanDataBean implements Serializable {

    public List<WenJuanBean> list;

    public List<WenJuanBean> getList() {
        return list;
    }

    public void setList(List<WenJuanBean> list) {
        this.list = list;
    }
}
