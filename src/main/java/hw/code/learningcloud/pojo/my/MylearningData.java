package hw.code.learningcloud.pojo.my;

import java.util.List;

/**
 * One page of MylearningList records: the items of this page and the total count on the server.
 */
public class MylearningData {
    public List<MylearningList> list;
    public int total;

    public List<MylearningList> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
