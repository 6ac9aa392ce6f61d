/*
 * Links an exam plan id to a section id, both strings that start null. Nothing here checks that
 * either is present or that they match.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class ExamDefine implements Serializable {
      public  String examPlanId;
      public  String   sectionId;

    public String getExamPlanId() {
        return examPlanId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setExamPlanId(String examPlanId) {
        this.examPlanId = examPlanId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
