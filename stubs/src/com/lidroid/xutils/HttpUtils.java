// Stand-in for xUtils 2 (com.lidroid.xutils): 只有下载文件，子线程下载，回调发到主线程
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    // 下载 url 到 target 文件
    public void download(final String url, final String target, final RequestCallBack<File> callBack) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    final int code = conn.getResponseCode();
                    if (code < 200 || code >= 300) {
                        final String msg = conn.getResponseMessage();
                        conn.disconnect();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailure(new HttpException("HTTP " + code), msg);
                            }
                        });
                        return;
                    }
                    final long total = conn.getContentLengthLong();
                    final File file = new File(target);
                    file.getParentFile().mkdirs();
                    long current = 0;
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            current += len;
                            final long now = current;
                            // Progress is posted after every buffer read of up to 8192 bytes, and
                            // onStart is never called. xUtils 2 calls onStart first and spaces
                            // onLoading calls by the callback's rate.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onLoading(total, now, false);
                                }
                            });
                        }
                    } finally {
                        conn.disconnect();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<File>(file));
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(new HttpException(e.toString()), e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }
}
