/*
 * Base for fragments that inflate a layout chosen by the subclass and then call initView once the
 * view exists. The layout is inflated with attachToRoot false, because the fragment manager adds
 * the view to the container itself.
 */
package cn.calrolio.yjapplication.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 加载页面UI
     */
    protected abstract int setLayoutResouceId();

    /**
     * 设置页面控件
     */
    public abstract void initView(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(setLayoutResouceId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //子类绑定控件之后再初始化
        initView(savedInstanceState);
    }
}
