/*
 * Routes the back and complete buttons of the payment-success screen to onViewClicked through
 * debounced listeners; it binds no fields, only keeps the two views so unbind can detach them.
 */
package cn.dradetec.user.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class OrderPaySuccessActivity_ViewBinding<T extends OrderPaySuccessActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  private View tvCompleteBtnView;

  public OrderPaySuccessActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complete_btn, "method 'onViewClicked'");
    tvCompleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called twice; otherwise removes both listeners and drops the target and view
   * references.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCompleteBtnView.setOnClickListener(null);
    tvCompleteBtnView = null;

    this.target = null;
  }
}
