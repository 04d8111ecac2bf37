/*
 * Binds views from the activity's layout to fields of Customerdetails_Activity and sends debounced
 * clicks on the tile_ll_image container to onViewClicked. The one-argument constructor passes the
 * window's decor view to the two-argument constructor, which does the lookups. unbind clears every
 * bound field and the click listener. It may run only once, because a second call finds the target
 * already null and throws.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calrolio.yjapplication.R;

public class Customerdetails_Activity_ViewBinding implements Unbinder {
  private Customerdetails_Activity target;

  /**
   * Keeps the clickable container so unbind can detach its listener later.
   */
  private View view2131165541;

  @UiThread
  public Customerdetails_Activity_ViewBinding(Customerdetails_Activity target) {
    // Uses the whole window's decor view as the lookup root, so the activity's content view must
    // be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Customerdetails_Activity_ViewBinding(final Customerdetails_Activity target, View source) {
    this.target = target;

    View view;
    target.tileImage = Utils.findRequiredViewAsType(source, R.id.tile_image, "field 'tileImage'", ImageView.class);
    // This view is both a bound field and a click source, so it is found untyped first and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tile_ll_image, "field 'tileLlImage' and method 'onViewClicked'");
    target.tileLlImage = Utils.castView(view, R.id.tile_ll_image, "field 'tileLlImage'", LinearLayout.class);
    view2131165541 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tileContentTv = Utils.findRequiredViewAsType(source, R.id.tile_content_tv, "field 'tileContentTv'", TextView.class);
    target.customerdetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.customerdetails_RecyclerView, "field 'customerdetailsRecyclerView'", RecyclerView.class);
    target.customerdetailActivityName = Utils.findRequiredViewAsType(source, R.id.customerdetail_activity_name, "field 'customerdetailActivityName'", TextView.class);
    target.customerdetailActivityPhone = Utils.findRequiredViewAsType(source, R.id.customerdetail_activity_phone, "field 'customerdetailActivityPhone'", TextView.class);
    target.customerdetailActivityAdress = Utils.findRequiredViewAsType(source, R.id.customerdetail_activity_adress, "field 'customerdetailActivityAdress'", TextView.class);
    target.customerdetailIv = Utils.findRequiredViewAsType(source, R.id.customerdetail_iv, "field 'customerdetailIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Customerdetails_Activity target = this.target;
    // Nulling target marks the binding as cleared, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tileImage = null;
    target.tileLlImage = null;
    target.tileContentTv = null;
    target.customerdetailsRecyclerView = null;
    target.customerdetailActivityName = null;
    target.customerdetailActivityPhone = null;
    target.customerdetailActivityAdress = null;
    target.customerdetailIv = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    view2131165541.setOnClickListener(null);
    view2131165541 = null;
  }
}
