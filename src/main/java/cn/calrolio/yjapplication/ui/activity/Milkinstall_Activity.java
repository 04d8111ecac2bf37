/*
 * Drives a two-tab screen titled 奶箱安装, with a title bar, two tab headers that show counts, and a
 * ViewPager holding a waiting page and an already page. initView sets the title, registers a
 * MyHandler on the application object, starts a background fetch of both counts, then builds the
 * pager. The fetched counts are kept in static Constants fields and shown in the tab headers.
 * MyHandler shifts those counts whenever a CHANGED message reaches it. onDestroy unregisters the
 * handler.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.adapter.Myadapter;
import cn.calrolio.yjapplication.entity.MilkinstallsumEntity;
import cn.calrolio.yjapplication.model.MilkinstallsumModel;
import cn.calrolio.yjapplication.ui.base.BaseappActivity;
import cn.calrolio.yjapplication.ui.fragment.Milkinstall_Alreadyfragment;
import cn.calrolio.yjapplication.ui.fragment.Milkinstall_waitframent;
import cn.calrolio.yjapplication.utils.Constants;
import cn.calrolio.yjapplication.utils.MyconmplaintUtils;
import cn.calrolio.yjapplication.widget.MyAPP;

import java.util.ArrayList;
import java.util.List;

public class Milkinstall_Activity extends BaseappActivity {


    @BindView(R.id.tile_image)
    ImageView tileImage;
    @BindView(R.id.tile_ll_image)
    LinearLayout tileLlImage;
    @BindView(R.id.tile_content_tv)
    TextView tileContentTv;
    @BindView(R.id.mikmanagementtablayout_one_tv)
    TextView mikmanagementtablayoutOneTv;
    @BindView(R.id.mikmanagementtablayout_one_sum)
    TextView mikmanagementtablayoutOneSum;
    @BindView(R.id.mikmanagementtablayout_one_V)
    View mikmanagementtablayoutOneV;
    @BindView(R.id.mikmanagementtablayout_one_lil)
    LinearLayout mikmanagementtablayoutOneLil;
    @BindView(R.id.mikmanagementtablayout_two_tv)
    TextView mikmanagementtablayoutTwoTv;
    @BindView(R.id.mikmanagementtablayout_two_sum)
    TextView mikmanagementtablayoutTwoSum;
    @BindView(R.id.mikmanagementtablayoutt_two_V)
    View mikmanagementtablayouttTwoV;
    @BindView(R.id.mikmanagementtablayout_two_lil)
    LinearLayout mikmanagementtablayoutTwoLil;
    @BindView(R.id.Miklinstall_pager)
    ViewPager MiklinstallPager;


    /**
     * Pages in fixed order: index 0 is the waiting fragment and index 1 the already fragment.
     * onPageSelected and the tab clicks both rely on this order.
     */
    private List<Fragment> list = new ArrayList<>();
    private Myadapter myadapter;
    /**
     * Set by the fetch thread in samepriceup and read by the message-1 branch of mHandle; it stays
     * null until the fetch returns.
     */
    private MilkinstallsumEntity milkinstallsumEntit = null;//数量实体类
    private MyAPP mAPP = null;//我的APP
    /**
     * Stored on the application object so that other code can post CHANGED to it and update the
     * tab counts from outside this screen; it is released in onDestroy.
     */
    private MyHandler handler = null;

    /**
     * The only message code MyHandler reacts to; it ignores any other what value.
     */
    private static final int CHANGED = 16;

    @Override
    public int onCreateResource() {
        return R.layout.activity_milkinstall;
    }

    @Override
    protected void initView() {
        //标题
        try {
            tileImage.setImageResource(R.mipmap.ic_return);
            tileContentTv.setText("奶箱安装");
            // A ClassCastException here, or any other failure in this block, is only logged and
            // leaves mAPP or handler null; samepriceup and Default still run afterwards.
            mAPP = (MyAPP) getApplication();


            handler = new MyHandler();
            mAPP.setHandler(handler);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts the count fetch before the pager is built. The result arrives later and only
        // writes to the sum TextViews, which are already bound at this point.
        samepriceup();

        Default();
    }

    private void Default() {
        //添加两个页面
        list.add(new Milkinstall_waitframent());
        list.add(new Milkinstall_Alreadyfragment());
        myadapter = new Myadapter(getSupportFragmentManager(), list);
        //适配器
        MiklinstallPager.setAdapter(myadapter);
        MiklinstallPager.setCurrentItem(0);//默认是第一页
        // The page-change listener is registered only after this, in viewpage, so the first tab
        // has to be styled by this direct call.
        new MyconmplaintUtils().milkinstall_wait(mikmanagementtablayoutOneTv, mikmanagementtablayoutOneSum, mikmanagementtablayoutOneV, mikmanagementtablayoutTwoTv, mikmanagementtablayoutTwoSum, mikmanagementtablayouttTwoV);
        //设置viewpage

        viewpage();
    }

    private void viewpage() {
        MiklinstallPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position follows the list order from Default: 0 styles the waiting tab as
                // active and 1 styles the already tab. Both swipes and the tab clicks in
                // onViewClicked end up here.
                switch (position) {
                    case 0:
                        new MyconmplaintUtils().milkinstall_wait(mikmanagementtablayoutOneTv, mikmanagementtablayoutOneSum, mikmanagementtablayoutOneV, mikmanagementtablayoutTwoTv, mikmanagementtablayoutTwoSum, mikmanagementtablayouttTwoV);
                        break;
                    case 1:
                        new MyconmplaintUtils().milkinstall_already(mikmanagementtablayoutOneTv, mikmanagementtablayoutOneSum, mikmanagementtablayoutOneV, mikmanagementtablayoutTwoTv, mikmanagementtablayoutTwoSum, mikmanagementtablayouttTwoV);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    //获取数据
    private void samepriceup() {
        // Created on the thread that runs initView, so handleMessage also runs there and can touch
        // views; the worker thread below only posts codes 1, 2 or 3.
        Handler mHandle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    try {
                        // Copies the counts into static Constants fields so MyHandler can adjust
                        // them later. For example, await 4 and already 9 show "(4)" and "(9)". A
                        // null getData() throws, and the exception is only logged.
                        Constants.awaitsum = milkinstallsumEntit.getData().getAwait();
                        Constants.alreadysum = milkinstallsumEntit.getData().getAlready();
                        //实时获取数据
                        mikmanagementtablayoutOneSum.setText("(" + Constants.awaitsum + ")");

                        mikmanagementtablayoutTwoSum.setText("(" + Constants.alreadysum + ")");


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Codes 2 and 3 take no action, so the sum views keep whatever text they already
                // had.
                if (msg.what == 2) {
                    //无数据
                }
                if (msg.what == 3) {
                    //连接失败
                }
            }
        };

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Makes a blocking call off the main thread using the token inherited from
                    // BaseappActivity. Status 1 posts 1 and status 0 posts 2. A null result or any
                    // exception posts 3, and any other status posts nothing.
                    milkinstallsumEntit = new MilkinstallsumModel().milkinstallsumEntity(token);
                    if (milkinstallsumEntit != null) {
                        if (milkinstallsumEntit.getStatus() == 1) {
                            Message msg = mHandle.obtainMessage();
                            msg.what = 1;
                            mHandle.sendMessage(msg);
                        }
                        if (milkinstallsumEntit.getStatus() == 0) {
                            Message msg = mHandle.obtainMessage();
                            msg.what = 2;
                            mHandle.sendMessage(msg);
                        }
                    } else {
                        Message msg = mHandle.obtainMessage();
                        msg.what = 3;
                        mHandle.sendMessage(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    mHandle.sendEmptyMessage(3);
                }
            }
        }).start();
    }

    /**
     * Both title views close the screen. The tab headers only move the pager, and onPageSelected
     * then restyles the tabs.
     */
    @OnClick({R.id.tile_image, R.id.tile_ll_image, R.id.mikmanagementtablayout_one_lil, R.id.mikmanagementtablayout_two_lil})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tile_image:
                finish();
                break;
            case R.id.tile_ll_image:
                finish();
                break;
            case R.id.mikmanagementtablayout_one_lil:
                MiklinstallPager.setCurrentItem(0);

                break;
            case R.id.mikmanagementtablayout_two_lil:
                MiklinstallPager.setCurrentItem(1);
                break;
        }
    }


    // 更新UI
    public final class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // Moves one item from waiting to already. For example, await 3 and already 5 become 2
            // and 6. Await never drops below 0, but already still increments when await is already
            // 0.
            if (msg.what == CHANGED) {
                if (Constants.awaitsum > 0)
                    Constants.awaitsum--;
                Constants.alreadysum++;
                mikmanagementtablayoutOneSum.setText("(" + Constants.awaitsum + ")");
                mikmanagementtablayoutTwoSum.setText("(" + Constants.alreadysum + ")");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放应用保存的本页 Handler
        if (mAPP != null && mAPP.getHandler() == handler) {
            // Cleared only when the application still holds this instance, so a handler registered
            // later by another screen is left in place.
            mAPP.setHandler(null);
        }
    }
}
