/*
 * Binds the goods-detail screen. The constructor fetches each required view from source, assigns
 * it to the matching fragment field, and for clickable views installs a debounced listener that
 * forwards to the fragment's single onClickView. Every view given a listener is also kept in a
 * private view_ field so unbind can detach it later. unbind nulls all fragment fields, removes
 * every listener and clears target, after which another call throws. The constructor, unbind and
 * the fragment's field list must be changed together whenever a view is added or removed.
 */
package cn.dradetec.user.ui.goods;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import cn.dradetec.user.widget.BannerView;
import per.wsj.library.AndRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class GoodsDetailsFragment_ViewBinding<T extends GoodsDetailsFragment> implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each view_ field holds a view that was given a click listener, whether or not the fragment
   * also keeps it, so unbind can remove that listener.
   */
  private View view_img_back;

  private View view_tv_goods;

  private View view_tv_comment;

  private View view_tv_details;

  private View view_tv_recommend;

  private View view_img_top;

  /**
   * tv_purchase, tv_go_to_store, tv_store, tv_selected_goods, re_shop_car and tv_comment_more are
   * click-only: the fragment has no field for them, so these private references are the only
   * handles unbind has on them.
   */
  private View view_tv_purchase;

  private View view_tv_add_goods_car;

  private View view_tv_go_to_store;

  private View view_tv_store;

  private View view_tv_selected_goods;

  private View view_tv_collection;

  private View view_re_shop_car;

  private View view_tv_comment_more;

  private View view_rl_goods_params;

  private View view_rl_discount;

  private View view_rl_coupon;

  private View view_share_mini;

  private View view_re_share_gif;

  /**
   * All lookups run eagerly; a missing id or a view of the wrong class throws at that point,
   * leaving the fields assigned before it already set.
   */
  public GoodsDetailsFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch variable reused for every view that needs a listener, with or without a field.
    View view;
    // The lookups share no state, so their order only decides which missing view is reported
    // first.
    target.sc = finder.findRequiredViewAsType(source, R.id.sc, "field 'sc'", NestedScrollView.class);
    // The description names both the field and the method, so the error for a missing view says
    // what depends on it.
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClickView'");
    // castView checks the view already found against ImageView instead of looking it up a second
    // time.
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view_img_back = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
    // reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; since every clickable view shares onClickView, its id is what
        // tells the sources apart.
        target.onClickView(p0);
      }
    });
    // img_top repeats the find, cast, keep and listen sequence of img_back; each block stands
    // alone, so blocks can be reordered freely.
    view = finder.findRequiredView(source, R.id.img_top, "field 'img_top' and method 'onClickView'");
    target.img_top = finder.castView(view, R.id.img_top, "field 'img_top'", ImageView.class);
    view_img_top = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerView.class);
    target.tv_price_normal = finder.findRequiredViewAsType(source, R.id.tv_price_normal, "field 'tv_price_normal'", TextView.class);
    target.tv_count = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // web_x5 is checked as android.webkit.WebView, so the layout's view at that id must be that
    // class or a subclass.
    target.web_x5 = finder.findRequiredViewAsType(source, R.id.web_x5, "field 'web_x5'", WebView.class);
    target.re_recommend = finder.findRequiredViewAsType(source, R.id.re_recommend, "field 're_recommend'", RecyclerView.class);
    // tv_recommend, tv_goods, tv_comment and tv_details are each both a fragment field and a click
    // source, so each appears twice in unbind.
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tv_recommend' and method 'onClickView'");
    target.tv_recommend = finder.castView(view, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    view_tv_recommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Field-only bindings like this get no listener and are only nulled in unbind.
    target.re_title_bar = finder.findRequiredViewAsType(source, R.id.re_title_bar, "field 're_title_bar'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_goods, "field 'tv_goods' and method 'onClickView'");
    target.tv_goods = finder.castView(view, R.id.tv_goods, "field 'tv_goods'", TextView.class);
    view_tv_goods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClickView'");
    target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    view_tv_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_details, "field 'tv_details' and method 'onClickView'");
    target.tv_details = finder.castView(view, R.id.tv_details, "field 'tv_details'", TextView.class);
    view_tv_details = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_store_title = finder.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tv_store_title'", TextView.class);
    // ll_fraction must be an AndRatingBar in the layout, since that is the class checked here.
    target.ll_fraction = finder.findRequiredViewAsType(source, R.id.ll_fraction, "field 'll_fraction'", AndRatingBar.class);
    target.tv_store_score = finder.findRequiredViewAsType(source, R.id.tv_store_score, "field 'tv_store_score'", TextView.class);
    target.img_store_pic = finder.findRequiredViewAsType(source, R.id.img_store_pic, "field 'img_store_pic'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'tv_collection' and method 'onClickView'");
    target.tv_collection = finder.castView(view, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    view_tv_collection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_shop_car = finder.findRequiredViewAsType(source, R.id.tv_shop_car, "field 'tv_shop_car'", TextView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The field tvPicCount is filled from the id tv_pic_count; field and id names need not match,
    // only the id passed here counts.
    target.tvPicCount = finder.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tvPicCount'", TextView.class);
    // findRequiredView without a type leaves the field a plain View, so any view class is accepted
    // at rl_seckill_content.
    target.rl_seckill_content = finder.findRequiredView(source, R.id.rl_seckill_content, "field 'rl_seckill_content'");
    view = finder.findRequiredView(source, R.id.rl_goods_params, "field 'rl_goods_params' and method 'onClickView'");
    // Stored uncast as a View and also given a listener, so rl_goods_params shows up both in the
    // field nulling and in the listener removal of unbind.
    target.rl_goods_params = view;
    view_rl_goods_params = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.re_first_view = finder.findRequiredView(source, R.id.re_first_view, "field 're_first_view'");
    target.tv_goods_params = finder.findRequiredViewAsType(source, R.id.tv_goods_params, "field 'tv_goods_params'", TextView.class);
    target.tv_guess = finder.findRequiredViewAsType(source, R.id.tv_guess, "field 'tv_guess'", TextView.class);
    target.ll_coupon_info = finder.findRequiredViewAsType(source, R.id.ll_coupon_info, "field 'll_coupon_info'", LinearLayout.class);
    // Wrapper and divider views such as v_comment_divider are kept as plain View, with no class
    // check.
    target.v_comment_divider = finder.findRequiredView(source, R.id.v_comment_divider, "field 'v_comment_divider'");
    view = finder.findRequiredView(source, R.id.rl_discount, "field 'rl_discount' and method 'onClickView'");
    target.rl_discount = view;
    view_rl_discount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon' and method 'onClickView'");
    target.rl_coupon = view;
    view_rl_coupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.ll_rebate_info = finder.findRequiredViewAsType(source, R.id.ll_rebate_info, "field 'll_rebate_info'", LinearLayout.class);
    target.tv_purchase_limit = finder.findRequiredViewAsType(source, R.id.tv_purchase_limit, "field 'tv_purchase_limit'", TextView.class);
    target.tv_old_price = finder.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_price = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_purchase_count = finder.findRequiredViewAsType(source, R.id.tv_purchase_count, "field 'tv_purchase_count'", TextView.class);
    target.tv_countdown = finder.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
    target.tv_proportion = finder.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tv_proportion'", TextView.class);
    target.ll_discount_info = finder.findRequiredViewAsType(source, R.id.ll_discount_info, "field 'll_discount_info'", LinearLayout.class);
    target.rv_service = finder.findRequiredViewAsType(source, R.id.rv_service, "field 'rv_service'", RecyclerView.class);
    target.ll_service = finder.findRequiredViewAsType(source, R.id.ll_service, "field 'll_service'", LinearLayout.class);
    target.tv_comment_count = finder.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    // ll_comment_parent must be a TableLayout at runtime.
    target.ll_comment_parent = finder.findRequiredViewAsType(source, R.id.ll_comment_parent, "field 'll_comment_parent'", TableLayout.class);
    target.ll_comment = finder.findRequiredView(source, R.id.ll_comment, "field 'll_comment'");
    target.tv_web_details = finder.findRequiredViewAsType(source, R.id.tv_web_details, "field 'tv_web_details'", TextView.class);
    // The RelativeLayout cast means a layout change to another container class fails here, during
    // binding, rather than later in the fragment.
    view = finder.findRequiredView(source, R.id.re_share_gif, "field 're_share_gif' and method 'onClickView'");
    target.re_share_gif = finder.castView(view, R.id.re_share_gif, "field 're_share_gif'", RelativeLayout.class);
    view_re_share_gif = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.img_gif = finder.findRequiredViewAsType(source, R.id.img_gif, "field 'img_gif'", ImageView.class);
    target.tv_share_money = finder.findRequiredViewAsType(source, R.id.tv_share_money, "field 'tv_share_money'", TextView.class);
    // share_mini must be a TextView; its taps also go to onClickView.
    view = finder.findRequiredView(source, R.id.share_mini, "field 'share_mini' and method 'onClickView'");
    target.share_mini = finder.castView(view, R.id.share_mini, "field 'share_mini'", TextView.class);
    view_share_mini = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.ll_price_normal = finder.findRequiredView(source, R.id.ll_price_normal, "field 'll_price_normal'");
    view = finder.findRequiredView(source, R.id.tv_add_goods_car, "field 'tv_add_goods_car' and method 'onClickView'");
    // Kept as a plain View even though it is clickable, so the fragment can only use View methods
    // on it.
    target.tv_add_goods_car = view;
    view_tv_add_goods_car = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // From here on the views only carry listeners; the description names just the method, since
    // there is no field to assign.
    view = finder.findRequiredView(source, R.id.tv_purchase, "method 'onClickView'");
    view_tv_purchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_to_store, "method 'onClickView'");
    view_tv_go_to_store = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_store, "method 'onClickView'");
    view_tv_store = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_selected_goods, "method 'onClickView'");
    view_tv_selected_goods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_shop_car, "method 'onClickView'");
    view_re_shop_car = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment_more, "method 'onClickView'");
    view_tv_comment_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Clears every reference the constructor set, so the fragment and this binding stop pointing at
   * the old view tree.
   */
  @Override
  public void unbind() {
    // Copied into a local so the null check and all the nulling below use a single read of the
    // field.
    T target = this.target;
    // The check comes before any nulling, so a second call fails without touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every target field assigned in the constructor is nulled here; a field added there must be
    // added here too.
    target.sc = null;
    target.img_back = null;
    target.img_top = null;
    target.banner = null;
    target.tv_price_normal = null;
    target.tv_count = null;
    target.tv_title = null;
    target.web_x5 = null;
    target.re_recommend = null;
    target.tv_recommend = null;
    target.re_title_bar = null;
    target.tv_goods = null;
    target.tv_comment = null;
    target.tv_details = null;
    target.tv_store_title = null;
    target.ll_fraction = null;
    target.tv_store_score = null;
    target.img_store_pic = null;
    target.tv_collection = null;
    target.tv_shop_car = null;
    target.progressBar = null;
    target.tvPicCount = null;
    target.rl_seckill_content = null;
    target.rl_goods_params = null;
    target.re_first_view = null;
    target.tv_goods_params = null;
    target.tv_guess = null;
    target.ll_coupon_info = null;
    target.v_comment_divider = null;
    target.rl_discount = null;
    target.rl_coupon = null;
    target.ll_rebate_info = null;
    target.tv_purchase_limit = null;
    target.tv_old_price = null;
    target.tv_price = null;
    target.tv_purchase_count = null;
    target.tv_countdown = null;
    target.tv_proportion = null;
    target.ll_discount_info = null;
    target.rv_service = null;
    target.ll_service = null;
    target.tv_comment_count = null;
    target.ll_comment_parent = null;
    target.ll_comment = null;
    target.tv_web_details = null;
    target.re_share_gif = null;
    target.img_gif = null;
    target.tv_share_money = null;
    target.share_mini = null;
    target.ll_price_normal = null;
    target.tv_add_goods_car = null;

    // Listeners are removed through the private references, which also covers the click-only views
    // the fragment never stored.
    view_img_back.setOnClickListener(null);
    view_img_back = null;
    // Removal order is free; each pair only touches its own view.
    view_tv_goods.setOnClickListener(null);
    view_tv_goods = null;
    view_tv_comment.setOnClickListener(null);
    view_tv_comment = null;
    view_tv_details.setOnClickListener(null);
    view_tv_details = null;
    view_tv_recommend.setOnClickListener(null);
    view_tv_recommend = null;
    view_img_top.setOnClickListener(null);
    view_img_top = null;
    view_tv_purchase.setOnClickListener(null);
    view_tv_purchase = null;
    view_tv_add_goods_car.setOnClickListener(null);
    view_tv_add_goods_car = null;
    view_tv_go_to_store.setOnClickListener(null);
    view_tv_go_to_store = null;
    view_tv_store.setOnClickListener(null);
    view_tv_store = null;
    view_tv_selected_goods.setOnClickListener(null);
    view_tv_selected_goods = null;
    view_tv_collection.setOnClickListener(null);
    view_tv_collection = null;
    view_re_shop_car.setOnClickListener(null);
    view_re_shop_car = null;
    view_tv_comment_more.setOnClickListener(null);
    view_tv_comment_more = null;
    view_rl_goods_params.setOnClickListener(null);
    view_rl_goods_params = null;
    view_rl_discount.setOnClickListener(null);
    view_rl_discount = null;
    view_rl_coupon.setOnClickListener(null);
    view_rl_coupon = null;
    view_share_mini.setOnClickListener(null);
    view_share_mini = null;
    view_re_share_gif.setOnClickListener(null);
    // After its listener is cleared, nulling the reference leaves nothing in this binding pointing
    // at the view.
    view_re_share_gif = null;

    // Clearing target last is what makes the check above reject a later call.
    this.target = null;
  }
}
