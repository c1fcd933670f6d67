/*
 * Creates the view binding for a WebGameFragment; all lookups and click wiring happen when that
 * binding is constructed.
 */
package cn.dradetec.user.ui.web.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebGameFragment_ViewBinder implements ViewBinder<WebGameFragment> {
  @Override
  public Unbinder bind(Finder finder, WebGameFragment target, Object source) {
    return new WebGameFragment_ViewBinding<>(target, finder, source);
  }
}
