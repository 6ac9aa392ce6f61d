/*
 * Carries the integer playback figures attached to a behaviour result: current, previous and
 * maximum positions, a multiple value and a section completion flag. It only stores values, and
 * nothing here checks that a position stays within maxPosition.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class BehaveExtension implements Serializable {
    /**
     * All five fields are primitive ints that default to 0, so an unset value reads the same as a
     * real 0.
     */
    public  int  currentPosition;
    public  int  maxPosition;
    public  int multipleValue;
    public  int  previousPosition;
    public  int sectionCompleteFlag;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getMaxPosition() {
        return maxPosition;
    }

    public int getMultipleValue() {
        return multipleValue;
    }

    public int getPreviousPosition() {
        return previousPosition;
    }

    public int getSectionCompleteFlag() {
        return sectionCompleteFlag;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setMaxPosition(int maxPosition) {
        this.maxPosition = maxPosition;
    }

    public void setMultipleValue(int multipleValue) {
        this.multipleValue = multipleValue;
    }

    public void setPreviousPosition(int previousPosition) {
        this.previousPosition = previousPosition;
    }

    public void setSectionCompleteFlag(int sectionCompleteFlag) {
        this.sectionCompleteFlag = sectionCompleteFlag;
    }
}
