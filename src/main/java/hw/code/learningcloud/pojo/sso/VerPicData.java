/*
 * Pairs an image key with an image code as two independent strings; the class neither generates
 * nor checks either value.
 */
package hw.code.learningcloud.pojo.sso;

public class VerPicData {

    public String imageCode;
    public String imageKey;

    public String getImageCode() {
        return imageCode;
    }

    public String getImageKey() {
        return imageKey;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }
}
