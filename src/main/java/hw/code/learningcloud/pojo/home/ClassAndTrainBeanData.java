/*
 * Holds one page of ClassAndTrainBean entries with a total count, through plain getters and
 * setters. Unlike BannerData, getList returns null when no list was set.
 */
package hw.code.learningcloud.pojo.home;

import java.io.Serializable;
import java.util.List;

/**
 * @FileName: ClassAndTrainBeanData.java
 */
public class ClassAndTrainBeanData implements Serializable {


    public List<ClassAndTrainBean> list;
    public int total;

    public List<ClassAndTrainBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ClassAndTrainBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
