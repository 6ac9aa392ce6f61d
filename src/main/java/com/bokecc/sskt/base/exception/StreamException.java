package com.bokecc.sskt.base.exception;

/**
 * A local or remote stream cannot be used for the requested operation.
 */
public class StreamException extends Exception {

    public StreamException(String message) {
        super(message);
    }
}
