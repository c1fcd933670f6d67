/*
 * Sets MainFragment's bottom bar field from the inflated views and clears it again on unbind.
 */
package cn.dradetec.user.ui.main.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.dradetec.user.R;
import cn.dradetec.user.widget.bottombar.BottomBar;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  public MainFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookup, so a layout without R.id.bottom_bar throws instead of leaving mBottomBar
    // null.
    target.mBottomBar = finder.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", BottomBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBottomBar = null;

    this.target = null;
  }
}
