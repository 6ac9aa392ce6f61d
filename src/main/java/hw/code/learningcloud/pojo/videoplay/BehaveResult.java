/*
 * Wraps the BehaveExtension figures as the result part of a BehaveBean; extensions stays null
 * until set.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class BehaveResult implements Serializable {
    public BehaveExtension extensions;

    public BehaveExtension getExtensions() {
        return extensions;
    }

    public void setExtensions(BehaveExtension extensions) {
        this.extensions = extensions;
    }
}
