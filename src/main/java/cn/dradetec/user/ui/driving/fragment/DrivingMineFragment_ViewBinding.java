/*
 * Binds a DrivingMineFragment to its inflated layout. The constructor stores one required view in
 * the fragment's view field. It gives five more views a debouncing click listener that forwards
 * every tap to the fragment's single onClick, which must tell them apart by the view passed in.
 * Those five views are kept in private fields so that unbind can detach their listeners and drop
 * the references. unbind works only once: it clears target, so a second call throws.
 */
package cn.dradetec.user.ui.driving.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class DrivingMineFragment_ViewBinding<T extends DrivingMineFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields holds one clickable view found in the constructor, and exists only
   * so that unbind can remove that view's listener.
   */
  private View view7f0901fe;

  private View view7f090381;

  private View view7f090366;

  private View view7f090399;

  private View view7f090379;

  public DrivingMineFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // findRequiredView fails, with the given description in its message, when the layout has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f0901fe = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_list, "method 'onClick'");
    view7f090381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_law, "method 'onClick'");
    view7f090366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    view7f090399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_driver, "method 'onClick'");
    view7f090379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view = null;

    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
    view7f090381.setOnClickListener(null);
    view7f090381 = null;
    view7f090366.setOnClickListener(null);
    view7f090366 = null;
    view7f090399.setOnClickListener(null);
    view7f090399 = null;
    view7f090379.setOnClickListener(null);
    view7f090379 = null;

    this.target = null;
  }
}
