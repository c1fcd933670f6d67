/*
 * Creates the view binding that assigns WebResponseViewActivity's WebView field from the given
 * source, returning it as the Unbinder.
 */
package cn.dradetec.user.ui.web.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebResponseViewActivity_ViewBinder implements ViewBinder<WebResponseViewActivity> {
  @Override public Unbinder bind(Finder finder, WebResponseViewActivity target, Object source) {
    return new WebResponseViewActivity_ViewBinding<>(target, finder, source);
  }
}
