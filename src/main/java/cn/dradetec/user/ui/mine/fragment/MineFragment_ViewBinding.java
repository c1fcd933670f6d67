/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view by id
 * through the Finder and stores the nine views the fragment reads in its fields. It also attaches
 * a debouncing click listener that forwards to onViewClicked on eleven views. Those eleven views
 * are also kept in this class's own fields, so unbind can remove their listeners. unbind clears
 * the fragment's fields, detaches every listener and drops the target; calling it a second time
 * throws IllegalStateException.
 */
package cn.dradetec.user.ui.mine.fragment;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set to null at the end of unbind. That null is what the guard in unbind checks.
   */
  protected T target;

  /**
   * This field and the ten like it below each hold one click-wired view, so unbind can remove its
   * listener. The avatar and nickname views are held here as well as in the target.
   */
  private View view2131231100;

  private View view2131232102;

  private View view2131232092;

  private View view2131232128;

  private View view2131231696;

  private View view2131231697;

  private View view2131231676;

  private View view2131231695;

  private View view2131231651;

  private View view2131232065;

  private View view2131231372;

  public MineFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fails with a message built from the description string if the layout lacks this id. Because
    // of that, every view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onViewClicked'");
    // Checks that the found view is a CircleImageView, using the same description in its error
    // message.
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    view2131231100 = view;
    // The debouncing listener ignores a tap that follows another too quickly, so a fast double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onViewClicked'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view2131232102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and type check in one call, for views that only display data and take no clicks.
    target.allIncome = finder.findRequiredViewAsType(source, R.id.all_income_value, "field 'allIncome'", TextView.class);
    target.todayIncome = finder.findRequiredViewAsType(source, R.id.today_income_value, "field 'todayIncome'", TextView.class);
    target.monthIncome = finder.findRequiredViewAsType(source, R.id.month_income_value, "field 'monthIncome'", TextView.class);
    target.tv_pay_count = finder.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'tv_pay_count'", TextView.class);
    target.tv_receive_count = finder.findRequiredViewAsType(source, R.id.tv_receive_count, "field 'tv_receive_count'", TextView.class);
    target.tv_pick_count = finder.findRequiredViewAsType(source, R.id.tv_pick_count, "field 'tv_pick_count'", TextView.class);
    target.gl_services = finder.findRequiredViewAsType(source, R.id.gl_services, "field 'gl_services'", GridLayout.class);
    // Click-only views are not stored on the target; only this class's field refers to them.
    view = finder.findRequiredView(source, R.id.tv_order_all, "method 'onViewClicked'");
    view2131232128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_unpaid, "method 'onViewClicked'");
    view2131231696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_unreceive, "method 'onViewClicked'");
    view2131231697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pick, "method 'onViewClicked'");
    view2131231676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_unevaluate, "method 'onViewClicked'");
    view2131231695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_after_sales_order, "method 'onViewClicked'");
    view2131231651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares the single onViewClicked handler, which branches on the view id.
    view = finder.findRequiredView(source, R.id.tv_manage, "method 'onViewClicked'");
    view2131232092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_income, "method 'onViewClicked'");
    view2131232065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_organizer_apply, "method 'onViewClicked'");
    view2131231372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which target and the view fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Leaves the fragment with no references to views of a layout that is being torn down.
    target.imgAvatar = null;
    target.tvMobile = null;
    target.allIncome = null;
    target.todayIncome = null;
    target.monthIncome = null;
    target.tv_pay_count = null;
    target.tv_receive_count = null;
    target.tv_pick_count = null;
    target.gl_services = null;

    // Removing each listener stops these views from calling into the fragment after unbinding.
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131232102.setOnClickListener(null);
    view2131232102 = null;
    view2131232128.setOnClickListener(null);
    view2131232128 = null;
    view2131231696.setOnClickListener(null);
    view2131231696 = null;
    view2131231697.setOnClickListener(null);
    view2131231697 = null;
    view2131231676.setOnClickListener(null);
    view2131231676 = null;
    view2131231695.setOnClickListener(null);
    view2131231695 = null;
    view2131231651.setOnClickListener(null);
    view2131231651 = null;
    view2131232092.setOnClickListener(null);
    view2131232092 = null;
    view2131232065.setOnClickListener(null);
    view2131232065 = null;
    view2131231372.setOnClickListener(null);
    view2131231372 = null;

    // Cleared last, which arms the guard for any later call.
    this.target = null;
  }
}
