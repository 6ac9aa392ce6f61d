/*
 * Describes a question in a second shape: a title string, an Education value and a list of
 * ObjStructureRelation entries, each of which carries only a clsStructureId string. The getters
 * and setters store and return the same references, with no copying or null checks.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 新小题
 * @FileName: QuestionBeanNew.java
 */
public class QuestionBeanNew implements Serializable {
    public Education education;
    public List<ObjStructureRelation> objStructureRelations;
    public String title;

    public Education getEducation() {
        return education;
    }

    public List<ObjStructureRelation> getObjStructureRelations() {
        return objStructureRelations;
    }

    public String getTitle() {
        return title;
    }

    public void setEducation(Education education) {
        this.education = education;
    }

    public void setObjStructureRelations(List<ObjStructureRelation> objStructureRelations) {
        this.objStructureRelations = objStructureRelations;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
