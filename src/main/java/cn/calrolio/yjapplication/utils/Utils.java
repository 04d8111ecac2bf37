/*
 * Holds one app-wide progress dialog behind showprogress and dismissprogress, plus small helpers
 * for the current time in seconds, the app's version code, string parsing and Glide image loading.
 */
package cn.calrolio.yjapplication.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 通用工具:加载框、时间、版本号、图片
 */
public class Utils {
    //全局唯一的加载框
    private static ProgressDialog progressDialog;

    /**
     * 显示加载框
     */
    public static void showprogress(Context context) {
        //先关掉上一个,只留一个
        dismissprogress();
        // The static field holds this dialog, and with it the passed context, until
        // dismissprogress sets it to null.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("加载中...");
        progressDialog.show();
    }

    /**
     * 关闭加载框,没有显示时不做处理
     */
    public static void dismissprogress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * 当前时间(秒)
     */
    public static long getTime() {
        // Integer division drops the milliseconds, giving the seconds unit that
        // TransformationtUtil.Transformationtime reads.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 当前版本号
     */
    public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    /**
     * 字符串转数字
     */
    public int stringtoint(String s) {
        return Integer.parseInt(s.trim());
    }

    /**
     * 加载网络图片
     */
    public void gitpic(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
