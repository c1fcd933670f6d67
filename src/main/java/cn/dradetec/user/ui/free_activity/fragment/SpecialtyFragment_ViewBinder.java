/*
 * Creates the view binding for a fragment, passing the finder and source so that views are looked
 * up and click listeners attached.
 */
package cn.dradetec.user.ui.free_activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialtyFragment_ViewBinder implements ViewBinder<SpecialtyFragment> {
  @Override
  public Unbinder bind(Finder finder, SpecialtyFragment target, Object source) {
    return new SpecialtyFragment_ViewBinding<>(target, finder, source);
  }
}
