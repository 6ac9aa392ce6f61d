/*
 * Callbacks for speaking-mode updates, kick-outs, queue and room-context data as raw strings, hand
 * raises and per-user setting changes.
 */
package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.UserSettingResult;

/**
 * Lianmai (speaking) events of the room.
 */
public interface OnBarLeyListener {
    void onUpdate(int lianmaiMode);

    void onKickOut(String data);

    void switchSetting(UserSettingResult userSetting);

    void onQueueMai(String data);

    void onRoomContext(String data);

    void onHandup(String userId, boolean handUp);

    void onAllowKickOut();
}
