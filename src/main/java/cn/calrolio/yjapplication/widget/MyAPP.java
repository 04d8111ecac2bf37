/*
 * Keeps one shared Handler on the application object; getHandler returns null until a page sets
 * one.
 */
package cn.calrolio.yjapplication.widget;

import android.app.Application;
import android.os.Handler;

/**
 * 我的APP,保存当前页面的 Handler 供适配器通知刷新
 */
public class MyAPP extends Application {
    private Handler handler = null;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }
}
