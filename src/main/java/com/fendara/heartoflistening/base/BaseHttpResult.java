package com.fendara.heartoflistening.base;

/**
 * The server's envelope around every answer: a status code, a message and the payload.
 */
public class BaseHttpResult<T> {

    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
