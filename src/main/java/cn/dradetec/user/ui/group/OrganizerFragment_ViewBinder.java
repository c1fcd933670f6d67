/*
 * Creates the OrganizerFragment view binding for a target and source and returns it as the
 * Unbinder that later clears it.
 */
package cn.dradetec.user.ui.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrganizerFragment_ViewBinder implements ViewBinder<OrganizerFragment> {
  @Override
  public Unbinder bind(Finder finder, OrganizerFragment target, Object source) {
    return new OrganizerFragment_ViewBinding<>(target, finder, source);
  }
}
