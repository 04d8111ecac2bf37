// Stand-in for xUtils 2 (com.lidroid.xutils): 网络请求异常
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }
}
