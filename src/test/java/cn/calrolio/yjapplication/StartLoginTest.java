package cn.calrolio.yjapplication;

import android.widget.TextView;

import cn.calrolio.yjapplication.ui.activity.LaunchActivity;
import cn.calrolio.yjapplication.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 启动页, 登录
 */
public class StartLoginTest extends AppTestBase {

    @Test
    public void launchCountsDownThenOpensLogin() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        TextView skip = launch.findViewById(R.id.txt_skip);
        waitFor(() -> skip.getText().toString().equals("跳过(3s)"));
        Thread.sleep(3500);
        waitFor(() -> launch.isFinishing());
        next(launch, LoginActivity.class);
    }
}
