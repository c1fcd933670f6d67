/*
 * Entry point that makes one CashOutRecordFragment_ViewBinding per bind, which finds the
 * fragment's views and attaches its click handlers.
 */
package cn.dradetec.user.ui.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CashOutRecordFragment_ViewBinder implements ViewBinder<CashOutRecordFragment> {
  @Override
  public Unbinder bind(Finder finder, CashOutRecordFragment target, Object source) {
    return new CashOutRecordFragment_ViewBinding<>(target, finder, source);
  }
}
