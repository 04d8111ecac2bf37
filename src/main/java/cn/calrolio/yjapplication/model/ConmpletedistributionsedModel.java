/*
 * Sends a delivery-completion request on a background thread and reports the outcome on the thread
 * that created the Handler. The worker calls CompletedistributionModel with the delivery id,
 * recycle value and the shared BaseappActivity.token, then posts what 1 for status 1, 2 for status
 * 0 and 3 for no response. The handler turns 1 into the text 成功 and 2 or 3 into 失败, passing the
 * position back as a string.
 */
package cn.calrolio.yjapplication.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.calrolio.yjapplication.entity.CompletedistributionEntity;
import cn.calrolio.yjapplication.ui.base.BaseappActivity;
import cn.calrolio.yjapplication.widget.CallBack1;

public class ConmpletedistributionsedModel {
    /**
     * Kept across calls on the same instance, so a later call with an empty token reuses the
     * previous result instead of sending a request.
     */
    private CompletedistributionEntity completedistributionEntity;

    /**
     * 完成配送 // 1成功 2失败 3无返回数据
     */
    public void conmpletedistributionsedModel(final Context context, final int position, final String deliveryid, final String recycle, final CallBack1<String> callBack) {
        // Handler() with no Looper binds to the calling thread's looper, so this method must be
        // called from a thread that has one, such as the main thread.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    try {
                        if (callBack != null) {
                            callBack.callBack("成功", position + "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (msg.what == 2 || msg.what == 3) {
                    try {
                        if (callBack != null) {
                            callBack.callBack("失败", position + "");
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
                    // With an empty token no request is sent; on a fresh instance the entity then
                    // stays null and the handler gets what 3.
                    if (!BaseappActivity.token.equals("")) {
                        completedistributionEntity = new CompletedistributionModel().completedistributionEntit(deliveryid, recycle, BaseappActivity.token);
                    }
                    if (completedistributionEntity != null) {
                        if (completedistributionEntity.getStatus() == 1) {
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                        // Any status other than 1 or 0 sends no message, so the callback is not
                        // called for it.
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
