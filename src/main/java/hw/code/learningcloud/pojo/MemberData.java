/*
 * Carries one member record: audit fields, tenant identifiers, user name and id, and VIP status
 * with level and dates. All fields are public with matching getters and setters. The sample in the
 * class comment shows the expected keys, with dates as plain "yyyy-MM-dd" strings that nothing
 * here parses.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes one from the
 * class shape; adding, removing or renaming members changes it.
 */
public class MemberData implements Serializable {

    /**
     * createdBy : 111111111
     * creationDate : 2019-01-03
     * dataOwner : 00023
     * dataSubject : 用户注册
     * delFlag : 0
     * disableFlag : 0
     * id : 04B4CB83-C0A1-4A75-92A8-DA1000B1B5EC
     * lastUpdateDate : 2018-01-01
     * lastUpdatedBy : 88888888888
     * msg : 666
     * remark : xxxxxxxxxxxxxxxxxx
     * tenantId : 0000000
     * tenantType : 11111111
     * userId : 1111111111111
     * userName : qwer
     * vip : false
     * vipCode : 1000000
     * vipExpireDate : 2019-01-03
     * vipLastActiveDate : 2019-01-03
     * vipLevel : 5
     */

    public String createdBy;
    public String creationDate;
    public String dataOwner;
    public String dataSubject;
    /**
     * Integer flag; the sample holds 0, and no code here gives meaning to other values.
     */
    public int delFlag;
    public int disableFlag;
    public String id;
    public String lastUpdateDate;
    public String lastUpdatedBy;
    public String msg;
    public String remark;
    public String tenantId;
    public String tenantType;
    public String userId;
    public String userName;
    /**
     * The field is named isVip, but the accessors isVip() and setVip() give the JavaBeans property
     * name "vip", which matches the sample key. A mapper that reads fields directly would look for
     * "isVip" instead.
     */
    public boolean isVip;
    public String vipCode;
    /**
     * Kept as a date string; comparing the expiry against the current date is left to callers.
     */
    public String vipExpireDate;
    public String vipLastActiveDate;
    /**
     * Plain int with no range check; the sample holds 5.
     */
    public int vipLevel;

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getDataOwner() {
        return dataOwner;
    }

    public String getDataSubject() {
        return dataSubject;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public int getDisableFlag() {
        return disableFlag;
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

    public String getMsg() {
        return msg;
    }

    public String getRemark() {
        return remark;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantType() {
        return tenantType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }


    public String getVipCode() {
        return vipCode;
    }

    public String getVipExpireDate() {
        return vipExpireDate;
    }

    public String getVipLastActiveDate() {
        return vipLastActiveDate;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    /**
     * This boolean getter uses the is-prefix, so bean tools list it as property "vip", not
     * "isVip".
     */
    public boolean isVip() {
        return isVip;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setDataOwner(String dataOwner) {
        this.dataOwner = dataOwner;
    }

    public void setDataSubject(String dataSubject) {
        this.dataSubject = dataSubject;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setDisableFlag(int disableFlag) {
        this.disableFlag = disableFlag;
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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Assigns without this. because the parameter vip does not shadow the field isVip.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setVipCode(String vipCode) {
        this.vipCode = vipCode;
    }

    public void setVipExpireDate(String vipExpireDate) {
        this.vipExpireDate = vipExpireDate;
    }

    public void setVipLastActiveDate(String vipLastActiveDate) {
        this.vipLastActiveDate = vipLastActiveDate;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
