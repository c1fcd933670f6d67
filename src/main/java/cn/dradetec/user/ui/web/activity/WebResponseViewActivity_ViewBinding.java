/*
 * Looks up the required X5WebView with id x5 in the source and stores it in the target's x5WebView
 * field. unbind nulls that field and the target, and a second unbind throws IllegalStateException.
 */
package cn.dradetec.user.ui.web.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.dradetec.user.R;
import cn.dradetec.user.widget.X5WebView;

public class WebResponseViewActivity_ViewBinding<T extends WebResponseViewActivity> implements Unbinder {
  protected T target;

  public WebResponseViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.x5WebView = finder.findRequiredViewAsType(source, R.id.x5, "field 'x5WebView'", X5WebView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.x5WebView = null;

    this.target = null;
  }
}
