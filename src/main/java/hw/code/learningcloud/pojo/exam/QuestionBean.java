/*
 * Models one exam question as public fields with matching getters and setters, plus a toString.
 * Options are held as a list of QuestionOptionBean, selectType and isCunYi are plain ints, and
 * score is kept as a String. No method validates or derives anything, so each field is exactly
 * what the last setter or direct write put there.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:小题
 * @FileName: QuestionBean.java
 */

public class QuestionBean implements Serializable {

    /**
     * id : id
     * title :题目
     * ext0 :类型
     * ext8 :选项集合
     * clsStructureId : 专业
     * selectType :选择类型
     * isCunYi : 存疑
     * index:题目索引位置
     */
    public String id;
    public String title;
    public String ext0;
    /**
     * The setter and getter store and return the same list reference, so editing the list returned
     * by getExt8 edits this question's options.
     */
    public List<QuestionOptionBean> ext8;
    public String clsStructureId;
    public int selectType;
    public int isCunYi;
    public int index;
    public String score;

    public String getClsStructureId() {
        return clsStructureId;
    }

    public String getExt0() {
        return ext0;
    }

    public List<QuestionOptionBean> getExt8() {
        return ext8;
    }

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getIsCunYi() {
        return isCunYi;
    }

    public String getScore() {
        return score;
    }

    public int getSelectType() {
        return selectType;
    }

    public String getTitle() {
        return title;
    }

    public void setClsStructureId(String clsStructureId) {
        this.clsStructureId = clsStructureId;
    }

    public void setExt0(String ext0) {
        this.ext0 = ext0;
    }

    public void setExt8(List<QuestionOptionBean> ext8) {
        this.ext8 = ext8;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsCunYi(int isCunYi) {
        this.isCunYi = isCunYi;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds a one-line summary of every field, with string fields in quotes, so a null title
     * prints as title='null'. ext8 prints through List.toString, and QuestionOptionBean has no
     * toString of its own, so each option appears in Object's default class-and-hash form.
     */
    @Override
    public String toString() {
        return "QuestionBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", ext0='" + ext0 + '\'' +
                ", ext8=" + ext8 +
                ", clsStructureId='" + clsStructureId + '\'' +
                ", selectType=" + selectType +
                ", isCunYi=" + isCunYi +
                ", index=" + index +
                ", score='" + score + '\'' +
                '}';
    }
}
