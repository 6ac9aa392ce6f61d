package hw.code.learningcloud.pojo.my;

import java.util.List;

/**
 * One page of MyExamList records: the items of this page and the total count on the server.
 */
public class MyExamData {
    public List<MyExamList> list;
    public int total;

    public List<MyExamList> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
