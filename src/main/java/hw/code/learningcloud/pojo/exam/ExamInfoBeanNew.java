/*
 * Holds the values for one exam as eight public fields with pass-through accessors, including
 * nested ExamRule and ExamSession objects.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;

public class ExamInfoBeanNew implements Serializable {
    public int durationTime;
    public String examPaperId;
    /**
     * examRule and examSession4CreateVO start null, and their setters keep the references as given
     * rather than copies.
     */
    public ExamRule examRule;
    public String examSceneId;
    /**
     * The declared type is ExamSession while the field and its accessors carry the 4CreateVO
     * suffix, so accessor-based mappers see the property as examSession4CreateVO.
     */
    public ExamSession examSession4CreateVO;
    public String name;
    /**
     * questionModels is a single String, not a list, so any structure it carries must be parsed
     * outside this class.
     */
    public String questionModels;
    /**
     * startTime is a String and durationTime is an int; no end time is derived from the two here.
     */
    public String startTime;

    public int getDurationTime() {
        return durationTime;
    }

    public String getExamPaperId() {
        return examPaperId;
    }

    public ExamRule getExamRule() {
        return examRule;
    }

    public String getExamSceneId() {
        return examSceneId;
    }

    public ExamSession getExamSession4CreateVO() {
        return examSession4CreateVO;
    }

    public String getName() {
        return name;
    }

    public String getQuestionModels() {
        return questionModels;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setDurationTime(int durationTime) {
        this.durationTime = durationTime;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    public void setExamRule(ExamRule examRule) {
        this.examRule = examRule;
    }

    public void setExamSceneId(String examSceneId) {
        this.examSceneId = examSceneId;
    }

    public void setExamSession4CreateVO(ExamSession examSession4CreateVO) {
        this.examSession4CreateVO = examSession4CreateVO;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestionModels(String questionModels) {
        this.questionModels = questionModels;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
