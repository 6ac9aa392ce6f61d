/*
 * Holds one to-do record as a mutable Serializable bean. It carries appId, boundId, businessId,
 * currentTaskId, userId and id, plus creation and update info, phase, status, task type, variables
 * and workflow name. Every field is a public String with a direct getter and setter. compareTo
 * makes items sortable by the text of lastUpdateDate alone, with nulls first, so a list sorts by
 * last update only when those strings share one format.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class ToDoBean implements Serializable,Comparable {
    public String appId;
    public String boundId;
    /**
     * businessData and variables are stored as raw Strings; the bean does not parse or check their
     * content.
     */
    public String businessData;
    public String businessId;
    public String createTime;
    public String createdBy;
    public String currentPhase;
    public String currentTaskId;
    public String id;
    /**
     * lastUpdateDate is the only field compareTo reads; createTime plays no part in ordering.
     */
    public String lastUpdateDate;
    public String lastUpdatedBy;
    public String remark;
    /**
     * status is a String here, while TeachPlanBean keeps its status as an int.
     */
    public String status;
    public String taskType;
    public String userId;
    public String variables;
    public String workflowName;

    public String getAppId() {
        return appId;
    }

    public String getBoundId() {
        return boundId;
    }

    public String getBusinessData() {
        return businessData;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCurrentPhase() {
        return currentPhase;
    }

    public String getCurrentTaskId() {
        return currentTaskId;
    }

    public String getId() {
        return id;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getUserId() {
        return userId;
    }

    public String getVariables() {
        return variables;
    }

    public String getWorkflowName() {
        return workflowName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBoundId(String boundId) {
        this.boundId = boundId;
    }

    public void setBusinessData(String businessData) {
        this.businessData = businessData;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCurrentPhase(String currentPhase) {
        this.currentPhase = currentPhase;
    }

    public void setCurrentTaskId(String currentTaskId) {
        this.currentTaskId = currentTaskId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVariables(String variables) {
        this.variables = variables;
    }

    public void setWorkflowName(String workflowName) {
        this.workflowName = workflowName;
    }


    @Override
    public int compareTo(Object o) {
        // Any exception is printed and mapped to -1, so one bad comparison does not abort a sort.
        try{
            // A null o fails this instanceof test and drops to the final return -1 rather than
            // throwing.
            if (o instanceof ToDoBean) {
                ToDoBean tmp = (ToDoBean) o;

                // A null lastUpdateDate sorts before any non-null one; two nulls compare equal.
                if (this.getLastUpdateDate() != null) {
                    // If the other item's lastUpdateDate is null, the other item sorts first.
                    if (tmp.getLastUpdateDate() == null)
                        return 1;
                    // Both values are set here. "12:30" against "12:45" first differs at '3'
                    // versus '4', giving -1, so the 12:30 item comes first.
                    return this.getLastUpdateDate().compareTo(tmp.getLastUpdateDate());
                } else
                    return tmp.getLastUpdateDate() == null ? 0 : -1;
            }
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
        return -1;
    }
}
