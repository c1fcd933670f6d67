/*
 * Creates the ChooserRedFragment_ViewBinding that attaches ChooserRedFragment's views and click
 * handlers, and returns it as the Unbinder that later detaches them.
 */
package cn.dradetec.user.ui.goods;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooserRedFragment_ViewBinder implements ViewBinder<ChooserRedFragment> {
  @Override
  public Unbinder bind(Finder finder, ChooserRedFragment target, Object source) {
    return new ChooserRedFragment_ViewBinding<>(target, finder, source);
  }
}
