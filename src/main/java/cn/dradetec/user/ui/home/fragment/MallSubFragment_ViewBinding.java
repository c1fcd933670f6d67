/*
 * Binds MallSubFragment's view fields to the views in source and routes taps on iv_back,
 * ll_sort_price and ll_sort_sale to target.onViewClicked. The constructor looks up each view
 * through finder with the findRequired calls, passing a description of the field to use if the
 * view is missing or of the wrong type. The three clickable views are also kept in their own
 * fields, because unbind must detach their listeners after nulling the target's fields. unbind
 * ends by dropping target, so it can run only once.
 */
package cn.dradetec.user.ui.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MallSubFragment_ViewBinding<T extends MallSubFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the iv_back view so unbind can remove its click listener; the next two fields do the
   * same for ll_sort_price and ll_sort_sale.
   */
  private View view2131231188;

  private View view2131231402;

  private View view2131231403;

  public MallSubFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131231188 = view;
    // doClick passes the tapped view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sort_price, "field 'll_sort_price' and method 'onViewClicked'");
    target.ll_sort_price = view;
    view2131231402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display state are bound by type with no listener attached.
    target.tv_price_sort = finder.findRequiredViewAsType(source, R.id.tv_price_sort, "field 'tv_price_sort'", TextView.class);
    target.iv_price_sort = finder.findRequiredViewAsType(source, R.id.iv_price_sort, "field 'iv_price_sort'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_sort_sale, "field 'll_sort_sale' and method 'onViewClicked'");
    target.ll_sort_sale = view;
    view2131231403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sale_sort = finder.findRequiredViewAsType(source, R.id.tv_sale_sort, "field 'tv_sale_sort'", TextView.class);
    target.iv_sale_sort = finder.findRequiredViewAsType(source, R.id.iv_sale_sort, "field 'iv_sale_sort'", ImageView.class);
    target.et_search_product = finder.findRequiredViewAsType(source, R.id.et_search_product, "field 'et_search_product'", EditText.class);
    target.ll_category = finder.findRequiredViewAsType(source, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.bottom_list = finder.findRequiredViewAsType(source, R.id.bottom_list, "field 'bottom_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.ll_sort_price = null;
    target.tv_price_sort = null;
    target.iv_price_sort = null;
    target.ll_sort_sale = null;
    target.tv_sale_sort = null;
    target.iv_sale_sort = null;
    target.et_search_product = null;
    target.ll_category = null;
    target.smart_refresh = null;
    target.bottom_list = null;

    // Listeners are removed through the saved views, since the target's fields were already set to
    // null above.
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231402.setOnClickListener(null);
    view2131231402 = null;
    view2131231403.setOnClickListener(null);
    view2131231403 = null;

    this.target = null;
  }
}
