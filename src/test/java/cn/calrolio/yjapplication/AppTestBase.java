/*
 * Base class for the Robolectric UI tests. Before each test it starts a BackendServer on a free
 * port and points the static Constants.BASE_URL at it, and after each test it stops that server.
 * Its helpers sign in the seed account, pump the main looper until a condition holds, take the
 * activity that another activity launched, and send vertical drag gestures to refresh layouts.
 */
package cn.calrolio.yjapplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import backend.BackendServer;
import cn.calrolio.yjapplication.entity.LoginEntity;
import cn.calrolio.yjapplication.model.LoginModel;
import cn.calrolio.yjapplication.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * 测试基类: 启动后端替身, 并把 Constants.BASE_URL 指向它
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port. BASE_URL is a static field, so it has to be set
        // here, before any activity is built, or requests would go to the address from the
        // yj.base_url property.
        server = BackendServer.start(0);
        Constants.BASE_URL = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** 轮转主线程消息, 直到条件成立 */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        // This polls for up to ten seconds. Each round runs the queued main-thread messages, so
        // results posted from other threads reach the views, then checks the condition and sleeps
        // 20 ms. An exception thrown by the condition ends the wait.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("等待超时");
    }

    protected void waitForToast(final String text) throws Exception {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** 用种子账号登录, 和 LoginActivity 一样存入 login 偏好 */
    protected void signIn() {
        // The token, user id and timeout returned for the seed account go into the login
        // preferences, so screens built afterwards find a session there.
        LoginEntity entity = new LoginModel().loginEntity("zhangsan", "123456");
        context().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("token", entity.getData().getToken())
                .putInt("user_id", entity.getData().getUser_id())
                .putInt("time_out", entity.getData().getTime_out())
                .apply();
    }

    /** 返回 activity 最近启动的页面 */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric removes the intent from the started queue when it is read. Each launch can
        // therefore be taken only once, and the test fails if nothing was started or a different
        // class was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("未打开 " + type.getSimpleName() + ": " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** 在刷新布局上竖直拖动: 向下为刷新, 向上为加载更多 */
    protected void drag(View layout, float fromY, float toY) {
        // All three events share one timestamp and x = 100, and the single MOVE jumps straight to
        // toY. A toY below fromY on screen, such as 400 to 700, pulls down; 400 to 100 pulls up.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
