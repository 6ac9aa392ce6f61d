package com.bokecc.sskt.base.exception;

/**
 * Unchecked: a chat message failed the checks made before it is sent.
 */
public class BaseInitializeException extends RuntimeException {

    public BaseInitializeException(String message) {
        super(message);
    }
}
