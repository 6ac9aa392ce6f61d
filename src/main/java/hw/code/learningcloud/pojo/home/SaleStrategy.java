/*
 * Holds one sale strategy as plain values: area, start and end time Strings, int flags for delete,
 * disable and publish state, a strategy type, a VIP level and two discounts. Fields are public and
 * mirrored by getters and setters that read and write them directly, with no validation;
 * TrainingPlanConfig keeps a list of these.
 */
package hw.code.learningcloud.pojo.home;

import java.io.Serializable;

/**
 * 销售策略bean
 */
public class SaleStrategy implements Serializable {

    public String area;

    /**
     * delFlag, disableFlag and publishFlag are ints that start at 0; the class gives no meaning to
     * particular values.
     */
    public int delFlag;

    public int disableFlag;

    /**
     * endTime and startTime are unparsed Strings; nothing here checks that one precedes the other.
     */
    public String endTime;

    /**
     * nonvipDiscount is a double while vipDiscount below is a String, so the two discounts cannot
     * be compared without converting vipDiscount first.
     */
    public double nonvipDiscount;

    public int publishFlag;

    public String saleStrategyId;

    public String startTime;

    public int strategyType;

    public String vipDiscount;

    public int vipLevel;

    public String getArea() {
        return area;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public int getDisableFlag() {
        return disableFlag;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getNonvipDiscount() {
        return nonvipDiscount;
    }

    public int getPublishFlag() {
        return publishFlag;
    }

    public String getSaleStrategyId() {
        return saleStrategyId;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStrategyType() {
        return strategyType;
    }

    public String getVipDiscount() {
        return vipDiscount;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setDisableFlag(int disableFlag) {
        this.disableFlag = disableFlag;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setNonvipDiscount(double nonvipDiscount) {
        this.nonvipDiscount = nonvipDiscount;
    }

    public void setPublishFlag(int publishFlag) {
        this.publishFlag = publishFlag;
    }

    public void setSaleStrategyId(String saleStrategyId) {
        this.saleStrategyId = saleStrategyId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }

    public void setVipDiscount(String vipDiscount) {
        this.vipDiscount = vipDiscount;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
