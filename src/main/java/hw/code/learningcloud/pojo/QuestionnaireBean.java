/*
 * Holds four strings for one questionnaire row: title, state, faqiren and faqiDate. State is free
 * text and faqiDate is a string, so checking values or parsing the date falls to callers. The
 * class is Serializable and defines no sort order.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * 我的问卷
 *
 */

public class QuestionnaireBean implements Serializable {
    public String title;
    public String state;
    public String faqiren;
    public String faqiDate;

    public String getFaqiDate() {
        return faqiDate;
    }

    public String getFaqiren() {
        return faqiren;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public void setFaqiDate(String faqiDate) {
        this.faqiDate = faqiDate;
    }

    public void setFaqiren(String faqiren) {
        this.faqiren = faqiren;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
