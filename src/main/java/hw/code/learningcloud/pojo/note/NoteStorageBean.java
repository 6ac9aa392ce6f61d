/*
 * Pairs a storage key with a second string field, ext0, as one serializable entry.
 * NoteStorageBeanList groups these entries into a list.
 */
package hw.code.learningcloud.pojo.note;

import java.io.Serializable;

public class NoteStorageBean implements Serializable {

    public String ext0;
    public String storageKey;

    public String getExt0() {
        return ext0;
    }

    public String getStorageKey() {
        return storageKey;
    }

    public void setExt0(String ext0) {
        this.ext0 = ext0;
    }

    public void setStorageKey(String storageKey) {
        this.storageKey = storageKey;
    }
}
