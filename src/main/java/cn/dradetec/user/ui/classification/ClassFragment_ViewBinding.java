/*
 * Connects a ClassFragment to its layout. The constructor looks up each required view by id in
 * source, assigns it to the fragment's field, and routes clicks from eight views to
 * target.onViewClicked through debouncing listeners. Every clickable view is also kept in a
 * private field, because three of them have no fragment field and unbind must still detach their
 * listeners. unbind nulls every bound field and listener and may run only once; a second call
 * throws IllegalStateException.
 */
package cn.dradetec.user.ui.classification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassFragment_ViewBinding<T extends ClassFragment> implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * These references let unbind remove each click listener even after the fragment's own fields
   * are cleared.
   */
  private View vBackgroundMaskView;

  private View reShopCarView;

  private View llSearchTitleView;

  private View llSalesSortView;

  private View llPriceSortView;

  private View llScreenSortView;

  private View tvResetView;

  private View tvConfirmView;

  public ClassFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The description string names the field in the error that findRequiredView raises when the id
    // is absent from the layout.
    target.rl_screen = finder.findRequiredView(source, R.id.rl_screen, "field 'rl_screen'");
    target.rl_screen_content = finder.findRequiredView(source, R.id.rl_screen_content, "field 'rl_screen_content'");
    // Reused as a temporary for each clickable view before it is stored in its private field.
    View view;
    view = finder.findRequiredView(source, R.id.v_background_mask, "field 'v_background_mask' and method 'onViewClicked'");
    target.v_background_mask = view;
    vBackgroundMaskView = view;
    // The debouncing listener ignores clicks that arrive before the previous click has finished
    // dispatching, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same onViewClicked and pass the clicked view, so the
        // fragment tells them apart by v's id.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType also casts, so a layout view of the wrong type fails here at bind
    // time rather than at first use.
    target.indicator_class_level1 = finder.findRequiredViewAsType(source, R.id.indicator_class_level1, "field 'indicator_class_level1'", MagicIndicator.class);
    target.rv_left_pin_pai = finder.findRequiredViewAsType(source, R.id.rv_left_pin_pai, "field 'rv_left_pin_pai'", RecyclerView.class);
    target.rv_product_right = finder.findRequiredViewAsType(source, R.id.rv_product_right, "field 'rv_product_right'", RecyclerView.class);
    target.rv_screen_details = finder.findRequiredViewAsType(source, R.id.rv_screen_details, "field 'rv_screen_details'", RecyclerView.class);
    target.tv_sales_sort = finder.findRequiredViewAsType(source, R.id.tv_sales_sort, "field 'tv_sales_sort'", TextView.class);
    target.tv_price_sort = finder.findRequiredViewAsType(source, R.id.tv_price_sort, "field 'tv_price_sort'", TextView.class);
    target.tv_screen_sort = finder.findRequiredViewAsType(source, R.id.tv_screen_sort, "field 'tv_screen_sort'", TextView.class);
    target.iv_sales_sort = finder.findRequiredViewAsType(source, R.id.iv_sales_sort, "field 'iv_sales_sort'", ImageView.class);
    target.iv_price_sort = finder.findRequiredViewAsType(source, R.id.iv_price_sort, "field 'iv_price_sort'", ImageView.class);
    target.iv_screen_sort = finder.findRequiredViewAsType(source, R.id.iv_screen_sort, "field 'iv_screen_sort'", ImageView.class);
    target.view_empty_goods = finder.findRequiredView(source, R.id.view_empty_goods, "field 'view_empty_goods'");
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    // Like the mask, the cart view is both a fragment field and a click target.
    view = finder.findRequiredView(source, R.id.re_shop_car, "field 're_shop_car' and method 'onViewClicked'");
    target.re_shop_car = view;
    reShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are click-only: no fragment field is set, only the private reference
    // used by unbind.
    view = finder.findRequiredView(source, R.id.ll_search_title, "method 'onViewClicked'");
    llSearchTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sales_sort, "method 'onViewClicked'");
    llSalesSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_price_sort, "method 'onViewClicked'");
    llPriceSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_screen_sort, "method 'onViewClicked'");
    llScreenSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the target is nulled at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields drops its references to the destroyed layout's views.
    target.rl_screen = null;
    target.rl_screen_content = null;
    target.v_background_mask = null;
    target.indicator_class_level1 = null;
    target.rv_left_pin_pai = null;
    target.rv_product_right = null;
    target.rv_screen_details = null;
    target.tv_sales_sort = null;
    target.tv_price_sort = null;
    target.tv_screen_sort = null;
    target.iv_sales_sort = null;
    target.iv_price_sort = null;
    target.iv_screen_sort = null;
    target.view_empty_goods = null;
    target.smart_refresh = null;
    target.re_shop_car = null;

    // Listeners are removed through the private references, since the click-only views have no
    // fragment field.
    vBackgroundMaskView.setOnClickListener(null);
    vBackgroundMaskView = null;
    reShopCarView.setOnClickListener(null);
    reShopCarView = null;
    llSearchTitleView.setOnClickListener(null);
    llSearchTitleView = null;
    llSalesSortView.setOnClickListener(null);
    llSalesSortView = null;
    llPriceSortView.setOnClickListener(null);
    llPriceSortView = null;
    llScreenSortView.setOnClickListener(null);
    llScreenSortView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    // Nulling the target last is what makes the guard above reject a second unbind.
    this.target = null;
  }
}
