package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A bookable resource: remark holds its description, content the file id of its page.
 */
public class YuYueResourceBean implements Serializable {
    public String remark;
    public String content;
    public String url;

    public String getRemark() {
        return remark;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
