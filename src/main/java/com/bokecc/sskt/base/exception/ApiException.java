package com.bokecc.sskt.base.exception;

/**
 * Unchecked: a server response that reports failure; the message is the server's error text.
 */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }
}
