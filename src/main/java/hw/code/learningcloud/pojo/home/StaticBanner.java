package hw.code.learningcloud.pojo.home;

import java.io.Serializable;

/**
 * One static banner: type image or other, the picture and the link it opens.
 */
public class StaticBanner implements Serializable {
    public String type;
    public String imgUrl;
    public String link;

    public String getType() {
        return type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }
}
