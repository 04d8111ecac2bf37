// Stand-in for xUtils 2 (com.lidroid.xutils): 请求回调，都在主线程调用
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * This stub lacks xUtils' onStart and onCancelled.
 */
public abstract class RequestCallBack<T> {

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);

    // 进度回调，total 为总长度（未知时为 -1），current 为已下载长度
    public void onLoading(long total, long current, boolean isUploading) {
    }
}
