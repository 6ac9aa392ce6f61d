/*
 * Wraps an ExamRecordVO together with three string identifiers, each exposed through a plain
 * getter and setter. ExamRecordVO is also Serializable, so the whole result, nested record
 * included, can go through Java serialization.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;

/**
 * @Description: 考试结果类
 * @FileName: ExamResult.java
 */
public class ExamResult implements Serializable {

    public String behaviourTypeId;
    public String id;
    public ExamRecordVO onlineRecordVO;
    public String sessionId;

    public String getBehaviourTypeId() {
        return behaviourTypeId;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored record reference itself, so changes made through it show up in this
     * result.
     */
    public ExamRecordVO getOnlineRecordVO() {
        return onlineRecordVO;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setBehaviourTypeId(String behaviourTypeId) {
        this.behaviourTypeId = behaviourTypeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOnlineRecordVO(ExamRecordVO onlineRecordVO) {
        this.onlineRecordVO = onlineRecordVO;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
