/*
 * Binds the recycler view and refresh layout of a Myconmplaint_completefragment from the passed
 * view tree. Either id missing throws at construction. The caller must supply the fragment's root
 * view, since there is no constructor that finds one. unbind nulls both fields and throws if
 * called a second time.
 */
package cn.calrolio.yjapplication.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calrolio.yjapplication.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Myconmplaint_completefragment_ViewBinding implements Unbinder {
  private Myconmplaint_completefragment target;

  @UiThread
  public Myconmplaint_completefragment_ViewBinding(Myconmplaint_completefragment target, View source) {
    this.target = target;

    target.myconmplaintRecyclerView = Utils.findRequiredViewAsType(source, R.id.myconmplaint_RecyclerView, "field 'myconmplaintRecyclerView'", RecyclerView.class);
    target.myconmpaintStayRefreshLayout = Utils.findRequiredViewAsType(source, R.id.myconmpaint_stay_refreshLayout, "field 'myconmpaintStayRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Myconmplaint_completefragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myconmplaintRecyclerView = null;
    target.myconmpaintStayRefreshLayout = null;
  }
}
