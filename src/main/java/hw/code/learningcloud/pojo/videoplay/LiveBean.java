/*
 * Holds the set of address strings for one live stream configuration: flowUrl, flvUrl, hlsUrl,
 * recordUrl and rimpUrl. Each is independent and may be null. Nothing here picks one over another
 * or checks the format, so a player choosing a source must test each for null itself.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class LiveBean implements Serializable {
      public  String flowUrl;
      public  String flvUrl;
      public  String hlsUrl;
      public  String recordUrl;
      public  String  rimpUrl;

    public String getFlowUrl() {
        return flowUrl;
    }

    public String getFlvUrl() {
        return flvUrl;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public String getRimpUrl() {
        return rimpUrl;
    }

    public void setFlowUrl(String flowUrl) {
        this.flowUrl = flowUrl;
    }

    public void setFlvUrl(String flvUrl) {
        this.flvUrl = flvUrl;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public void setRimpUrl(String rimpUrl) {
        this.rimpUrl = rimpUrl;
    }
}
