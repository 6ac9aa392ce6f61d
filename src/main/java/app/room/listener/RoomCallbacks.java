/*
 * Holds the in-room callbacks for starting, setting a mode and stopping as overridable methods.
 */
package app.room.listener;

/**
 * <p>
 * 房间内回调类
 */
public class RoomCallbacks{


    public void start(){
        throw  null;
    }

    public void setMode(int mode){
        throw  null;
    }

    /**
     * 停止上课回调
     */
    public void stop() {throw  null;}
}
