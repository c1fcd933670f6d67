/*
 * Binds a GroupBuyFragment's refresh layout and list to its fields and sends clicks on iv_back to
 * onViewClicked through a debouncing listener. unbind nulls the fields, detaches the listener and
 * drops the target, so a second call throws IllegalStateException.
 */
package cn.dradetec.user.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GroupBuyFragment_ViewBinding<T extends GroupBuyFragment> implements Unbinder {
  protected T target;

  private View ivBackView;

  public GroupBuyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rv_list = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // iv_back has no field on the fragment; it is held here only so that unbind can detach its
    // listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smart_refresh = null;
    target.rv_list = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
