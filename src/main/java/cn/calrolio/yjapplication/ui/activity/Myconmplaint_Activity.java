/*
 * Shows a complaint list split across three ViewPager pages, with a hand-built tab header whose
 * three label, count and underline views are restyled through MyconmplaintUtils on every tab click
 * or page swipe. initView registers a MyHandler on the MyAPP application object, builds the pager,
 * then loads the three counts on a worker thread that reports back through a local Handler on the
 * main thread. The loaded counts go into static fields of Constants as well as into the tab
 * labels. CHANGED and CHANGEDTwo messages later sent to the registered MyHandler move one item
 * between those statics and redraw the labels. onDestroy unregisters the handler only if MyAPP
 * still holds it.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.annotation.SuppressLint;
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
import cn.calrolio.yjapplication.entity.Myconmpaintsum;
import cn.calrolio.yjapplication.model.MyconmpaintModel;
import cn.calrolio.yjapplication.ui.base.BaseappActivity;
import cn.calrolio.yjapplication.ui.fragment.Myconmplaint_completefragment;
import cn.calrolio.yjapplication.ui.fragment.Myconmplaint_isfragment;
import cn.calrolio.yjapplication.ui.fragment.Myconmplaint_stayfragment;
import cn.calrolio.yjapplication.utils.Constants;
import cn.calrolio.yjapplication.utils.MyconmplaintUtils;
import cn.calrolio.yjapplication.utils.Utils;
import cn.calrolio.yjapplication.widget.MyAPP;

import java.util.ArrayList;
import java.util.List;

public class Myconmplaint_Activity extends BaseappActivity {
    @BindView(R.id.tile_image)
    ImageView tileImage;
    @BindView(R.id.tile_ll_image)
    LinearLayout tileLlImage;
    @BindView(R.id.tile_content_tv)
    TextView tileContentTv;
    @BindView(R.id.tablayout_one_sum)
    TextView tablayoutOneSum;
    @BindView(R.id.tablayout_one_V)
    View tablayoutOneV;
    @BindView(R.id.tablayout_one_lil)
    LinearLayout tablayoutOneLil;
    @BindView(R.id.tablayout_one_tv)
    TextView tablayoutOneTv;
    @BindView(R.id.tablayout_two_tv)
    TextView tablayoutTwoTv;
    @BindView(R.id.tablayout_two_sum)
    TextView tablayoutTwoSum;
    @BindView(R.id.tablayout_two_V)
    View tablayoutTwoV;
    @BindView(R.id.tablayout_two_lil)
    LinearLayout tablayoutTwoLil;
    @BindView(R.id.tablayout_Three_tv)
    TextView tablayoutThreeTv;
    @BindView(R.id.tablayout_Three_sum)
    TextView tablayoutThreeSum;
    @BindView(R.id.tablayout_Three_V)
    View tablayoutThreeV;
    @BindView(R.id.tablayout_Three_lil)
    LinearLayout tablayoutThreeLil;
    @BindView(R.id.mycomlaint_pager)
    ViewPager mycomlaintPager;
    /**
     * Fragments in page order; the index of each entry is the page index used by onPageSelected
     * and onViewClicked (0, 1, 2).
     */
    private List<Fragment> list = new ArrayList<>();
    private Myadapter myadapter;
    /**
     * Written by the worker thread in sameprice and read by the main-thread handler only after a
     * message is sent, which happens after the assignment.
     */
    private Myconmpaintsum myconmpaintsu = null;
    private MyAPP mAPP = null;
    /**
     * The instance handed to MyAPP, kept so onDestroy can compare it by identity.
     */
    private MyHandler handler = null;
    /**
     * Handled by MyHandler: moves one from the first tab's count to the second's; CHANGEDTwo moves
     * one from the second to the third.
     */
    private static final int CHANGED = 0x10;// 待处理数量变化的标识值
    private static final int CHANGEDTwo = 0x11;// 已投诉数量变化的标识值

    @Override
    public int onCreateResource() {
        return R.layout.activity_mycomplaint;
    }

    @Override
    protected void initView() {
        // A failure here is only printed, so Default and sameprice still run and mAPP or handler
        // may stay null; onDestroy's null check covers that case.
        try {
            tileImage.setImageResource(R.mipmap.ic_return);
            tileContentTv.setText("我的投诉");
            mAPP = (MyAPP) getApplication();
            // 实例化辅助类
            handler = new MyHandler();
            // 将handler对象传递给全局变量
            mAPP.setHandler(handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Default();
        sameprice();
    }

    // 默认样式
    private void Default() {
        // Adding order fixes the page indices: stay is page 0, is is page 1, complete is page 2.
        list.add(new Myconmplaint_stayfragment());
        list.add(new Myconmplaint_isfragment());
        list.add(new Myconmplaint_completefragment());
        myadapter = new Myadapter(getSupportFragmentManager(), list);
        mycomlaintPager.setAdapter(myadapter);
        mycomlaintPager.setCurrentItem(0);
        // The page-change listener is only attached afterwards in viewpage, so the header style
        // for page 0 is applied here directly.
        new MyconmplaintUtils().myconmplaint_stay(tablayoutOneTv, tablayoutOneSum, tablayoutOneV, tablayoutTwoTv, tablayoutTwoSum, tablayoutTwoV, tablayoutThreeTv, tablayoutThreeSum, tablayoutThreeV);
        viewpage();
    }

    /**
     * Shows progress, then fetches the counts with token off the main thread. Status 1 becomes
     * message 1, status 0 becomes 2, and a null result or exception becomes 3. Any other status
     * sends no message and the progress dialog stays up.
     */
    private void sameprice() {
        Utils.showprogress(Myconmplaint_Activity.this);
        @SuppressLint("HandlerLeak")
        final Handler handler = new Handler() {
            @SuppressLint("SetTextI18n")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    Utils.dismissprogress();
                    try {
                        // Tab one and waithandlesum take getAlready, tab two and walreadhandlesum
                        // take getAwait, tab three and retreathandlesum take getRetreat, so labels
                        // and statics start equal; e.g. already 5 and await 2 give "(5)" and
                        // "(2)".
                        Constants.waithandlesum = myconmpaintsu.getData().getAlready();
                        Constants.walreadhandlesum = myconmpaintsu.getData().getAwait();
                        Constants.retreathandlesum = myconmpaintsu.getData().getRetreat();
                        tablayoutOneSum.setText("(" + myconmpaintsu.getData().getAlready() + ")");
                        tablayoutTwoSum.setText("(" + myconmpaintsu.getData().getAwait() + ")");
                        tablayoutThreeSum.setText("(" + myconmpaintsu.getData().getRetreat() + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Status 0 and failures only close the progress dialog; the tab labels keep
                // whatever the layout already shows.
                if (msg.what == 2) {
                    try {
                        Utils.dismissprogress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (msg.what == 3) {
                    try {
                        Utils.dismissprogress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The blocking request runs here on the worker thread; the result is stored in
                    // the field before any message is posted.
                    myconmpaintsu = new MyconmpaintModel().myconmpaintsu(token);
                    if (myconmpaintsu != null) {
                        if (myconmpaintsu.getStatus() == 1) {
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                        if (myconmpaintsu.getStatus() == 0) {
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            handler.sendMessage(message);
                        }
                    } else {
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including from the request, is reported as code 3 so the
                    // progress dialog is still dismissed.
                    handler.sendEmptyMessage(3);
                }
            }
        }).start();
    }

    private void viewpage() {
        // Keeps the header in step with swipes: each selected index restyles the same nine views
        // as a click on that tab.
        mycomlaintPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        new MyconmplaintUtils().myconmplaint_stay(tablayoutOneTv, tablayoutOneSum, tablayoutOneV, tablayoutTwoTv, tablayoutTwoSum, tablayoutTwoV, tablayoutThreeTv, tablayoutThreeSum, tablayoutThreeV);
                        break;
                    case 1:
                        new MyconmplaintUtils().myconmplaint_is(tablayoutOneTv, tablayoutOneSum, tablayoutOneV, tablayoutTwoTv, tablayoutTwoSum, tablayoutTwoV, tablayoutThreeTv, tablayoutThreeSum, tablayoutThreeV);
                        break;
                    case 2:
                        new MyconmplaintUtils().myconmplaint_complete(tablayoutOneTv, tablayoutOneSum, tablayoutOneV, tablayoutTwoTv, tablayoutTwoSum, tablayoutTwoV, tablayoutThreeTv, tablayoutThreeSum, tablayoutThreeV);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Both the back icon and its container close the page. Tab clicks restyle first, then switch
     * page; a page change also fires onPageSelected, which applies the same style again.
     */
    @OnClick({R.id.tile_image, R.id.tile_ll_image, R.id.tablayout_one_lil, R.id.tablayout_two_lil, R.id.tablayout_Three_lil})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tile_image:
                finish();
                break;
            case R.id.tile_ll_image:
                finish();
                break;
            case R.id.tablayout_one_lil:
                new MyconmplaintUtils().myconmplaint_stay(tablayoutOneTv, tablayoutOneSum, tablayoutOneV, tablayoutTwoTv, tablayoutTwoSum, tablayoutTwoV, tablayoutThreeTv, tablayoutThreeSum, tablayoutThreeV);
                mycomlaintPager.setCurrentItem(0);
                break;
            case R.id.tablayout_two_lil:
                new MyconmplaintUtils().myconmplaint_is(tablayoutOneTv, tablayoutOneSum, tablayoutOneV, tablayoutTwoTv, tablayoutTwoSum, tablayoutTwoV, tablayoutThreeTv, tablayoutThreeSum, tablayoutThreeV);
                mycomlaintPager.setCurrentItem(1);
                break;
            case R.id.tablayout_Three_lil:
                new MyconmplaintUtils().myconmplaint_complete(tablayoutOneTv, tablayoutOneSum, tablayoutOneV, tablayoutTwoTv, tablayoutTwoSum, tablayoutTwoV, tablayoutThreeTv, tablayoutThreeSum, tablayoutThreeV);
                mycomlaintPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Built on the main thread in initView, so messages are handled there. Each message shifts one
     * unit. Starting from (3),(1),(0), a CHANGED gives (2),(2),(0) and a following CHANGEDTwo
     * gives (2),(1),(1).
     */
    @SuppressLint("HandlerLeak")
    public final class MyHandler extends Handler {

        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == CHANGED) {//待处理数量变化
                    // The source count stops at zero but the destination still grows; from (0),(1)
                    // a CHANGED gives (0),(2).
                    if (Constants.waithandlesum > 0)
                        Constants.waithandlesum--;
                    Constants.walreadhandlesum++;
                    tablayoutOneSum.setText("(" + Constants.waithandlesum + ")");
                    tablayoutTwoSum.setText("(" + Constants.walreadhandlesum + ")");
                }
                if(msg.what==CHANGEDTwo){
                    if (Constants.walreadhandlesum > 0)
                        Constants.walreadhandlesum--;
                    Constants.retreathandlesum++;
                    tablayoutTwoSum.setText("(" + Constants.walreadhandlesum + ")");
                    tablayoutThreeSum.setText("(" + Constants.retreathandlesum + ")");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放应用保存的本页 Handler
        if (mAPP != null && mAPP.getHandler() == handler) {
            mAPP.setHandler(null);
        }
    }
}
