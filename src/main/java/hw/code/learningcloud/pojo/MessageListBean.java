/*
 * Pairs a list of MessageBean objects with an int total.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 消息列表对象
 *
 */

public class MessageListBean implements Serializable {

    public List<MessageBean> result;
    /**
     * Set on its own; nothing here keeps it equal to result.size().
     */
    public int total;

    public List<MessageBean> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setResult(List<MessageBean> result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
