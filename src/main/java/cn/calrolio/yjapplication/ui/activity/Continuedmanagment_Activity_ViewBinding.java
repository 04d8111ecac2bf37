/*
 * Binds Continuedmanagment_Activity's annotated view fields and click handler to the views of its
 * layout, and clears them again. The constructor looks up each id under a source view, casts it to
 * the field's type and, for the six clickable ids, keeps the view in its own field and installs a
 * DebouncingOnClickListener that calls onViewClicked. unbind reverses this: it nulls the target
 * reference and every bound field, then removes and drops the six listeners, and refuses to run
 * twice.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calrolio.yjapplication.R;

public class Continuedmanagment_Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null in unbind, which is how a second unbind is detected.
   */
  private Continuedmanagment_Activity target;

  /**
   * These six fields keep the clickable views so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View view2131165540;

  private View view2131165541;

  private View view2131165527;

  private View view2131165531;

  private View view2131165523;

  private View view2131165251;

  @UiThread
  public Continuedmanagment_Activity_ViewBinding(Continuedmanagment_Activity target) {
    // The one-argument form searches from the window's decor view, so it must run after the
    // activity's content view is set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Continuedmanagment_Activity_ViewBinding(final Continuedmanagment_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this field and method text when
    // the id is absent, so a layout missing any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.tile_image, "field 'tileImage' and method 'onViewClicked'");
    // castView checks the found view against the field's class and reports the field name if it is
    // of another type.
    target.tileImage = Utils.castView(view, R.id.tile_image, "field 'tileImage'", ImageView.class);
    view2131165540 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Views without a click handler are looked up and cast in one step with
    // findRequiredViewAsType.
    target.tileContentTv = Utils.findRequiredViewAsType(source, R.id.tile_content_tv, "field 'tileContentTv'", TextView.class);
    target.tablayoutOneTv = Utils.findRequiredViewAsType(source, R.id.tablayout_one_tv, "field 'tablayoutOneTv'", TextView.class);
    target.tablayoutOneSum = Utils.findRequiredViewAsType(source, R.id.tablayout_one_sum, "field 'tablayoutOneSum'", TextView.class);
    // The underline views are bound as plain View, so no cast type is given.
    target.tablayoutOneV = Utils.findRequiredView(source, R.id.tablayout_one_V, "field 'tablayoutOneV'");
    view = Utils.findRequiredView(source, R.id.tablayout_one_lil, "field 'tablayoutOneLil' and method 'onViewClicked'");
    target.tablayoutOneLil = Utils.castView(view, R.id.tablayout_one_lil, "field 'tablayoutOneLil'", LinearLayout.class);
    view2131165527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayoutTwoTv = Utils.findRequiredViewAsType(source, R.id.tablayout_two_tv, "field 'tablayoutTwoTv'", TextView.class);
    target.tablayoutTwoSum = Utils.findRequiredViewAsType(source, R.id.tablayout_two_sum, "field 'tablayoutTwoSum'", TextView.class);
    target.tablayoutTwoV = Utils.findRequiredView(source, R.id.tablayout_two_V, "field 'tablayoutTwoV'");
    view = Utils.findRequiredView(source, R.id.tablayout_two_lil, "field 'tablayoutTwoLil' and method 'onViewClicked'");
    target.tablayoutTwoLil = Utils.castView(view, R.id.tablayout_two_lil, "field 'tablayoutTwoLil'", LinearLayout.class);
    view2131165531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayoutThreeTv = Utils.findRequiredViewAsType(source, R.id.tablayout_Three_tv, "field 'tablayoutThreeTv'", TextView.class);
    target.tablayoutThreeSum = Utils.findRequiredViewAsType(source, R.id.tablayout_Three_sum, "field 'tablayoutThreeSum'", TextView.class);
    target.tablayoutThreeV = Utils.findRequiredView(source, R.id.tablayout_Three_V, "field 'tablayoutThreeV'");
    view = Utils.findRequiredView(source, R.id.tablayout_Three_lil, "field 'tablayoutThreeLil' and method 'onViewClicked'");
    target.tablayoutThreeLil = Utils.castView(view, R.id.tablayout_Three_lil, "field 'tablayoutThreeLil'", LinearLayout.class);
    view2131165523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.continuedSearchEt = Utils.findRequiredViewAsType(source, R.id.continued_search_et, "field 'continuedSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.continued_search_btn, "field 'continuedSearchBtn' and method 'onViewClicked'");
    target.continuedSearchBtn = Utils.castView(view, R.id.continued_search_btn, "field 'continuedSearchBtn'", Button.class);
    view2131165251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is bound last; the activity uses it from initView onward, after all fields are
    // set.
    target.continuedPager = Utils.findRequiredViewAsType(source, R.id.continued_pager, "field 'continuedPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Continuedmanagment_Activity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views, so any use of them after
    // unbind throws a NullPointerException.
    target.tileImage = null;
    target.tileLlImage = null;
    target.tileContentTv = null;
    target.tablayoutOneTv = null;
    target.tablayoutOneSum = null;
    target.tablayoutOneV = null;
    target.tablayoutOneLil = null;
    target.tablayoutTwoTv = null;
    target.tablayoutTwoSum = null;
    target.tablayoutTwoV = null;
    target.tablayoutTwoLil = null;
    target.tablayoutThreeTv = null;
    target.tablayoutThreeSum = null;
    target.tablayoutThreeV = null;
    target.tablayoutThreeLil = null;
    target.continuedSearchEt = null;
    target.continuedSearchBtn = null;
    target.continuedPager = null;

    // Each stored clickable view loses its listener, which holds the target activity, before the
    // field itself is cleared.
    view2131165540.setOnClickListener(null);
    view2131165540 = null;
    view2131165541.setOnClickListener(null);
    view2131165541 = null;
    view2131165527.setOnClickListener(null);
    view2131165527 = null;
    view2131165531.setOnClickListener(null);
    view2131165531 = null;
    view2131165523.setOnClickListener(null);
    view2131165523 = null;
    view2131165251.setOnClickListener(null);
    view2131165251 = null;
  }
}
