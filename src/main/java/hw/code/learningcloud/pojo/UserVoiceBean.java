package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * One user testimonial on the home page; imgType is set by the page for its layout.
 */
public class UserVoiceBean implements Serializable {
    public String title;
    public String content;
    public String pictureUrl;
    public int imgType;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }
}
