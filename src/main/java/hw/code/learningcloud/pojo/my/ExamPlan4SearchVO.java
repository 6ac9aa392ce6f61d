/*
 * Holds one exam plan's attributes as public fields, each with a matching getter and setter. A
 * caller may read or write a value directly or through its accessor, and both reach the same
 * field. Scenes are held in the scenelist field as Scenelist objects, and each scene carries its
 * own ExamRule4BaseVO, so one plan instance is the root of a three-level tree. No method checks or
 * converts a value: every setter stores what it gets.
 */
package hw.code.learningcloud.pojo.my;

import java.io.Serializable;
import java.util.List;

public class ExamPlan4SearchVO implements Serializable {
    public String code;
    public String createdBy;
    public String creationDate;
    public String dataSubject;
    public String examPeople;
    /**
     * examTimes is an int while totalTimes below is a String; the two are stored separately and no
     * code here keeps them in step.
     */
    public int examTimes;
    public int examType;
    public String ext0;
    public String id;
    /**
     * Held as an int rather than a boolean, and nothing here limits which int values are accepted.
     */
    public int isNeedEnter;
    public String lastUpdateDate;
    public String lastUpdatedBy;
    public String name;
    public String picture;
    public int scene;
    /**
     * Null until set, since no empty list is created here; callers iterating it must handle that
     * case.
     */
    public List<Scenelist> scenelist;
    public int status;
    public boolean ticketType;
    public String totalTimes;


    public String getCode() {
        return code;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getDataSubject() {
        return dataSubject;
    }

    public String getExamPeople() {
        return examPeople;
    }

    public int getExamTimes() {
        return examTimes;
    }

    public int getExamType() {
        return examType;
    }

    public String getExt0() {
        return ext0;
    }

    public String getId() {
        return id;
    }

    public int getIsNeedEnter() {
        return isNeedEnter;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public int getScene() {
        return scene;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this plan's scenes.
     */
    public List<Scenelist> getScenelist() {
        return scenelist;
    }

    public int getStatus() {
        return status;
    }

    public boolean getTicketType() {
        return ticketType;
    }

    public String getTotalTimes() {
        return totalTimes;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setDataSubject(String dataSubject) {
        this.dataSubject = dataSubject;
    }

    public void setExamPeople(String examPeople) {
        this.examPeople = examPeople;
    }

    public void setExamTimes(int examTimes) {
        this.examTimes = examTimes;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public void setExt0(String ext0) {
        this.ext0 = ext0;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsNeedEnter(int isNeedEnter) {
        this.isNeedEnter = isNeedEnter;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so adding or removing scenes on that
     * list afterwards changes this plan too.
     */
    public void setScenelist(List<Scenelist> scenelist) {
        this.scenelist = scenelist;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTicketType(boolean ticketType) {
        this.ticketType = ticketType;
    }

    public void setTotalTimes(String totalTimes) {
        this.totalTimes = totalTimes;
    }

}
