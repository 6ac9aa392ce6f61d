/*
 * Wraps a list of HasActiveCourseBean in one Serializable object; the list field stays null until
 * setList is called.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class HasActiveCourseBeanList implements Serializable{
    public List<HasActiveCourseBean> list;

    public List<HasActiveCourseBean> getList() {
        return list;
    }

    public void setList(List<HasActiveCourseBean> list) {
        this.list = list;
    }
}
