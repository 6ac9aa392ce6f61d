/*
 * Groups a list of ExamDetailBean entries under shared values such as name, status and examType.
 * The fields are public with direct accessors, and scenelist starts null.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;
import java.util.List;

public class ExamDetailAllBean implements Serializable {

    public String dataSubject;
    public int examType;
    public String name;
    /**
     * The accessors keep the lower-case spelling scenelist, so the accessor-derived property name
     * is exactly scenelist, the same as the field.
     */
    public List<ExamDetailBean> scenelist;
    public int status;
    /**
     * ticketType is a primitive boolean with an is-prefixed getter, so it defaults to false and is
     * never null.
     */
    public boolean ticketType;


    public String getDataSubject() {
        return dataSubject;
    }

    public int getExamType() {
        return examType;
    }

    public String getName() {
        return name;
    }

    public List<ExamDetailBean> getScenelist() {
        return scenelist;
    }

    public int getStatus() {
        return status;
    }

    public boolean isTicketType() {
        return ticketType;
    }

    public void setDataSubject(String dataSubject) {
        this.dataSubject = dataSubject;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScenelist(List<ExamDetailBean> scenelist) {
        this.scenelist = scenelist;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTicketType(boolean ticketType) {
        this.ticketType = ticketType;
    }
}
