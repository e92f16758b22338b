/*
 * Holds an error message and code; the constructor sets only the message.
 */
package com.fendara.heartoflistening.exception;

/**
 * 自定义异常处理
 */
public class ApiException {

    public String message;

    public int code;

    public ApiException(String m) {
        this.message = m;
    }

}
