/*
 * Base class for the app's activities that sets up each screen in a fixed order. onCreate hides
 * the title bar, inflates the layout the subclass gives, binds views, turns on the immersive
 * status bar, registers the crash handler and loads the token and time_out from the "login"
 * preferences. Only then does it call initView, so subclasses can use bound views and loaded
 * values there. onDestroy releases the status bar helper.
 */
package cn.calrolio.yjapplication.ui.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.calrolio.yjapplication.widget.CrashHandler;

import com.gyf.barlibrary.ImmersionBar;

/**
 * Activity基类
 */
public abstract class BaseappActivity extends AppCompatActivity {
    /**
     * Static, so one value is shared by every instance; each onCreate overwrites it with the
     * stored token, or "" if none is saved.
     */
    public static  String token="";
    public Context mContext;
    private ImmersionBar mImmersionBar;
    public SharedPreferences sp;
    public int time_out = 0;

    /**
     * 加载页面UI
     */
    public abstract int onCreateResource();

    /**
     * Description 设置页面控件
     */
    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //隐藏标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        super.setContentView(onCreateResource());

        // Binding must follow setContentView, because the views do not exist before the layout is
        // inflated.
        ButterKnife.bind(this);

        //沉浸式状态栏
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        CrashHandler.getInstance().init(this);
        //sp取
         sp = this.getSharedPreferences("login", MODE_PRIVATE);

        token = sp.getString("token", "");
        time_out = sp.getInt("time_out", 0);

        initView();
    }

    public void showLoadingDialog() {
    }


    public void dismissLoadingDialog() {
    }


  public void showToast(Context mContext,String str){
        Toast toast = Toast.makeText(mContext, str, Toast.LENGTH_LONG);
        toast.show();
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips destroy if onCreate failed before the helper was created.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
