/*
 * Holds an answer sheet as a list of BigAnswerQuestionBean entries in questionModels, which starts
 * as an empty ArrayList rather than null.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 答卷
 * @FileName: TotalAnswerBean.java
 */
public class TotalAnswerBean implements Serializable {

    public List<BigAnswerQuestionBean> questionModels = new ArrayList<>();

    public List<BigAnswerQuestionBean> getBigAnswerList() {
        return questionModels;
    }

    /**
     * Replaces the list reference outright; passing null makes getBigAnswerList return null.
     */
    public void setBigAnswerList(List<BigAnswerQuestionBean> bigAnswerList) {
        this.questionModels = bigAnswerList;
    }
}
