/*
 * Binds views from a Personalinformention_Activity layout into that activity's fields, and sends
 * clicks on tile_image and tile_ll_image to target.onViewClicked. The one-argument constructor
 * searches from the window's decor view, so the activity's content must already be set; the
 * two-argument one searches from any root given to it. The two clickable views are also kept in
 * private fields so unbind can detach their listeners after the activity's fields are nulled.
 * unbind works once; a second call throws IllegalStateException.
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
import cn.calrolio.yjapplication.utils.ZQImageViewRoundOval;

public class Personalinformention_Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private Personalinformention_Activity target;

  private View view2131165540;

  private View view2131165541;

  @UiThread
  public Personalinformention_Activity_ViewBinding(Personalinformention_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Personalinformention_Activity_ViewBinding(final Personalinformention_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the description string in the message;
    // the view is then cast and also remembered in view2131165540 for listener removal.
    view = Utils.findRequiredView(source, R.id.tile_image, "field 'tileImage' and method 'onViewClicked'");
    target.tileImage = Utils.castView(view, R.id.tile_image, "field 'tileImage'", ImageView.class);
    view2131165540 = view;
    // Both listeners call the same onViewClicked with the clicked view, so the activity must tell
    // tile_image and tile_ll_image apart by id.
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
    target.personalinformationName = Utils.findRequiredViewAsType(source, R.id.personalinformation_name, "field 'personalinformationName'", TextView.class);
    target.personalinformationPhone = Utils.findRequiredViewAsType(source, R.id.personalinformation_phone, "field 'personalinformationPhone'", TextView.class);
    target.personalinformationIv = Utils.findRequiredViewAsType(source, R.id.personalinformation_iv, "field 'personalinformationIv'", ZQImageViewRoundOval.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before anything is cleared, so a second call hits
    // the null check and throws.
    Personalinformention_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tileImage = null;
    target.tileLlImage = null;
    target.tileContentTv = null;
    target.personalinformationName = null;
    target.personalinformationPhone = null;
    target.personalinformationIv = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    view2131165540.setOnClickListener(null);
    view2131165540 = null;
    view2131165541.setOnClickListener(null);
    view2131165541 = null;
  }
}
