/*
 * Shows the settings screen: a back arrow and title, the current cache size, and rows for clearing
 * the cache, opening the about page and logging out. All taps go to one click handler that
 * branches on the view id. Logging out resets the stored time_out flag, sends the logout request
 * with the token on a background thread and then opens the login screen without waiting for the
 * reply.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.model.LogoutModel;
import cn.calrolio.yjapplication.ui.base.BaseActivity;
import cn.calrolio.yjapplication.utils.CacheUtil;

public class Set_Activity extends BaseActivity {
    @BindView(R.id.tile_image)
    ImageView tileImage;
    @BindView(R.id.tile_content_tv)
    TextView tileContentTv;
    @BindView(R.id.set_cache)
    LinearLayout setCache;
    @BindView(R.id.set_about)
    LinearLayout setAbout;
    @BindView(R.id.tile_ll_image)
    LinearLayout tileLlImage;
    @BindView(R.id.logout_button)
    Button logoutButton;
    @BindView(R.id.cache_sum)
    TextView cacheSum;

    @Override
    public int onCreateResource() {
        return R.layout.activity_set;
    }


    @Override
    protected void initView() throws Exception {
        // The shared title bar is reused here: its image becomes a back arrow, and tapping it
        // closes the screen.
        tileImage.setImageResource(R.mipmap.ic_return);
        tileContentTv.setText("设置");

        // If the cache size cannot be read, the error is only logged and the text view keeps its
        // layout default.
        try {
            cacheSum.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.set_about, R.id.set_cache, R.id.tile_image, R.id.tile_ll_image, R.id.logout_button})
    public void onViewClicked(View view) {
        // Each case handles one of the five ids bound in the annotation above.
        switch (view.getId()) {
            case R.id.set_about:
                startActivity(new Intent(Set_Activity.this, Set_About_Activity.class));
                break;
            case R.id.set_cache:
                try {
                    // The label is set to a fixed "0KB" rather than measured again, and the toast
                    // shows only if clearing did not throw.
                    CacheUtil.clearAllCache(this);
                    try {
                        cacheSum.setText("0KB");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showToast(this, "已清理");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Both the arrow image and the layout around it fall through to the same finish().
            case R.id.tile_image:
            case R.id.tile_ll_image:
                finish();
                break;
            case R.id.logout_button:
                try {
                    // The write uses commit(), which writes synchronously, so time_out is 0 on
                    // disk before the login screen starts.
                    sp = getSharedPreferences("login", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("time_out", 0);
                    editor.commit();

                    // Logout() only starts the thread and returns at once, so the login screen
                    // opens and this one finishes without waiting for the server.
                    Logout();
                    startActivity(new Intent(Set_Activity.this, LoginActivity.class));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void Logout() {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };


        // The logout request runs off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The request result is dropped and failures are only logged, so the user is
                    // sent to the login screen whatever the outcome.
                    new LogoutModel().logoutEntity(token);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
