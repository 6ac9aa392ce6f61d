package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * A category list as the server returns it.
 */
public class CateData implements Serializable {
    public List<CateList> list;

    public List<CateList> getList() {
        return list;
    }
}
