/*
 * Binds views from a root view into fields of Milkrecovery_Activity, looking each one up by
 * resource id and casting it to the field's type. Four of the views also get debouncing click
 * listeners that all forward to the activity's single onViewClicked, which receives the clicked
 * view and must tell the views apart from it. Those four views are kept in fields here so that
 * unbind can detach their listeners. After construction, unbind may be called only once; it clears
 * every bound field and listener.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calrolio.yjapplication.R;

public class Milkrecovery_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null so that a later unbind call
   * can detect it.
   */
  private Milkrecovery_Activity target;

  /**
   * Held only so unbind can remove this view's click listener; the next three view fields do the
   * same for their views.
   */
  private View view2131165540;

  private View view2131165541;

  private View view2131165393;

  private View view2131165397;

  @UiThread
  public Milkrecovery_Activity_ViewBinding(Milkrecovery_Activity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Milkrecovery_Activity_ViewBinding(final Milkrecovery_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and its description string
    // names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.tile_image, "field 'tileImage' and method 'onViewClicked'");
    // castView fails if the found view is not an ImageView, so the layout element and the field
    // type must match.
    target.tileImage = Utils.castView(view, R.id.tile_image, "field 'tileImage'", ImageView.class);
    view2131165540 = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tile_ll_image, "field 'tileLlImage' and method 'onViewClicked'");
    target.tileLlImage = Utils.castView(view, R.id.tile_ll_image, "field 'tileLlImage'", LinearLayout.class);
    view2131165541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers need no stored reference here; findRequiredViewAsType does the
    // lookup and the cast in one call.
    target.tileContentTv = Utils.findRequiredViewAsType(source, R.id.tile_content_tv, "field 'tileContentTv'", TextView.class);
    target.mikmanagementrecoverytablayoutOneTv = Utils.findRequiredViewAsType(source, R.id.mikmanagementrecoverytablayout_one_tv, "field 'mikmanagementrecoverytablayoutOneTv'", TextView.class);
    target.mikmanagementrecoverytablayoutOneSum = Utils.findRequiredViewAsType(source, R.id.mikmanagementrecoverytablayout_one_sum, "field 'mikmanagementrecoverytablayoutOneSum'", TextView.class);
    // Bound as a plain View with no cast, so any view type is accepted under this id.
    target.mikmanagementrecoverytablayoutOneV = Utils.findRequiredView(source, R.id.mikmanagementrecoverytablayout_one_V, "field 'mikmanagementrecoverytablayoutOneV'");
    view = Utils.findRequiredView(source, R.id.mikmanagementrecoverytablayout_one_lil, "field 'mikmanagementrecoverytablayoutOneLil' and method 'onViewClicked'");
    target.mikmanagementrecoverytablayoutOneLil = Utils.castView(view, R.id.mikmanagementrecoverytablayout_one_lil, "field 'mikmanagementrecoverytablayoutOneLil'", LinearLayout.class);
    view2131165393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mikmanagementrecoverytablayoutTwoTv = Utils.findRequiredViewAsType(source, R.id.mikmanagementrecoverytablayout_two_tv, "field 'mikmanagementrecoverytablayoutTwoTv'", TextView.class);
    target.mikmanagementrecoverytablayoutTwoSum = Utils.findRequiredViewAsType(source, R.id.mikmanagementrecoverytablayout_two_sum, "field 'mikmanagementrecoverytablayoutTwoSum'", TextView.class);
    target.mikmanagementrecoverytablayoutTwoV = Utils.findRequiredView(source, R.id.mikmanagementrecoverytablayout_two_V, "field 'mikmanagementrecoverytablayoutTwoV'");
    view = Utils.findRequiredView(source, R.id.mikmanagementrecoverytablayout_two_lil, "field 'mikmanagementrecoverytablayoutTwoLil' and method 'onViewClicked'");
    target.mikmanagementrecoverytablayoutTwoLil = Utils.castView(view, R.id.mikmanagementrecoverytablayout_two_lil, "field 'mikmanagementrecoverytablayoutTwoLil'", LinearLayout.class);
    view2131165397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any lookup before this one fails, construction stops there and the fields already
    // assigned stay set.
    target.MilkrecoveryPager = Utils.findRequiredViewAsType(source, R.id.Milkrecovery_pager, "field 'MilkrecoveryPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Milkrecovery_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws instead of nulling fields
    // again.
    this.target = null;

    target.tileImage = null;
    target.tileLlImage = null;
    target.tileContentTv = null;
    target.mikmanagementrecoverytablayoutOneTv = null;
    target.mikmanagementrecoverytablayoutOneSum = null;
    target.mikmanagementrecoverytablayoutOneV = null;
    target.mikmanagementrecoverytablayoutOneLil = null;
    target.mikmanagementrecoverytablayoutTwoTv = null;
    target.mikmanagementrecoverytablayoutTwoSum = null;
    target.mikmanagementrecoverytablayoutTwoV = null;
    target.mikmanagementrecoverytablayoutTwoLil = null;
    target.MilkrecoveryPager = null;

    // Removing the listeners stops these views from holding anonymous listeners that refer to the
    // activity.
    view2131165540.setOnClickListener(null);
    view2131165540 = null;
    view2131165541.setOnClickListener(null);
    view2131165541 = null;
    view2131165393.setOnClickListener(null);
    view2131165393 = null;
    view2131165397.setOnClickListener(null);
    view2131165397 = null;
  }
}
