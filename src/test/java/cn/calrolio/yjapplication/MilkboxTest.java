package cn.calrolio.yjapplication;

import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.calrolio.yjapplication.ui.activity.Milkinstall_Activity;
import cn.calrolio.yjapplication.ui.activity.Milkmanagment_Activity;
import cn.calrolio.yjapplication.ui.activity.Milkrecovery_Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * 奶箱安装与回收
 */
public class MilkboxTest extends AppTestBase {

    @Test
    public void installMovesBoxAcross() throws Exception {
        AppCompatActivity install = open(R.id.milkmanagement_install, Milkinstall_Activity.class);
        TextView await = (TextView) install.findViewById(R.id.mikmanagementtablayout_one_sum);
        TextView already = (TextView) install.findViewById(R.id.mikmanagementtablayout_two_sum);
        RecyclerView rv = list(install, 0);
        waitFor(() -> await.getText().toString().equals("(3)") && already.getText().toString().equals("(2)") && rv.getChildCount() > 0);
        View row = rv.getChildAt(0);
        assertEquals("陈秀英", text(row, R.id.Milkinstall_waiframent_people));
        row.findViewById(R.id.btn_add).performClick();
        row.findViewById(R.id.btn_add).performClick();
        row.findViewById(R.id.btn_subtract).performClick();
        row.findViewById(R.id.btn_add).performClick();
        row.findViewById(R.id.Milkinstall_waiframent_install).performClick();
        waitForToast("安装成功");
        assertEquals(2, box(201).get("status").getAsInt());
        assertEquals(2, box(201).get("count").getAsInt());
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("(2)", await.getText().toString());
        assertEquals("(3)", already.getText().toString());
        install.findViewById(R.id.mikmanagementtablayout_two_lil).performClick();
        RecyclerView done = list(install, 1);
        waitFor(() -> done.getAdapter() != null && done.getChildCount() > 0);
        assertEquals(3, done.getAdapter().getItemCount());
        assertEquals("陈秀英", text(done.getChildAt(0), R.id.milkinstall_alreadyfragment_people));
        assertEquals("2", text(done.getChildAt(0), R.id.milkinstall_alreadyfragment_data));
    }

    @Test
    public void pickUpMovesBoxAcross() throws Exception {
        AppCompatActivity recovery = open(R.id.milkmanagement_rec, Milkrecovery_Activity.class);
        TextView await = (TextView) recovery.findViewById(R.id.mikmanagementrecoverytablayout_one_sum);
        TextView already = (TextView) recovery.findViewById(R.id.mikmanagementrecoverytablayout_two_sum);
        RecyclerView rv = list(recovery, 0);
        waitFor(() -> await.getText().toString().equals("(3)") && already.getText().toString().equals("(2)") && rv.getChildCount() > 0);
        View row = rv.getChildAt(0);
        row.findViewById(R.id.btn_add).performClick();
        row.findViewById(R.id.btn_add).performClick();
        assertEquals("2", text(row, R.id.text_number));
        row.findViewById(R.id.kilkreconvery_wait_install).performClick();
        waitForToast("回收成功");
        assertEquals(4, box(206).get("status").getAsInt());
        assertEquals(2, box(206).get("count").getAsInt());
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("(2)", await.getText().toString());
        assertEquals("(3)", already.getText().toString());
        recovery.findViewById(R.id.mikmanagementrecoverytablayout_two_lil).performClick();
        RecyclerView done = list(recovery, 1);
        waitFor(() -> done.getAdapter() != null && done.getChildCount() > 0);
        assertEquals(3, done.getAdapter().getItemCount());
    }

    @Test
    public void listPagesAndRefusalShowsFailure() throws Exception {
        //再加 4 个待安装, 共 7 个, 每页 5 个
        for (int i = 0; i < 4; i++) {
            JsonObject extra = box(201).deepCopy();
            extra.addProperty("milkbokid", 211 + i);
            server.state.getAsJsonArray("milkboxes").add(extra);
        }
        AppCompatActivity install = open(R.id.milkmanagement_install, Milkinstall_Activity.class);
        RecyclerView rv = list(install, 0);
        waitFor(() -> rv.getChildCount() > 0);
        assertEquals(5, rv.getAdapter().getItemCount());
        rv.scrollToPosition(4);
        waitFor(() -> !rv.canScrollVertically(1));
        drag((View) rv.getParent(), -300);
        waitFor(() -> rv.getAdapter().getItemCount() == 7);
        drag((View) rv.getParent(), 300);
        waitFor(() -> rv.getAdapter().getItemCount() == 5 && rv.getChildCount() > 0);
        //后端拒绝: 奶箱已不存在
        server.state.getAsJsonArray("milkboxes").remove(box(201));
        rv.scrollToPosition(0);
        waitFor(() -> rv.getChildAt(0) != null);
        rv.getChildAt(0).findViewById(R.id.Milkinstall_waiframent_install).performClick();
        waitForToast("安装失败");
        assertEquals(5, rv.getAdapter().getItemCount());
    }

    //从主页菜单进入奶箱管理, 再进入安装或回收
    private <T extends AppCompatActivity> T open(int id, Class<T> type) {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.My_box).performClick();
        Milkmanagment_Activity box = next(main, Milkmanagment_Activity.class);
        box.findViewById(id).performClick();
        return next(box, type);
    }

    private RecyclerView list(AppCompatActivity activity, int page) {
        return (RecyclerView) activity.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.Milkinstall_RecyclerView);
    }

    //在刷新布局上拖动: dy>0 下拉刷新, dy<0 上拉加载
    private void drag(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 150, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 150 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 150 + dy, 0));
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private JsonObject box(int id) {
        for (JsonElement e : server.state.getAsJsonArray("milkboxes")) {
            if (e.getAsJsonObject().get("milkbokid").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }
}
