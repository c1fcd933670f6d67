/*
 * Binds SearchResultFragment to its layout. The constructor looks up twenty-six views and writes
 * them into the fragment's fields. It attaches debounced click listeners to eleven views, all of
 * which call the same onViewClicked, so the fragment must branch on view id. The clickable views
 * are also kept in this class's own fields so unbind can detach the listeners after clearing the
 * fragment's references. Every lookup is required, so a layout lacking any of these ids makes
 * construction fail before later views are bound.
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
import cn.dradetec.user.widget.DesignTextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * T lets a subclass of SearchResultFragment be bound by the same code, since only fields declared
 * on SearchResultFragment are touched.
 */
public class SearchResultFragment_ViewBinding<T extends SearchResultFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these eleven private fields holds one view that received a listener; each is written
   * in the constructor and nulled in unbind, one per setOnClickListener call.
   */
  private View view2131230886;

  private View view2131230887;

  private View view2131231119;

  private View view2131231032;

  private View view2131231107;

  private View view2131231068;

  private View view2131231126;

  private View view2131232235;

  private View view2131231101;

  private View view2131232204;

  private View view2131231954;

  /**
   * A missing id throws at that lookup, so fields earlier in the sequence are already assigned on
   * target while no Unbinder is returned to clear them.
   */
  public SearchResultFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rl_list_content = finder.findRequiredView(source, R.id.rl_list_content, "field 'rl_list_content'");
    // A view that is both a field and a click target is found once untyped, then castView checks
    // its type, so the same View instance is both stored and listened to.
    view = finder.findRequiredView(source, R.id.tv_search_product, "field 'tv_search_product' and method 'onViewClicked'");
    target.tv_search_product = finder.castView(view, R.id.tv_search_product, "field 'tv_search_product'", DesignTextView.class);
    view2131230886 = view;
    // Each anonymous listener captures the final target, so it keeps calling that fragment until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_store, "field 'tv_search_store' and method 'onViewClicked'");
    target.tv_search_store = finder.castView(view, R.id.tv_search_store, "field 'tv_search_store'", DesignTextView.class);
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five sort entries are bound as plain View, so the fragment gets no type-specific methods
    // on them; their text and arrow icons are bound separately below.
    view = finder.findRequiredView(source, R.id.ll_common_sort, "field 'll_common_sort' and method 'onViewClicked'");
    target.ll_common_sort = view;
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_price_sort, "field 'll_price_sort' and method 'onViewClicked'");
    target.ll_price_sort = view;
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sales_sort, "field 'll_sales_sort' and method 'onViewClicked'");
    target.ll_sales_sort = view;
    view2131231107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_distance_sort, "field 'll_distance_sort' and method 'onViewClicked'");
    target.ll_distance_sort = view;
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_screen_sort, "field 'll_screen_sort' and method 'onViewClicked'");
    target.ll_screen_sort = view;
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are typed lookups with no listener: findRequiredViewAsType both finds and casts, and
    // fails if the view is of another class.
    target.ly_goods_or_store = finder.findRequiredViewAsType(source, R.id.ly_goods_or_store, "field 'ly_goods_or_store'", LinearLayout.class);
    target.tv_common_sort = finder.findRequiredViewAsType(source, R.id.tv_common_sort, "field 'tv_common_sort'", TextView.class);
    target.tv_sales_sort = finder.findRequiredViewAsType(source, R.id.tv_sales_sort, "field 'tv_sales_sort'", TextView.class);
    target.tv_price_sort = finder.findRequiredViewAsType(source, R.id.tv_price_sort, "field 'tv_price_sort'", TextView.class);
    target.tv_distance_sort = finder.findRequiredViewAsType(source, R.id.tv_distance_sort, "field 'tv_distance_sort'", TextView.class);
    target.tv_screen_sort = finder.findRequiredViewAsType(source, R.id.tv_screen_sort, "field 'tv_screen_sort'", TextView.class);
    target.iv_sales_sort = finder.findRequiredViewAsType(source, R.id.iv_sales_sort, "field 'iv_sales_sort'", ImageView.class);
    target.iv_price_sort = finder.findRequiredViewAsType(source, R.id.iv_price_sort, "field 'iv_price_sort'", ImageView.class);
    target.iv_distance_sort = finder.findRequiredViewAsType(source, R.id.iv_distance_sort, "field 'iv_distance_sort'", ImageView.class);
    target.iv_screen_sort = finder.findRequiredViewAsType(source, R.id.iv_screen_sort, "field 'iv_screen_sort'", ImageView.class);
    // Plain View lookups keep the field type View, so no cast check is made for these.
    target.rl_screen = finder.findRequiredView(source, R.id.rl_screen, "field 'rl_screen'");
    target.rl_screen_content = finder.findRequiredView(source, R.id.rl_screen_content, "field 'rl_screen_content'");
    // The background mask is clickable as well as stored, like the sort entries above.
    view = finder.findRequiredView(source, R.id.v_background_mask, "field 'v_background_mask' and method 'onViewClicked'");
    target.v_background_mask = view;
    view2131232235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_search = finder.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rv_product_store = finder.findRequiredViewAsType(source, R.id.rv_product_store, "field 'rv_product_store'", RecyclerView.class);
    target.rv_screen_details = finder.findRequiredViewAsType(source, R.id.rv_screen_details, "field 'rv_screen_details'", RecyclerView.class);
    // view_empty_goods is bound as plain View here, whereas PresentFragment's binding casts the
    // same id to ConstraintLayout.
    target.view_empty_goods = finder.findRequiredView(source, R.id.view_empty_goods, "field 'view_empty_goods'");
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    // The back, reset and confirm buttons below are click targets only; no fragment field receives
    // them, so the private fields are their only references here.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    view2131232204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131231954 = view;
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
    // Guards against a second unbind: target is nulled only at the end, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment fields are cleared first; after this every bound field on the fragment is null, so
    // its code must not touch them until it is bound again.
    target.rl_list_content = null;
    target.tv_search_product = null;
    target.tv_search_store = null;
    target.ll_common_sort = null;
    target.ll_price_sort = null;
    target.ll_sales_sort = null;
    target.ll_distance_sort = null;
    target.ll_screen_sort = null;
    target.ly_goods_or_store = null;
    target.tv_common_sort = null;
    target.tv_sales_sort = null;
    target.tv_price_sort = null;
    target.tv_distance_sort = null;
    target.tv_screen_sort = null;
    target.iv_sales_sort = null;
    target.iv_price_sort = null;
    target.iv_distance_sort = null;
    target.iv_screen_sort = null;
    target.rl_screen = null;
    target.rl_screen_content = null;
    target.v_background_mask = null;
    target.et_search = null;
    target.rv_product_store = null;
    target.rv_screen_details = null;
    target.view_empty_goods = null;
    target.smart_refresh = null;

    // Each stored view then drops its listener, breaking the link from view back to fragment, and
    // the private reference is released.
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131232235.setOnClickListener(null);
    view2131232235 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131232204.setOnClickListener(null);
    view2131232204 = null;
    view2131231954.setOnClickListener(null);
    view2131231954 = null;

    // Clearing target last marks the binding as spent for the guard above.
    this.target = null;
  }
}
