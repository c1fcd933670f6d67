/*
 * Builds a PhotoViewActivity_ViewBinding for the activity and view source and returns it as the
 * Unbinder.
 */
package cn.dradetec.user.ui.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoViewActivity_ViewBinder implements ViewBinder<PhotoViewActivity> {
  @Override
  public Unbinder bind(Finder finder, PhotoViewActivity target, Object source) {
    return new PhotoViewActivity_ViewBinding<>(target, finder, source);
  }
}
