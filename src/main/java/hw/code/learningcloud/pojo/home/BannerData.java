/*
 * Carries a page of banner entries with a total count.
 */
package hw.code.learningcloud.pojo.home;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @FileName: BannerData.java
 */
public class BannerData implements Serializable {

    public List<BannerList> list;
    public int total;

    /**
     * Returns a fresh empty list when none is set, so callers can iterate without a null check;
     * items added to that empty list are not kept, because the field stays null.
     */
    public List<BannerList> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<BannerList> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
