/*
 * Completes an installation or recovery on a background thread and reports the outcome through a
 * callback on the handler's thread. The worker calls MilkinstallModel with the status, count, box
 * id and the shared BaseappActivity token. It then maps the reply to a message code: 1 for status
 * 1, 2 for status 0, and 3 for a missing entity. The Handler turns that code into the text it
 * passes to the callback, along with the caller's position.
 */
package cn.calrolio.yjapplication.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.calrolio.yjapplication.entity.CompletedistributionEntity;
import cn.calrolio.yjapplication.ui.base.BaseappActivity;
import cn.calrolio.yjapplication.widget.CallBack1;

public class MilkinstallorreconverModel {
    private CompletedistributionEntity completedistributionEntity;


    /**
     * 完成安装或回收 // 1成功 2失败 3无返回数据
     */
    public void conmpletedistributionsedModel(final Context context, final String position, final String status, final String count, final String milkbokid, final CallBack1<String> callBack) {
        Log.i("999999", "" + position);
        Log.i("999999", "" + milkbokid);
        // The no-argument Handler binds to the calling thread's Looper, so this method must be
        // called from a thread that has one, such as the main thread; the callback then runs on
        // that thread.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    try {
                        if (callBack != null) {
                            callBack.callBack("成功", position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (msg.what == 2) {
                    try {
                        if (callBack != null) {
                            callBack.callBack("失败", position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Code 3 means no entity was available; it gives the callback the same failure
                // text as code 2 and is also logged.
                if (msg.what == 3) {
                    Log.i("999999", "失败");
                    try {
                        if (callBack != null) {
                            callBack.callBack("失败", position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An empty token skips the request; the entity field then keeps the result of
                    // any earlier call on this instance, or null, and null leads to code 3.
                    if (!BaseappActivity.token.equals("")) {
                        completedistributionEntity = new MilkinstallModel().completedistributionEntit(status, count, milkbokid, BaseappActivity.token);
                    }
                    if (completedistributionEntity != null) {
                        if (completedistributionEntity.getStatus() == 1) {
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                        // A status other than 1 or 0 sends no message, so the callback is not
                        // called.
                        if (completedistributionEntity.getStatus() == 0) {
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            handler.sendMessage(message);
                        }
                    } else {
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

}
