package hw.code.learningcloud.pojo;

import java.util.List;

/**
 * One page of CerList records: the items of this page and the total count on the server.
 */
public class CerData {
    public List<CerList> list;
    public int total;

    public List<CerList> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
