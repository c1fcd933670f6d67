/*
 * Looks up each @BindView view in the source and stores it on the fragment. The four clickable
 * views get debounced listeners that forward to the fragment's onClick. Those four views are also
 * kept in fields so unbind can detach their listeners; unbind then clears the fragment's view
 * fields and works only once.
 */
package cn.dradetec.user.ui.shoppingcart.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShoppingCartFragment_ViewBinding<T extends ShoppingCartFragment> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131231188;

  private View view2131230982;

  private View view2131230811;

  private View view2131230805;

  public ShoppingCartFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted description
    // names the field in the message.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.rv_shopping_cart = finder.findRequiredViewAsType(source, R.id.rv_shopping_cart, "field 'rv_shopping_cart'", RecyclerView.class);
    target.sr = finder.findRequiredViewAsType(source, R.id.sr, "field 'sr'", SmartRefreshLayout.class);
    target.allPrice = finder.findRequiredViewAsType(source, R.id.all_count_price, "field 'allPrice'", TextView.class);
    // A view with both a field and a click method is looked up once, cast to the field type, and
    // then given the listener.
    view = finder.findRequiredView(source, R.id.all_selected_goods_count, "field 'allCount' and method 'onClick'");
    target.allCount = finder.castView(view, R.id.all_selected_goods_count, "field 'allCount'", TextView.class);
    view2131230811 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_rebate_info = finder.findRequiredViewAsType(source, R.id.tv_rebate_info, "field 'tv_rebate_info'", TextView.class);
    view = finder.findRequiredView(source, R.id.all_cb, "field 'allCb' and method 'onClick'");
    target.allCb = finder.castView(view, R.id.all_cb, "field 'allCb'", CheckBox.class);
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_tv, "field 'editTv' and method 'onClick'");
    target.editTv = finder.castView(view, R.id.edit_tv, "field 'editTv'", TextView.class);
    view2131230982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Makes a second unbind fail immediately instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the views be released while the fragment object lives on.
    target.view = null;
    target.rv_shopping_cart = null;
    target.sr = null;
    target.allPrice = null;
    target.allCount = null;
    target.tv_rebate_info = null;
    target.allCb = null;
    target.editTv = null;
    target.ivBack = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the fragment.
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230982.setOnClickListener(null);
    view2131230982 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;

    this.target = null;
  }
}
