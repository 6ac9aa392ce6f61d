package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A page for the web screen: its address and title. Passed in intents.
 */
public class WebData implements Serializable {
    public String url;
    public String title;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
