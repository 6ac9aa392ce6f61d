/*
 * Holds a list of ClassAndTrainBean entries together with a total count and a next-page flag.
 */
package hw.code.learningcloud.pojo.home;

import java.io.Serializable;
import java.util.List;

/**
 * @FileName: ClassDataBean.java
 */

public class ClassDataBean implements Serializable {

    public int total;
    public boolean hasNextPage;
    public List<ClassAndTrainBean> list;

    /**
     * Sets only the list, so total stays 0 and hasNextPage stays false until their setters run.
     */
    public ClassDataBean(List<ClassAndTrainBean> list) {
        this.list = list;
    }

    public List<ClassAndTrainBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setList(List<ClassAndTrainBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Also leaves the list null, along with the zero total and the false flag.
     */
    public ClassDataBean() {
    }
}
