/*
 * Holds a single realName string, which its note says may be empty, so callers must handle null or
 * blank values.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * 实名返回
 *
 */

public class RealNameBean implements Serializable {


    /**
     * realName : zs
     */

    public String realName;//可为空

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
