/*
 * Creates the view binding for a StoreLicenseFragment, passing the target, finder and source to
 * StoreLicenseFragment_ViewBinding.
 */
package cn.dradetec.user.ui.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreLicenseFragment_ViewBinder implements ViewBinder<StoreLicenseFragment> {
  @Override
  public Unbinder bind(Finder finder, StoreLicenseFragment target, Object source) {
    return new StoreLicenseFragment_ViewBinding<>(target, finder, source);
  }
}
