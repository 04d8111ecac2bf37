/*
 * Covers the launch countdown, the launch page's choice between login and main based on the stored
 * time_out, and login's success and refusal paths. Session values come from the "login" shared
 * preferences through prefs, and fill types credentials and taps the login button on whatever
 * LoginActivity it is given.
 */
package cn.calrolio.yjapplication;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import cn.calrolio.yjapplication.model.PersonalinformationModel;
import cn.calrolio.yjapplication.ui.activity.LaunchActivity;
import cn.calrolio.yjapplication.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 启动页, 登录
 */
public class StartLoginTest extends AppTestBase {

    @Test
    public void launchCountsDownThenOpensLogin() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        TextView skip = launch.findViewById(R.id.txt_skip);
        // The skip label counts down as 跳过(Ns) with N from 1 to 3; matching any of these shows the
        // timer is running.
        waitFor(() -> skip.getText().toString().matches("跳过\\([123]s\\)"));
        waitFor(() -> launch.isFinishing());
        next(launch, LoginActivity.class);
    }

    @Test
    public void skipThenLoginStoresSessionAndOpensMain() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        launch.findViewById(R.id.txt_skip).performClick();
        // No signIn was done here, so skipping leads to login.
        LoginActivity login = fill(next(launch, LoginActivity.class), "zhangsan", "123456");
        waitFor(() -> login.isFinishing());
        next(login, MainActivity.class);
        assertEquals("zhangsan", prefs().getString("name", ""));
        //密码不存入偏好
        assertFalse(prefs().contains("pa"));
        // The stored token must be accepted by the server: status 1.
        assertEquals(1, new PersonalinformationModel().personalinformationEntity(prefs().getString("token", "")).getStatus());
        assertEquals(1, prefs().getInt("user_id", 0));
        // time_out is stored in seconds, so it is compared with the current millis divided by
        // 1000.
        assertTrue(prefs().getInt("time_out", 0) > System.currentTimeMillis() / 1000);
    }

    @Test
    public void launchOpensMainOnlyWhileTimeOutAhead() throws Exception {
        signIn();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        launch.findViewById(R.id.txt_skip).performClick();
        next(launch, MainActivity.class);

        // One second in the past: this expired session sends the next launch to login, while the
        // future time_out above led to main.
        prefs().edit().putInt("time_out", (int) (System.currentTimeMillis() / 1000) - 1).commit();
        LaunchActivity again = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        again.findViewById(R.id.txt_skip).performClick();
        next(again, LoginActivity.class);
    }

    @Test
    public void loginRefusesEmptyFieldsWrongPasswordAndNoServer() throws Exception {
        // Each attempt uses a new LoginActivity; the order is empty name, empty password, wrong
        // password, then no server.
        login("", "123456");
        waitForToast("用户名输入错误");
        login("zhangsan", "");
        waitForToast("密码输入错误");
        login("zhangsan", "000000");
        waitForToast("用户名或密码错误");
        // With the server stopped the request itself fails, which gives a different toast than a
        // refused password.
        server.stop();
        login("zhangsan", "123456");
        waitForToast("登陆失败");
    }

    private LoginActivity login(String name, String password) {
        return fill(Robolectric.buildActivity(LoginActivity.class).setup().get(), name, password);
    }

    private LoginActivity fill(LoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.login_anme_et)).setText(name);
        ((EditText) login.findViewById(R.id.login_p_et)).setText(password);
        // Returns the same activity so callers can wait for it to finish.
        login.findViewById(R.id.button).performClick();
        return login;
    }

    private SharedPreferences prefs() {
        return context().getSharedPreferences("login", Context.MODE_PRIVATE);
    }
}
