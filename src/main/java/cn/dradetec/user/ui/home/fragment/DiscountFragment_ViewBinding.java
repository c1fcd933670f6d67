/*
 * Looks up a DiscountFragment's views by id within the given source, stores them in the fragment's
 * fields, and sends clicks on the back, distance and sales views to onViewClicked. All of this
 * happens in the constructor. unbind reverses it: it nulls the fields, detaches the three
 * listeners and drops the target, so a second call throws IllegalStateException.
 */
package cn.dradetec.user.ui.home.fragment;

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

public class DiscountFragment_ViewBinding<T extends DiscountFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here as well so that unbind can detach their listeners.
   */
  private View imgBackView;

  private View tvDistanceView;

  private View tvSalesView;

  public DiscountFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup; the description names the field and method that depend on this view, for
    // the error reported when the id is absent.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a click that follows another one too closely, then hands the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onViewClicked'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    tvDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onViewClicked'");
    target.tvSales = finder.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
    tvSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so each is found and cast to its type in a single call.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.view_empty_goods = finder.findRequiredViewAsType(source, R.id.view_empty_goods, "field 'view_empty_goods'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag; it is nulled at the end, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvDistance = null;
    target.tvSales = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.view_empty_goods = null;

    // Removing the listener keeps the view from calling back into a fragment whose fields are now
    // null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvDistanceView.setOnClickListener(null);
    tvDistanceView = null;
    tvSalesView.setOnClickListener(null);
    tvSalesView = null;

    this.target = null;
  }
}
