/*
 * Pairs a list of MyCard items with a total count. total is set on its own and is not derived from
 * the list size, so the two values can differ.
 */
package hw.code.learningcloud.pojo.my;

import hw.code.learningcloud.pojo.MyCard;

import java.io.Serializable;
import java.util.List;

public class MyCardData implements Serializable {
    public List<MyCard> list;
    public int total;

    public List<MyCard> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<MyCard> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
