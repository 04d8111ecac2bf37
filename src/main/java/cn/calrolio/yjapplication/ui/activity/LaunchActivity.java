/*
 * Launch screen that counts down on a Timer and then opens LoginActivity or MainActivity. The
 * choice depends on whether the inherited time_out is later than Utils.getTime(). The timer task
 * posts a falling counter to a Handler, which shows the count in the skip text or, at zero, starts
 * the next screen. Tapping the skip text starts it at once. The isSkiped flag stops a skip from
 * being followed by a second start at zero.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calrolio.yjapplication.MainActivity;
import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.ui.base.BaseActivity;
import cn.calrolio.yjapplication.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动页面
 */
public class LaunchActivity extends BaseActivity {
    @BindView(R.id.txt_skip)
    public TextView mSkipTxt;
    private Timer timer;
    private TimerTask timerTask;
    private boolean isSkiped = false;
    /**
     * Countdown start value, decremented after each post, so the handler receives 3, 2, 1 and then
     * 0.
     */
    private int INTERVAL_TIME = 3;
    //    未登录时登录状态变量为0登录成功为1用于判断跳转
    private int loginTable = 0;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Zero ends the countdown; it is not shown, so the text stays at "1s" until the next
            // screen opens.
            if (msg.what == 0) {
                if (!isSkiped) {
                    start();
                    timer.cancel();
                    timerTask.cancel();
                }
            } else {
                update(msg.what);
            }
        }
    };

    @Override
    public int onCreateResource() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        timeout();
        timer = new Timer();
        timerTask = new LauncherTimerTask();
        // First tick after 200 ms and then one each second, so zero arrives about 3.2 seconds
        // after launch.
        timer.schedule(timerTask, 200, 1000);
        skipTxt();
    }

    /**
     * 根据时间判断超时否登录
     */
    private void timeout() {
        try {
            Log.i("888",""+time_out);
            //            判断登录超时否
            if (time_out > Utils.getTime()) {
                loginTable = 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳过点击
     */
    private void skipTxt() {
        mSkipTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skip();
            }
        });
    }

    private void start() {
//        判断登录状态
        if (loginTable == 0) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {

            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

    }

    private void skip() {
        if (!isSkiped) {
            isSkiped = true;
            timer.cancel();
            timerTask.cancel();
            start();
        }
    }

    public void update(int seconds) {
        // Math.abs keeps the shown number positive if a tick with a negative count is handled.
        mSkipTxt.setText("跳过(" + Math.abs(seconds) + "s)");
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        timerTask.cancel();
        super.onDestroy();
    }

    private class LauncherTimerTask extends TimerTask {
        @Override
        public void run() {
            if (mHandler != null) {
                // The handler receives the current value and the field is then decremented.
                mHandler.sendEmptyMessage(INTERVAL_TIME--);
            }
        }
    }
}
