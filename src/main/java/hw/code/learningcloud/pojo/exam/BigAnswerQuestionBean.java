/*
 * Wraps a list of SmallAnswerQuestionBean items behind a getter and a setter.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BigAnswerQuestionBean implements Serializable {

    /**
     * Starts as an empty ArrayList, so a fresh object never returns null, but the setter accepts
     * any reference, including null. The accessors are named get/setSmallAnswerList while the
     * field is questionList, so field-based and accessor-based mappers see different property
     * names.
     */
    public List<SmallAnswerQuestionBean> questionList = new ArrayList<>();

    public List<SmallAnswerQuestionBean> getSmallAnswerList() {
        return questionList;
    }

    public void setSmallAnswerList(List<SmallAnswerQuestionBean> questionList) {
        this.questionList = questionList;
    }
}
