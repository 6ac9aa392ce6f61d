/*
 * Holds one payment channel: the server fills id, name and url, while select is screen state.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * One payment channel; select marks the one chosen on screen.
 */
public class PayChannelBean implements Serializable {
    public String id;
    public String channelName;
    public String url;
    /**
     * Defaults to false, so no channel is chosen until setSelect is called.
     */
    public boolean select;

    public String getId() {
        return id;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
