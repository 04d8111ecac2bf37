/*
 * Binds Myclient_Activity's views from a root view: two clickable LinearLayouts, a text field, a
 * RecyclerView and a SmartRefreshLayout. Clicks on the two layouts are debounced and sent to the
 * activity's shared onViewClicked. unbind, which may be called only once, clears the fields and
 * detaches both listeners.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calrolio.yjapplication.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Myclient_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to reject a second call.
   */
  private Myclient_Activity target;

  private View view2131165423;

  private View view2131165427;

  @UiThread
  public Myclient_Activity_ViewBinding(Myclient_Activity target) {
    // The decor view is the lookup root, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Myclient_Activity_ViewBinding(final Myclient_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.myclient_back, "field 'myclientBack' and method 'onViewClicked'");
    target.myclientBack = Utils.castView(view, R.id.myclient_back, "field 'myclientBack'", LinearLayout.class);
    view2131165423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, so the activity distinguishes the two layouts by
        // the passed view.
        target.onViewClicked(p0);
      }
    });
    // The EditText only gets bound here; no listener is attached to it.
    target.myclientEt = Utils.findRequiredViewAsType(source, R.id.myclient_et, "field 'myclientEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.myclients, "field 'myclients' and method 'onViewClicked'");
    target.myclients = Utils.castView(view, R.id.myclients, "field 'myclients'", LinearLayout.class);
    view2131165427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myclientRecyclerView = Utils.findRequiredViewAsType(source, R.id.myclient_RecyclerView, "field 'myclientRecyclerView'", RecyclerView.class);
    // The cast fails if the element with this id is not a SmartRefreshLayout.
    target.myclientRefreshLayout = Utils.findRequiredViewAsType(source, R.id.myclient_refreshLayout, "field 'myclientRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Myclient_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myclientBack = null;
    target.myclientEt = null;
    target.myclients = null;
    target.myclientRecyclerView = null;
    target.myclientRefreshLayout = null;

    // Both listeners are detached so these views no longer refer to the activity through them.
    view2131165423.setOnClickListener(null);
    view2131165423 = null;
    view2131165427.setOnClickListener(null);
    view2131165427 = null;
  }
}
