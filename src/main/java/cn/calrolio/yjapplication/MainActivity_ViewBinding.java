/*
 * Wires the views in a MainActivity's layout to that activity's fields and click handler, then
 * releases them again. The constructor looks up each view by id and stores it in a field of the
 * target activity. Ten clickable views get a listener that forwards every click to the one method
 * target.onViewClicked, which gets the clicked view as its argument. unbind() reverses this by
 * clearing the activity's fields and removing each listener, which it can do only because the
 * constructor kept a reference to every clickable view.
 */
package cn.calrolio.yjapplication;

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

import cn.calrolio.yjapplication.utils.ZQImageViewRoundOval;

import com.jkb.slidemenu.SlideMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while it is bound. Set to null by unbind(), which is how a second unbind()
   * is detected.
   */
  private MainActivity target;

  /**
   * Each view field below keeps one view that got a click listener in the constructor. unbind()
   * needs these references to detach the listeners, because the activity's own fields are cleared
   * first and three of these views have no activity field at all.
   */
  private View view2131165201;

  private View view2131165199;

  private View view2131165203;

  private View view2131165200;

  private View view2131165198;

  private View view2131165202;

  private View view2131165378;

  private View view2131165379;

  private View view2131165382;

  private View view2131165388;

  /**
   * Searches the activity's whole window, so the activity's content view must already be set.
   * Otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if an id is not found under source, or the view has the wrong
   * class, ButterKnife's Utils throws an IllegalStateException. The quoted text, such as "field
   * 'mainSlideMenu'", names the binding in that message. A failure partway leaves the fields
   * assigned before it set and the later ones unset.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mainSlideMenu = Utils.findRequiredViewAsType(source, R.id.mainSlideMenu, "field 'mainSlideMenu'", SlideMenuLayout.class);
    target.mianDistributionIv = Utils.findRequiredViewAsType(source, R.id.mian_distribution_iv, "field 'mianDistributionIv'", ImageView.class);
    target.mianDistributionTv = Utils.findRequiredViewAsType(source, R.id.mian_distribution_tv, "field 'mianDistributionTv'", TextView.class);
    target.mianInditionIv = Utils.findRequiredViewAsType(source, R.id.mian_indition_iv, "field 'mianInditionIv'", ImageView.class);
    target.mianInditionTv = Utils.findRequiredViewAsType(source, R.id.mian_indition_tv, "field 'mianInditionTv'", TextView.class);
    target.mianRenemIv = Utils.findRequiredViewAsType(source, R.id.mian_renem_iv, "field 'mianRenemIv'", ImageView.class);
    target.mianRenemTv = Utils.findRequiredViewAsType(source, R.id.mian_renem_tv, "field 'mianRenemTv'", TextView.class);
    // Needs a plain View first so the same object can be cast into the field, kept for unbind(),
    // and given a listener. The reused local view is overwritten by each later lookup, so the
    // assignment to the matching view field must come before the next one.
    view = Utils.findRequiredView(source, R.id.My_myclient, "field 'MyMyclient' and method 'onViewClicked'");
    target.MyMyclient = Utils.castView(view, R.id.My_myclient, "field 'MyMyclient'", LinearLayout.class);
    view2131165201 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // finished being handled, so a double tap calls onViewClicked only once. Every listener in
    // this constructor calls the same method, so onViewClicked must tell the sources apart by the
    // view p0 it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above: find the view, cast it into its LinearLayout field, keep it for
    // unbind(), and route its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.My_box, "field 'MyBox' and method 'onViewClicked'");
    target.MyBox = Utils.castView(view, R.id.My_box, "field 'MyBox'", LinearLayout.class);
    view2131165199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_subscription, "field 'MySubscription' and method 'onViewClicked'");
    target.MySubscription = Utils.castView(view, R.id.My_subscription, "field 'MySubscription'", LinearLayout.class);
    view2131165203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_information, "field 'MyInformation' and method 'onViewClicked'");
    target.MyInformation = Utils.castView(view, R.id.My_information, "field 'MyInformation'", LinearLayout.class);
    view2131165200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_Complaint, "field 'MyComplaint' and method 'onViewClicked'");
    target.MyComplaint = Utils.castView(view, R.id.My_Complaint, "field 'MyComplaint'", LinearLayout.class);
    view2131165198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.My_set, "field 'MySet' and method 'onViewClicked'");
    target.MySet = Utils.castView(view, R.id.My_set, "field 'MySet'", LinearLayout.class);
    view2131165202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the six views before it, mian_back is both stored in a field and made clickable. The
    // order of these steps matches the order in which unbind() later clears the listeners.
    view = Utils.findRequiredView(source, R.id.mian_back, "field 'mianBack' and method 'onViewClicked'");
    target.mianBack = Utils.castView(view, R.id.mian_back, "field 'mianBack'", LinearLayout.class);
    view2131165378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the refresh layout, views are only stored in fields and get no listener, so
    // unbind() needs only to null their fields.
    target.mainWaitGiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_wait_give_RecyclerView, "field 'mainWaitGiveRecyclerView'", RecyclerView.class);
    target.mainAlreadyGiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_Already_give_RecyclerView, "field 'mainAlreadyGiveRecyclerView'", RecyclerView.class);
    target.mainAlreadyGiveLl = Utils.findRequiredViewAsType(source, R.id.main_already_give_ll, "field 'mainAlreadyGiveLl'", LinearLayout.class);
    target.mainAlreadySkyAnswerrecovery = Utils.findRequiredViewAsType(source, R.id.main_already_sky_answerrecovery, "field 'mainAlreadySkyAnswerrecovery'", TextView.class);
    target.mainAlreadySkyArecovery = Utils.findRequiredViewAsType(source, R.id.main_already_sky_arecovery, "field 'mainAlreadySkyArecovery'", TextView.class);
    target.mainAlreadySkyRecovery = Utils.findRequiredViewAsType(source, R.id.main_already_sky_recovery, "field 'mainAlreadySkyRecovery'", TextView.class);
    target.mainAlreadyWeekAnswerrecovery = Utils.findRequiredViewAsType(source, R.id.main_already_week_answerrecovery, "field 'mainAlreadyWeekAnswerrecovery'", TextView.class);
    target.mainAlreadyWeekArecovery = Utils.findRequiredViewAsType(source, R.id.main_already_week_arecovery, "field 'mainAlreadyWeekArecovery'", TextView.class);
    target.mainAlreadyWeekRecovery = Utils.findRequiredViewAsType(source, R.id.main_already_week_recovery, "field 'mainAlreadyWeekRecovery'", TextView.class);
    target.mainAlreadyMonthAnswerrecovery = Utils.findRequiredViewAsType(source, R.id.main_already_month_answerrecovery, "field 'mainAlreadyMonthAnswerrecovery'", TextView.class);
    target.mainAlreadyMonthArecovery = Utils.findRequiredViewAsType(source, R.id.main_already_month_arecovery, "field 'mainAlreadyMonthArecovery'", TextView.class);
    target.mainAlreadyMonthRecovery = Utils.findRequiredViewAsType(source, R.id.main_already_month_recovery, "field 'mainAlreadyMonthRecovery'", TextView.class);
    target.pName = Utils.findRequiredViewAsType(source, R.id.p_name, "field 'pName'", TextView.class);
    target.pAre = Utils.findRequiredViewAsType(source, R.id.p_are, "field 'pAre'", TextView.class);
    target.mianName = Utils.findRequiredViewAsType(source, R.id.mian_name, "field 'mianName'", TextView.class);
    target.mainRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_refreshLayout, "field 'mainRefreshLayout'", SmartRefreshLayout.class);
    // Both pIv and mainImageview must be of the custom ZQImageViewRoundOval class in the layout. A
    // plain ImageView under either id fails the type check and throws.
    target.pIv = Utils.findRequiredViewAsType(source, R.id.p_iv, "field 'pIv'", ZQImageViewRoundOval.class);
    target.mainImageview = Utils.findRequiredViewAsType(source, R.id.main_imageview, "field 'mainImageview'", ZQImageViewRoundOval.class);
    target.mainLinearlayout = Utils.findRequiredViewAsType(source, R.id.main_linearlayout, "field 'mainLinearlayout'", LinearLayout.class);
    target.mianInditionMarkone = Utils.findRequiredViewAsType(source, R.id.mian_indition_markone, "field 'mianInditionMarkone'", TextView.class);
    target.mianInditionMarktwo = Utils.findRequiredViewAsType(source, R.id.mian_indition_marktwo, "field 'mianInditionMarktwo'", TextView.class);
    target.milkinstallSum = Utils.findRequiredViewAsType(source, R.id.milkinstall_sum, "field 'milkinstallSum'", TextView.class);
    target.milkpaintSum = Utils.findRequiredViewAsType(source, R.id.milkpaint_sum, "field 'milkpaintSum'", TextView.class);
    target.milkmanagementSpolt = Utils.findRequiredViewAsType(source, R.id.milkmanagement_spolt, "field 'milkmanagementSpolt'", TextView.class);
    target.contnueSpolt = Utils.findRequiredViewAsType(source, R.id.contnue_spolt, "field 'contnueSpolt'", TextView.class);
    target.milkpaintSpolt = Utils.findRequiredViewAsType(source, R.id.milkpaint_spolt, "field 'milkpaintSpolt'", TextView.class);
    // These last three views are bound only for clicks. The activity has no field for them, so the
    // view2131165379, view2131165382 and view2131165388 fields hold the only references that
    // unbind() can use.
    view = Utils.findRequiredView(source, R.id.mian_distribution, "method 'onViewClicked'");
    view2131165379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mian_indistion, "method 'onViewClicked'");
    view2131165382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mian_renem, "method 'onViewClicked'");
    view2131165388 = view;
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
    MainActivity target = this.target;
    // A second call, or a call after a failed clear, throws instead of running through the fields
    // again. The local copy lets the rest of the method keep using the activity after the field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so even if a step below throws, a repeated unbind()
    // is still rejected by the check above.
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer points into a layout
    // that may be discarded. Code in the activity that runs after unbind() and touches these
    // fields will then meet null.
    target.mainSlideMenu = null;
    target.mianDistributionIv = null;
    target.mianDistributionTv = null;
    target.mianInditionIv = null;
    target.mianInditionTv = null;
    target.mianRenemIv = null;
    target.mianRenemTv = null;
    target.MyMyclient = null;
    target.MyBox = null;
    target.MySubscription = null;
    target.MyInformation = null;
    target.MyComplaint = null;
    target.MySet = null;
    target.mianBack = null;
    target.mainWaitGiveRecyclerView = null;
    target.mainAlreadyGiveRecyclerView = null;
    target.mainAlreadyGiveLl = null;
    target.mainAlreadySkyAnswerrecovery = null;
    target.mainAlreadySkyArecovery = null;
    target.mainAlreadySkyRecovery = null;
    target.mainAlreadyWeekAnswerrecovery = null;
    target.mainAlreadyWeekArecovery = null;
    target.mainAlreadyWeekRecovery = null;
    target.mainAlreadyMonthAnswerrecovery = null;
    target.mainAlreadyMonthArecovery = null;
    target.mainAlreadyMonthRecovery = null;
    target.pName = null;
    target.pAre = null;
    target.mianName = null;
    target.mainRefreshLayout = null;
    target.pIv = null;
    target.mainImageview = null;
    target.mainLinearlayout = null;
    target.mianInditionMarkone = null;
    target.mianInditionMarktwo = null;
    target.milkinstallSum = null;
    target.milkpaintSum = null;
    target.milkmanagementSpolt = null;
    target.contnueSpolt = null;
    target.milkpaintSpolt = null;

    // Each listener holds the activity through its closure, so it is removed from its view before
    // the view reference is dropped. This clears all ten views given listeners in the constructor,
    // including the three that have no field in the activity.
    view2131165201.setOnClickListener(null);
    view2131165201 = null;
    view2131165199.setOnClickListener(null);
    view2131165199 = null;
    view2131165203.setOnClickListener(null);
    view2131165203 = null;
    view2131165200.setOnClickListener(null);
    view2131165200 = null;
    view2131165198.setOnClickListener(null);
    view2131165198 = null;
    view2131165202.setOnClickListener(null);
    view2131165202 = null;
    view2131165378.setOnClickListener(null);
    view2131165378 = null;
    view2131165379.setOnClickListener(null);
    view2131165379 = null;
    view2131165382.setOnClickListener(null);
    view2131165382 = null;
    view2131165388.setOnClickListener(null);
    view2131165388 = null;
  }
}
