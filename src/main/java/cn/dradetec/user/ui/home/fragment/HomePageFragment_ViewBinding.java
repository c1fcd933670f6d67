/*
 * Binds a HomePageFragment's location text, list, refresh layout and message tip view to its
 * fields. Clicks on six views go to the single onViewClicked, which tells them apart by id: the
 * location text and image, the message area, the game entry, the shop car and the search bar.
 * Every lookup is required. unbind nulls the four fields, detaches all six listeners and drops the
 * target, and a second call throws IllegalStateException.
 */
package cn.dradetec.user.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held here rather than on the fragment, so that unbind can detach their
   * listeners.
   */
  private View tvLocationAddressView;

  private View imgLocationView;

  private View lyMessageView;

  private View tvGameView;

  private View reShopCarView;

  private View rlSearchGoodsView;

  public HomePageFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // tv_location_address is the one view used both as a field and as a click source, so it is
    // found once, then cast and stored.
    view = finder.findRequiredView(source, R.id.tv_location_address, "field 'tvLocationAddress' and method 'onViewClicked'");
    target.tvLocationAddress = finder.castView(view, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    tvLocationAddressView = view;
    // Debouncing drops a click that follows another too closely before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so each is found and typed in a single call.
    target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    // Stored as a plain View with no cast, so any view type in the layout fits.
    target.message_tip_view = finder.findRequiredView(source, R.id.message_tip_view, "field 'message_tip_view'");
    // Found without a cast because only its click is used; the fragment has no field for it.
    view = finder.findRequiredView(source, R.id.img_location, "method 'onViewClicked'");
    imgLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_message, "method 'onViewClicked'");
    lyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_game, "method 'onViewClicked'");
    tvGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_shop_car, "method 'onViewClicked'");
    reShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search bar shares onViewClicked with the other five click views, so its id must be one
    // that method's switch tells apart.
    view = finder.findRequiredView(source, R.id.rl_search_goods, "method 'onViewClicked'");
    rlSearchGoodsView = view;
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
    // target is nulled at the end of unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocationAddress = null;
    target.recycler_view = null;
    target.smart_refresh = null;
    target.message_tip_view = null;

    // Each listener is removed before the reference is dropped, so no view can call back into the
    // fragment after unbind.
    tvLocationAddressView.setOnClickListener(null);
    tvLocationAddressView = null;
    imgLocationView.setOnClickListener(null);
    imgLocationView = null;
    lyMessageView.setOnClickListener(null);
    lyMessageView = null;
    tvGameView.setOnClickListener(null);
    tvGameView = null;
    reShopCarView.setOnClickListener(null);
    reShopCarView = null;
    rlSearchGoodsView.setOnClickListener(null);
    rlSearchGoodsView = null;

    this.target = null;
  }
}
