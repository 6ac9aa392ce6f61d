/*
 * Holds one solution entry as the server sends it, with public fields, plain getters and no logic,
 * so whatever the reply leaves out stays at its Java default.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * One entry of the solutions section on the home page.
 */
public class HighSolutionBean implements Serializable {
    public String id;
    public String name;
    public String description;
    public String pictureUrl;
    public String targetUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
