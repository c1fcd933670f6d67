/*
 * Finds img_back, which must be present, and sends its clicks to onClickBtn through butterknife's
 * DebouncingOnClickListener. That listener drops clicks that arrive before the previous one has
 * been handled. unbind removes the listener and drops the view, and a second unbind throws.
 */
package cn.dradetec.user.ui.order.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class OrderListFragment_ViewBinding<T extends OrderListFragment> implements Unbinder {
  protected T target;

  private View imgBackView;

  public OrderListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClickBtn'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the listener stops the view from holding a reference to the fragment after
    // unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
