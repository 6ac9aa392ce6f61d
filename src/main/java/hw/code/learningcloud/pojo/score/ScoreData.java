package hw.code.learningcloud.pojo.score;

import java.util.List;

/**
 * One page of ScoreList records: the items of this page, the total count on the server and
 * whether this is the last page.
 */
public class ScoreData {
    public List<ScoreList> list;
    public int total;
    public boolean isLastPage;

    public List<ScoreList> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public boolean getIsLastPage() {
        return isLastPage;
    }
}
