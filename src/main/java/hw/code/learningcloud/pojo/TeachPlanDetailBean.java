/*
 * Holds the detail record of one teaching plan as a mutable Serializable bean. It carries Cn and
 * En names, an email and a phone for both a receptionist and a class manager, plus location names,
 * classroom, mailing address, course name, begin and end time, time period, quota and status. It
 * also holds two customer name lists, an attachment key and a list of timetable entries. Every
 * field is public and has a getter and setter that read or write it directly. Unlike TeachPlanBean
 * it is not Comparable; only its TmsTimetableEntity entries can be ordered.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class TeachPlanDetailBean implements Serializable {
    /**
     * The four receptionist fields mirror the class-manager fields declared below: names in Cn and
     * En forms, an email and a phone, all plain Strings.
     */
    public String receptionistEmail;
    public String receptionistNameEn;
    public String receptionistNameCn;
    public String receptionistPhone;

    public String getClassManagerEmail() {
        return classManagerEmail;
    }

    public void setClassManagerEmail(String classManagerEmail) {
        this.classManagerEmail = classManagerEmail;
    }

    /**
     * classManagerEmail is declared after its accessors; the other class-manager fields follow
     * further down.
     */
    public String classManagerEmail;

    public String getReceptionistEmail() {
        return receptionistEmail;
    }

    public void setReceptionistEmail(String receptionistEmail) {
        this.receptionistEmail = receptionistEmail;
    }

    public String getReceptionistNameEn() {
        return receptionistNameEn;
    }

    public void setReceptionistNameEn(String receptionistNameEn) {
        this.receptionistNameEn = receptionistNameEn;
    }

    public String getReceptionistNameCn() {
        return receptionistNameCn;
    }

    public void setReceptionistNameCn(String receptionistNameCn) {
        this.receptionistNameCn = receptionistNameCn;
    }

    public String getReceptionistPhone() {
        return receptionistPhone;
    }

    public void setReceptionistPhone(String receptionistPhone) {
        this.receptionistPhone = receptionistPhone;
    }

    public String getClassManagerNameCn() {
        return classManagerNameCn;
    }

    public void setClassManagerNameCn(String classManagerNameCn) {
        this.classManagerNameCn = classManagerNameCn;
    }

    public String getClassManagerNameEn() {
        return classManagerNameEn;
    }

    public void setClassManagerNameEn(String classManagerNameEn) {
        this.classManagerNameEn = classManagerNameEn;
    }

    public String getClassManagerPhone() {
        return classManagerPhone;
    }

    public void setClassManagerPhone(String classManagerPhone) {
        this.classManagerPhone = classManagerPhone;
    }

    public String classManagerNameCn;
    public String classManagerNameEn;
    public String classManagerPhone;

    public String getLocationNameEn() {
        return locationNameEn;
    }

    public void setLocationNameEn(String locationNameEn) {
        this.locationNameEn = locationNameEn;
    }

    /**
     * locationNameEn lives here, while its locationNameCn counterpart is declared with the course
     * fields further down.
     */
    public String locationNameEn;

    public int getTraineeQuota() {
        return traineeQuota;
    }

    public void setTraineeQuota(int traineeQuota) {
        this.traineeQuota = traineeQuota;
    }

    /**
     * traineeQuota and status are primitive ints, so an unset value reads as 0.
     */
    public int traineeQuota;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int status;

    public List<TmsTimetableEntity> getTimetableList() {
        return timetableList;
    }

    /**
     * Stores the given list itself. Its TmsTimetableEntity entries can be sorted with their own
     * compareTo, which orders by startTime and then by timePeriod.
     */
    public void setTimetableList(List<TmsTimetableEntity> timetableList) {
        this.timetableList = timetableList;
    }

    public List<TmsTimetableEntity> timetableList;

    public String getApplyAttachmentKey() {
        return applyAttachmentKey;
    }

    public void setApplyAttachmentKey(String applyAttachmentKey) {
        this.applyAttachmentKey = applyAttachmentKey;
    }

    /**
     * applyAttachmentKey is kept as an opaque String; nothing in this bean reads or checks it.
     */
    public String applyAttachmentKey;

    public String getClassroom() {
        return classroom;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public String getMailingAddress() {
        return mailingAddress;
    }

    public void setMailingAddress(String mailingAddress) {
        this.mailingAddress = mailingAddress;
    }

    public String classroom;
    public String mailingAddress;
    /**
     * These course fields repeat ones found in TeachPlanBean (courseName, beginTime, endTime,
     * timePeriod, customerNames, locationNameCn) with the same String or List types.
     */
    public String courseName;
    public String beginTime;
    public String endTime;
    public String timePeriod;
    /**
     * customerNames and customerEnglishNames are separate lists; the bean does not keep their
     * lengths or order in step.
     */
    public List<String> customerNames;
    public List<String> customerEnglishNames;
    public String locationNameCn;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public List<String> getCustomerNames() {
        return customerNames;
    }

    public void setCustomerNames(List<String> customerNames) {
        this.customerNames = customerNames;
    }

    public String getLocationNameCn() {
        return locationNameCn;
    }

    public void setLocationNameCn(String locationNameCn) {
        this.locationNameCn = locationNameCn;
    }

    public List<String> getCustomerEnglishNames() {
        return customerEnglishNames;
    }

    /**
     * Like the other list setters, this keeps the caller's list reference rather than copying it.
     */
    public void setCustomerEnglishNames(List<String> customerEnglishNames) {
        this.customerEnglishNames = customerEnglishNames;
    }
}
