/*
 * Wires a PresentFragment to its layout. The constructor looks up the list, the refresh layout and
 * the empty-state view, and stores them straight into the fragment's fields. It then attaches a
 * debounced click listener to the back button that forwards to onViewClicked. unbind reverses
 * every step and may run only once per binding, because a second call finds target already cleared
 * and throws.
 */
package cn.dradetec.user.ui.home.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PresentFragment_ViewBinding<T extends PresentFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind can detach its listener after the fragment's own field
   * references are cleared.
   */
  private View view2131296732;

  public PresentFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.view_empty_goods = finder.findRequiredViewAsType(source, R.id.view_empty_goods, "field 'view_empty_goods'", ConstraintLayout.class);
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296732 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.smartRefresh = null;
    target.view_empty_goods = null;

    view2131296732.setOnClickListener(null);
    view2131296732 = null;

    this.target = null;
  }
}
