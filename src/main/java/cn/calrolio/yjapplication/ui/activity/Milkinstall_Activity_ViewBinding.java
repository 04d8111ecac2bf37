/*
 * Wires a Milkinstall_Activity's views to its fields. The constructor looks up each view by id
 * under a root view, casts it to the field's declared type and stores it on the activity. On four
 * of those views it installs a click listener that forwards to the activity's onViewClicked. The
 * binding keeps the activity and those four views so that unbind can later null every bound field
 * and detach the listeners; unbind works once only.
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

public class Milkinstall_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held until unbind; null afterwards marks the binding as already
   * cleared.
   */
  private Milkinstall_Activity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tileImageView;
  private View tileLlImageView;
  private View mikmanagementtablayoutOneLilView;
  private View mikmanagementtablayoutTwoLilView;

  @UiThread
  public Milkinstall_Activity_ViewBinding(Milkinstall_Activity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // activity's layout must already be set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Milkinstall_Activity_ViewBinding(final Milkinstall_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the string only goes into that
    // error message, naming the field and handler that needed the view.
    view = Utils.findRequiredView(source, R.id.tile_image, "field 'tileImage' and method 'onViewClicked'");
    target.tileImage = Utils.castView(view, R.id.tile_image, "field 'tileImage'", ImageView.class);
    tileImageView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onViewClicked once; the handler receives the clicked view, which lets the activity
    // tell its four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tile_ll_image, "field 'tileLlImage' and method 'onViewClicked'");
    target.tileLlImage = Utils.castView(view, R.id.tile_ll_image, "field 'tileLlImage'", LinearLayout.class);
    tileLlImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call and not kept here, since unbind
    // has no listener to remove from them.
    target.tileContentTv = Utils.findRequiredViewAsType(source, R.id.tile_content_tv, "field 'tileContentTv'", TextView.class);
    target.mikmanagementtablayoutOneTv = Utils.findRequiredViewAsType(source, R.id.mikmanagementtablayout_one_tv, "field 'mikmanagementtablayoutOneTv'", TextView.class);
    target.mikmanagementtablayoutOneSum = Utils.findRequiredViewAsType(source, R.id.mikmanagementtablayout_one_sum, "field 'mikmanagementtablayoutOneSum'", TextView.class);
    // Bound as a plain View, so any view class with this id is accepted without a cast check.
    target.mikmanagementtablayoutOneV = Utils.findRequiredView(source, R.id.mikmanagementtablayout_one_V, "field 'mikmanagementtablayoutOneV'");
    view = Utils.findRequiredView(source, R.id.mikmanagementtablayout_one_lil, "field 'mikmanagementtablayoutOneLil' and method 'onViewClicked'");
    target.mikmanagementtablayoutOneLil = Utils.castView(view, R.id.mikmanagementtablayout_one_lil, "field 'mikmanagementtablayoutOneLil'", LinearLayout.class);
    mikmanagementtablayoutOneLilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mikmanagementtablayoutTwoTv = Utils.findRequiredViewAsType(source, R.id.mikmanagementtablayout_two_tv, "field 'mikmanagementtablayoutTwoTv'", TextView.class);
    target.mikmanagementtablayoutTwoSum = Utils.findRequiredViewAsType(source, R.id.mikmanagementtablayout_two_sum, "field 'mikmanagementtablayoutTwoSum'", TextView.class);
    target.mikmanagementtablayouttTwoV = Utils.findRequiredView(source, R.id.mikmanagementtablayoutt_two_V, "field 'mikmanagementtablayouttTwoV'");
    view = Utils.findRequiredView(source, R.id.mikmanagementtablayout_two_lil, "field 'mikmanagementtablayoutTwoLil' and method 'onViewClicked'");
    target.mikmanagementtablayoutTwoLil = Utils.castView(view, R.id.mikmanagementtablayout_two_lil, "field 'mikmanagementtablayoutTwoLil'", LinearLayout.class);
    mikmanagementtablayoutTwoLilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.MiklinstallPager = Utils.findRequiredViewAsType(source, R.id.Miklinstall_pager, "field 'MiklinstallPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Milkinstall_Activity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the state check above catches any later call even though the fields are
    // still being released.
    this.target = null;

    target.tileImage = null;
    target.tileLlImage = null;
    target.tileContentTv = null;
    target.mikmanagementtablayoutOneTv = null;
    target.mikmanagementtablayoutOneSum = null;
    target.mikmanagementtablayoutOneV = null;
    target.mikmanagementtablayoutOneLil = null;
    target.mikmanagementtablayoutTwoTv = null;
    target.mikmanagementtablayoutTwoSum = null;
    target.mikmanagementtablayouttTwoV = null;
    target.mikmanagementtablayoutTwoLil = null;
    target.MiklinstallPager = null;

    // Detaching each listener drops the view's reference to the anonymous listener and, through
    // it, to the activity.
    tileImageView.setOnClickListener(null);
    tileImageView = null;
    tileLlImageView.setOnClickListener(null);
    tileLlImageView = null;
    mikmanagementtablayoutOneLilView.setOnClickListener(null);
    mikmanagementtablayoutOneLilView = null;
    mikmanagementtablayoutTwoLilView.setOnClickListener(null);
    mikmanagementtablayoutTwoLilView = null;
  }
}
