/*
 * Carries one training location from the server, named in Chinese and English; fields are public
 * and only read through getters, with no parsing here.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * A training location. ext0 holds the class-transport JSON, ext1 and descriptionUrl further content.
 */
public class ParkBean implements Serializable {
    public String locationNameCn;
    public String locationNameEn;
    public String descriptionUrl;
    public String staticContentId;
    /**
     * Kept as raw JSON text, so each reader must parse it itself and allow for null.
     */
    public String ext0;
    public String ext1;

    public String getLocationNameCn() {
        return locationNameCn;
    }

    public String getLocationNameEn() {
        return locationNameEn;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public String getStaticContentId() {
        return staticContentId;
    }

    public String getExt0() {
        return ext0;
    }

    public String getExt1() {
        return ext1;
    }
}
