package com.bokecc.sskt.base.exception;

/**
 * The SDK or the room was used before it was initialized or joined.
 */
public class InitializeException extends Exception {

    public InitializeException(String message) {
        super(message);
    }
}
