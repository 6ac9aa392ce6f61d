package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * One entry of the eco-cooperation page; type is we, enterprise, personal or mobileBanner.
 */
public class ShengTaiBean implements Serializable {
    public String type;
    public String title;
    public String content;
    public String pictureUrl;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
