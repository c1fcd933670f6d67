/*
 * Gives ButterKnife a new view binding for WebTestActivity, returned as the Unbinder that releases
 * it.
 */
package cn.dradetec.user.ui.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebTestActivity_ViewBinder implements ViewBinder<WebTestActivity> {
  @Override
  public Unbinder bind(Finder finder, WebTestActivity target, Object source) {
    return new WebTestActivity_ViewBinding<>(target, finder, source);
  }
}
