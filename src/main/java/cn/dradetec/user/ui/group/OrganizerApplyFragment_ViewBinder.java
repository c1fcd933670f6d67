/*
 * Builds an OrganizerApplyFragment view binding for the given target and source and returns it as
 * the Unbinder that later releases its views.
 */
package cn.dradetec.user.ui.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrganizerApplyFragment_ViewBinder implements ViewBinder<OrganizerApplyFragment> {
  @Override
  public Unbinder bind(Finder finder, OrganizerApplyFragment target, Object source) {
    return new OrganizerApplyFragment_ViewBinding<>(target, finder, source);
  }
}
