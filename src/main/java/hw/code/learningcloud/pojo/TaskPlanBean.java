/*
 * Represents one pending task in a process tied to a teaching plan, with task and process ids,
 * course and location names, begin and end times, trainee details and a status. Fields are public
 * with getters and setters. Objects sort by beginTime, so a list of tasks can be put in start
 * order, and TaskPlanData carries a list of them.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 待办任务
 *
 *
 */

public class TaskPlanBean implements Serializable, Comparable {
    /**
     * beginTime : 2018-06-07 12:24:00
     * courseCode : 00404:-1
     * courseName : 00404:-1
     * createTime : 2018-06-07 12:24:00
     * customerNames : null
     * endTime : 2018-07-07 12:24:00
     * locationNameCn : 北京
     * locationNameEn : null
     * processDefinitionId : common:4:212514
     * processInstanceId : 287540
     * taskDefinitionKey :
     * taskId : 287544
     * teachingPlanId : 00404
     * teachingPlanStatus : -1
     * timePeriod : 2018-06-07 12:24:00 ～ 2018-07-07 12:24:00
     * traineeQuota : 60
     * traineesName : 期望管理部
     * taskName:审批流名称
     */

    public String beginTime;
    public String courseCode;
    public String courseName;
    public String createTime;
    /**
     * May be null, as in the sample, so check it before iterating.
     */
    public List<String> customerNames;
    public String endTime;
    public String locationNameCn;
    public String locationNameEn;
    public String processDefinitionId;
    public String processInstanceId;
    public String taskDefinitionKey;
    public String taskId;
    public String teachingPlanId;
    /**
     * A boxed Integer, so it can be null; the sample holds -1. Assigning getTeachingPlanStatus()
     * to an int throws NullPointerException when the value is null.
     */
    public Integer teachingPlanStatus;
    /**
     * Stored as its own string; in the sample it is the begin and end times joined by a separator.
     * Setting beginTime or endTime does not update it.
     */
    public String timePeriod;
    /**
     * Primitive int, so a missing value reads as 0; the sample holds 60.
     */
    public int traineeQuota;
    public String traineesName;
    public String taskName;


    /**
     * Orders by beginTime with String.compareTo. For the sample layout "2018-06-07 12:24:00",
     * lexical order matches time order because every part is zero-padded and the parts run from
     * year down to second.
     */
    @Override
    public int compareTo(Object another) {
        try {
            if (another instanceof TaskPlanBean) {
                TaskPlanBean anotherObj = (TaskPlanBean) another;
                // A null beginTime sorts before any set one; two nulls compare equal. An argument
                // that is not a TaskPlanBean yields -1.
                if (this.getBeginTime() == null) {
                    return anotherObj.getBeginTime() == null ? 0 : -1;
                }
                if (anotherObj.getBeginTime() == null) {
                    return 1;
                }
                // Example: "2018-06-07 12:24:00" against "2018-07-07 12:24:00" first differs at
                // the seventh character, '6' versus '7'. The June task therefore sorts first, and
                // the result is -1.
                return this.getBeginTime().compareTo(anotherObj.getBeginTime());
            }
        } catch (Exception e) {
            // An exception here is printed, and the method then falls through to -1.
            e.printStackTrace();
        }
        return -1;

    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getCustomerNames() {
        return customerNames;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLocationNameCn() {
        return locationNameCn;
    }

    public String getLocationNameEn() {
        return locationNameEn;
    }

    public String getProcessDefinitionId() {
        return processDefinitionId;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getTaskDefinitionKey() {
        return taskDefinitionKey;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTeachingPlanId() {
        return teachingPlanId;
    }

    /**
     * Returns null when the status was never set or arrived as null.
     */
    public Integer getTeachingPlanStatus() {
        return teachingPlanStatus;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public int getTraineeQuota() {
        return traineeQuota;
    }

    public String getTraineesName() {
        return traineesName;
    }

    /**
     * Changing beginTime after the task is in a sorted collection does not move it; sort the
     * collection again.
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerNames(List<String> customerNames) {
        this.customerNames = customerNames;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLocationNameCn(String locationNameCn) {
        this.locationNameCn = locationNameCn;
    }

    public void setLocationNameEn(String locationNameEn) {
        this.locationNameEn = locationNameEn;
    }

    public void setProcessDefinitionId(String processDefinitionId) {
        this.processDefinitionId = processDefinitionId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setTaskDefinitionKey(String taskDefinitionKey) {
        this.taskDefinitionKey = taskDefinitionKey;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTeachingPlanId(String teachingPlanId) {
        this.teachingPlanId = teachingPlanId;
    }

    public void setTeachingPlanStatus(Integer teachingPlanStatus) {
        this.teachingPlanStatus = teachingPlanStatus;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public void setTraineeQuota(int traineeQuota) {
        this.traineeQuota = traineeQuota;
    }

    public void setTraineesName(String traineesName) {
        this.traineesName = traineesName;
    }
}
