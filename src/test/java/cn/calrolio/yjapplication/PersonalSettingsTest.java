/*
 * Checks the user's profile page, the settings page's cache clearing and about screens, and
 * logout, each reached from the main activity's menu. signedIn pairs a session with a freshly
 * set-up MainActivity, and next follows the activity each click starts.
 */
package cn.calrolio.yjapplication;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calrolio.yjapplication.model.PersonalinformationModel;
import cn.calrolio.yjapplication.ui.activity.LoginActivity;
import cn.calrolio.yjapplication.ui.activity.Personalinformention_Activity;
import cn.calrolio.yjapplication.ui.activity.Set_About_Activity;
import cn.calrolio.yjapplication.ui.activity.Set_About_Agreement_Activity;
import cn.calrolio.yjapplication.ui.activity.Set_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/**
 * 个人信息, 设置, 退出登录
 */
public class PersonalSettingsTest extends AppTestBase {

    private MainActivity signedIn() {
        signIn();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void menuPersonalShowsNamePhoneAvatar() throws Exception {
        MainActivity main = signedIn();
        main.findViewById(R.id.My_information).performClick();
        Personalinformention_Activity info = next(main, Personalinformention_Activity.class);
        TextView name = info.findViewById(R.id.personalinformation_name);
        TextView phone = info.findViewById(R.id.personalinformation_phone);
        ImageView avatar = info.findViewById(R.id.personalinformation_iv);
        // Name and avatar arrive asynchronously, so both are waited for before the phone field is
        // read.
        waitFor(() -> name.getText().toString().equals("张三") && avatar.getDrawable() != null);
        assertEquals("13831100001", phone.getText().toString());
    }

    @Test
    public void menuSettingsCacheAboutAndLogout() throws Exception {
        // A 2048-byte file in the cache dir makes the shown cache size nonzero, so clearing has
        // something to remove.
        File cached = new File(context().getCacheDir(), "x");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        MainActivity main = signedIn();
        main.findViewById(R.id.My_set).performClick();
        Set_Activity set = next(main, Set_Activity.class);
        TextView cache = set.findViewById(R.id.cache_sum);
        assertNotEquals("0KB", cache.getText().toString());
        set.findViewById(R.id.set_cache).performClick();
        assertEquals("0KB", cache.getText().toString());
        assertFalse(cached.exists());
        waitForToast("已清理");

        set.findViewById(R.id.set_about).performClick();
        Set_About_Activity about = next(set, Set_About_Activity.class);
        // On the about page the set_about and set_cache ids are reused for the agreement link and
        // the version check.
        about.findViewById(R.id.set_about).performClick();
        next(about, Set_About_Agreement_Activity.class);
        about.findViewById(R.id.set_cache).performClick();
        waitForToast("已是最新版本");

        // The token is kept before logout so the server can later be asked whether it still
        // accepts it.
        String token = context().getSharedPreferences("login", Context.MODE_PRIVATE).getString("token", "");
        set.findViewById(R.id.logout_button).performClick();
        // The default of -1 tells a missing key apart from the 0 written by logout.
        assertEquals(0, context().getSharedPreferences("login", Context.MODE_PRIVATE).getInt("time_out", -1));
        next(set, LoginActivity.class);
        // The login test gets status 1 for a live token; after logout the same request must report
        // 0.
        waitFor(() -> new PersonalinformationModel().personalinformationEntity(token).getStatus() == 0);
    }
}
