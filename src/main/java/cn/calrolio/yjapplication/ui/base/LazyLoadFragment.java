/*
 * Base for fragments that load data only when their view exists and they are visible to the user.
 * lazyLoad is called from whichever of the two events completes the pair. isInit is set after
 * initView and cleared in onDestroyView, so a visibility hint that arrives before the view is
 * built does nothing.
 */
package cn.calrolio.yjapplication.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载Fragment基类,页面可见时才加载数据
 */
public abstract class LazyLoadFragment extends Fragment {
    //搜索内容
    public String word = "";
    //视图是否已创建
    private boolean isInit = false;

    /**
     * 加载页面UI
     */
    protected abstract int setContentView();

    /**
     * 页面可见时加载数据
     */
    protected abstract void lazyLoad();

    /**
     * 设置页面控件
     */
    public abstract void initView(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(setContentView(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //子类绑定控件之后再初始化
        initView(savedInstanceState);
        // Set after initView, so lazyLoad does not run before the subclass has set up its views.
        isInit = true;
        isCanLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every later true hint calls lazyLoad again, so loading is not limited to once per view.
        isCanLoadData();
    }

    //视图已创建且可见时加载
    private void isCanLoadData() {
        if (isInit && getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
    }
}
