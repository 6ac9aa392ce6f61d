package app.doc;

import java.util.ArrayList;

/**
 * The documents of the last room listing: their ids and the rooms they belong to, in listing
 * order.
 */
public class DocCache {

    public final ArrayList<String> docIds = new ArrayList<>();
    public final ArrayList<String> roomIds = new ArrayList<>();

    public void addDocId(String docId) {
        docIds.add(docId);
    }

    public void addRoomId(String roomId) {
        roomIds.add(roomId);
    }
}
