/*
 * Wraps a list of TaskPlanBean entries. Unlike the other list wrappers here, it has no total
 * field, so the entry count comes only from list.size(). That call needs a null check, because
 * list stays null until it is set.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class TaskPlanData implements Serializable {

    /**
     * list : [{"beginTime":"2018-06-07 12:24:00","courseCode":"00404:-1","courseName":"00404:-1","createTime":"2018-06-07 12:24:00","customerNames":null,"endTime":"2018-07-07 12:24:00","locationNameCn":"北京","locationNameEn":null,"processDefinitionId":"common:4:212514","processInstanceId":"287540","taskDefinitionKey":"","taskId":"287544","teachingPlanId":"00404","teachingPlanStatus":-1,"timePeriod":"2018-06-07 12:24:00 ～ 2018-07-07 12:24:00","traineeQuota":60,"traineesName":"期望管理部","taskName":"1"}]
     */

    public List<TaskPlanBean> list;

    public List<TaskPlanBean> getList() {
        return list;
    }

    public void setList(List<TaskPlanBean> list) {
        this.list = list;
    }

}
