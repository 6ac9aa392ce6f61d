/*
 * Holds one teaching-plan record as a mutable bean: average is a double, traineeQuota and status
 * are ints, customerNames is a list, and every other field is a String. All fields are public,
 * with plain getters and setters that read or write them directly, so code that touches a field
 * and code that uses its accessor share the same storage. Instances are Serializable and
 * Comparable. compareTo orders beans only by the text of beginTime, with null values first, so a
 * list sorts by start time only when those strings share one format.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * Comparable is used in its raw form, so compareTo accepts any Object and the type check happens
 * at run time through instanceof rather than at compile time.
 */
public class TeachPlanBean implements Serializable,Comparable {
    /**
     * As a primitive double, average starts at 0.0 rather than null, so an unset value cannot be
     * told apart from a real zero.
     */
    public double average;
    /**
     * beginTime is the only field compareTo reads; changing its text format changes how beans
     * sort.
     */
    public String beginTime;
    public String classTimeTypeId;
    public String clazz;

    public void setExt6(String ext6) {
        this.ext6 = ext6;
    }

    public void setExt9(String ext9) {
        this.ext9 = ext9;
    }

    public void setExt7(String ext7) {
        this.ext7 = ext7;
    }

    public void setExt8(String ext8) {
        this.ext8 = ext8;
    }

    public String getExt6() {
        return ext6;
    }

    public String getExt9() {
        return ext9;
    }

    public String getExt7() {
        return ext7;
    }

    public String getExt8() {
        return ext8;
    }

    /**
     * ext0 through ext9 are ten String slots split between this group and the one further down,
     * each with its own getter and setter and no logic attached.
     */
    public String ext0;
    public String ext1;
    public String ext2;
    public String ext3;
    public String ext4;
    public String ext5;

    public String getExt4() {
        return ext4;
    }

    public String getExt5() {
        return ext5;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public String ext6;
    public String ext7;
    public String ext8;
    public String ext9;

    public String getExt0() {
        return ext0;
    }

    public String getExt1() {
        return ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt0(String ext0) {
        this.ext0 = ext0;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String courseCode;

    public List<String> getCustomerNames() {
        return customerNames;
    }

    /**
     * The setter keeps the caller's list itself, not a copy, so later changes made through either
     * reference show up both for the caller and in this bean.
     */
    public void setCustomerNames(List<String> customerNames) {
        this.customerNames = customerNames;
    }

    public List<String> customerNames;
    /**
     * delFlag and isDisable are kept as Strings, not booleans; this class does not interpret their
     * values.
     */
    public String delFlag;
    public String duration;
    public String endTime;
    public String isDisable;
    public String location;
    public String planStatusId;

    public String getLocationNameCn() {
        return locationNameCn;
    }

    public void setLocationNameCn(String locationNameCn) {
        this.locationNameCn = locationNameCn;
    }

    public String getLocationNameEn() {
        return locationNameEn;
    }

    public void setLocationNameEn(String locationNameEn) {
        this.locationNameEn = locationNameEn;
    }

    public String locationNameCn;
    public String locationNameEn;
    public String planDes;
    public String planItemCode;
    public String planLevel;

    public String getPlanStatusId() {
        return planStatusId;
    }

    public void setPlanStatusId(String planStatusId) {
        this.planStatusId = planStatusId;
    }

    public String remark;
    public String source;
    public String teachingMethodsId;
    public String teachingPlanId;
    public String timePeriod;
    public String trainerId;

    public String getTravelFlag() {
        return travelFlag;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTravelFlag(String travelFlag) {
        this.travelFlag = travelFlag;
    }

    public String travelFlag;

    public String getSource() {
        return source;
    }

    public String sourceId;
    public void setSource(String source) {
        this.source = source;
    }



    public double getAverage() {
        return average;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getClassTimeTypeId() {
        return classTimeTypeId;
    }

    public String getClazz() {
        return clazz;
    }

    public String getCreditPoint() {
        return creditPoint;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIsDisable() {
        return isDisable;
    }

    public String getLocation() {
        return location;
    }

    public String getPlanDes() {
        return planDes;
    }

    public String getPlanItemCode() {
        return planItemCode;
    }

    public String getPlanLevel() {
        return planLevel;
    }

    public String getRemark() {
        return remark;
    }

    public String getTeachingMethodsId() {
        return teachingMethodsId;
    }

    public String getTeachingPlanId() {
        return teachingPlanId;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String creditPoint;

    public int getTraineeQuota() {
        return traineeQuota;
    }

    public void setTraineeQuota(int traineeQuota) {
        this.traineeQuota = traineeQuota;
    }

    /**
     * traineeQuota and status below are primitive ints, so a bean whose value was never set
     * reports 0.
     */
    public int traineeQuota;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String courseName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int status;

    public void setAverage(double average) {
        this.average = average;
    }


    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }


    public void setClassTimeTypeId(String classTimeTypeId) {
        this.classTimeTypeId = classTimeTypeId;
    }


    public void setClazz(String clazz) {
        this.clazz = clazz;
    }


    public void setCreditPoint(String creditPoint) {
        this.creditPoint = creditPoint;
    }


    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }


    public void setDuration(String duration) {
        this.duration = duration;
    }


    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    public void setIsDisable(String isDisable) {
        this.isDisable = isDisable;
    }


    public void setLocation(String location) {
        this.location = location;
    }


    public void setPlanDes(String planDes) {
        this.planDes = planDes;
    }


    public void setPlanItemCode(String planItemCode) {
        this.planItemCode = planItemCode;
    }


    public void setPlanLevel(String planLevel) {
        this.planLevel = planLevel;
    }


    public void setRemark(String remark) {
        this.remark = remark;
    }


    public void setTeachingMethodsId(String teachingMethodsId) {
        this.teachingMethodsId = teachingMethodsId;
    }


    public void setTeachingPlanId(String teachingPlanId) {
        this.teachingPlanId = teachingPlanId;
    }


    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }


    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    /**
     * The sign of the result places this bean before, level with, or after o, using only the
     * beginTime text; any argument that is not a TeachPlanBean gets -1.
     */
    @Override
    public int compareTo(Object o) {
// Any exception raised while comparing is printed and turned into -1, so sorting keeps going
// instead of failing.
try{
    // A null o fails instanceof, so it skips this block and ends at the final return -1 instead of
    // throwing.
    if (o instanceof TeachPlanBean) {
        TeachPlanBean tmp = (TeachPlanBean) o;

        // A null beginTime sorts before any set one, and two null beginTimes compare equal.
        if (this.getBeginTime() != null && tmp.getBeginTime() != null) {
            // String.compareTo works character by character: for "08:30" against "14:00" the first
            // characters differ, and '0' minus '1' gives -1, so the 08:30 bean sorts first.
            return this.getBeginTime().compareTo(tmp.getBeginTime());
        } else if (this.getBeginTime() != null) {
            // Only this bean has a beginTime, so it sorts after the other bean.
            return 1;
        } else
            return tmp.getBeginTime() == null ? 0 : -1;
    }
}catch (Exception e){
    // The stack trace goes to standard error; no other record of the failure is kept.
    e.printStackTrace();
    return -1;
}
        // Reached only for non-TeachPlanBean arguments, null included.
        return -1;
    }

    /**
     * taskTypeId is declared at the end of the class and, like the other Strings, stays null until
     * set.
     */
    public String taskTypeId;

    public String getTaskTypeId() {
        return taskTypeId;
    }

    public void setTaskTypeId(String taskTypeId) {
        this.taskTypeId = taskTypeId;
    }


}
