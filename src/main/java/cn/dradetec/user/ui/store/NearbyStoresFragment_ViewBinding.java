/*
 * Binds the fragment's view fields and sort click handlers, then undoes both. The constructor
 * looks up each view by id in the source and assigns it to the matching fragment field. It also
 * attaches a debouncing click listener to the three sort containers, and each listener forwards
 * the click to onViewClicked. unbind sets the fields to null, detaches the listeners and drops the
 * target, so it can run only once per binding.
 */
package cn.dradetec.user.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NearbyStoresFragment_ViewBinding<T extends NearbyStoresFragment> implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second unbind call.
   */
  protected T target;

  /**
   * These three fields keep the clickable sort containers so unbind can detach their listeners.
   */
  private View view2131231332;

  private View view2131231394;

  private View view2131231344;

  public NearbyStoresFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source or the view has a
    // different type. The quoted text names the field in that error message.
    target.tv_common_sort = finder.findRequiredViewAsType(source, R.id.tv_common_sort, "field 'tv_common_sort'", TextView.class);
    target.tv_sales_sort = finder.findRequiredViewAsType(source, R.id.tv_sales_sort, "field 'tv_sales_sort'", TextView.class);
    target.tv_distance_sort = finder.findRequiredViewAsType(source, R.id.tv_distance_sort, "field 'tv_distance_sort'", TextView.class);
    target.iv_sales_sort = finder.findRequiredViewAsType(source, R.id.iv_sales_sort, "field 'iv_sales_sort'", ImageView.class);
    target.iv_distance_sort = finder.findRequiredViewAsType(source, R.id.iv_distance_sort, "field 'iv_distance_sort'", ImageView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.view_empty_goods = finder.findRequiredViewAsType(source, R.id.view_empty_goods, "field 'view_empty_goods'", ConstraintLayout.class);
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.ll_common_sort, "method 'onViewClicked'");
    view2131231332 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables a flag shared by all such listeners. This means a rapid double tap reaches
    // onViewClicked once, so it toggles the sort direction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sales_sort, "method 'onViewClicked'");
    view2131231394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_distance_sort, "method 'onViewClicked'");
    view2131231344 = view;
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
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_common_sort = null;
    target.tv_sales_sort = null;
    target.tv_distance_sort = null;
    target.iv_sales_sort = null;
    target.iv_distance_sort = null;
    target.recyclerView = null;
    target.view_empty_goods = null;
    target.smart_refresh = null;

    // Detaching the listeners stops the sort containers from holding a reference to the fragment
    // through the anonymous listener classes.
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
    view2131231394.setOnClickListener(null);
    view2131231394 = null;
    view2131231344.setOnClickListener(null);
    view2131231344 = null;

    this.target = null;
  }
}
