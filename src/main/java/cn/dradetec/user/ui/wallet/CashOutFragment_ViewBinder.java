/*
 * Lets ButterKnife build a CashOutFragment_ViewBinding for a target, and returns it as the
 * Unbinder that later clears those bindings.
 */
package cn.dradetec.user.ui.wallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CashOutFragment_ViewBinder implements ViewBinder<CashOutFragment> {

    @Override
    public Unbinder bind(final Finder finder, CashOutFragment target, Object source) {
        return new CashOutFragment_ViewBinding<>(target, finder, source);
    }
}
