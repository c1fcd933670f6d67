/*
 * Binds a MallFragment's views by returning a new MallFragment_ViewBinding, which does all lookups
 * in its constructor.
 */
package cn.dradetec.user.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MallFragment_ViewBinder implements ViewBinder<MallFragment> {
    @Override
    public Unbinder bind(Finder finder, MallFragment target, Object source) {
        return new MallFragment_ViewBinding<>(target, finder, source);
    }
}
