// Stand-in for xUtils 2 (com.lidroid.xutils): 请求结果，result 为下载得到的内容（下载时是文件）
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
