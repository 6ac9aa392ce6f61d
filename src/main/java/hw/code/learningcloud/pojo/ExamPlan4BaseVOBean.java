/*
 * Carries one exam plan's data as public fields with matching getters and setters, and lets plans
 * be sorted by ext0, the field marked as the start time. Because compareTo takes a raw Object, a
 * List of these plans can be passed to Collections.sort, which then orders them by the text of
 * ext0 with null values first. Every setter only stores its argument, so no field is checked or
 * derived from another. The fields mix String, int and boolean types, so related values may need
 * converting when they are read together.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * Implements the raw Comparable, so compareTo receives an Object and must test its type itself;
 * Serializable lets instances go through Java serialization, and every field here is a String, int
 * or boolean.
 */
public class ExamPlan4BaseVOBean implements Serializable,Comparable {

    /*
     * 考试计划名称
     */
    public  String  name ;
    /*
     * 开始时间
     */
    public  String  ext0 ;
    /*
     * 结束时间
     */
    public  String  ext1 ;
    /*
     * 考试分类
     */
    public  String  ext2 ;
    /*
     * 考试价格
     */
    public  String  ext3 ;
    /*
     * 编号
     */
    public  String  code ;
    /*
     * 状态（0表示未发布 1表示已发布； 2表示停用）
     */
    public  int  status ;
    /*
     * 考试次数
     */
    public  int  scene ;
    /*
     * 主键
     */
    public  String  id ;
    /*
     * 图片
     */
    public  String  picture ;
    /**
     * examTimes is a String while scene, marked as the exam count, is an int; their setters store
     * each value on its own and never convert one into the other.
     */
    public  String  examTimes ;
    public  String  examType;

    /**
     * The boolean ticketType is declared below its accessors; where a field sits in the class body
     * does not affect these methods, and it reads false until setTicketType runs.
     */
    public boolean isTicketType() {
        return ticketType;
    }

    public void setTicketType(boolean ticketType) {
        this.ticketType = ticketType;
    }

    public boolean ticketType;

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * durationTime and score are ints, so a plan whose values were never set reports 0 for both
     * rather than null.
     */
    public int getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(int durationTime) {
        this.durationTime = durationTime;
    }

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getExamPeople() {
        return examPeople;
    }

    public void setExamPeople(String examPeople) {
        this.examPeople = examPeople;
    }

    public String getExamTimes() {
        return examTimes;
    }

    public void setExamTimes(String examTimes) {
        this.examTimes = examTimes;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getExt0() {
        return ext0;
    }

    public void setExt0(String ext0) {
        this.ext0 = ext0;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getExt9() {
        return ext9;
    }

    public void setExt9(String ext9) {
        this.ext9 = ext9;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getProposalPlanId() {
        return proposalPlanId;
    }

    public void setProposalPlanId(String proposalPlanId) {
        this.proposalPlanId = proposalPlanId;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * status defaults to 0, which the field comment marks as unpublished, so a plan on which
     * setStatus was never called reads as unpublished.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public int getTotalQuestionNum() {
        return totalQuestionNum;
    }

    public void setTotalQuestionNum(int totalQuestionNum) {
        this.totalQuestionNum = totalQuestionNum;
    }

    /*
     * 考试通知
     */
    public  String  announcement ;
    public  String  authCode ;
    /*
     * 考试时长
     */
    public  int  durationTime ;
    public  String  examCode ;
    public  String  examPeople ;
    public  String  ext4 ;
    public  String  ext9 ;
    public  String  proposalPlanId ;
    /*
     * 总分数
     */
    public  int  score ;
    public  String  strategyId ;
    /*
     * 试题数
     */
    public  int  totalQuestionNum ;

    /**
     * Orders plans by ext0 as plain text, so a sort gives time order only when every ext0 string
     * uses the same fixed-width layout; no other field takes part, so two plans with equal ext0
     * compare as 0 even when their ids differ.
     */
    @Override
    public int compareTo(Object o) {
        try {
            if (o instanceof ExamPlan4BaseVOBean) {
                // The instanceof test above ensures this cast cannot throw ClassCastException.
                ExamPlan4BaseVOBean bean = (ExamPlan4BaseVOBean) o;
                // A null ext0 sorts before any set ext0; two null ext0 values compare as equal.
                if (this.getExt0() == null || bean.getExt0() == null) {
                    return this.getExt0() == null ? (bean.getExt0() == null ? 0 : -1) : 1;
                }
                // String.compareTo goes character by character: "9:00" sorts after "10:00"
                // because '9' > '1'.
                return this.getExt0().compareTo(bean.getExt0());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }
}
