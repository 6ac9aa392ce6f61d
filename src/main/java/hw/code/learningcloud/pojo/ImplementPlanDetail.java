/*
 * Carries the full record of one implementation plan as public fields, each with a plain getter
 * and setter, with no logic, validation or links between fields. It mixes id strings such as
 * examPlanId, evaluationPlanId and tenantId, audit values (createdBy, creationDate, lastUpdatedBy,
 * lastUpdateDate), the untyped slots ext0 to ext9, and int or boolean flags. Every date and time,
 * as well as durationTime and progress, is kept as a String, so callers must parse them, and
 * nothing here checks their format. Primitive fields hold 0 or false until they are set.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class ImplementPlanDetail implements Serializable {
    public String lastUpdateDate;
    public String examPlanId;
    /**
     * isOnline, resultPermission, terminal, evaluationType, sceneTimes, enterType and type are
     * ints, and this class defines no constants for their values.
     */
    public int isOnline;
    public int resultPermission;
    /**
     * ext0 to ext9 carry no typed meaning here; ExamPlan4BaseVOBean sorts by its own ext0, but
     * nothing ties the ext fields of the two classes together.
     */
    public String ext8;
    public String dataOwner;
    public String name;
    public String ext1;
    public String id;
    public int terminal;
    /**
     * reportPermission is a String while resultPermission is an int, so the two are read and set
     * with different types.
     */
    public String reportPermission;
    public String ext7;
    public String dataSubject;
    /**
     * startTime and endTime are Strings that the class never compares, so nothing keeps startTime
     * before endTime.
     */
    public String endTime;
    public String tenantId;
    public String startTime;
    public String ext5;
    public String evaluationAddress;
    public String tenantType;
    /**
     * progress is a String, so any numeric progress must be parsed by the caller before it can be
     * used in arithmetic.
     */
    public String progress;
    public String description;
    public String createdBy;
    public String evaluationPlanId;
    public String ext6;
    public String lastUpdatedBy;
    public int evaluationType;
    public String ext3;
    public int sceneTimes;
    public String ext2;
    public String noticeType;
    public String creationDate;
    /**
     * delFlag is a boolean here but an int in InvitationBean, so a value cannot be copied from one
     * class to the other without conversion.
     */
    public boolean delFlag;
    /**
     * The field is named isNeedEnter, but its accessors are isNeedEnter() and
     * setNeedEnter(boolean); JavaBeans introspection sees a property called needEnter, so mapping
     * by field and mapping by accessor expect different keys.
     */
    public boolean isNeedEnter;
    public String ext4;
    /**
     * ticketType is also a boolean in ExamPlan4BaseVOBean, and both classes read it through
     * isTicketType.
     */
    public boolean ticketType;
    public int enterType;
    public String evaluationPeople;
    public String ext0;
    /**
     * type is separate from evaluationType and enterType; each setter stores its own value and
     * never keeps the three consistent.
     */
    public int type;
    public String papers;
    /**
     * durationTime is a String here but an int in ExamPlan4BaseVOBean, so moving it between the
     * two needs Integer.parseInt, which throws NumberFormatException on text that is not numeric.
     */
    public String durationTime;
    public String ext9;

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getExamPlanId() {
        return examPlanId;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public int getResultPermission() {
        return resultPermission;
    }

    public String getExt8() {
        return ext8;
    }

    public String getDataOwner() {
        return dataOwner;
    }

    public String getName() {
        return name;
    }

    public String getExt1() {
        return ext1;
    }

    public String getId() {
        return id;
    }

    public int getTerminal() {
        return terminal;
    }

    public String getReportPermission() {
        return reportPermission;
    }

    public String getExt7() {
        return ext7;
    }

    public String getDataSubject() {
        return dataSubject;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getExt5() {
        return ext5;
    }

    public String getEvaluationAddress() {
        return evaluationAddress;
    }

    public String getTenantType() {
        return tenantType;
    }

    public String getProgress() {
        return progress;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getEvaluationPlanId() {
        return evaluationPlanId;
    }

    public String getExt6() {
        return ext6;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public int getEvaluationType() {
        return evaluationType;
    }

    public String getExt3() {
        return ext3;
    }

    public int getSceneTimes() {
        return sceneTimes;
    }

    public String getExt2() {
        return ext2;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public boolean isDelFlag() {
        return delFlag;
    }

    public boolean isNeedEnter() {
        return isNeedEnter;
    }

    public String getExt4() {
        return ext4;
    }

    public boolean isTicketType() {
        return ticketType;
    }

    public int getEnterType() {
        return enterType;
    }

    public String getEvaluationPeople() {
        return evaluationPeople;
    }

    public String getExt0() {
        return ext0;
    }

    public int getType() {
        return type;
    }

    public String getPapers() {
        return papers;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public String getExt9() {
        return ext9;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setExamPlanId(String examPlanId) {
        this.examPlanId = examPlanId;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setResultPermission(int resultPermission) {
        this.resultPermission = resultPermission;
    }

    public void setExt8(String ext8) {
        this.ext8 = ext8;
    }

    public void setDataOwner(String dataOwner) {
        this.dataOwner = dataOwner;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public void setReportPermission(String reportPermission) {
        this.reportPermission = reportPermission;
    }

    public void setExt7(String ext7) {
        this.ext7 = ext7;
    }

    public void setDataSubject(String dataSubject) {
        this.dataSubject = dataSubject;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public void setEvaluationAddress(String evaluationAddress) {
        this.evaluationAddress = evaluationAddress;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setEvaluationPlanId(String evaluationPlanId) {
        this.evaluationPlanId = evaluationPlanId;
    }

    public void setExt6(String ext6) {
        this.ext6 = ext6;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setEvaluationType(int evaluationType) {
        this.evaluationType = evaluationType;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public void setSceneTimes(int sceneTimes) {
        this.sceneTimes = sceneTimes;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Assigns isNeedEnter without this. because the parameter name needEnter does not shadow the
     * field.
     */
    public void setNeedEnter(boolean needEnter) {
        isNeedEnter = needEnter;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public void setTicketType(boolean ticketType) {
        this.ticketType = ticketType;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    public void setEvaluationPeople(String evaluationPeople) {
        this.evaluationPeople = evaluationPeople;
    }

    public void setExt0(String ext0) {
        this.ext0 = ext0;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPapers(String papers) {
        this.papers = papers;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    public void setExt9(String ext9) {
        this.ext9 = ext9;
    }
}
