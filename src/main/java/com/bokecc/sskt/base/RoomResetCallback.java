/*
 * Completes a RoomInfoTask request. On success it resets the client's session, clears its stream
 * lists and drops the room context, then calls setSubscribeRemoteStreams before passing the room
 * id to the caller. A failure reports code 260 with the server's message.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;

public class RoomResetCallback implements CCAtlasCallBack<String>
{
    final RoomInfoTask task;

    public RoomResetCallback(RoomInfoTask task)
    {
        this.task = task;
    }

    @Override
    public void onSuccess(String roomId)
    {
        CCAtlasClient.resetSession(task.client);
        task.client.mNotifyRemoteStreams.clear();
        CCAtlasClient.getStreamList(task.client).clear();
        CCAtlasClient.getRemovedStreams(task.client).clear();
        task.client.mSubableRemoteStreams.clear();
        task.client.mAllRemoteStreams.clear();
        CCAtlasClient.getRemoteStreamList(task.client).clear();
        task.client.mRoomContext = null;
        task.client.setSubscribeRemoteStreams();
        // The caller is notified only after all the clearing above has run.
        CCAtlasClient.notifySuccess(task.client, task.callback, roomId);
    }

    @Override
    public void onFailure(int statusCode, String statusMessage)
    {
        CCAtlasClient.notifyFailure(task.client, 260, statusMessage, task.callback);
    }
}
