package com.fendara.heartoflistening.exception;

public interface ErrorType {

    /**
     * Success is 4, which lies outside the 1000–1004 range used by the error codes below.
     */
    int SUCCESS = 4;//请求成功
    int UNKONW = 1000;//未知异常
    int PARSE_ERROR = 1001;//解析错误
    int NETWORK_ERROR = 1002;//网络异常
    int HTTP_ERROR = 1003;//协议异常
    int EMPTY_BEAN = 1004;//空对象
}
