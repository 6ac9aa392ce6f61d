/*
 * Holds a single int people count; unlike the other beans here, it does not implement
 * Serializable.
 */
package hw.code.learningcloud.pojo;

/**
 * 人数
 *
 */

public class PeopleCountBean {


    /**
     * peopleCount : 1
     */

    public int peopleCount;

    public int getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }
}
