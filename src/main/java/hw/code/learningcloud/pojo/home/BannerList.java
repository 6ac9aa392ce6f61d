package hw.code.learningcloud.pojo.home;

import java.io.Serializable;

/**
 * One banner entry; content is the id of its file in the file service.
 */
public class BannerList implements Serializable {
    public String content;

    public String getContent() {
        return content;
    }
}
