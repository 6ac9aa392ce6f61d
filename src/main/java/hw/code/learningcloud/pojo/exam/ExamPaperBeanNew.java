/*
 * Represents a whole paper as a list of ExamPaperBigQuestionNew sections plus an ExamGeneral
 * summary, a strategyId and a templateName. Data runs down from this object to its sections, and
 * from each section to its ExamPaperSmallQuestionNew items.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;
import java.util.List;

public class ExamPaperBeanNew implements Serializable {
    /**
     * examinationDetail and general both start null, and nothing checks that general.totalScore
     * agrees with the section scores.
     */
    public List<ExamPaperBigQuestionNew> examinationDetail;
    public ExamGeneral general;
    public String strategyId;
    public String templateName;

    public List<ExamPaperBigQuestionNew> getExaminationDetail() {
        return examinationDetail;
    }

    public ExamGeneral getGeneral() {
        return general;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setExaminationDetail(List<ExamPaperBigQuestionNew> examinationDetail) {
        this.examinationDetail = examinationDetail;
    }

    public void setGeneral(ExamGeneral general) {
        this.general = general;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
