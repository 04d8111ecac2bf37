/*
 * Wires Milkmanagment_Activity to its layout. Two title-bar views and two list rows are found,
 * stored in the activity's fields and given debouncing click listeners that all call onViewClicked
 * with the clicked view. The title text is bound without a listener. Each clickable view is also
 * kept in a private field, so unbind can null the activity's fields and then detach the four
 * listeners.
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

public class Milkmanagment_Activity_ViewBinding implements Unbinder {
  private Milkmanagment_Activity target;

  /**
   * The four private view fields each hold one clickable view, so unbind can remove the listener
   * set on it in the constructor.
   */
  private View view2131165540;

  private View view2131165541;

  private View view2131165405;

  private View view2131165406;

  @UiThread
  public Milkmanagment_Activity_ViewBinding(Milkmanagment_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Milkmanagment_Activity_ViewBinding(final Milkmanagment_Activity target, View source) {
    this.target = target;

    View view;
    // The local view is reused for each clickable id: found, cast for the activity's field, saved
    // for unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.tile_image, "field 'tileImage' and method 'onViewClicked'");
    target.tileImage = Utils.castView(view, R.id.tile_image, "field 'tileImage'", ImageView.class);
    view2131165540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets one activity method serve all four views, which it must
        // tell apart by the view it receives.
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
    // Only bound, with no listener, so it needs no private field and unbind just nulls it.
    target.tileContentTv = Utils.findRequiredViewAsType(source, R.id.tile_content_tv, "field 'tileContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.milkmanagement_install, "field 'milkmanagementInstall' and method 'onViewClicked'");
    target.milkmanagementInstall = Utils.castView(view, R.id.milkmanagement_install, "field 'milkmanagementInstall'", LinearLayout.class);
    view2131165405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.milkmanagement_rec, "field 'milkmanagementRec' and method 'onViewClicked'");
    target.milkmanagementRec = Utils.castView(view, R.id.milkmanagement_rec, "field 'milkmanagementRec'", LinearLayout.class);
    view2131165406 = view;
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
    Milkmanagment_Activity target = this.target;
    // A second call throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tileImage = null;
    target.tileLlImage = null;
    target.tileContentTv = null;
    target.milkmanagementInstall = null;
    target.milkmanagementRec = null;

    view2131165540.setOnClickListener(null);
    view2131165540 = null;
    view2131165541.setOnClickListener(null);
    view2131165541 = null;
    view2131165405.setOnClickListener(null);
    view2131165405 = null;
    view2131165406.setOnClickListener(null);
    view2131165406 = null;
  }
}
