package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The trips of a class.
 */
public class TripData implements Serializable {
    public List<TripBean> list;

    public List<TripBean> getList() {
        return list;
    }
}
