/*
 * Robolectric tests for the update prompt that MainActivity shows after sign-in. openMain sets the
 * version the server reports, signs in and builds MainActivity. shown() then finds the update
 * AlertDialog by its message among the dialogs Robolectric recorded. download() grants storage
 * permissions, sets the external storage state and presses the positive button, and the test then
 * waits for the resulting toast. openMain calls ShadowDialog.reset each time, so a test can open
 * the main screen twice and see only the second screen's dialogs.
 */
package cn.calrolio.yjapplication;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 应用更新: 主页打开时检查新版本, 下载 APK, 打开安装页面
 */
public class UpdateTest extends AppTestBase {

    /** 替身给出版本 version, 登录后打开主页 */
    private MainActivity openMain(String version, int isUpdate) {
        // In the tests below, is_update 1 gives a dialog whose cancel button closes it, while 2
        // hides that button and makes Back finish the activity.
        server.state.getAsJsonObject("version").addProperty("version", version);
        server.state.getAsJsonObject("version").addProperty("is_update", isUpdate);
        // Clears the recorded dialogs so shown() cannot return an update dialog left over from an
        // earlier openMain in the same test.
        ShadowDialog.reset();
        signIn();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** 显示过的更新对话框, 没有时为 null */
    private AlertDialog shown() {
        // Every shown dialog is scanned and the last match is kept, so if several update dialogs
        // were shown, the newest one is returned.
        AlertDialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && "发现新版本，点击立即更新".equals(shadowOf((AlertDialog) d).getMessage())) {
                found = (AlertDialog) d;
            }
        }
        return found;
    }

    private AlertDialog updateDialog() throws Exception {
        // The dialog can appear only after setup() has returned, so waitFor polls until shown()
        // finds it.
        waitFor(() -> shown() != null);
        return shown();
    }

    private void download(String storage) throws Exception {
        // Grants both storage permissions first, so the external storage state set next is the
        // only thing the tests vary.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(storage);
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void newerVersionDownloadsApkAndOpensInstaller() throws Exception {
        MainActivity main = openMain("2", 1);
        download(Environment.MEDIA_MOUNTED);
        waitForToast("下载完成，即将安装...");
        // The latest alert dialog here is the one holding tv_download_percent, not the update
        // prompt; 100% means the progress reached the full length.
        TextView percent = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_download_percent);
        assertEquals("100%", percent.getText().toString());
        // Installing is checked through the next activity MainActivity started, which must be a
        // VIEW of the APK MIME type.
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/app/download/1.apk"));
        //安装页面拿到的是下载的文件
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/files/yjapplication.apk")),
                main.getContentResolver().openInputStream(install.getData()).readAllBytes());
    }

    @Test
    public void dialogCancelableUnlessForced() throws Exception {
        MainActivity main = openMain("2", 1);
        AlertDialog dialog = updateDialog();
        // Pressing cancel and then idling the main looper lets the dismissal run before isShowing
        // is checked; the activity stays open, so an optional update can be skipped.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // Second screen in the same test, with a forced update; openMain resets the dialog record,
        // so updateDialog returns this new dialog and not the dismissed one.
        MainActivity forced = openMain("2", 2);
        AlertDialog dialog2 = updateDialog();
        assertEquals(View.GONE, dialog2.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Back on the forced dialog finishes the whole activity, not just the dialog.
        dialog2.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(forced.isFinishing());
    }

    @Test
    public void noDialogWithoutNewerVersion() throws Exception {
        // With version 1 no dialog is expected, so nothing can be awaited directly. The test waits
        // until no live thread's class name starts with MainActivity's name, then idles the main
        // looper so that any dialog posted would be recorded before asserting null.
        openMain("1", 1);
        //等检查新版本的线程结束
        waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().startsWith(MainActivity.class.getName())));
        ShadowLooper.idleMainLooper();
        assertNull(shown());
    }

    @Test
    public void noStorageOrRefusedDownloadShowsToast() throws Exception {
        openMain("2", 1);
        // MEDIA_REMOVED stands for no usable external storage, which must end in the SD-card toast
        // rather than a download.
        download(Environment.MEDIA_REMOVED);
        waitForToast("操作失败，SD卡不可用");

        // apk_url now names a file that is not present, so the download gets an error response.
        // The second openMain makes a fresh version check read this changed entry.
        server.state.getAsJsonObject("version").addProperty("apk_url", "missing.apk");
        openMain("2", 1);
        download(Environment.MEDIA_MOUNTED);
        waitForToast("糟糕，下载失败了");
    }
}
