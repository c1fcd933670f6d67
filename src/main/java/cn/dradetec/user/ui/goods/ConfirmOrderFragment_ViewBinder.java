/*
 * Creates the ConfirmOrderFragment_ViewBinding that attaches ConfirmOrderFragment's views and
 * click handlers, and returns it as the Unbinder that later detaches them.
 */
package cn.dradetec.user.ui.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmOrderFragment_ViewBinder implements ViewBinder<ConfirmOrderFragment> {
  @Override
  public Unbinder bind(Finder finder, ConfirmOrderFragment target, Object source) {
    return new ConfirmOrderFragment_ViewBinding<>(target, finder, source);
  }
}
