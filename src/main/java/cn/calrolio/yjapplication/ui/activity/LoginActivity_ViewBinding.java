/*
 * Finds LoginActivity's two edit texts and its button in a view tree and stores them in the
 * activity's fields. Button clicks go through a debouncing listener to onViewClicked. The button
 * is also kept in a private field, so unbind can detach its listener after clearing the activity's
 * fields. unbind may run only once.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calrolio.yjapplication.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Holds the bound button so unbind can still reach it and remove its click listener after
   * target.button has been nulled.
   */
  private View view2131165229;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginAnmeEt = Utils.findRequiredViewAsType(source, R.id.login_anme_et, "field 'loginAnmeEt'", EditText.class);
    target.loginPEt = Utils.findRequiredViewAsType(source, R.id.login_p_et, "field 'loginPEt'", EditText.class);
    // findRequiredView throws if the id is missing from the tree, so a layout without this button
    // fails here rather than later on a click.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    view2131165229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginAnmeEt = null;
    target.loginPEt = null;
    target.button = null;

    view2131165229.setOnClickListener(null);
    view2131165229 = null;
  }
}
