/*
 * Finds the RecyclerView, the refresh layout and the empty view of GoodsOrderFragment by id in the
 * given source and assigns them to the fragment's fields. The constructor fails if any of them is
 * missing or has the wrong type, and unbind clears all three.
 */
package cn.dradetec.user.ui.order.fragment;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsOrderFragment_ViewBinding<T  extends GoodsOrderFragment> implements Unbinder {
  protected T target;

  public GoodsOrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.view_main, "field 'recyclerView'", RecyclerView.class);

    target.smartRefresh = finder.findRequiredViewAsType(source, R.id.smart_refresh,"field 'smartRefresh'", SmartRefreshLayout.class);

    target.view_empty_order = finder.findRequiredViewAsType(source, R.id.view_empty_order,"field 'view_empty_order'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.smartRefresh = null;
    target.view_empty_order = null;
    this.target = null;
  }
}
