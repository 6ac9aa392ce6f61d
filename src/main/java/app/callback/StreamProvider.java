package app.callback;

import com.bokecc.sskt.base.bean.SubscribeRemoteStream;

/**
 * 流信息集合提供接口
 */
public interface StreamProvider {
    /**
     * 根据流 ID 获取对应流对象
     */
    public SubscribeRemoteStream getStream(int streamId);
}
