/*
 * Tests the 我的投诉 screen, whose three tabs (待处理, 处理中, 已完成) are fragments in a ViewPager, each with
 * its own RecyclerView. Complaint 501 is moved through the tabs while the test checks its genre
 * and dispose in the server state, the bracketed tab counters and the list sizes. The tests also
 * check pull-up paging on every tab after the seed data is enlarged, and the photo viewer: opening
 * it, zooming with a double tap, closing it with a tap, and the toast when no picture is given.
 */
package cn.calrolio.yjapplication;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calrolio.yjapplication.ui.activity.Myconmplaint_Activity;
import cn.calrolio.yjapplication.ui.activity.Photohandle_Activity;

import com.bm.library.PhotoView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的投诉与投诉图片
 */
public class ComplaintsTest extends AppTestBase {

    @Test
    public void complaintMovesThroughTabs() throws Exception {
        Myconmplaint_Activity c = open();
        TextView one = (TextView) c.findViewById(R.id.tablayout_one_sum);
        TextView two = (TextView) c.findViewById(R.id.tablayout_two_sum);
        TextView three = (TextView) c.findViewById(R.id.tablayout_Three_sum);
        RecyclerView stay = list(c, 0);
        // The seed data gives counters of (2), (2) and (1) for pending, in-progress and done.
        waitFor(() -> one.getText().toString().equals("(2)") && stay.getChildCount() > 0);
        assertEquals("(2)(1)", two.getText() + "" + three.getText());
        View row = stay.getChildAt(0);
        assertEquals("刘建国 13903110002 河北省 石家庄市 裕华区 裕兴街道  没送 今天早上没有收到牛奶", text(row, R.id.myconmplaint_people, R.id.myconmplaint_phone,
                R.id.myconmplaint_adress, R.id.myconmplaint_type, R.id.myconmplaint_content));
        //处理: 待处理 -> 处理中
        row.findViewById(R.id.myconmplaint_button).performClick();
        waitForToast("提交成功");
        assertEquals(2, complaint(501).get("genre").getAsInt());
        assertEquals(1, stay.getAdapter().getItemCount());
        assertEquals("(1)(3)(1)", one.getText() + "" + two.getText() + three.getText());
        // Switching tabs by its header; list() then waits for the second fragment's view to exist.
        c.findViewById(R.id.tablayout_two_lil).performClick();
        RecyclerView is = list(c, 1);
        waitFor(() -> is.getAdapter() != null && is.getChildCount() > 0);
        assertEquals(3, is.getAdapter().getItemCount());
        //复用的行换绑到另一条投诉: 不留上一条的回复
        RecyclerView.ViewHolder reused = is.getAdapter().createViewHolder(is, 0);
        TextView reply = (TextView) reused.itemView.findViewById(R.id.myconmpaint_stay_reply);
        is.getAdapter().bindViewHolder(reused, 0);
        reply.setText("已更换");
        is.getAdapter().bindViewHolder(reused, 1);
        assertEquals("", reply.getText().toString());
        row = is.getChildAt(0);
        //回复为空不提交
        row.findViewById(R.id.myconmpaint_stay_button).performClick();
        waitForToast("投诉回复不能为空");
        assertEquals(2, complaint(501).get("genre").getAsInt());
        // "提交成功" was already shown once, so without this reset the next waitForToast would pass at
        // once on the old toast.
        ShadowToast.reset();
        ((TextView) row.findViewById(R.id.myconmpaint_stay_reply)).setText("已更换");
        // With a reply, the server stores it as dispose and sets genre to 3. The counters become
        // (1)(2)(2) and the in-progress list shrinks to 2.
        row.findViewById(R.id.myconmpaint_stay_button).performClick();
        waitForToast("提交成功");
        assertEquals("已更换", complaint(501).get("dispose").getAsString());
        assertEquals(3, complaint(501).get("genre").getAsInt());
        assertEquals("(1)(2)(2)", one.getText() + "" + two.getText() + three.getText());
        assertEquals(2, is.getAdapter().getItemCount());
        c.findViewById(R.id.tablayout_Three_lil).performClick();
        RecyclerView done = list(c, 2);
        waitFor(() -> done.getAdapter() != null && done.getChildCount() > 0);
        assertEquals("刘建国 已更换", text(done.getChildAt(0), R.id.myconmplaint_complete_people, R.id.myconmplaint_complete_reple));
        //再回到处理中, 列表重新加载而不重复, 适配器不换
        RecyclerView.Adapter old = is.getAdapter();
        c.findViewById(R.id.tablayout_two_lil).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertSame(old, is.getAdapter());
        assertEquals(2, is.getAdapter().getItemCount());
    }

    @Test
    public void loadMoreKeepsList() throws Exception {
        //每条投诉再复制5份, 各页签都有第二页
        JsonArray all = server.state.getAsJsonArray("complaints");
        // Each copy takes entry i % 5, so each of the first five complaints gains five copies and
        // 25 entries are added. This gives every tab more than one page.
        for (int i = 0; i < 25; i++) all.add(all.get(i % 5).deepCopy());
        Myconmplaint_Activity c = open();
        assertLoadsMore(list(c, 0));
        c.findViewById(R.id.tablayout_two_lil).performClick();
        assertLoadsMore(list(c, 1));
        c.findViewById(R.id.tablayout_Three_lil).performClick();
        assertLoadsMore(list(c, 2));
    }

    @Test
    public void photoOpensZoomsAndCloses() throws Exception {
        Myconmplaint_Activity c = open();
        RecyclerView stay = list(c, 0);
        // At least two rows are needed, because row 1 is a complaint without a picture.
        waitFor(() -> stay.getChildCount() > 1);
        //无图片的投诉点图片不打开
        stay.getChildAt(1).findViewById(R.id.gv).performClick();
        assertNull(shadowOf(c).getNextStartedActivity());
        //复用的行: 先绑定有图片的投诉, 再绑定无图片的: 不留图片, 点了也不打开
        RecyclerView.ViewHolder reused = stay.getAdapter().createViewHolder(stay, 0);
        ImageView gv = (ImageView) reused.itemView.findViewById(R.id.gv);
        stay.getAdapter().bindViewHolder(reused, 0);
        // The picture loads asynchronously, so the test waits until row 0's drawable arrives
        // before rebinding.
        waitFor(() -> gv.getDrawable() != null);
        stay.getAdapter().bindViewHolder(reused, 1);
        // One extra looper round delivers any picture result still pending from the earlier
        // binding, so a late load would show up in the next check.
        waitFor(() -> true);
        assertNull(gv.getDrawable());
        gv.performClick();
        assertNull(shadowOf(c).getNextStartedActivity());
        stay.getChildAt(0).findViewById(R.id.gv).performClick();
        Photohandle_Activity photo = next(c, Photohandle_Activity.class);
        PhotoView img = (PhotoView) photo.findViewById(R.id.img);
        waitFor(() -> img.getDrawable() != null);
        // The viewer receives the picture's full URL under files/ in the "bitmap" extra.
        assertEquals(server.baseUrl() + "files/complaint1.png", photo.getIntent().getStringExtra("bitmap"));
        // The starting scale is read before zooming so the double tap can be checked against it.
        float scale = scale(img);
        //双击放大
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            img.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_DOWN, 100, 100, 0));
            img.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100 + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        }
        assertEquals(2 * scale, scale(img), 0.001);
        // A single click on the image must finish the viewer.
        img.performClick();
        assertTrue(photo.isFinishing());
    }

    @Test
    public void photoWithoutPictureSaysSo() throws Exception {
        // The intent has no "bitmap" extra, so the viewer shows 无图片.
        Robolectric.buildActivity(Photohandle_Activity.class, new Intent(context(), Photohandle_Activity.class)).setup();
        waitForToast("无图片");
    }

    private Myconmplaint_Activity open() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // My_Complaint is tapped without opening the side menu first; performClick works on the
        // view either way.
        main.findViewById(R.id.My_Complaint).performClick();
        return next(main, Myconmplaint_Activity.class);
    }

    //滚到底上拉加载第二页: 还是原来的适配器, 条目增加
    private void assertLoadsMore(RecyclerView rv) throws Exception {
        // The test first waits for a page of five. It scrolls to the bottom so the pull-up is not
        // used up as scrolling, then drags the RecyclerView's parent (the refresh layout) from 300
        // to 0.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);
        RecyclerView.Adapter old = rv.getAdapter();
        rv.scrollBy(0, 10000);
        View layout = (View) rv.getParent();
        drag(layout, 300, 0);
        waitFor(() -> rv.getAdapter().getItemCount() > 5);
        assertSame(old, rv.getAdapter());
    }

    private float scale(PhotoView img) {
        float[] v = new float[9];
        img.getImageMatrix().getValues(v);
        return v[0];
    }

    //第 page 页的列表
    private RecyclerView list(Myconmplaint_Activity activity, int page) throws Exception {
        // The test relies on getItem returning the fragment the pager shows, since it waits for
        // that fragment's view to appear.
        Fragment f = ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.mycomlaint_pager)).getAdapter()).getItem(page);
        waitFor(() -> f.getView() != null);
        return (RecyclerView) f.getView().findViewById(R.id.myconmplaint_RecyclerView);
    }

    //条目中各文字, 以空格相连
    private String text(View row, int... ids) {
        StringBuilder s = new StringBuilder();
        // The texts are joined with single spaces, with none before the first.
        for (int id : ids) s.append(s.length() == 0 ? "" : " ").append(((TextView) row.findViewById(id)).getText());
        return s.toString();
    }

    /**
     * This is a linear search of the server's complaints array by complainid; it returns null if
     * none matches.
     */
    private JsonObject complaint(int id) {
        for (JsonElement e : server.state.getAsJsonArray("complaints")) {
            if (e.getAsJsonObject().get("complainid").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }
}
