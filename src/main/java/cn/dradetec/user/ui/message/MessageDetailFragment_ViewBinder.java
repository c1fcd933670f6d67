/*
 * Binder that passes MessageDetailFragment and its view source to
 * MessageDetailFragment_ViewBinding for its views and back click.
 */
package cn.dradetec.user.ui.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageDetailFragment_ViewBinder implements ViewBinder<MessageDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, MessageDetailFragment target, Object source) {
    return new MessageDetailFragment_ViewBinding<>(target, finder, source);
  }
}
