/*
 * Holds a single directory identifier string, which can be read and written either through the
 * public field or through its getter and setter.
 */
package hw.code.learningcloud.pojo.note;

import java.io.Serializable;

public class MyFileDirect implements Serializable {

    public String fileDirectoryId;

    public String getFileDirectoryId() {
        return fileDirectoryId;
    }

    public void setFileDirectoryId(String fileDirectoryId) {
        this.fileDirectoryId = fileDirectoryId;
    }
}
