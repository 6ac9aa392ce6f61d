/*
 * Pairs a bookmark's mark position with its mark type, both as strings. markPosition is not
 * parsed, so a numeric position must be converted by whoever reads it.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class BookMarkContent implements Serializable {
    public String markPosition;
    public String markType;

    public String getMarkPosition() {
        return markPosition;
    }

    public String getMarkType() {
        return markType;
    }

    public void setMarkPosition(String markPosition) {
        this.markPosition = markPosition;
    }

    public void setMarkType(String markType) {
        this.markType = markType;
    }
}
