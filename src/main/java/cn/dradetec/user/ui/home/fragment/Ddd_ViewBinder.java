/*
 * Hands Butter Knife the binding for a Ddd target, made by bind from the given finder and source.
 */
package cn.dradetec.user.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Ddd_ViewBinder implements ViewBinder<Ddd> {
  @Override
  public Unbinder bind(Finder finder, Ddd target, Object source) {
    // The new binding is also the Unbinder the caller keeps to undo it later.
    return new Ddd_ViewBinding<>(target, finder, source);
  }
}
