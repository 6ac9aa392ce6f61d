/*
 * Pairs a list of ExamPlan4BaseVOBean entries with an int total. In the sample, one entry sits
 * beside a total of 6, so total need not equal list.size(). Both fields are public and also have
 * getters and setters.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class PageInfo implements Serializable {

    /**
     * list : [{"abLevel":"AA","category":"办公技能","examCode":"78082730","examPlanId":"7a3de8bf665544db8bc4acbb8dbc2aaf","examPlanStatus":"examing","examType":"train","mode":"","orgId":"","registerEndTime":"2017-08-08 00:00:00","registerStartTime":"2017-08-08 00:00:00","subCategory":"平面软件"}]
     * total : 6
     */
    public List<ExamPlan4BaseVOBean> list;
    public int total;

    public List<ExamPlan4BaseVOBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ExamPlan4BaseVOBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
