/*
 * Carries one class record as a flat bag of values: dozens of String fields for codes, ids,
 * statuses and times, three double counters for duration and quotas, and nested InvitationBean and
 * TeacherInfo objects for the invitation, the class manager and the receptionist. Every field is
 * public and also has a getter and setter that read or write it directly, so both routes see the
 * same state and neither checks or converts anything. Times and dates stay as Strings here, and
 * ClassItemBean reads trainStartTime through getClassInfoVO() to sort its items, so the text
 * format of that field decides the order of classes. An instance built with the default
 * constructor starts with every String and object field null and every double at 0.0.
 */
package hw.code.learningcloud.pojo.home;

import hw.code.learningcloud.pojo.InvitationBean;
import hw.code.learningcloud.pojo.TeacherInfo;

import java.io.Serializable;

/**
 *班级Bean类
 */
public class ClassInfoVO implements Serializable {


    /**
     * 归档时间
     */
    public String archiveTime;
    /**
     * 归档人
     */
    public String archivedBy;
    /**
     * 班级编号
     */
    public String classCode;
    /**
     * 数据归属者
     */
    public String dataOwner;
    /**
     * 数据主体
     */
    public String dataSubject;
    /**
     * 产品域
     */
    public String productDomain;
    /**
     * 课程包
     */
    public String productPackage;
    /**
     * 来源
     */
    public String source;
    /**
     * 标准活动子编码
     */
    public String standardAcitvitySubcode;
    /**
     * 班主任ID
     */
    public String classManagerId;
    /**
     * 班主任信息
     */
    public TeacherInfo managerInfo;
    /**
     * 班级id
     */
    public String classId;
    /**
     * 班级序号
     */
    public String classSeq;
    /**
     * 班级状态
     */
    public String classStatus;
    /**
     * 课程总结ID
     */
    public String classSummaryId;
    /**
     * 班级类型
     */
    public String classType;
    /**
     * 教室
     */
    public String classroom;
    /**
     * 教室Code
     */
    public String classroomCode;
    /**
     * 建立者
     */
    public String createdBy;
    /**
     * 创建时间
     */
    public String creationDate;
    /**
     * 文化体验课
     */
    public String culturalExperienceCourse;
    /**
     * 结算方式的ID
     */
    public String settlementMethodId;
    /**
     * 课程时长
     */
    public double classDuration;
    /**
     * 交付方式
     */
    public String deliveryMode;
    /**
     * 交付场景
     */
    public String deliveryScenario;
    /**
     * 维度
     */
    public String dimension;
    /**
     * 讲师ID
     */
    public String lectureMangeId;


    /**
     * ext0 to ext9 are ten spare String slots with no meaning fixed in this class; each has its
     * own getter and setter further down, and all start as null.
     */
    public String ext0;
    public String ext1;
    public String ext2;
    public String ext3;
    public String ext4;
    public String ext5;
    public String ext6;
    public String ext7;
    public String ext8;
    public String ext9;

    /**
     * 邀请信息
     */
    public InvitationBean invitationInfor;
    /**
     * 禁用状态
     */
    public String isDisable;
    /**
     * 发布状态
     */
    public String isPublish;

    /**
     * 位置ID
     */
    public String trainLocationId;
    /**
     * 最后修改时间
     */
    public String lastUpdateDate;
    /**
     * 最后修改人
     */
    public String lastUpdatedBy;
    /**
     * 已报名名额
     */
    public double registeredQuota;
    /**
     * 班级备注
     */
    public String remark;
    /**
     * 归属班级编号
     */
    public String seriallyClassCode;
    /**
     * 归属班级标识
     */
    public String seriallyClassFlag;
    /**
     * 结算标识
     */
    public String settlementFlag;
    /**
     * 结算ID
     */
    public String settlementId;
    /**
     * 结算状态
     */
    public String settlementStatus;
    /**
     * 培训班计划ID
     */
    public String trainClassPlanId;
    /**
     * 课程筹备ID
     */
    public String trainPrepareId;
    /**
     * 学员名额
     */
    public double traineeQuota;
    /**
     * 班级结束时间
     */
    public String trainEndTime;
    /**
     * 班级开始时间
     */
    public String trainStartTime;
    /**
     * 地点名称cn
     */
    public String locationNameCn;
    /**
     * 地点名称en
     */
    public String locationNameEn;

    /**
     * className is handled like the documented fields: a public String that starts null and is
     * reached either directly or through getClassName and setClassName.
     */
    public String className;

    /**
     * tenantId and tenantType are independent Strings; nothing here requires one to be set when
     * the other is, so either may be null on its own.
     */
    public String tenantId;
    public String tenantType;

    /**
     * classImplementationStatus is one of several separate status Strings, alongside classStatus,
     * classSummaryStatus and classPreparationStatus; the class keeps no link between them, so
     * updating one does not change the others.
     */
    public String classImplementationStatus;

    /**
     * 课程小结状态
     */
    public String classSummaryStatus;
    /**
     * receptionistInfo holds a TeacherInfo object while receptionistId below holds a separate
     * String; the two are set independently and the class does not check that they refer to the
     * same person.
     */
    public TeacherInfo receptionistInfo;
    /**
     * 接待人,人Id
     */
    public String receptionistId;
    /**
     * 班级准备状态
     */
    public String classPreparationStatus;

    /**
     * The getters from here on are in alphabetical order and each returns its field unchanged,
     * with no defaulting, so a String or object that was never set comes back as null.
     */
    public String getArchiveTime() {
        return archiveTime;
    }

    public String getArchivedBy() {
        return archivedBy;
    }

    public String getClassCode() {
        return classCode;
    }

    /**
     * Returns a primitive double, so an unset duration reads as 0.0 rather than null; callers
     * cannot tell a missing value from a real zero.
     */
    public double getClassDuration() {
        return classDuration;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassImplementationStatus() {
        return classImplementationStatus;
    }

    public String getClassManagerId() {
        return classManagerId;
    }

    public String getClassName() {
        return className;
    }

    public String getClassPreparationStatus() {
        return classPreparationStatus;
    }

    public String getClassSeq() {
        return classSeq;
    }

    public String getClassStatus() {
        return classStatus;
    }

    public String getClassSummaryId() {
        return classSummaryId;
    }

    public String getClassSummaryStatus() {
        return classSummaryStatus;
    }

    public String getClassType() {
        return classType;
    }

    public String getClassroom() {
        return classroom;
    }

    public String getClassroomCode() {
        return classroomCode;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getCulturalExperienceCourse() {
        return culturalExperienceCourse;
    }

    public String getDataOwner() {
        return dataOwner;
    }

    public String getDataSubject() {
        return dataSubject;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public String getDeliveryScenario() {
        return deliveryScenario;
    }

    public String getDimension() {
        return dimension;
    }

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

    public String getExt4() {
        return ext4;
    }

    public String getExt5() {
        return ext5;
    }

    public String getExt6() {
        return ext6;
    }

    public String getExt7() {
        return ext7;
    }

    public String getExt8() {
        return ext8;
    }

    public String getExt9() {
        return ext9;
    }

    /**
     * Returns the stored InvitationBean reference itself, not a copy, so changes made through the
     * returned object show up in this VO as well.
     */
    public InvitationBean getInvitationInfor() {
        return invitationInfor;
    }

    /**
     * isDisable and isPublish are Strings, not booleans; these getters return the raw text, and
     * under JavaBeans naming getIsDisable and getIsPublish expose properties named isDisable and
     * isPublish, matching the fields.
     */
    public String getIsDisable() {
        return isDisable;
    }

    public String getIsPublish() {
        return isPublish;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public String getLectureMangeId() {
        return lectureMangeId;
    }

    public String getLocationNameCn() {
        return locationNameCn;
    }

    public String getLocationNameEn() {
        return locationNameEn;
    }

    /**
     * Returns the same TeacherInfo object held in managerInfo; it is kept apart from
     * classManagerId, so the two may disagree or one may be null while the other is set.
     */
    public TeacherInfo getManagerInfo() {
        return managerInfo;
    }

    public String getProductDomain() {
        return productDomain;
    }

    public String getProductPackage() {
        return productPackage;
    }

    public String getReceptionistId() {
        return receptionistId;
    }

    /**
     * Like getManagerInfo, hands back the stored receptionist TeacherInfo reference directly,
     * independent of receptionistId.
     */
    public TeacherInfo getReceptionistInfo() {
        return receptionistInfo;
    }

    /**
     * registeredQuota and traineeQuota are doubles, so both default to 0.0; the class never
     * compares them, and nothing stops the registered count from exceeding the quota.
     */
    public double getRegisteredQuota() {
        return registeredQuota;
    }

    public String getRemark() {
        return remark;
    }

    public String getSeriallyClassCode() {
        return seriallyClassCode;
    }

    public String getSeriallyClassFlag() {
        return seriallyClassFlag;
    }

    public String getSettlementFlag() {
        return settlementFlag;
    }

    public String getSettlementId() {
        return settlementId;
    }

    public String getSettlementMethodId() {
        return settlementMethodId;
    }

    public String getSettlementStatus() {
        return settlementStatus;
    }

    public String getSource() {
        return source;
    }

    public String getStandardAcitvitySubcode() {
        return standardAcitvitySubcode;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantType() {
        return tenantType;
    }

    public String getTrainClassPlanId() {
        return trainClassPlanId;
    }

    /**
     * trainEndTime and trainStartTime are kept as unparsed Strings; nothing here checks that the
     * end comes after the start.
     */
    public String getTrainEndTime() {
        return trainEndTime;
    }

    public String getTrainLocationId() {
        return trainLocationId;
    }

    public String getTrainPrepareId() {
        return trainPrepareId;
    }

    /**
     * ClassItemBean.compareTo sorts by this value with String.compareTo, so the text format
     * decides the order: "10:00" sorts before "9:00" because '1' is less than '9'.
     */
    public String getTrainStartTime() {
        return trainStartTime;
    }

    public double getTraineeQuota() {
        return traineeQuota;
    }

    /**
     * The setters from here on assign the argument as given, accepting null, empty text and any
     * number without validation.
     */
    public void setArchiveTime(String archiveTime) {
        this.archiveTime = archiveTime;
    }

    public void setArchivedBy(String archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    /**
     * Any double is stored as is, including negative values and NaN; no unit is enforced here.
     */
    public void setClassDuration(double classDuration) {
        this.classDuration = classDuration;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassImplementationStatus(String classImplementationStatus) {
        this.classImplementationStatus = classImplementationStatus;
    }

    public void setClassManagerId(String classManagerId) {
        this.classManagerId = classManagerId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassPreparationStatus(String classPreparationStatus) {
        this.classPreparationStatus = classPreparationStatus;
    }

    public void setClassSeq(String classSeq) {
        this.classSeq = classSeq;
    }

    public void setClassStatus(String classStatus) {
        this.classStatus = classStatus;
    }

    public void setClassSummaryId(String classSummaryId) {
        this.classSummaryId = classSummaryId;
    }

    public void setClassSummaryStatus(String classSummaryStatus) {
        this.classSummaryStatus = classSummaryStatus;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public void setClassroomCode(String classroomCode) {
        this.classroomCode = classroomCode;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setCulturalExperienceCourse(String culturalExperienceCourse) {
        this.culturalExperienceCourse = culturalExperienceCourse;
    }

    public void setDataOwner(String dataOwner) {
        this.dataOwner = dataOwner;
    }

    public void setDataSubject(String dataSubject) {
        this.dataSubject = dataSubject;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public void setDeliveryScenario(String deliveryScenario) {
        this.deliveryScenario = deliveryScenario;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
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

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public void setExt6(String ext6) {
        this.ext6 = ext6;
    }

    public void setExt7(String ext7) {
        this.ext7 = ext7;
    }

    public void setExt8(String ext8) {
        this.ext8 = ext8;
    }

    public void setExt9(String ext9) {
        this.ext9 = ext9;
    }

    /**
     * Keeps the caller's InvitationBean object itself, so later changes the caller makes to it are
     * visible through this VO.
     */
    public void setInvitationInfor(InvitationBean invitationInfor) {
        this.invitationInfor = invitationInfor;
    }

    /**
     * Takes the disable state as a String; no check restricts it to particular values.
     */
    public void setIsDisable(String isDisable) {
        this.isDisable = isDisable;
    }

    public void setIsPublish(String isPublish) {
        this.isPublish = isPublish;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setLectureMangeId(String lectureMangeId) {
        this.lectureMangeId = lectureMangeId;
    }

    public void setLocationNameCn(String locationNameCn) {
        this.locationNameCn = locationNameCn;
    }

    public void setLocationNameEn(String locationNameEn) {
        this.locationNameEn = locationNameEn;
    }

    /**
     * Stores the TeacherInfo reference without touching classManagerId; a caller that changes the
     * manager has to keep both fields in step itself.
     */
    public void setManagerInfo(TeacherInfo managerInfo) {
        this.managerInfo = managerInfo;
    }

    public void setProductDomain(String productDomain) {
        this.productDomain = productDomain;
    }

    public void setProductPackage(String productPackage) {
        this.productPackage = productPackage;
    }

    public void setReceptionistId(String receptionistId) {
        this.receptionistId = receptionistId;
    }

    /**
     * Stores the receptionist TeacherInfo reference only; receptionistId is set separately through
     * setReceptionistId.
     */
    public void setReceptionistInfo(TeacherInfo receptionistInfo) {
        this.receptionistInfo = receptionistInfo;
    }

    /**
     * Stores the registered count as a double with no lower bound and no comparison against
     * traineeQuota.
     */
    public void setRegisteredQuota(double registeredQuota) {
        this.registeredQuota = registeredQuota;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSeriallyClassCode(String seriallyClassCode) {
        this.seriallyClassCode = seriallyClassCode;
    }

    public void setSeriallyClassFlag(String seriallyClassFlag) {
        this.seriallyClassFlag = seriallyClassFlag;
    }

    public void setSettlementFlag(String settlementFlag) {
        this.settlementFlag = settlementFlag;
    }

    public void setSettlementId(String settlementId) {
        this.settlementId = settlementId;
    }

    public void setSettlementMethodId(String settlementMethodId) {
        this.settlementMethodId = settlementMethodId;
    }

    public void setSettlementStatus(String settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStandardAcitvitySubcode(String standardAcitvitySubcode) {
        this.standardAcitvitySubcode = standardAcitvitySubcode;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }

    public void setTrainClassPlanId(String trainClassPlanId) {
        this.trainClassPlanId = trainClassPlanId;
    }

    public void setTrainEndTime(String trainEndTime) {
        this.trainEndTime = trainEndTime;
    }

    public void setTrainLocationId(String trainLocationId) {
        this.trainLocationId = trainLocationId;
    }

    public void setTrainPrepareId(String trainPrepareId) {
        this.trainPrepareId = trainPrepareId;
    }

    /**
     * Changing this value changes where the owning ClassItemBean lands when a list of them is
     * sorted; passing null makes that item sort ahead of any item that has a start time.
     */
    public void setTrainStartTime(String trainStartTime) {
        this.trainStartTime = trainStartTime;
    }

    /**
     * Stores the quota as a double; a value of 0.0 cannot be told apart from a quota that was
     * never set.
     */
    public void setTraineeQuota(double traineeQuota) {
        this.traineeQuota = traineeQuota;
    }
}
