/*
 * Holds a single int count of remaining screen switches, read and written through one getter and
 * one setter; it is 0 until set.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;

/**
 * @Description: 考试切换屏幕类
 * @FileName: ExamScreenTimes.java
 */
public class ExamScreenTimes implements Serializable {

    public int remainSwitchScreenNum;

    public int getRemainSwitchScreenNum() {
        return remainSwitchScreenNum;
    }

    public void setRemainSwitchScreenNum(int remainSwitchScreenNum) {
        this.remainSwitchScreenNum = remainSwitchScreenNum;
    }
}
