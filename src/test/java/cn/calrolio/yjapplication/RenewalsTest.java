/*
 * Exercises the renewals screen and its three tabs (waiting, renewed, unsubscribed), each a
 * fragment whose list has the same RecyclerView id. act holds the activity under test, set by open
 * or directly by a test, and names and assertSelected read from it, so it must be set first. names
 * forces a measure and layout before reading rows, so lists can be read without a drawn frame. The
 * tests cover swiping and tapping between tabs, search filtering, loading a second page of five,
 * and closing the screen while a request is outstanding.
 */
package cn.calrolio.yjapplication;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.calrolio.yjapplication.ui.activity.Continuedmanagment_Activity;
import cn.calrolio.yjapplication.ui.fragment.Continued_Alreadyframent;
import cn.calrolio.yjapplication.ui.fragment.Continued_Outyframent;
import cn.calrolio.yjapplication.ui.fragment.Continued_waitframent;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * 续订管理
 */
public class RenewalsTest extends AppTestBase {
    private Continuedmanagment_Activity act;

    /** 从侧滑菜单打开续订管理, 等待待续订列表 */
    private void open() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView count = (TextView) main.findViewById(R.id.contnue_spolt);
        // The main page's renewal badge must read 3, the same as the three waiting rows checked
        // below.
        waitFor(() -> count.getText().toString().equals("3"));
        main.findViewById(R.id.mian_back).performClick();
        // Runs work posted by the back click before the menu entry is clicked.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.My_subscription).performClick();
        act = next(main, Continuedmanagment_Activity.class);
        waitFor(() -> names(Continued_waitframent.class).equals("刘建国 孙丽娟 周明"));
    }

    /** 某个页面列表中的客户姓名 */
    private String names(Class<? extends Fragment> type) {
        // Unsubscribed is the fallback: any type other than the waiting and renewed fragments
        // reads continued_out_people.
        int id = type == Continued_waitframent.class ? R.id.continued_wait_people
                : type == Continued_Alreadyframent.class ? R.id.countinued_already_people : R.id.continued_out_people;
        StringBuilder s = new StringBuilder();
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped, so a tab not yet created gives no names.
            if (type.isInstance(f) && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.Milkinstall_RecyclerView);
                // An exact 1080×5000 measure and layout make the list create row views, so rows
                // can be read without a drawn frame.
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 1080, 5000);
                for (int i = 0; i < rv.getChildCount(); i++) {
                    s.append(((TextView) rv.getChildAt(i).findViewById(id)).getText()).append(' ');
                }
            }
        }
        // Names are joined with single spaces and trim drops the trailing one, so no rows gives
        // "".
        return s.toString().trim();
    }

    /** 选中的标签头: 文字变色, 显示下划线 */
    private void assertSelected(int tv, int line) {
        // Color.parseColor returns a full-alpha ARGB int, the same form as getCurrentTextColor.
        assertEquals(Color.parseColor("#5db6c4"), ((TextView) act.findViewById(tv)).getCurrentTextColor());
        assertEquals(View.VISIBLE, act.findViewById(line).getVisibility());
    }

    @Test
    public void renewalTabs() throws Exception {
        open();
        assertEquals("(3)", ((TextView) act.findViewById(R.id.tablayout_one_sum)).getText().toString());
        assertSelected(R.id.tablayout_one_tv, R.id.tablayout_one_V);
        //向左滑到已续订
        View pager = act.findViewById(R.id.continued_pager);
        int w = pager.getWidth();
        long t = SystemClock.uptimeMillis();
        // Down at 90% of the width, eight moves each 10% further left at 10 ms steps, up at 10%
        // after 90 ms: an 80%-wide leftward swipe that should turn the pager to the next tab.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, 100, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.9f - i * 0.1f), 100, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, w * 0.1f, 100, 0));
        //画几帧, 让滑动动画走完
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Drawing the decor view onto an offscreen bitmap runs a frame, letting the pager's
            // scroll move on.
            act.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(w, 800, Bitmap.Config.ARGB_8888)));
        }
        waitFor(() -> names(Continued_Alreadyframent.class).equals("王芳 赵磊"));
        assertSelected(R.id.tablayout_two_tv, R.id.tablayout_two_V);
        //服务器只给待续订的数量, 另两个标签不显示数字
        assertEquals("", ((TextView) act.findViewById(R.id.tablayout_two_sum)).getText() + "" + ((TextView) act.findViewById(R.id.tablayout_Three_sum)).getText());
        // The first tab's underline is hidden once that tab is no longer selected.
        assertEquals(View.INVISIBLE, act.findViewById(R.id.tablayout_one_V).getVisibility());
        //点退订标签
        act.findViewById(R.id.tablayout_Three_lil).performClick();
        waitFor(() -> names(Continued_Outyframent.class).equals("陈秀英 吴桂兰"));
        assertSelected(R.id.tablayout_Three_tv, R.id.tablayout_Three_V);
    }

    @Test
    public void searchNarrowsShownAndNextTabs() throws Exception {
        open();
        act.findViewById(R.id.tablayout_two_lil).performClick();
        waitFor(() -> names(Continued_Alreadyframent.class).equals("王芳 赵磊"));
        ((EditText) act.findViewById(R.id.continued_search_et)).setText("陈");
        act.findViewById(R.id.continued_search_btn).performClick();
        waitForToast("无已续订数据");
        assertEquals("", names(Continued_Alreadyframent.class));
        //下一个显示的页面也按搜索内容显示
        act.findViewById(R.id.tablayout_Three_lil).performClick();
        waitFor(() -> names(Continued_Outyframent.class).equals("陈秀英"));
        //下拉: 清除搜索, 重新载入
        drag(act.getSupportFragmentManager().getFragments().get(2).getView(), 100, 400);
        waitFor(() -> names(Continued_Outyframent.class).equals("陈秀英 吴桂兰"));
        act.findViewById(R.id.tablayout_one_lil).performClick();
        waitForToast("无待续订数据");
    }

    @Test
    public void loadMoreKeepsList() throws Exception {
        //每条再复制5份, 各页签都有第二页
        JsonArray all = server.state.getAsJsonArray("renewals");
        // Copies the first seven entries in turn, five times each (35 copies), so each tab has
        // more than one page of five.
        for (int i = 0; i < 35; i++) all.add(all.get(i % 7).deepCopy());
        signIn();
        // The activity is built directly, skipping the main menu.
        act = Robolectric.buildActivity(Continuedmanagment_Activity.class).setup().get();
        assertLoadsMore(Continued_waitframent.class);
        act.findViewById(R.id.tablayout_two_lil).performClick();
        assertLoadsMore(Continued_Alreadyframent.class);
        act.findViewById(R.id.tablayout_Three_lil).performClick();
        assertLoadsMore(Continued_Outyframent.class);
    }

    @Test
    public void closingWhileLoadingDoesNotCrash() throws Exception {
        signIn();
        closeWhileLoading(R.id.continued_search_btn);
        closeWhileLoading(R.id.tablayout_two_lil);
        closeWhileLoading(R.id.tablayout_Three_lil);
    }

    /** 上拉加载第二页: 还是原来的适配器, 条目增加 */
    private void assertLoadsMore(Class<? extends Fragment> type) throws Exception {
        // Picks the first fragment of the requested type; get throws if there is none.
        View layout = act.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
        RecyclerView rv = layout.findViewById(R.id.Milkinstall_RecyclerView);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);
        RecyclerView.Adapter old = rv.getAdapter();
        //滚到底再上拉
        rv.scrollBy(0, 10000);
        drag(layout, 300, 0);
        // The second page doubles five rows to ten.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertSame(old, rv.getAdapter());
    }

    /** 点 view 发出请求(搜索为待续订页), 未回来就关闭页面: 回来的结果不能让程序崩溃 */
    private void closeWhileLoading(int view) throws Exception {
        // Each call builds a fresh activity, since the one before was destroyed.
        ActivityController<Continuedmanagment_Activity> c = Robolectric.buildActivity(Continuedmanagment_Activity.class).setup();
        // The first load must finish here so the later wait covers only the request started by the
        // click.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        c.get().findViewById(view).performClick();
        // Destroying right after the click means that request's reply comes after the activity is
        // gone; the wait then needs the loading dialog closed with no exception.
        c.pause().stop().destroy();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
