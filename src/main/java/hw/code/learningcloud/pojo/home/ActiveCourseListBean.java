/*
 * Wraps a list of ClassAndTrainBean entries behind one getter and one setter; the list stays null
 * until it is set.
 */
package hw.code.learningcloud.pojo.home;

import java.io.Serializable;
import java.util.List;

/**
 * @FileName: ActiveCourseListBean.java
 */
public class ActiveCourseListBean implements Serializable {

    public List<ClassAndTrainBean> list;

    public List<ClassAndTrainBean> getList() {
        return list;
    }

    public void setList(List<ClassAndTrainBean> list) {
        this.list = list;
    }

}
