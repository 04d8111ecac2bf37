/*
 * Switches the look of tab headers made of a title text, a count text and an underline view. The
 * chosen tab's texts take the highlight color and its underline shows; the other tabs turn gray
 * and hide their underlines. The public methods pick the selected tab by position, so callers must
 * pass the tabs in the same order every time.
 */
package cn.calrolio.yjapplication.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * 标签头的选中样式
 */
public class MyconmplaintUtils {

    //选中:文字与数量变色,显示下划线
    private void select(TextView tv, TextView sum, View v) {
        tv.setTextColor(Color.parseColor("#5db6c4"));
        sum.setTextColor(Color.parseColor("#5db6c4"));
        v.setVisibility(View.VISIBLE);
    }

    //未选中:文字与数量灰色,隐藏下划线
    private void unselect(TextView tv, TextView sum, View v) {
        tv.setTextColor(Color.parseColor("#666666"));
        sum.setTextColor(Color.parseColor("#666666"));
        // INVISIBLE rather than GONE keeps the underline's space, so the header does not shift
        // when the selection moves.
        v.setVisibility(View.INVISIBLE);
    }

    /**
     * 奶箱 待安装/待回收
     */
    public void milkinstall_wait(TextView oneTv, TextView oneSum, View oneV, TextView twoTv, TextView twoSum, View twoV) {
        select(oneTv, oneSum, oneV);
        unselect(twoTv, twoSum, twoV);
    }

    /**
     * 奶箱 已安装/已回收
     */
    public void milkinstall_already(TextView oneTv, TextView oneSum, View oneV, TextView twoTv, TextView twoSum, View twoV) {
        unselect(oneTv, oneSum, oneV);
        select(twoTv, twoSum, twoV);
    }

    /**
     * 投诉 待处理
     */
    public void myconmplaint_stay(TextView oneTv, TextView oneSum, View oneV, TextView twoTv, TextView twoSum, View twoV, TextView threeTv, TextView threeSum, View threeV) {
        // Each three-tab method sets all three tabs, so the result does not depend on which tab
        // was selected before.
        select(oneTv, oneSum, oneV);
        unselect(twoTv, twoSum, twoV);
        unselect(threeTv, threeSum, threeV);
    }

    /**
     * 投诉 处理中
     */
    public void myconmplaint_is(TextView oneTv, TextView oneSum, View oneV, TextView twoTv, TextView twoSum, View twoV, TextView threeTv, TextView threeSum, View threeV) {
        unselect(oneTv, oneSum, oneV);
        select(twoTv, twoSum, twoV);
        unselect(threeTv, threeSum, threeV);
    }

    /**
     * 投诉 已完成
     */
    public void myconmplaint_complete(TextView oneTv, TextView oneSum, View oneV, TextView twoTv, TextView twoSum, View twoV, TextView threeTv, TextView threeSum, View threeV) {
        unselect(oneTv, oneSum, oneV);
        unselect(twoTv, twoSum, twoV);
        select(threeTv, threeSum, threeV);
    }
}
