/*
 * Tests MainActivity's home screen against the test server: the 待配送 list and its paging,
 * completing a delivery, the 已配送 list, the bottle-return figures, the side menu with the back key,
 * and behaviour when the token is unknown or the server is down. main and v are set by open(),
 * which each test calls before using them, except the login test, which builds MainActivity
 * itself. Tests set up data by editing the server's deliveries array directly.
 */
package cn.calrolio.yjapplication;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jkb.slidemenu.SlideMenuLayout;

import cn.calrolio.yjapplication.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 首页: 待配送, 完成配送, 已配送, 空瓶回收, 侧滑菜单
 */
public class MainScreenTest extends AppTestBase {

    private MainActivity main;
    private View v;

    private void open() throws Exception {
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        v = main.getWindow().getDecorView();
        // open() returns only once the pending list has rows, so later lookups find bound
        // children.
        waitFor(() -> list(R.id.main_wait_give_RecyclerView).getChildCount() > 0);
    }

    private RecyclerView list(int id) {
        return (RecyclerView) main.findViewById(id);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private int count(int id) {
        return list(id).getAdapter().getItemCount();
    }

    private void click(View parent, int id) throws Exception {
        parent.findViewById(id).performClick();
        // One looper round lets the click's posted work reach the views before the caller reads
        // them.
        waitFor(() -> true);
    }

    /** 在刷新布局上拖动: 下拉 down, 上拉 !down */
    private void drag(boolean down) {
        View layout = main.findViewById(R.id.main_refreshLayout);
        long t = SystemClock.uptimeMillis();
        // The gesture moves 200 px over 20 ms. A pull-down goes from 50 to 250 (300 - 50), and a
        // pull-up from 250 to 50.
        float from = down ? 50 : 250;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300 - from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300 - from, 0));
    }

    /** 先把列表滚到头, 再拉一次: 下拉刷新 or 上拉加载 */
    private void pull(int id, boolean down) throws Exception {
        RecyclerView rv = list(id);
        // A drag on a list that is not at its end only scrolls it. So the test drags up to 20
        // times until canScrollVertically reports the end in that direction (-1 is the top, 1 the
        // bottom), then drags once more to trigger refresh or load.
        for (int i = 0; i < 20 && rv.canScrollVertically(down ? -1 : 1); i++) {
            drag(down);
            waitFor(() -> true);
        }
        drag(down);
    }

    private JsonObject delivery(int id) {
        for (JsonElement e : server.state.getAsJsonArray("deliveries")) {
            if (e.getAsJsonObject().get("deliveryid").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void deliveriesToMakeShowRefreshAndPage() throws Exception {
        open();
        View row = list(R.id.main_wait_give_RecyclerView).getChildAt(0);
        assertEquals("河北省 石家庄市 长安区 建北街道 翠屏山小区 3号楼2单元501", text(row, R.id.distributionfragment_adress));
        assertEquals("王芳", text(row, R.id.distributionfragment_people));
        assertEquals("13903110001", text(row, R.id.distributionfragment_phone));
        // The seed data for 王芳 has a new-delivery count of 3, and two products in her nested list.
        assertEquals("3", text(row, R.id.distributionfragment_newdistribution));
        RecyclerView goods = (RecyclerView) row.findViewById(R.id.distributionfragment_RecyclerView);
        assertEquals("鲜牛奶", text(goods.getChildAt(0), R.id.distrifragment_name));
        assertEquals("2", text(goods.getChildAt(0), R.id.distrifragment_sum));
        assertEquals("有机纯牛奶 250ml", text(goods.getChildAt(1), R.id.distrifragment_name));
        ImageView vip = (ImageView) row.findViewById(R.id.distributionfragment_iv);
        assertEquals(R.mipmap.vip, shadowOf(vip.getDrawable()).getCreatedFromResId());
        // 红点与统计
        waitFor(() -> text(v, R.id.mian_indition_markone).equals("7") && text(v, R.id.milkinstall_sum).equals("3个")
                && text(v, R.id.milkpaint_sum).equals("2个") && text(v, R.id.contnue_spolt).equals("3"));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Every dialog shown while loading must be closed once the data has arrived.
            assertFalse(d.isShowing()); // 加载框都已关掉
        }
        // 列表没到底时上拉只是滚动, 到底后上拉加载下一页, 最后一页之后 无更多数据
        drag(false);
        waitFor(() -> list(R.id.main_wait_give_RecyclerView).computeVerticalScrollOffset() > 0);
        assertEquals(5, count(R.id.main_wait_give_RecyclerView));
        // At the end, a pull-up loads the second page (5 + 2 = 7); the next finds no more data and
        // the count stays 7.
        pull(R.id.main_wait_give_RecyclerView, false);
        waitFor(() -> count(R.id.main_wait_give_RecyclerView) == 7);
        pull(R.id.main_wait_give_RecyclerView, false);
        waitForToast("无更多数据");
        assertEquals(7, count(R.id.main_wait_give_RecyclerView));
        // 下拉重新载入第一页
        delivery(101).addProperty("type", 2);
        pull(R.id.main_wait_give_RecyclerView, true);
        waitFor(() -> count(R.id.main_wait_give_RecyclerView) == 5
                && text(v, R.id.mian_indition_markone).equals("6"));
        waitFor(() -> text(list(R.id.main_wait_give_RecyclerView).getChildAt(0), R.id.distributionfragment_people).equals("刘建国"));
    }

    @Test
    public void completeDeliveryMovesItToDelivered() throws Exception {
        open();
        //复用的行: 先绑定会员王芳并加了数量, 再绑定非会员刘建国: 不留会员标记, 数量从0开始
        RecyclerView rv = list(R.id.main_wait_give_RecyclerView);
        // A holder bound to 王芳 has its add button pressed and is then rebound to 刘建国. It must show
        // no member icon, and both counters must read "0" ("00" when joined).
        RecyclerView.ViewHolder reused = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(reused, 0);
        click(reused.itemView, R.id.btn_add);
        rv.getAdapter().bindViewHolder(reused, 1);
        assertNull(((ImageView) reused.itemView.findViewById(R.id.distributionfragment_iv)).getDrawable());
        assertEquals("00", text(reused.itemView, R.id.text_number) + text(reused.itemView, R.id.text_number_naipin));
        View row = list(R.id.main_wait_give_RecyclerView).getChildAt(0);
        // Subtracting at 0 stays at 0. Three adds and one subtract give 2.
        click(row, R.id.btn_subtract);
        assertEquals("0", text(row, R.id.text_number));
        click(row, R.id.btn_add);
        click(row, R.id.btn_add);
        click(row, R.id.btn_add);
        click(row, R.id.btn_subtract);
        assertEquals("2", text(row, R.id.text_number));
        // Completing sends the count. The server records type 2 and recycle 2, and the row leaves
        // the pending list (5 → 4).
        click(row, R.id.distributionframent_button);
        waitForToast("配送成功");
        assertEquals(2, delivery(101).get("type").getAsInt());
        assertEquals(2, delivery(101).get("recycle").getAsInt());
        assertEquals(4, count(R.id.main_wait_give_RecyclerView));
        waitFor(() -> text(list(R.id.main_wait_give_RecyclerView).getChildAt(0), R.id.distributionfragment_people).equals("刘建国"));
        // 完成的回调只改完成的那一行, 最后绑定的行仍提交它显示的0
        assertEquals("00", text(reused.itemView, R.id.text_number) + text(reused.itemView, R.id.text_number_naipin));
        // 已配送里有它
        click(v, R.id.mian_indistion);
        // The completed delivery appears first in 已配送, with the recovered count of 2 that was
        // entered.
        waitFor(() -> list(R.id.main_Already_give_RecyclerView).getChildCount() > 0);
        View done = list(R.id.main_Already_give_RecyclerView).getChildAt(0);
        assertEquals(4, count(R.id.main_Already_give_RecyclerView));
        assertEquals("王芳", text(done, R.id.distributionfragment_already_people));
        assertEquals("2", text(done, R.id.distributionfragment_already_recovery));
    }

    @Test
    public void twoCompletionsRemoveTheirOwnRows() throws Exception {
        open();
        RecyclerView rv = list(R.id.main_wait_give_RecyclerView);
        //两行都点了完成才收到回复: 每个回复删掉自己那一行
        RecyclerView.ViewHolder second = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(second, 1);
        rv.getChildAt(0).findViewById(R.id.distributionframent_button).performClick();
        second.itemView.findViewById(R.id.distributionframent_button).performClick();
        waitFor(() -> count(R.id.main_wait_give_RecyclerView) == 3);
        waitFor(() -> text(rv.getChildAt(0), R.id.distributionfragment_people).equals("陈秀英"));
    }

    @Test
    public void deliveriesMadePage() throws Exception {
        // Three copies of delivery 108 with ids 112–114 make 6 delivered rows: a page of 5, then 1
        // more.
        for (int id = 112; id <= 114; id++) {
            JsonObject d = delivery(108).deepCopy();
            d.addProperty("deliveryid", id);
            server.state.getAsJsonArray("deliveries").add(d);
        }
        open();
        click(v, R.id.mian_indistion);
        waitFor(() -> list(R.id.main_Already_give_RecyclerView).getChildCount() > 0);
        View row = list(R.id.main_Already_give_RecyclerView).getChildAt(0);
        assertEquals("13903110001", text(row, R.id.distributionfragment_already_phone));
        assertEquals("3", text(row, R.id.distributionfragment_already_new));
        assertEquals("3", text(row, R.id.distributionfragment_already_recovery));
        assertEquals(5, count(R.id.main_Already_give_RecyclerView));
        pull(R.id.main_Already_give_RecyclerView, false);
        waitFor(() -> count(R.id.main_Already_give_RecyclerView) == 6);
        pull(R.id.main_Already_give_RecyclerView, false);
        waitForToast("无更多数据");
        // 换页签回来从第一页重新分页
        click(v, R.id.mian_distribution);
        click(v, R.id.mian_indistion);
        waitFor(() -> count(R.id.main_Already_give_RecyclerView) == 5);
        pull(R.id.main_Already_give_RecyclerView, false);
        waitFor(() -> count(R.id.main_Already_give_RecyclerView) == 6);
        pull(R.id.main_Already_give_RecyclerView, true);
        waitFor(() -> count(R.id.main_Already_give_RecyclerView) == 5);
    }

    @Test
    public void bottleReturns() throws Exception {
        // Dating delivery 108 today makes it count in the day, week and month figures alike. Each
        // expects 13 due, 3 recovered and 3/13 ≈ 0.23, shown as 23%.
        delivery(108).addProperty("day", LocalDate.now().toString());
        open();
        click(v, R.id.mian_renem);
        waitFor(() -> text(v, R.id.main_already_month_recovery).equals("23%"));
        assertTrue(v.findViewById(R.id.main_already_give_ll).isShown());
        for (int[] ids : new int[][]{{R.id.main_already_sky_answerrecovery, R.id.main_already_sky_arecovery, R.id.main_already_sky_recovery},
                {R.id.main_already_week_answerrecovery, R.id.main_already_week_arecovery, R.id.main_already_week_recovery},
                {R.id.main_already_month_answerrecovery, R.id.main_already_month_arecovery, R.id.main_already_month_recovery}}) {
            assertEquals("13", text(v, ids[0]));
            assertEquals("3", text(v, ids[1]));
            assertEquals("23%", text(v, ids[2]));
        }
    }

    @Test
    public void sideMenuOpensClosesAndBackKey() throws Exception {
        open();
        SlideMenuLayout menu = (SlideMenuLayout) v.findViewById(R.id.mainSlideMenu);
        // mian_back toggles the left menu. Once open, it shows the profile name, area and a loaded
        // avatar.
        click(v, R.id.mian_back);
        assertTrue(menu.isLeftSlideOpen());
        assertTrue(v.findViewById(R.id.My_information).isShown());
        waitFor(() -> text(v, R.id.p_name).equals("张三") && ((ImageView) v.findViewById(R.id.p_iv)).getDrawable() != null);
        assertEquals("石家庄市长安区建北街道", text(v, R.id.p_are));
        click(v, R.id.mian_back);
        assertFalse(menu.isLeftSlideOpen());
        // 返回键先关菜单, 菜单关着时提示再按一次退出
        click(v, R.id.mian_back);
        ShadowToast.reset();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(menu.isLeftSlideOpen());
        assertFalse(ShadowToast.showedToast("再按一次退出程序"));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowToast.showedToast("再按一次退出程序"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void unknownTokenOpensLoginAndStoppedServerFails() throws Exception {
        signIn();
        // With the stored token replaced by one the server does not know, the screen shows the
        // 异地登录 toast and opens LoginActivity. After the server is stopped, a new MainActivity
        // shows 获取数据失败.
        context().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("token", "gone").apply();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForToast("您的账号异地登录");
        next(main, LoginActivity.class);
        server.stop();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForToast("获取数据失败");
    }
}
