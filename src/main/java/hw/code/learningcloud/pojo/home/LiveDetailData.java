/*
 * Wraps a list of live courses behind one getter, with no logic.
 */
package hw.code.learningcloud.pojo.home;

import java.io.Serializable;
import java.util.List;

/**
 * Details of a live course.
 */
public class LiveDetailData implements Serializable {
    public List<LiveDetailList> list;

    public List<LiveDetailList> getList() {
        return list;
    }
}
