/*
 * Lets ButterKnife bind a DataCenterFragment: bind creates a DataCenterFragment_ViewBinding for
 * the target, finder and source, and returns it as the Unbinder.
 */
package cn.dradetec.user.ui.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DataCenterFragment_ViewBinder
  implements ViewBinder<DataCenterFragment> {
  @Override
  public Unbinder bind(Finder finder, final DataCenterFragment target, Object source) {
    return new DataCenterFragment_ViewBinding<>(target, finder, source);
  }
}
