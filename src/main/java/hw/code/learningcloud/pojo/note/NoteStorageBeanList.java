/*
 * Wraps a list of NoteStorageBean entries in a serializable holder. setList keeps the caller's
 * list reference, so later edits to that list show through getList.
 */
package hw.code.learningcloud.pojo.note;

import java.io.Serializable;
import java.util.List;

public class NoteStorageBeanList implements Serializable {
    public List<NoteStorageBean> list;

    public List<NoteStorageBean> getList() {
        return list;
    }

    public void setList(List<NoteStorageBean> list) {
        this.list = list;
    }
}
