/*
 * Connects Set_About_Activity to its layout in the same way as the other title-bar screens. The
 * back image, its surrounding layout and the about and cache rows each get a debouncing click
 * listener that forwards the clicked view to onViewClicked. The title text view is only bound.
 * unbind first nulls the activity's five fields, then detaches the four listeners through the
 * views saved in private fields.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calrolio.yjapplication.R;

public class Set_About_Activity_ViewBinding implements Unbinder {
  private Set_About_Activity target;

  /**
   * Kept only so unbind can clear the listener on this view; the other three view fields serve the
   * same role for their views.
   */
  private View view2131165540;

  private View view2131165541;

  private View view2131165503;

  private View view2131165504;

  @UiThread
  public Set_About_Activity_ViewBinding(Set_About_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Set_About_Activity_ViewBinding(final Set_About_Activity target, View source) {
    this.target = target;

    View view;
    // Each clickable id takes four steps in this order: find or throw, cast into the activity's
    // field, save for unbind, attach the listener.
    view = Utils.findRequiredView(source, R.id.tile_image, "field 'tileImage' and method 'onViewClicked'");
    target.tileImage = Utils.castView(view, R.id.tile_image, "field 'tileImage'", ImageView.class);
    view2131165540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so the activity chooses its action from the
        // passed view.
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
    // Has no click handler, so it needs no saved view and no listener removal.
    target.tileContentTv = Utils.findRequiredViewAsType(source, R.id.tile_content_tv, "field 'tileContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_about, "field 'setAbout' and method 'onViewClicked'");
    target.setAbout = Utils.castView(view, R.id.set_about, "field 'setAbout'", LinearLayout.class);
    view2131165503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_cache, "field 'setCache' and method 'onViewClicked'");
    target.setCache = Utils.castView(view, R.id.set_cache, "field 'setCache'", LinearLayout.class);
    view2131165504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Set_About_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tileImage = null;
    target.tileLlImage = null;
    target.tileContentTv = null;
    target.setAbout = null;
    target.setCache = null;

    // The listeners are removed through the saved views because the activity's fields were just
    // nulled above.
    view2131165540.setOnClickListener(null);
    view2131165540 = null;
    view2131165541.setOnClickListener(null);
    view2131165541 = null;
    view2131165503.setOnClickListener(null);
    view2131165503 = null;
    view2131165504.setOnClickListener(null);
    view2131165504 = null;
  }
}
