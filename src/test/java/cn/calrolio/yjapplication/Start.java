/*
 * Constants.BASE_URL is set before any activity is built, so each request the app makes goes to
 * this run's backend. The launch page is polled until it finishes, and the activity it started is
 * rebuilt from the captured intent so the screen it reached can be printed.
 */
package cn.calrolio.yjapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import cn.calrolio.yjapplication.ui.activity.LaunchActivity;
import cn.calrolio.yjapplication.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * 应用的启动: 带种子数据启动后端替身, 从 LaunchActivity 打开应用, 走完启动页, 打印到达的页面和其上的文字。
 * 不是测试, 不做断言: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(Integer.getInteger("backend.port", 0));
        Constants.BASE_URL = server.baseUrl();
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Up to 40 rounds of 100 ms (about 4 s), idling the main looper each round so the launch
        // page's posted work runs; stops once it is finishing.
        for (int i = 0; i < 40 && !launch.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        Intent intent = shadowOf(launch).getNextStartedActivity();
        // The captured intent names the target class, and building from that same intent keeps its
        // extras.
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("到达页面: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        server.stop();
    }

    private void print(View view) {
        // Depth-first walk printing only shown TextViews with text; buttons and edit fields print
        // too, as TextView subclasses.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
