/*
 * Runs a recovery screen titled 奶箱回收 with the same structure as the install screen: a title bar,
 * two counted tab headers and a two-page ViewPager. It reuses MilkinstallsumEntity and the
 * milkinstall_wait/milkinstall_already tab stylers, but fetches through MilkrecoverysumModel. The
 * counts are stored in separate static Constants fields, recoveryawaitsum and recoveryalreadysum,
 * so they never mix with the install counts. initView registers a MyHandler on the application
 * object, starts the fetch and builds the pager. MyHandler adjusts the counts on CHANGED, and
 * onDestroy unregisters it.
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
import cn.calrolio.yjapplication.model.MilkrecoverysumModel;
import cn.calrolio.yjapplication.ui.base.BaseappActivity;
import cn.calrolio.yjapplication.ui.fragment.Milkrecovery_Alreadyfragment;
import cn.calrolio.yjapplication.ui.fragment.Milkrecovery_waitframent;
import cn.calrolio.yjapplication.utils.Constants;
import cn.calrolio.yjapplication.utils.MyconmplaintUtils;
import cn.calrolio.yjapplication.widget.MyAPP;

import java.util.ArrayList;
import java.util.List;

public class Milkrecovery_Activity extends BaseappActivity {

    @BindView(R.id.tile_image)
    ImageView tileImage;
    @BindView(R.id.tile_ll_image)
    LinearLayout tileLlImage;
    @BindView(R.id.tile_content_tv)
    TextView tileContentTv;
    @BindView(R.id.mikmanagementrecoverytablayout_one_tv)
    TextView mikmanagementrecoverytablayoutOneTv;
    @BindView(R.id.mikmanagementrecoverytablayout_one_sum)
    TextView mikmanagementrecoverytablayoutOneSum;
    @BindView(R.id.mikmanagementrecoverytablayout_one_V)
    View mikmanagementrecoverytablayoutOneV;
    @BindView(R.id.mikmanagementrecoverytablayout_one_lil)
    LinearLayout mikmanagementrecoverytablayoutOneLil;
    @BindView(R.id.mikmanagementrecoverytablayout_two_tv)
    TextView mikmanagementrecoverytablayoutTwoTv;
    @BindView(R.id.mikmanagementrecoverytablayout_two_sum)
    TextView mikmanagementrecoverytablayoutTwoSum;
    @BindView(R.id.mikmanagementrecoverytablayout_two_V)
    View mikmanagementrecoverytablayoutTwoV;
    @BindView(R.id.mikmanagementrecoverytablayout_two_lil)
    LinearLayout mikmanagementrecoverytablayoutTwoLil;
    @BindView(R.id.Milkrecovery_pager)
    ViewPager MilkrecoveryPager;
    /**
     * Page order matters: index 0 is Milkrecovery_waitframent and index 1 is
     * Milkrecovery_Alreadyfragment, which is what the switch in onPageSelected and the tab clicks
     * expect.
     */
    private List<Fragment> list = new ArrayList<>();
    private Myadapter myadapter;
    /**
     * Shared between the fetch thread, which writes it, and mHandle, which reads it for message 1;
     * it stays null until the model call returns.
     */
    private MilkinstallsumEntity milkinstallsumEntit = null;//数量实体类
    private MyAPP mAPP = null;//我的APP
    /**
     * Only one handler at a time can be held by the application object through setHandler, so
     * opening this screen replaces whatever handler was there before.
     */
    private Milkrecovery_Activity.MyHandler handler = null;
    /**
     * Same value as in the install screen, but it is checked only against messages sent to this
     * class's MyHandler.
     */
    private static final int CHANGED = 16;

    @Override
    public int onCreateResource() {
        return R.layout.activity_milkrecovery;
    }

    @Override
    protected void initView() {
        //标题
        try {
            tileImage.setImageResource(R.mipmap.ic_return);
            tileContentTv.setText("奶箱回收");
            // If the application object is not a MyAPP, the cast fails and the exception is only
            // logged; handler then stays unregistered while the fetch and pager setup still run.
            mAPP = (MyAPP) getApplication();


            handler = new Milkrecovery_Activity.MyHandler();
            mAPP.setHandler(handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fetch runs concurrently with Default. Its result only updates the two sum TextViews,
        // so the order relative to building the pager does not matter.
        samepriceup();
        Default();
    }

    private void Default() {
        list.add(new Milkrecovery_waitframent());
        list.add(new Milkrecovery_Alreadyfragment());
        myadapter = new Myadapter(getSupportFragmentManager(), list);
        //适配器
        MilkrecoveryPager.setAdapter(myadapter);
        MilkrecoveryPager.setCurrentItem(0);//默认是第一页
        // The listener from viewpage is not attached yet, so this call is what styles the first
        // tab for the initial page 0.
        new MyconmplaintUtils().milkinstall_wait(mikmanagementrecoverytablayoutOneTv, mikmanagementrecoverytablayoutOneSum, mikmanagementrecoverytablayoutOneV, mikmanagementrecoverytablayoutTwoTv, mikmanagementrecoverytablayoutTwoSum, mikmanagementrecoverytablayoutTwoV);
        //设置viewpage
        viewpage();
    }

    private void viewpage() {
        MilkrecoveryPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs calls the install helpers with the recovery views; position 0
                // marks the waiting tab and position 1 the already tab.
                switch (position) {
                    case 0:
                        new MyconmplaintUtils().milkinstall_wait(mikmanagementrecoverytablayoutOneTv, mikmanagementrecoverytablayoutOneSum, mikmanagementrecoverytablayoutOneV, mikmanagementrecoverytablayoutTwoTv, mikmanagementrecoverytablayoutTwoSum, mikmanagementrecoverytablayoutTwoV);
                        break;
                    case 1:
                        new MyconmplaintUtils().milkinstall_already(mikmanagementrecoverytablayoutOneTv, mikmanagementrecoverytablayoutOneSum, mikmanagementrecoverytablayoutOneV, mikmanagementrecoverytablayoutTwoTv, mikmanagementrecoverytablayoutTwoSum, mikmanagementrecoverytablayoutTwoV);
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
        // Bound to the looper of the thread that calls samepriceup, which is the one running
        // initView, so the view updates below happen on that thread.
        Handler mHandle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    try {
                        // Stores the server counts in the recovery-specific Constants fields; for
                        // example, await 2 and already 7 display "(2)" and "(7)". A missing data
                        // object throws, and the exception is swallowed by the catch.
                        Constants.recoveryawaitsum = milkinstallsumEntit.getData().getAwait();
                        Constants.recoveryalreadysum = milkinstallsumEntit.getData().getAlready();
                        //实时获取数据
                        mikmanagementrecoverytablayoutOneSum.setText("(" + Constants.recoveryawaitsum + ")");

                        mikmanagementrecoverytablayoutTwoSum.setText("(" + Constants.recoveryalreadysum + ")");


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Neither "no data" nor "connection failed" changes the displayed counts.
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
                    // Runs on a worker thread. Status 1 posts 1, status 0 posts 2, and a null
                    // entity or any thrown exception posts 3; any other status posts nothing, so
                    // the counts stay unchanged.
                    milkinstallsumEntit = new MilkrecoverysumModel().milkinstallsumEntity(token);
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
     * The two title views both close the screen; the tab header clicks only change the pager page,
     * which in turn fires onPageSelected.
     */
    @OnClick({R.id.tile_image, R.id.tile_ll_image, R.id.mikmanagementrecoverytablayout_one_lil, R.id.mikmanagementrecoverytablayout_two_lil})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tile_image:
                finish();
                break;
            case R.id.tile_ll_image:
                finish();
                break;
            case R.id.mikmanagementrecoverytablayout_one_lil:
                MilkrecoveryPager.setCurrentItem(0);
                break;
            case R.id.mikmanagementrecoverytablayout_two_lil:
                MilkrecoveryPager.setCurrentItem(1);
                break;
        }
    }

    // 更新UI
    public final class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (msg.what == Milkrecovery_Activity.CHANGED) {
                // Each CHANGED moves one count from waiting to already: 1 and 4 become 0 and 5. A
                // further CHANGED then leaves waiting at 0 and makes already 6.
                if (Constants.recoveryawaitsum > 0)
                    Constants.recoveryawaitsum--;
                Constants.recoveryalreadysum++;
                mikmanagementrecoverytablayoutOneSum.setText("(" + Constants.recoveryawaitsum + ")");
                mikmanagementrecoverytablayoutTwoSum.setText("(" + Constants.recoveryalreadysum + ")");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放应用保存的本页 Handler
        if (mAPP != null && mAPP.getHandler() == handler) {
            // Cleared only if the application still points at this screen's handler, so another
            // screen's registration is not removed.
            mAPP.setHandler(null);
        }
    }
}
