/*
 * Binds LaunchActivity's skip text view from a view tree into its mSkipTxt field and nulls that
 * field on unbind. The one-argument constructor uses the activity window's decor view as the tree.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calrolio.yjapplication.R;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
    this.target = target;

    target.mSkipTxt = Utils.findRequiredViewAsType(source, R.id.txt_skip, "field 'mSkipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkipTxt = null;
  }
}
