/*
 * Drives the milk-box install and pick-up screens end to end, reached through the main menu by
 * open, and checks the server's "milkboxes" JSON array through box to see what a tap changed.
 * Tests grow that array with deep copies of box 201 so a list needs a second page of five rows.
 * list finds the RecyclerView inside the fragment at a tab index, so that tab's fragment view must
 * exist before it is called. The asserts and comments read status 2 as installed, 4 as picked up
 * and 3 as waiting for pick-up.
 */
package cn.calrolio.yjapplication;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.calrolio.yjapplication.ui.activity.Milkinstall_Activity;
import cn.calrolio.yjapplication.ui.activity.Milkmanagment_Activity;
import cn.calrolio.yjapplication.ui.activity.Milkrecovery_Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * 奶箱安装与回收
 */
public class MilkboxTest extends AppTestBase {

    @Test
    public void installMovesBoxAcross() throws Exception {
        // The seed data gives tab badges of "(3)" waiting and "(2)" done; the wait below also
        // needs a laid-out row, since child 0 is tapped next.
        AppCompatActivity install = open(R.id.milkmanagement_install, Milkinstall_Activity.class);
        TextView await = (TextView) install.findViewById(R.id.mikmanagementtablayout_one_sum);
        TextView already = (TextView) install.findViewById(R.id.mikmanagementtablayout_two_sum);
        RecyclerView rv = list(install, 0);
        waitFor(() -> await.getText().toString().equals("(3)") && already.getText().toString().equals("(2)") && rv.getChildCount() > 0);
        View row = rv.getChildAt(0);
        assertEquals("陈秀英", text(row, R.id.Milkinstall_waiframent_people));
        // The row counter starts at 0 (the pick-up test reads "2" after two adds), so add, add,
        // subtract, add goes 0→1→2→1→2, and the server must record count 2.
        row.findViewById(R.id.btn_add).performClick();
        row.findViewById(R.id.btn_add).performClick();
        row.findViewById(R.id.btn_subtract).performClick();
        row.findViewById(R.id.btn_add).performClick();
        row.findViewById(R.id.Milkinstall_waiframent_install).performClick();
        waitForToast("安装成功");
        // The first row is box 201: the install moves it to status 2 and off the waiting list, so
        // waiting goes 3→2 and done goes 2→3.
        assertEquals(2, box(201).get("status").getAsInt());
        assertEquals(2, box(201).get("count").getAsInt());
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("(2)", await.getText().toString());
        assertEquals("(3)", already.getText().toString());
        install.findViewById(R.id.mikmanagementtablayout_two_lil).performClick();
        // Index 1 is the done tab's fragment; its list is read only after the tab click, so its
        // view and adapter exist.
        RecyclerView done = list(install, 1);
        waitFor(() -> done.getAdapter() != null && done.getChildCount() > 0);
        assertEquals(3, done.getAdapter().getItemCount());
        assertEquals("陈秀英", text(done.getChildAt(0), R.id.milkinstall_alreadyfragment_people));
        // The newly installed box heads the done list and shows the count entered above.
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
        // Two adds from 0 give 2, checked on the row's own number field before submitting.
        assertEquals("2", text(row, R.id.text_number));
        row.findViewById(R.id.kilkreconvery_wait_install).performClick();
        waitForToast("回收成功");
        // Box 206 heads the pick-up list; status 4 marks it picked up, with the same count of 2.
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
            // deepCopy keeps the copy separate, so setting its id leaves box 201 unchanged; ids
            // 211 to 214 keep 201's status and join the waiting list, 3+4=7.
            JsonObject extra = box(201).deepCopy();
            extra.addProperty("milkbokid", 211 + i);
            server.state.getAsJsonArray("milkboxes").add(extra);
        }
        addBoxes(221, 2, 4);//已安装共 6 个
        AppCompatActivity install = open(R.id.milkmanagement_install, Milkinstall_Activity.class);
        RecyclerView rv = list(install, 0);
        waitFor(() -> rv.getChildCount() > 0);
        // Only the first page of five is shown out of seven.
        assertEquals(5, rv.getAdapter().getItemCount());
        RecyclerView.Adapter<?> adapter = rv.getAdapter();
        // The list has to be at its bottom before the upward drag acts as load-more.
        rv.scrollToPosition(4);
        waitFor(() -> !rv.canScrollVertically(1));
        drag((View) rv.getParent(), 150, -150);
        // The second page adds the remaining two rows: 5+2=7.
        waitFor(() -> rv.getAdapter().getItemCount() == 7);
        //下一页加在同一个适配器上, 列表不回到顶部
        assertSame(adapter, rv.getAdapter());
        rv.scrollToPosition(0);
        waitFor(() -> !rv.canScrollVertically(-1));
        // A downward drag at the top reloads from page one, so the list drops back to five rows.
        drag((View) rv.getParent(), 150, 450);
        waitFor(() -> rv.getAdapter().getItemCount() == 5 && rv.getChildCount() > 0);
        //后端拒绝: 奶箱已不存在
        server.state.getAsJsonArray("milkboxes").remove(box(201));
        rv.scrollToPosition(0);
        waitFor(() -> rv.getChildAt(0) != null);
        rv.getChildAt(0).findViewById(R.id.Milkinstall_waiframent_install).performClick();
        waitForToast("安装失败");
        // A refused install leaves the row in place: still five.
        assertEquals(5, rv.getAdapter().getItemCount());
        // Done list: 2 seeded plus 4 from addBoxes = 6, one more than a page.
        alreadyNextPage(install, R.id.mikmanagementtablayout_two_lil, 6);
    }

    @Test
    public void pickUpPagesAndLateReplies() throws Exception {
        addBoxes(221, 3, 4);//待回收共 7 个
        addBoxes(231, 4, 4);//已回收共 6 个
        AppCompatActivity recovery = open(R.id.milkmanagement_rec, Milkrecovery_Activity.class);
        // Fragment references are taken now so both pages can be detached later, after tab
        // switches.
        List<Fragment> pages = recovery.getSupportFragmentManager().getFragments();
        Fragment await = pages.get(0), already = pages.get(1);
        RecyclerView rv = list(recovery, 0);
        waitFor(() -> rv.getChildCount() > 0);
        // With seven waiting rows, the pull-up loads the two beyond the first page.
        pullUp(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 7);
        alreadyNextPage(recovery, R.id.mikmanagementrecoverytablayout_two_lil, 6);
        //回到待回收: 从第一页重新加载, 再上拉是第二页
        recovery.findViewById(R.id.mikmanagementrecoverytablayout_one_lil).performClick();
        // Coming back to the waiting tab reloads page one, so the count returns to five and the
        // next pull-up fetches page two, not page three.
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        pullUp(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 7);
        //下拉刷新, 回复到达前页面视图已销毁: 不崩溃
        rv.scrollToPosition(0);
        waitFor(() -> !rv.canScrollVertically(-1));
        drag((View) rv.getParent(), 150, 450);
        // commitNow detaches at once, right after the pull-down, so the fragment's view is gone
        // before the looper delivers the reply; the loading dialog still has to close.
        recovery.getSupportFragmentManager().beginTransaction().detach(await).commitNow();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        recovery.findViewById(R.id.mikmanagementrecoverytablayout_two_lil).performClick();
        // Same check for the done tab, whose load was started by the tab click just before.
        recovery.getSupportFragmentManager().beginTransaction().detach(already).commitNow();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void twoTapsBeforeReplyRemoveTheirOwnRows() throws Exception {
        // The install list starts at box 201 and the pick-up list at box 206; each call gets a
        // fresh activity from open.
        assertEquals("孙丽娟", tapFirstTwo(open(R.id.milkmanagement_install, Milkinstall_Activity.class), R.id.Milkinstall_waiframent_install, 201, R.id.Milkinstall_waiframent_people));
        assertEquals("王芳", tapFirstTwo(open(R.id.milkmanagement_rec, Milkrecovery_Activity.class), R.id.kilkreconvery_wait_install, 206, R.id.kilkreconvery_wait_people));
    }

    //第一行办完、回复还没处理时再点第二行; 返回剩下那一行的姓名
    private String tapFirstTwo(AppCompatActivity activity, int button, int first, int people) throws Exception {
        RecyclerView rv = list(activity, 0);
        // Needs three rows with at least two laid out, so both row 0 and row 1 can be tapped.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3 && rv.getChildCount() > 1);
        // The current status is kept to detect when the server has applied the first tap.
        int status = box(first).get("status").getAsInt();
        rv.getChildAt(0).findViewById(button).performClick();
        // Polls every 10 ms for at most 500 rounds (about 5 s) until the server-side status
        // changes; the second row is then tapped whether or not the app has handled the first
        // reply.
        for (int i = 0; i < 500 && box(first).get("status").getAsInt() == status; i++) Thread.sleep(10);
        rv.getChildAt(1).findViewById(button).performClick();
        // Each tap must remove its own row: 3-2=1.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // A fresh holder is bound at position 0 so the name comes from adapter data without
        // depending on a layout pass.
        RecyclerView.ViewHolder row = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(row, 0);
        return text(row.itemView, people);
    }

    //已安装/已回收页签上拉加载下一页: 加在同一个适配器上
    private void alreadyNextPage(AppCompatActivity activity, int tab, int count) throws Exception {
        activity.findViewById(tab).performClick();
        RecyclerView done = list(activity, 1);
        waitFor(() -> done.getAdapter() != null && done.getChildCount() > 0);
        RecyclerView.Adapter<?> adapter = done.getAdapter();
        pullUp(done);
        // count is the total of both pages.
        waitFor(() -> done.getAdapter().getItemCount() == count);
        assertSame(adapter, done.getAdapter());
    }

    //滚到底再上拉加载
    private void pullUp(RecyclerView rv) throws Exception {
        // Scrolling to the last item and waiting until the list cannot scroll further down leaves
        // it at the bottom, where the upward drag on the parent view loads more.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> !rv.canScrollVertically(1));
        drag((View) rv.getParent(), 150, -150);
    }

    //再加 n 个某状态的奶箱, 奶箱号从 id 起
    private void addBoxes(int id, int status, int n) {
        for (int i = 0; i < n; i++) {
            // Each extra box copies box 201, so box 201 must still be in the server state when
            // this runs; only id and status change.
            JsonObject extra = box(201).deepCopy();
            extra.addProperty("milkbokid", id + i);
            extra.addProperty("status", status);
            server.state.getAsJsonArray("milkboxes").add(extra);
        }
    }

    //从主页菜单进入奶箱管理, 再进入安装或回收
    private <T extends AppCompatActivity> T open(int id, Class<T> type) {
        signIn();
        // setup runs the activity through its creation lifecycle so the menu views exist and can
        // be clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.My_box).performClick();
        // next gets the activity the click started; the second click picks install or pick-up by
        // menu id.
        Milkmanagment_Activity box = next(main, Milkmanagment_Activity.class);
        box.findViewById(id).performClick();
        return next(box, type);
    }

    private RecyclerView list(AppCompatActivity activity, int page) {
        // Both tabs use the same RecyclerView id, so the page index alone picks the list; getView
        // is null until that fragment's view is created.
        return (RecyclerView) activity.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.Milkinstall_RecyclerView);
    }

    //在刷新布局上拖动: dy>0 下拉刷新, dy<0 上拉加载
    private String text(View row, int id) {
        // Fails with an exception if the row has no view with that id or the view is not a
        // TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private JsonObject box(int id) {
        // Linear scan by milkbokid; it returns the live object, so edits to it change server
        // state, and null when no box has that id.
        for (JsonElement e : server.state.getAsJsonArray("milkboxes")) {
            if (e.getAsJsonObject().get("milkbokid").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }
}
