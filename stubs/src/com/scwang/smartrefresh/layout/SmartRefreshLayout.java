// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): 包一个列表子View，
// 列表在顶部时下拉触发刷新，在底部时上拉触发加载更多。
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean loadmoreFinished;
    private final int touchSlop;
    private float downY;
    private int drag; // 1 下拉刷新，-1 上拉加载，0 无

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    /**
     * The library animates the header closed after a short delay; this stub only clears the flag
     * at once.
     */
    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void finishLoadmore() {
        loading = false;
    }

    @Override
    public void setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Only the first child is measured and placed; the library also lays out header and footer
        // views, which this stub never shows.
        if (getChildCount() > 0) {
            getChildAt(0).measure(
                    MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            getChildAt(0).layout(getPaddingLeft(), getPaddingTop(),
                    r - l - getPaddingRight(), b - t - getPaddingBottom());
        }
    }

    // 根据滑动距离和列表位置判断拖动方向
    private int checkDrag(float y) {
        View child = getChildAt(0);
        float dy = y - downY;
        if (dy > touchSlop && refreshListener != null && !refreshing
                && (child == null || !canScroll(child, -1))) {
            return 1;
        }
        if (dy < -touchSlop && loadmoreListener != null && !loading && !loadmoreFinished
                && (child == null || !canScroll(child, 1))) {
            return -1;
        }
        return 0;
    }

    // 子View或其中显示着的列表还能否往该方向滚动(不看列表条目里的列表)
    private boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup && !view.isScrollContainer()) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            drag = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && drag == 0) {
            drag = checkDrag(ev.getY());
        }
        return drag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == 0) {
                    drag = checkDrag(ev.getY());
                }
                return true;
            // Refresh or load more fires on release once the drag passed the touch slop; the
            // library instead needs the header or footer pulled past a height threshold.
            case MotionEvent.ACTION_UP:
                if (drag == 1) {
                    refreshing = true;
                    refreshListener.onRefresh(this);
                } else if (drag == -1) {
                    loading = true;
                    loadmoreListener.onLoadmore(this);
                }
                drag = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                drag = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
