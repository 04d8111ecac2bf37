/*
 * Binds a Sameprice_Activity's title bar views and its RecyclerView into the activity's fields,
 * and routes clicks from tile_image, tile_ll_image, tile_right_iv and tile_right_LINE to the
 * single target.onViewClicked, which must separate them by view id. Each clickable view is also
 * kept in a private field so unbind can remove its listener after the activity's fields are
 * nulled. tileContentTv and samepriceRecyclerView receive no listener. The layout must be in place
 * before construction, and unbind may run only once.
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

public class Sameprice_Activity_ViewBinding implements Unbinder {
  private Sameprice_Activity target;

  /**
   * These four fields exist only so unbind can still reach the clickable views once the target's
   * own fields have been cleared.
   */
  private View view2131165540;

  private View view2131165541;

  private View view2131165543;

  private View view2131165542;

  @UiThread
  public Sameprice_Activity_ViewBinding(Sameprice_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it; they call the activity directly,
   * so they stay live until unbind detaches them.
   */
  @UiThread
  public Sameprice_Activity_ViewBinding(final Sameprice_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tile_image, "field 'tileImage' and method 'onViewClicked'");
    target.tileImage = Utils.castView(view, R.id.tile_image, "field 'tileImage'", ImageView.class);
    view2131165540 = view;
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
    target.tileContentTv = Utils.findRequiredViewAsType(source, R.id.tile_content_tv, "field 'tileContentTv'", TextView.class);
    // tile_right_iv is bound as a TextView, so the view at that id must be one, or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.tile_right_iv, "field 'tileRightIv' and method 'onViewClicked'");
    target.tileRightIv = Utils.castView(view, R.id.tile_right_iv, "field 'tileRightIv'", TextView.class);
    view2131165543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tile_right_LINE, "field 'tileRightLINE' and method 'onViewClicked'");
    target.tileRightLINE = Utils.castView(view, R.id.tile_right_LINE, "field 'tileRightLINE'", LinearLayout.class);
    view2131165542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.samepriceRecyclerView = Utils.findRequiredViewAsType(source, R.id.sameprice_RecyclerView, "field 'samepriceRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and nulling the field first makes any later unbind call fail at the null
    // check instead of clearing twice.
    Sameprice_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tileImage = null;
    target.tileLlImage = null;
    target.tileContentTv = null;
    target.tileRightIv = null;
    target.tileRightLINE = null;
    target.samepriceRecyclerView = null;

    // Every view that got a listener in the constructor has it removed here, so none keeps the
    // activity reachable through its anonymous listener.
    view2131165540.setOnClickListener(null);
    view2131165540 = null;
    view2131165541.setOnClickListener(null);
    view2131165541 = null;
    view2131165543.setOnClickListener(null);
    view2131165543 = null;
    view2131165542.setOnClickListener(null);
    view2131165542 = null;
  }
}
