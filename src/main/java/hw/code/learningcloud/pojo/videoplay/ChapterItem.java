/*
 * Holds one chapter's learning summary: identifiers, title, order, completion counts, time
 * counters and credit points as text. It also has a nested chapters list of the same type and a
 * sections list of LearnSectionBean. Lists of these appear in ReportDataListBean's chapterList,
 * and the nesting lets one chapter contain further chapters. Values are stored as given, and no
 * field is computed from another.
 */
package hw.code.learningcloud.pojo.videoplay;

import hw.code.learningcloud.pojo.LearnSectionBean;

import java.io.Serializable;
import java.util.List;

public class ChapterItem  implements Serializable {
   /**
    * learnTotalTime and learnTimeCount are separate ints; neither is summed here from sections or
    * sub-chapters.
    */
   public    int learnTotalTime;
   /**
    * chapterCompleteFlag is stored as an int with no range check.
    */
   public    int    chapterCompleteFlag;
    public   String    chapterId;
    /**
     * chapters is null until set. Because the class nests inside itself, walking it needs a null
     * check at each level.
     */
    public   List<ChapterItem>    chapters;
    /**
     * completeNum, completeUserNum and totalNum are independent counts. For example, completeNum 3
     * with totalNum 5 stays as stored even if sections holds a different number of entries.
     */
    public   int    completeNum;
    public   int    completeUserNum;
    /**
     * creditPoint and obtainCreditPoint are strings, so arithmetic on them requires parsing first.
     */
    public   String    creditPoint;
    public   String    id;
    public   int    learnTimeCount;
    public   String    obtainCreditPoint;
    public   int    order;
    public   List<LearnSectionBean>    sections;
    public   String    title;
    public   int    totalNum;

    public int getLearnTotalTime() {
        return learnTotalTime;
    }

    public int getChapterCompleteFlag() {
        return chapterCompleteFlag;
    }

    public String getChapterId() {
        return chapterId;
    }

    public List<ChapterItem> getChapters() {
        return chapters;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public int getCompleteUserNum() {
        return completeUserNum;
    }

    public String getCreditPoint() {
        return creditPoint;
    }

    public String getId() {
        return id;
    }

    public int getLearnTimeCount() {
        return learnTimeCount;
    }

    public String getObtainCreditPoint() {
        return obtainCreditPoint;
    }

    public int getOrder() {
        return order;
    }

    public List<LearnSectionBean> getSections() {
        return sections;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setLearnTotalTime(int learnTotalTime) {
        this.learnTotalTime = learnTotalTime;
    }

    public void setChapterCompleteFlag(int chapterCompleteFlag) {
        this.chapterCompleteFlag = chapterCompleteFlag;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapters(List<ChapterItem> chapters) {
        this.chapters = chapters;
    }

    public void setCompleteNum(int completeNum) {
        this.completeNum = completeNum;
    }

    public void setCompleteUserNum(int completeUserNum) {
        this.completeUserNum = completeUserNum;
    }

    public void setCreditPoint(String creditPoint) {
        this.creditPoint = creditPoint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLearnTimeCount(int learnTimeCount) {
        this.learnTimeCount = learnTimeCount;
    }

    public void setObtainCreditPoint(String obtainCreditPoint) {
        this.obtainCreditPoint = obtainCreditPoint;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSections(List<LearnSectionBean> sections) {
        this.sections = sections;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
