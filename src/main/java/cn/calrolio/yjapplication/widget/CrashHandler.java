/*
 * Catches uncaught exceptions for the whole process. After init it is the default handler: it
 * writes each stack trace to a timestamped log file in the app's files directory, then hands the
 * crash to the handler that was default before it. init must run before any crash, because
 * uncaughtException uses the stored context.
 */
package cn.calrolio.yjapplication.widget;

import android.content.Context;

import java.io.File;
import java.io.PrintWriter;

/**
 * 崩溃日志:把异常写到 files/crash-时间.log,再交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance = new CrashHandler();
    //系统默认的处理
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        //只在第一次保存默认处理,避免把自己当成默认
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            // A failure to write the log is only printed, so the previous handler still runs.
            PrintWriter pw = new PrintWriter(new File(mContext.getFilesDir(), "crash-" + System.currentTimeMillis() + ".log"));
            ex.printStackTrace(pw);
            pw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
