/*
 * Renewal-management screen with three tabs in a ViewPager, waiting, already renewed and expired
 * renewals, each a fragment held in a field. Tab headers are three clickable layouts; tapping one
 * or swiping the pager calls a MyconmplaintUtils method that restyles all nine header views for
 * that position, and tapping also moves the pager. The search button copies the trimmed text into
 * every fragment's word field and calls lazyLoad on the visible one only. BaseappActivity takes
 * the layout from onCreateResource and then calls initView, which uses the bound views.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.adapter.Myadapter;
import cn.calrolio.yjapplication.ui.base.BaseappActivity;
import cn.calrolio.yjapplication.ui.fragment.Continued_Alreadyframent;
import cn.calrolio.yjapplication.ui.fragment.Continued_Outyframent;
import cn.calrolio.yjapplication.ui.fragment.Continued_waitframent;
import cn.calrolio.yjapplication.utils.Constants;
import cn.calrolio.yjapplication.utils.MyconmplaintUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 续订管理
 */
public class Continuedmanagment_Activity extends BaseappActivity {
    /**
     * These views are filled by Continuedmanagment_Activity_ViewBinding; each tab has a set of
     * label, count, underline and clickable layout.
     */
    @BindView(R.id.tile_image)
    ImageView tileImage;
    @BindView(R.id.tile_ll_image)
    LinearLayout tileLlImage;
    @BindView(R.id.tile_content_tv)
    TextView tileContentTv;
    @BindView(R.id.tablayout_one_tv)
    TextView tablayoutOneTv;
    @BindView(R.id.tablayout_one_sum)
    TextView tablayoutOneSum;
    @BindView(R.id.tablayout_one_V)
    View tablayoutOneV;
    @BindView(R.id.tablayout_one_lil)
    LinearLayout tablayoutOneLil;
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
    @BindView(R.id.continued_search_et)
    EditText continuedSearchEt;
    @BindView(R.id.continued_search_btn)
    Button continuedSearchBtn;
    @BindView(R.id.continued_pager)
    ViewPager continuedPager;
    /**
     * The order of pages in this list fixes the pager positions, 0 waiting, 1 already, 2 expired,
     * and the switch statements below rely on it.
     */
    private List<Fragment> list = new ArrayList<>();
    private Myadapter myadapter;
    /**
     * Fragments are created once with the activity and kept as fields so the search handler can
     * set their word directly.
     */
    private Continued_waitframent continuedWaitframent = new Continued_waitframent();
    private Continued_Alreadyframent continuedAlreadyframent = new Continued_Alreadyframent();
    private Continued_Outyframent continuedOutyframent = new Continued_Outyframent();

    @Override
    public int onCreateResource() {
        return R.layout.activity_continuedmanagment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        tileImage.setImageResource(R.mipmap.ic_return);
        tileContentTv.setText("续订管理");
        //待续订数量
        tablayoutOneSum.setText("(" + Constants.milkcontinuesum + ")");
        // Default is meant to run once from initView; calling it again would add the same three
        // fragments to list a second time.
        Default();
    }

    // 默认样式
    private void Default() {
        list.add(continuedWaitframent);
        list.add(continuedAlreadyframent);
        list.add(continuedOutyframent);
        myadapter = new Myadapter(getSupportFragmentManager(), list);
        continuedPager.setAdapter(myadapter);
        // The page-change listener is attached only afterwards in viewpage, so selecting page 0
        // here triggers no restyle and the first tab is styled explicitly on the next line.
        continuedPager.setCurrentItem(0);
        new MyconmplaintUtils().myconmplaint_stay(tablayoutOneTv, tablayoutOneSum, tablayoutOneV, tablayoutTwoTv, tablayoutTwoSum, tablayoutTwoV, tablayoutThreeTv, tablayoutThreeSum, tablayoutThreeV);
        viewpage();
    }

    private void viewpage() {
        // setOnPageChangeListener replaces any previous listener rather than adding one; only
        // onPageSelected does work.
        continuedPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Positions outside 0 to 2 match no case and leave the headers unchanged; with
                // three pages none occur.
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

    @OnClick({R.id.tile_image, R.id.tile_ll_image, R.id.tablayout_one_lil, R.id.tablayout_two_lil, R.id.tablayout_Three_lil, R.id.continued_search_btn})
    public void onViewClicked(View view) {
        // tile_image and tile_ll_image share one branch, so a tap on either closes the screen.
        switch (view.getId()) {
            case R.id.tile_image:
            case R.id.tile_ll_image:
                finish();
                break;
            case R.id.tablayout_one_lil:
                // Header styling runs before setCurrentItem; when the page actually changes the
                // pager then fires onPageSelected, which applies the same style a second time.
                new MyconmplaintUtils().myconmplaint_stay(tablayoutOneTv, tablayoutOneSum, tablayoutOneV, tablayoutTwoTv, tablayoutTwoSum, tablayoutTwoV, tablayoutThreeTv, tablayoutThreeSum, tablayoutThreeV);
                continuedPager.setCurrentItem(0);
                break;
            case R.id.tablayout_two_lil:
                new MyconmplaintUtils().myconmplaint_is(tablayoutOneTv, tablayoutOneSum, tablayoutOneV, tablayoutTwoTv, tablayoutTwoSum, tablayoutTwoV, tablayoutThreeTv, tablayoutThreeSum, tablayoutThreeV);
                continuedPager.setCurrentItem(1);
                break;
            case R.id.tablayout_Three_lil:
                new MyconmplaintUtils().myconmplaint_complete(tablayoutOneTv, tablayoutOneSum, tablayoutOneV, tablayoutTwoTv, tablayoutTwoSum, tablayoutTwoV, tablayoutThreeTv, tablayoutThreeSum, tablayoutThreeV);
                continuedPager.setCurrentItem(2);
                break;
            case R.id.continued_search_btn:
                //搜索内容交给三个页面,当前页面立即刷新,其余页面显示时刷新
                String word = continuedSearchEt.getText().toString().trim();
                // An empty search field gives an empty word after trim, which is still pushed to
                // every fragment and reloads the current one.
                continuedWaitframent.word = word;
                continuedAlreadyframent.word = word;
                continuedOutyframent.word = word;
                // getCurrentItem returns 0, 1 or 2 here, matching the order the fragments were
                // added to list.
                switch (continuedPager.getCurrentItem()) {
                    case 0:
                        continuedWaitframent.lazyLoad();
                        break;
                    case 1:
                        continuedAlreadyframent.lazyLoad();
                        break;
                    case 2:
                        continuedOutyframent.lazyLoad();
                        break;
                }
                break;
        }
    }
}
