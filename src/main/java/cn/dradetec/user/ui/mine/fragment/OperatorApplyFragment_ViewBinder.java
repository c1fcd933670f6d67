/*
 * Butter Knife ViewBinder that creates an OperatorApplyFragment_ViewBinding for a fragment and
 * view source, which binds its fields and clicks.
 */
package cn.dradetec.user.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OperatorApplyFragment_ViewBinder
    implements ViewBinder<OperatorApplyFragment> {
  @Override
  public Unbinder bind(Finder finder, final OperatorApplyFragment target, Object source) {
    return new OperatorApplyFragment_ViewBinding<>(target, finder, source);
  }
}
