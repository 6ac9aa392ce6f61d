/*
 * Holds one answer option of a question: content, order, value, owning question id, creation time,
 * status, material and pId, plus a boolean selection flag. Every field except isSelected is a
 * String, and nothing here parses or checks them.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;

/**
 * @Description:小题选项
 * @FileName: QuestionOptionBean.java
 */

public class QuestionOptionBean implements Serializable {

    public String createDatetime;
    public String optionContent;
    public String optionOrder;
    public String optionValue;
    public String questionId;
    public String dataStatus;
    public String optionMaterial;
    public String pId;
    //是否被选择
    public boolean isSelected;

    public String getCreateDatetime() {
        return createDatetime;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public String getOptionOrder() {
        return optionOrder;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getpId() {
        return pId;
    }

    /**
     * Under JavaBeans naming, this pair exposes the flag as a property called selected, and
     * getpId/setpId expose pId. dataStatus and optionMaterial have no accessors, so they are
     * reached only by direct field access.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public void setOptionOrder(String optionOrder) {
        this.optionOrder = optionOrder;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }
}
