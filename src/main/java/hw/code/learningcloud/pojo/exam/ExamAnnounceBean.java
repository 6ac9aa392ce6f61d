/*
 * Holds one ExamAnnounceBean record as seven public fields with pass-through accessors; no value
 * is checked or derived.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;

public class ExamAnnounceBean implements Serializable {
    public String content;
    /**
     * durationTime is an int that reads 0 until set; no unit is stated or converted here.
     */
    public int durationTime;
    public String id;
    /**
     * The field is named isNeedTicket, but its accessors isNeedTicket() and setNeedTicket() follow
     * the JavaBeans pattern for a property called needTicket. Field-based and accessor-based
     * serialisation therefore use different names for the same value.
     */
    public boolean isNeedTicket;
    public String name;
    public String sceneName;
    /**
     * time is a String with no parsing, so its format is whatever the caller supplies.
     */
    public String time;

    public String getContent() {
        return content;
    }

    public int getDurationTime() {
        return durationTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getTime() {
        return time;
    }

    public boolean isNeedTicket() {
        return isNeedTicket;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDurationTime(int durationTime) {
        this.durationTime = durationTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedTicket(boolean needTicket) {
        isNeedTicket = needTicket;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
