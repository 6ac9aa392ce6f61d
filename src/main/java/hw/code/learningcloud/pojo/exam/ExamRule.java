/*
 * Carries a single int rule for screen switching, set through either the one-argument constructor
 * or the setter.
 */
package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;

/**
 * @Description: 规则类
 * @FileName: ExamRule.java
 */
public class ExamRule implements Serializable {

    //切屏规则
    public int switchScreen;

    /**
     * Leaves switchScreen at 0 until setSwitchScreen is called.
     */
    public ExamRule() {
    }

    public int getSwitchScreen() {
        return switchScreen;
    }

    public void setSwitchScreen(int switchScreen) {
        this.switchScreen = switchScreen;
    }

    public ExamRule(int switchScreen) {
        this.switchScreen = switchScreen;
    }
}
