/*
 * Connects a StoreFragment to its layout. The constructor looks up the fragment's bound views by
 * ID and stores each in a fragment field: the title bar, indicator, two bridge web views, store
 * header images and texts, shopping-cart views, search bar, three recycler views, the refresh
 * layout and the empty-goods image. Five views also get a click listener that forwards to
 * onClickView: the collect icon, shopping cart, search bar, back button and store info area.
 * unbind reverses this by clearing the fields, detaching the five listeners and dropping the
 * target, and it may run only once.
 */
package cn.dradetec.user.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;
import cn.dradetec.user.ui.home.view.StoreLinearLayout;
import cn.dradetec.user.widget.DesignRelativeLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreFragment_ViewBinding<T extends StoreFragment> implements Unbinder {
  protected T target;

  /**
   * These five fields hold the clickable views so unbind can remove their listeners. ll_store_info
   * has no fragment field, so its field here is the only reference to it.
   */
  private View view7f0901c8;

  private View view7f090336;

  private View view7f09047b;

  private View view7f0904aa;

  private View view7f090513;

  public StoreFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // tl_title and rl_bottom_product_parent are fetched as plain View with no cast check.
    target.tl_title = finder.findRequiredView(source, R.id.tl_title, "field 'tl_title'");
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.wv_index = finder.findRequiredViewAsType(source, R.id.wv_index, "field 'wv_index'", BridgeWebView.class);
    target.rl_bottom_product_parent = finder.findRequiredView(source, R.id.rl_bottom_product_parent, "field 'rl_bottom_product_parent'");
    target.wv_comment = finder.findRequiredViewAsType(source, R.id.wv_comment, "field 'wv_comment'", BridgeWebView.class);
    // A view that is both a field and a click target is found once and cast for the field, and the
    // same instance then gets the listener.
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onClickView'");
    // castView fails at bind time if the found view is not an ImageView.
    target.iv_collect = finder.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    view7f0901c8 = view;
    // All five listeners pass the clicked view to the same onClickView, so that method receives
    // the view and can tell them apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.main_content = finder.findRequiredViewAsType(source, R.id.main_content, "field 'main_content'", StoreLinearLayout.class);
    target.img_pic_store = finder.findRequiredViewAsType(source, R.id.img_pic_store, "field 'img_pic_store'", ImageView.class);
    target.img_store_icon = finder.findRequiredViewAsType(source, R.id.img_store_icon, "field 'img_store_icon'", ImageView.class);
    target.tvStoreTitle = finder.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvStoreTitle'", TextView.class);
    target.tv_monthly_sales = finder.findRequiredViewAsType(source, R.id.tv_monthly_sales, "field 'tv_monthly_sales'", TextView.class);
    target.tv_distance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_store_score = finder.findRequiredViewAsType(source, R.id.tv_store_score, "field 'tv_store_score'", TextView.class);
    target.tvShopCar = finder.findRequiredViewAsType(source, R.id.tv_shop_car, "field 'tvShopCar'", TextView.class);
    view = finder.findRequiredView(source, R.id.re_shop_car, "field 're_shop_car' and method 'onClickView'");
    target.re_shop_car = finder.castView(view, R.id.re_shop_car, "field 're_shop_car'", RelativeLayout.class);
    view7f090336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The search bar is cast to DesignRelativeLayout rather than a platform view type.
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onClickView'");
    target.rl_search = finder.castView(view, R.id.rl_search, "field 'rl_search'", DesignRelativeLayout.class);
    view7f09047b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.re_top_recommend = finder.findRequiredViewAsType(source, R.id.re_top_recommend, "field 're_top_recommend'", RecyclerView.class);
    target.rv_category = finder.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    target.view_main = finder.findRequiredViewAsType(source, R.id.view_main, "field 'view_main'", RecyclerView.class);
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.imgGoodsEmpty = finder.findRequiredViewAsType(source, R.id.img_goods_empty, "field 'imgGoodsEmpty'", ImageView.class);
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClickView'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0904aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The store info area is bound only for its click; the fragment keeps no field for it.
    view = finder.findRequiredView(source, R.id.ll_store_info, "method 'onClickView'");
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from referencing views of the layout being released.
    target.tl_title = null;
    target.indicator = null;
    target.wv_index = null;
    target.rl_bottom_product_parent = null;
    target.wv_comment = null;
    target.iv_collect = null;
    target.main_content = null;
    target.img_pic_store = null;
    target.img_store_icon = null;
    target.tvStoreTitle = null;
    target.tv_monthly_sales = null;
    target.tv_distance = null;
    target.tv_store_score = null;
    target.tvShopCar = null;
    target.re_shop_car = null;
    target.rl_search = null;
    target.re_top_recommend = null;
    target.rv_category = null;
    target.view_main = null;
    target.smart_refresh = null;
    target.imgGoodsEmpty = null;
    target.imgBack = null;

    // Removing the listeners drops the views' references back to the fragment.
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f09047b.setOnClickListener(null);
    view7f09047b = null;
    view7f0904aa.setOnClickListener(null);
    view7f0904aa = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;

    // Clearing target last makes any later unbind call fail the check above.
    this.target = null;
  }
}
