/*
 * Binds a Milkrecovery_waitframent's recycler view and SmartRefreshLayout from the given view tree
 * into its fields, and nulls them on unbind. There is only the two-argument constructor, so the
 * caller must pass the fragment's inflated view as the source. No listeners are set, so unbind
 * only clears fields and may run once.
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

public class Milkrecovery_waitframent_ViewBinding implements Unbinder {
  private Milkrecovery_waitframent target;

  @UiThread
  public Milkrecovery_waitframent_ViewBinding(Milkrecovery_waitframent target, View source) {
    this.target = target;

    target.MilkinstallRecyclerView = Utils.findRequiredViewAsType(source, R.id.Milkinstall_RecyclerView, "field 'MilkinstallRecyclerView'", RecyclerView.class);
    target.milkinstallRefreshLayout = Utils.findRequiredViewAsType(source, R.id.milkinstall_refreshLayout, "field 'milkinstallRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Milkrecovery_waitframent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MilkinstallRecyclerView = null;
    target.milkinstallRefreshLayout = null;
  }
}
