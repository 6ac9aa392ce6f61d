/*
 * Pairs a list of PayChannelBean entries, each naming one pay channel in the sample, with an int
 * total that nothing here ties to list.size().
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class PayChannelData implements Serializable {

    /**
     * list : [{"payChannel":"wechat"}]
     * total : 1
     */

    public List<PayChannelBean> list;
    public int total;

    public List<PayChannelBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<PayChannelBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
