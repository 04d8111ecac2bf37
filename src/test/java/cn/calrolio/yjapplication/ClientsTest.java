/*
 * Tests the customer screens against the test server. 我的客户 is opened from MainActivity's side
 * menu, and the tests check its first page, search, pull-down refresh and pull-up paging. They
 * then open 客户详情 for a row and 同价更换 for a product, and check the server state after a swap.
 * Several tests bind one ViewHolder to different rows in turn to show that a reused row keeps no
 * marks from earlier data. The expected names, phones and counts are those of the server's seed
 * data.
 */
package cn.calrolio.yjapplication;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calrolio.yjapplication.ui.activity.Customerdetails_Activity;
import cn.calrolio.yjapplication.ui.activity.Myclient_Activity;
import cn.calrolio.yjapplication.ui.activity.Sameprice_Activity;
import cn.calrolio.yjapplication.utils.Constants;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的客户, 客户详情, 同价换货
 */
public class ClientsTest extends AppTestBase {

    /**
     * The test signs in, opens the side menu with mian_back, lets the looper process that click,
     * then taps My_myclient. It waits until five rows are laid out, which is the first page every
     * caller expects.
     */
    private Myclient_Activity openClients() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mian_back).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.My_myclient).performClick();
        Myclient_Activity clients = next(main, Myclient_Activity.class);
        waitFor(() -> rv(clients, R.id.myclient_RecyclerView).getChildCount() == 5);
        return clients;
    }

    /**
     * Robolectric does not lay out this list by itself, so it is measured and laid out at
     * 1080×5000 px on every read. The tall height lets each row of a page become a child, so
     * getChildCount equals the number of rows shown.
     */
    private RecyclerView rv(android.app.Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** 在刷新布局上拖动: dy>0 下拉, dy<0 上拉 */
    @Test
    public void myClientsSearch() throws Exception {
        Myclient_Activity clients = openClients();
        assertEquals("王芳", text(rv(clients, R.id.myclient_RecyclerView).getChildAt(0), R.id.mylient_people));
        //复用的行: 先绑定会员王芳、有剩余瓶的刘建国, 再绑定陈秀英: 不留标记
        RecyclerView rv = rv(clients, R.id.myclient_RecyclerView);
        // This holder is made outside the list and bound in turn to rows 0, 1 and 2, the way the
        // adapter rebinds a recycled row.
        RecyclerView.ViewHolder reused = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(reused, 0);
        rv.getAdapter().bindViewHolder(reused, 1);
        // After row 1 (刘建国, not a member) is bound, the member icon must be empty. After row 2 is
        // bound, the mylient_IV mark must be hidden.
        assertNull(((ImageView) reused.itemView.findViewById(R.id.myclient_iv)).getDrawable());
        rv.getAdapter().bindViewHolder(reused, 2);
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.mylient_IV).getVisibility());
        ((EditText) clients.findViewById(R.id.myclient_et)).setText("刘");
        // Searching for "刘" narrows the list to the single matching client.
        clients.findViewById(R.id.myclients).performClick();
        waitFor(() -> rv(clients, R.id.myclient_RecyclerView).getChildCount() == 1);
        View row = rv(clients, R.id.myclient_RecyclerView).getChildAt(0);
        assertEquals("刘建国", text(row, R.id.mylient_people));
        assertEquals("13903110002", text(row, R.id.mylient_phone));
        assertEquals("河北省 石家庄市 裕华区 裕兴街道 怡园小区 12号楼1单元302", text(row, R.id.mylient_adress));
    }

    @Test
    public void myClientsRefreshAndPaging() throws Exception {
        Myclient_Activity clients = openClients();
        View layout = clients.findViewById(R.id.myclient_refreshLayout);
        ((EditText) clients.findViewById(R.id.myclient_et)).setText("刘");
        clients.findViewById(R.id.myclients).performClick();
        waitFor(() -> rv(clients, R.id.myclient_RecyclerView).getChildCount() == 1);
        //下拉: 清空搜索, 重新载入全部客户
        drag(layout, 400, 700);
        waitFor(() -> rv(clients, R.id.myclient_RecyclerView).getChildCount() == 5);
        assertEquals("", ((EditText) clients.findViewById(R.id.myclient_et)).getText().toString());
        //上拉: 下一页接在同一个适配器后面, 最后一页之后 "无更多数据"
        RecyclerView.Adapter adapter = rv(clients, R.id.myclient_RecyclerView).getAdapter();
        // A pull-up appends the second page: 5 + 2 = 7 items. assertSame shows the rows were added
        // to the existing adapter rather than to a replacement.
        drag(layout, 400, 100);
        waitFor(() -> rv(clients, R.id.myclient_RecyclerView).getAdapter().getItemCount() == 7);
        assertSame(adapter, rv(clients, R.id.myclient_RecyclerView).getAdapter());
        // A second pull-up finds no further page. A toast appears and the count stays at 7.
        drag(layout, 400, 100);
        waitForToast("无更多数据");
        assertEquals(7, rv(clients, R.id.myclient_RecyclerView).getAdapter().getItemCount());
        //翻页后搜索: 从第一页起, 上拉取到第二页
        ((EditText) clients.findViewById(R.id.myclient_et)).setText("1390311");
        clients.findViewById(R.id.myclients).performClick();
        waitFor(() -> rv(clients, R.id.myclient_RecyclerView).getAdapter().getItemCount() == 5);
        drag(layout, 400, 100);
        waitFor(() -> rv(clients, R.id.myclient_RecyclerView).getAdapter().getItemCount() == 7);
    }

    /** 点客户列表第 row 行, 打开客户详情 */
    private Customerdetails_Activity openDetails(int row) throws Exception {
        // Clicking a row opens the details activity for that client, and the helper waits until
        // its product list has rows.
        Myclient_Activity clients = openClients();
        rv(clients, R.id.myclient_RecyclerView).getChildAt(row).performClick();
        Customerdetails_Activity details = next(clients, Customerdetails_Activity.class);
        waitFor(() -> rv(details, R.id.customerdetails_RecyclerView).getChildCount() > 0);
        return details;
    }

    private int imageRes(View image) {
        // The shadow reports the resource id the drawable was loaded from, so a mipmap icon can be
        // compared by id.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void clientDetails() throws Exception {
        Customerdetails_Activity details = openDetails(0);
        assertEquals("王芳", text(details.getWindow().getDecorView(), R.id.customerdetail_activity_name));
        assertEquals("13903110001", text(details.getWindow().getDecorView(), R.id.customerdetail_activity_phone));
        assertEquals("河北省石家庄市 长安区 建北街道 翠屏山小区 3号楼2单元501", text(details.getWindow().getDecorView(), R.id.customerdetail_activity_adress));
        assertEquals(R.mipmap.vip, imageRes(details.findViewById(R.id.customerdetail_iv)));
        RecyclerView goods = rv(details, R.id.customerdetails_RecyclerView);
        assertEquals(2, goods.getChildCount());
        View row = goods.getChildAt(0);
        assertEquals("鲜牛奶", text(row, R.id.customerdetail_name));
        assertEquals("2", text(row, R.id.customerdetail_monk_number));
        assertEquals("60", text(row, R.id.customerdetail_sky_number));
        assertEquals("120", text(row, R.id.customerdetail_sky_jifen));
        assertEquals("120", text(row, R.id.customerdetail_shoud));
        assertEquals("46", text(row, R.id.customerdetail_already));
        // The expected date is computed as the local date of epoch second 1717171200 in the
        // default zone, so the check holds on any machine's time zone.
        assertEquals(LocalDate.ofInstant(Instant.ofEpochSecond(1717171200), ZoneId.systemDefault()).toString(), text(row, R.id.customerdetail_time));
        // The first product is not expired, so its expired mark is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.customerdetail_iv).getVisibility());
        //无简称时显示全称
        assertEquals("有机纯牛奶 250ml", text(goods.getChildAt(1), R.id.customerdetail_name));
    }

    @Test
    public void detailsOfPlainClientWithExpiredProduct() throws Exception {
        // Row 1 is 刘建国. He has no member icon, and his first product is expired, so that row's
        // mark is visible.
        Customerdetails_Activity details = openDetails(1);
        assertEquals("刘建国", text(details.getWindow().getDecorView(), R.id.customerdetail_activity_name));
        assertNull(((ImageView) details.findViewById(R.id.customerdetail_iv)).getDrawable());
        View row = rv(details, R.id.customerdetails_RecyclerView).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.customerdetail_iv).getVisibility());
        //复用的行: 先绑定过期产品, 再绑定王芳未过期的产品: 不留过期标记
        RecyclerView goods = rv(details, R.id.customerdetails_RecyclerView);
        RecyclerView.ViewHolder reused = goods.getAdapter().createViewHolder(goods, 0);
        goods.getAdapter().bindViewHolder(reused, 0);
        // The test relies on a details activity built without an intent taking its client from
        // Constants.detailid. Address id 301 gives 王芳, whose first product is not expired.
        Constants.detailid = "301";
        Customerdetails_Activity other = Robolectric.buildActivity(Customerdetails_Activity.class).setup().get();
        waitFor(() -> rv(other, R.id.customerdetails_RecyclerView).getChildCount() > 0);
        // The holder created by the first activity's adapter is rebound with the second activity's
        // row 0. The expired mark must then be hidden again.
        rv(other, R.id.customerdetails_RecyclerView).getAdapter().bindViewHolder(reused, 0);
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.customerdetail_iv).getVisibility());
    }

    /** 点详情中第 row 个产品的更改按钮 */
    private Sameprice_Activity openSameprice(Customerdetails_Activity details, int row) throws Exception {
        // This taps the change button inside the given product row, which opens the same-price
        // screen for that product.
        rv(details, R.id.customerdetails_RecyclerView).getChildAt(row).findViewById(R.id.sameprice_change).performClick();
        return next(details, Sameprice_Activity.class);
    }

    @Test
    public void samePriceSwap() throws Exception {
        // 王芳's first product (鲜牛奶) has exactly one other product of the same price to offer.
        Sameprice_Activity same = openSameprice(openDetails(0), 0);
        waitFor(() -> rv(same, R.id.sameprice_RecyclerView).getChildCount() == 1);
        View row = rv(same, R.id.sameprice_RecyclerView).getChildAt(0);
        assertEquals("原味酸牛奶 200g", text(row, R.id.sameprice_item_tv));
        // sameprice_qc picks the offered product and tile_right_iv submits the choice.
        row.findViewById(R.id.sameprice_qc).performClick();
        same.findViewById(R.id.tile_right_iv).performClick();
        waitForToast("更改成功");
        // The test reads the first client's first goods entry from the server state. The
        // order-goods id stays 401 while goodsid becomes 2, so the swap changed the product on the
        // same order line.
        JsonObject order = server.state.getAsJsonArray("clients").get(0).getAsJsonObject().getAsJsonArray("goods").get(0).getAsJsonObject();
        assertEquals(401, order.get("OGid").getAsInt());
        assertEquals(2, order.get("goodsid").getAsInt());
    }

    @Test
    public void noOtherProductOfSamePrice() throws Exception {
        // 王芳's second product has no other product of the same price. A toast appears and the list
        // stays empty.
        Sameprice_Activity same = openSameprice(openDetails(0), 1);
        waitForToast("没有可以更改的产品");
        assertEquals(0, rv(same, R.id.sameprice_RecyclerView).getChildCount());
    }
}
