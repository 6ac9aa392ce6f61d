/*
 * Wraps one ClassInfoVO with its training plan config id, remark and picture URL, and makes items
 * sortable by the class start time held inside the wrapped VO. compareTo reads that time through
 * the private helper startTimeOf, which returns null instead of failing when no ClassInfoVO is
 * attached.
 */
package hw.code.learningcloud.pojo.home;

import java.io.Serializable;

/**
 * 封装的班级Bean Model并且实现了Comparable接口，按班级开始时间排序
 */
public class ClassItemBean implements Serializable, Comparable {
    /**
     * 培训计划配置ID
     */
    public String trainPlanConfigId;
    /**
     * 班级主要信息
     */
    public ClassInfoVO classInfoVO;
    /**
     * 班级备注
     */
    public String classRemark;
    public String pictureUrl;
    public ClassInfoVO getClassInfoVO() {
        return classInfoVO;
    }

    public void setClassInfoVO(ClassInfoVO classInfoVO) {
        this.classInfoVO = classInfoVO;
    }

    public String getClassRemark() {
        return classRemark;
    }

    public void setClassRemark(String classRemark) {
        this.classRemark = classRemark;
    }

    /**
     * Orders items by classInfoVO.trainStartTime using String.compareTo, so the order is by
     * characters, not by parsed time. It returns -1 when the argument is not a ClassItemBean;
     * items without class info or a start time sort first.
     */
    @Override
    public int compareTo(Object o) {
        try {
            if(o instanceof ClassItemBean) {
                ClassItemBean classItemBean = (ClassItemBean)o;
                String thisStart = startTimeOf(this);
                String otherStart = startTimeOf(classItemBean);
                if(thisStart != null && otherStart != null) {
                    // Example: "10:00".compareTo("9:00") returns '1' minus '9', that is -8, so the
                    // 10:00 item sorts first; only the sign of the result carries the order.
                    int isEarly=thisStart.compareTo(otherStart);
                    return isEarly;
                }else {
                    // Two missing start times compare equal (0); a missing one on this side gives
                    // -1 and on the other side gives 1, so swapping the operands flips the sign
                    // for these cases.
                    return thisStart == null ? (otherStart == null ? 0 : -1) : 1;
                }
            }
            // Any other argument, null included since instanceof is false for it, yields -1.
            return -1;
        }catch(Exception e){
            e.printStackTrace();
        }
        return -1;
    }

    private static String startTimeOf(ClassItemBean item) {
        return item.getClassInfoVO() == null ? null : item.getClassInfoVO().getTrainStartTime();
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getTrainPlanConfigId() {
        return trainPlanConfigId;
    }

    public void setTrainPlanConfigId(String trainPlanConfigId) {
        this.trainPlanConfigId = trainPlanConfigId;
    }
}
