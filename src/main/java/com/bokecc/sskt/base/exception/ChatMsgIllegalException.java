package com.bokecc.sskt.base.exception;

/**
 * A chat message that may not be sent (empty, or the user or room is gagged).
 */
public class ChatMsgIllegalException extends Exception {

    public ChatMsgIllegalException(String message) {
        super(message);
    }
}
