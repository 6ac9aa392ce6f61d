/*
 * One callback that reports a start or an end, with a type and a peer ID.
 */
package app.callback;

public interface LectureListener {
    /**
     * 当联席开始与结束时回调
     */
    public void onLecture(int type, int peerId);
}
