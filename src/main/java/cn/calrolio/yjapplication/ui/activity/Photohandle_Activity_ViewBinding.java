/*
 * Looks up the bg image, the img PhotoView and the parent FrameLayout in a Photohandle_Activity
 * layout and stores them in the activity's fields; unbind sets those fields back to null. No click
 * listeners are attached, so unbind only clears fields, and it throws IllegalStateException if the
 * bindings were already cleared.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calrolio.yjapplication.R;

import com.bm.library.PhotoView;

public class Photohandle_Activity_ViewBinding implements Unbinder {
  private Photohandle_Activity target;

  @UiThread
  public Photohandle_Activity_ViewBinding(Photohandle_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Photohandle_Activity_ViewBinding(Photohandle_Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, so the
    // layout must contain all three.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", PhotoView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Photohandle_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.img = null;
    target.parent = null;
  }
}
