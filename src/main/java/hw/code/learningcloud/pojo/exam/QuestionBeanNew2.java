/*
 * Pairs a question id and title with a map of option contents keyed by strings, through plain
 * getters and setters. Unlike most classes in this package, it does not implement Serializable.
 */
package hw.code.learningcloud.pojo.exam;

import java.util.Map;

/**
 * @FileName: QuestionBeanNew2.java
 */
public class QuestionBeanNew2 {

    public String id;

    public Map<String,String> optionContents;

    public String questionTitle;

    public String getId() {
        return id;
    }

    public Map<String, String> getOptionContents() {
        return optionContents;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOptionContents(Map<String, String> optionContents) {
        this.optionContents = optionContents;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }
}
