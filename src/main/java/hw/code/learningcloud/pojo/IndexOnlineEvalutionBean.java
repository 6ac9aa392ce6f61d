/*
 * Carries one self-assessment as read from the server; each field is public with a plain getter
 * and nothing is checked or derived.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * One online self-assessment shown on the home page.
 */
public class IndexOnlineEvalutionBean implements Serializable {
    public String id;
    public String name;
    public String description;
    public String pictureUrl;
    /**
     * An int, so when absent it reads as 0 rather than null.
     */
    public int scene;
    public String type;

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

    public int getScene() {
        return scene;
    }

    public String getType() {
        return type;
    }
}
