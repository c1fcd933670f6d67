/*
 * Binds the web fragment's mX5 field to the X5WebView with id x5. unbind nulls the field and may
 * run only once.
 */
package cn.dradetec.user.ui.web;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.dradetec.user.R;
import cn.dradetec.user.widget.X5WebView;

public class InitWebResponseView_ViewBinding<T extends InitWebResponseView> implements Unbinder {
  protected T target;

  public InitWebResponseView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mX5 = finder.findRequiredViewAsType(source, R.id.x5, "field 'mX5'", X5WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mX5 = null;

    this.target = null;
  }
}
