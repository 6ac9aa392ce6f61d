/*
 * Bundles the values used to start an exam: content text, an int duration, a ticket flag and a
 * scene name. Values arrive either all at once through the four-argument constructor, or one by
 * one through setters on an instance made by the no-argument constructor.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;

/**
 * @Description: 考试初始化类
 * @FileName: InitExamBean.java
 */
public class InitExamBean implements Serializable {
    //考试内容
    public String content;
    public int durationTime;
    //是否需要操作票
    public boolean isNeedTicket;
    //场景名称
    public String sceneName;

    public InitExamBean() {
    }

    public String getContent() {
        return content;
    }

    public int getDurationTime() {
        return durationTime;
    }

    public String getSceneName() {
        return sceneName;
    }

    /**
     * The accessors are named isNeedTicket and setNeedTicket, so JavaBeans tooling sees a property
     * called needTicket, while the public field is named isNeedTicket.
     */
    public boolean isNeedTicket() {
        return isNeedTicket;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDurationTime(int durationTime) {
        this.durationTime = durationTime;
    }

    public void setNeedTicket(boolean needTicket) {
        isNeedTicket = needTicket;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public InitExamBean(String content, int durationTime, boolean isNeedTicket, String sceneName) {
        this.content = content;
        this.durationTime = durationTime;
        this.isNeedTicket = isNeedTicket;
        this.sceneName = sceneName;
    }
}
