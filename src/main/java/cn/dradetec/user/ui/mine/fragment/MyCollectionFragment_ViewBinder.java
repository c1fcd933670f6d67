/*
 * Butter Knife ViewBinder that creates a MyCollectionFragment_ViewBinding for a fragment and view
 * source, which binds its fields and clicks.
 */
package cn.dradetec.user.ui.mine.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionFragment_ViewBinder
    implements ViewBinder<MyCollectionFragment> {
  @Override
  public Unbinder bind(Finder finder, final MyCollectionFragment target, Object source) {
    return new MyCollectionFragment_ViewBinding<>(target, finder, source);
  }
}
