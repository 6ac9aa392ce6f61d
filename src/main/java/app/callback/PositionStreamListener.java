/*
 * One callback that passes a small-screen video's position and its stream ID.
 */
package app.callback;

public interface PositionStreamListener {
    /**
     * 传递小屏video的位置以及对应的streamId
     */
    void OnPositionStream(int position, String streamId);


}
