/*
 * Builds the IncomeFragment_ViewBinding for a target and returns it as the Unbinder used later to
 * release the views.
 */
package cn.dradetec.user.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IncomeFragment_ViewBinder implements ViewBinder<IncomeFragment> {
  @Override
  public Unbinder bind(Finder finder, IncomeFragment target, Object source) {
    return new IncomeFragment_ViewBinding<>(target, finder, source);
  }
}
