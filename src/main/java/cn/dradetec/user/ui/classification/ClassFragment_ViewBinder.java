/*
 * Adapts ClassFragment to ButterKnife's ViewBinder: bind builds a ClassFragment_ViewBinding over
 * source and returns it as the Unbinder that later clears the bindings.
 */
package cn.dradetec.user.ui.classification;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassFragment_ViewBinder implements ViewBinder<ClassFragment> {
  @Override
  public Unbinder bind(Finder finder, ClassFragment target, Object source) {
    return new ClassFragment_ViewBinding<>(target, finder, source);
  }
}
