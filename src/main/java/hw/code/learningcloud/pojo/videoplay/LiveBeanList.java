/*
 * Pairs an endTime string with a list of LiveBean configurations. endTime is raw text, not parsed.
 * The list reference is returned as stored, so changes made through getLiveCcConfigList affect
 * this object.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;
import java.util.List;

public class LiveBeanList implements Serializable {
    public  String  endTime;
    public List<LiveBean>  liveCcConfigList;

    public String getEndTime() {
        return endTime;
    }

    public List<LiveBean> getLiveCcConfigList() {
        return liveCcConfigList;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLiveCcConfigList(List<LiveBean> liveCcConfigList) {
        this.liveCcConfigList = liveCcConfigList;
    }
}
