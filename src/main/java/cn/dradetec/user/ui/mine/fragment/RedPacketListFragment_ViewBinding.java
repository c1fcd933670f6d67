/*
 * Binds RedPacketListFragment's list, refresh layout and empty-state view to its fields by id,
 * without any click handlers. unbind sets the three fields to null and clears its target, so it
 * can run only once; a second call throws IllegalStateException.
 */
package cn.dradetec.user.ui.mine.fragment;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RedPacketListFragment_ViewBinding<T extends RedPacketListFragment> implements Unbinder {
  protected T target;

  public RedPacketListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.view_main, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.view_empty_packet = finder.findRequiredViewAsType(source, R.id.view_empty_packet, "field 'view_empty_packet'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.recyclerView = null;
    target.smartRefresh = null;
    target.view_empty_packet = null;

    this.target = null;
  }
}
