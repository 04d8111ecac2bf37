// Stand-in for SlideMenuLayout (com.jkb.slidemenu): 侧滑菜单布局，第一个子View是左侧菜单，第二个是内容；
// 打开时菜单显示在左边，内容右移菜单的宽度（无动画）。
package com.jkb.slidemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SlideMenuLayout extends ViewGroup {

    private boolean leftSlideOpen;

    public SlideMenuLayout(Context context) {
        this(context, null);
    }

    public SlideMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLeftSlideOpen() {
        return leftSlideOpen;
    }

    public void toggleLeftSlide() {
        setLeftSlide(!leftSlideOpen);
    }

    public void closeLeftSlide() {
        setLeftSlide(false);
    }

    /**
     * Opening and closing jump at once and there is no touch dragging in this stub; the library
     * slides its menu and follows swipes.
     */
    private void setLeftSlide(boolean open) {
        leftSlideOpen = open;
        getChildAt(0).setVisibility(open ? VISIBLE : INVISIBLE);
        requestLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(0).setVisibility(INVISIBLE); // 菜单默认关闭
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        View menu = getChildAt(0);
        int menuWidth = menu.getLayoutParams().width;
        if (menuWidth == LayoutParams.MATCH_PARENT) {
            // 菜单宽度为 match_parent 时取布局宽度的80%
            menu.measure(MeasureSpec.makeMeasureSpec(width * 4 / 5, MeasureSpec.EXACTLY), exactHeight);
        } else {
            menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menuWidth), exactHeight);
        }
        getChildAt(1).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), exactHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View menu = getChildAt(0);
        int offset = leftSlideOpen ? menu.getMeasuredWidth() : 0;
        int height = b - t;
        // 关闭时菜单在屏幕左侧外面
        menu.layout(offset - menu.getMeasuredWidth(), 0, offset, height);
        getChildAt(1).layout(offset, 0, offset + r - l, height);
    }
}
