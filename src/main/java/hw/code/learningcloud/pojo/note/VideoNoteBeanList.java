/*
 * Holds one batch of VideoNoteBean items together with a separate total count.
 */
package hw.code.learningcloud.pojo.note;

import java.io.Serializable;
import java.util.List;

public class VideoNoteBeanList implements Serializable {
    public List<VideoNoteBean> list;
    /**
     * The total is stored independently of the list, so it need not equal list.size(), and it
     * reads 0 when unset.
     */
    public int total;

    public List<VideoNoteBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<VideoNoteBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
