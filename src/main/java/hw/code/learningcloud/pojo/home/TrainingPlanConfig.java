/*
 * Describes one training plan configuration: descriptive text, goods and pricing fields, codes, an
 * enrollment count and a list of SaleStrategy entries. Instances come from the no-argument
 * constructor, which leaves every field unset, or from the nine-argument constructor, which fills
 * only text fields and enrollment and leaves ids, goods, pricing, codes and the strategy list
 * null. Every field is public, and its getter and setter read or write it directly without checks.
 */
package hw.code.learningcloud.pojo.home;

import java.io.Serializable;
import java.util.List;

/**
 * 培训计划配置类
 */
public class TrainingPlanConfig implements Serializable {
    public String description;
    /**
     * enrollment is the only int field; it is 0 until set, and the class keeps no link between it
     * and any list size.
     */
    public int enrollment;
    public String trainObjective;
    public String pictureUrl;

    /**
     * 受众类型
     */
    public String audienceType;
    /**
     * 目录配置
     */
    public String catalogConfig;

    /**
     * 商品描述
     */
    public String  goodsDescription;
    /**
     * 商品id
     */
    public String  goodsId ;
    /**
     * 商品名称
     */
    public String  goodsName ;
    /**
     *商品的url
     */
    public String  goodsUrl ;

    /**
     * 培训计划config的id
     */

    public  String id  ;
    /**
     * 管理办法
     */
    public  String manageMethod  ;
    /**
     * 通知
     */
    public  String notice  ;
    /**
     * 方案名称
     */
    public  String planName ;
    /**
     * 金额
     */
    public  String price ;
    /**
     * 备注
     */
    public  String remark ;

    /**
     * saleStrategyList starts null; the getter and setter hand the same List object in and out, so
     * edits through either reference change this config.
     */
    public  List<SaleStrategy> saleStrategyList ;
    /**
     * 显示价格
     */
    public  String showPrice ;

    /**
     * 培训类型
     */
    public  String trainType ;

    /**
     * 报名代码
     */
    public  String enrollCode ;
    /**
     * 计划代码
     */
    public  String planCode ;
    /**
     * 扩展字段
     */
    public  String  ext8 ;

    /**
     * Leaves every String and the list null and enrollment at 0, for code that fills the object
     * through setters or direct field access.
     */
    public TrainingPlanConfig() {

    }

    /**
     * Parameter order differs from field order: planName comes third, after enrollment, and the
     * last four are catalogConfig, remark, notice and manageMethod, so positional calls must
     * follow this signature. audienceType, the goods fields, id, price, showPrice, trainType,
     * enrollCode, planCode, ext8 and saleStrategyList stay null.
     */
    public TrainingPlanConfig(String description, int enrollment, String planName, String trainObjective, String pictureUrl, String catalogConfig, String remark,String notice,String manageMethod) {
        this.description = description;
        this.enrollment = enrollment;
        this.planName = planName;
        this.trainObjective = trainObjective;
        this.pictureUrl = pictureUrl;
        this.catalogConfig = catalogConfig;
        this.remark = remark;
        this.notice = notice;
        this.manageMethod = manageMethod;
    }

    public String getAudienceType() {
        return audienceType;
    }

    public String getCatalogConfig() {
        return catalogConfig;
    }

    public String getDescription() {
        return description;
    }

    public String getEnrollCode() {
        return enrollCode;
    }

    public int getEnrollment() {
        return enrollment;
    }

    /**
     * ext8 is the only extension slot this class carries, a plain String with no meaning fixed
     * here.
     */
    public String getExt8() {
        return ext8;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public String getId() {
        return id;
    }

    public String getManageMethod() {
        return manageMethod;
    }

    public String getNotice() {
        return notice;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPlanName() {
        return planName;
    }

    /**
     * price and showPrice are both Strings; the class does not parse or relate them, so it does no
     * numeric handling of either.
     */
    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public List<SaleStrategy> getSaleStrategyList() {
        return saleStrategyList;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getTrainObjective() {
        return trainObjective;
    }

    public String getTrainType() {
        return trainType;
    }

    public void setAudienceType(String audienceType) {
        this.audienceType = audienceType;
    }

    public void setCatalogConfig(String catalogConfig) {
        this.catalogConfig = catalogConfig;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnrollCode(String enrollCode) {
        this.enrollCode = enrollCode;
    }

    public void setEnrollment(int enrollment) {
        this.enrollment = enrollment;
    }

    public void setExt8(String ext8) {
        this.ext8 = ext8;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setManageMethod(String manageMethod) {
        this.manageMethod = manageMethod;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    /**
     * Stores the price text as given; an empty or non-numeric String is accepted.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Keeps the caller's List itself rather than copying it, and accepts null.
     */
    public void setSaleStrategyList(List<SaleStrategy> saleStrategyList) {
        this.saleStrategyList = saleStrategyList;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public void setTrainObjective(String trainObjective) {
        this.trainObjective = trainObjective;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }
}
