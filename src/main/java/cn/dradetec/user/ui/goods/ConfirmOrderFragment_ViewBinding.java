/*
 * Connects a ConfirmOrderFragment to its layout. The constructor finds twenty views and writes
 * them into the fragment's fields. It routes taps on eight views to the fragment's single
 * onClickView: red value, errand state, express state, delivery time, time, back, settlement and
 * address chooser. unbind clears every field and listener and then the target, so it can succeed
 * only once.
 */
package cn.dradetec.user.ui.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class ConfirmOrderFragment_ViewBinding<T extends ConfirmOrderFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * Each private View keeps a clickable view so that unbind can detach its listener. Five of them
   * are also stored in fragment fields; the back, settlement and address-chooser views are not.
   */
  private View view2131232197;

  private View view2131232001;

  private View view2131232008;

  private View view2131231971;

  private View view2131232285;

  private View view2131231101;

  private View view2131232236;

  private View view2131231656;

  public ConfirmOrderFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType looks up a view and casts it in one step. A view that is missing or
    // of another type raises an error that names the field from the description string.
    target.re = finder.findRequiredViewAsType(source, R.id.re, "field 're'", RecyclerView.class);
    // rl_rebate135, rl_delivery_time and rl_express_method are bound through findRequiredView with
    // no cast, so the fragment holds them as plain View.
    target.rl_rebate135 = finder.findRequiredView(source, R.id.rl_rebate135, "field 'rl_rebate135'");
    target.tv_rebate_value = finder.findRequiredViewAsType(source, R.id.tv_rebate_value, "field 'tv_rebate_value'", TextView.class);
    target.tv_goods_price_value = finder.findRequiredViewAsType(source, R.id.tv_goods_price_value, "field 'tv_goods_price_value'", TextView.class);
    target.tv_distribution_price_value = finder.findRequiredViewAsType(source, R.id.tv_distribution_price_value, "field 'tv_distribution_price_value'", TextView.class);
    // A view that is both a field and a click target is looked up once, kept here for unbind, and
    // then cast into the field. The description names both uses, so a failure points at either
    // one.
    view2131232197 = finder.findRequiredView(source, R.id.tv_red_value, "field 'tv_red_value' and method 'onClickView'");
    target.tv_red_value = finder.castView(view2131232197, R.id.tv_red_value, "field 'tv_red_value'", TextView.class);
    // A tap is forwarded to onClickView only if no other debounced click is already being handled;
    // onClickView tells the views apart by their id.
    view2131232197.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_sum_price = finder.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tv_sum_price'", TextView.class);
    target.group_errand_or_take = finder.findRequiredViewAsType(source, R.id.group_errand_or_take, "field 'group_errand_or_take'", LinearLayout.class);
    target.rl_delivery_time = finder.findRequiredView(source, R.id.rl_delivery_time, "field 'rl_delivery_time'");
    view2131232001 = finder.findRequiredView(source, R.id.tv_errand_state, "field 'tvErrandState' and method 'onClickView'");
    target.tvErrandState = finder.castView(view2131232001, R.id.tv_errand_state, "field 'tvErrandState'", TextView.class);
    view2131232001.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view2131232008 = finder.findRequiredView(source, R.id.tv_express_state, "field 'tvExpressState' and method 'onClickView'");
    target.tvExpressState = finder.castView(view2131232008, R.id.tv_express_state, "field 'tvExpressState'", TextView.class);
    view2131232008.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.groupErrandErrand = finder.findRequiredViewAsType(source, R.id.group_errand_errand, "field 'groupErrandErrand'", LinearLayout.class);
    target.tv_errand_address = finder.findRequiredViewAsType(source, R.id.tv_errand_address, "field 'tv_errand_address'", TextView.class);
    target.tv_errand_user_info = finder.findRequiredViewAsType(source, R.id.tv_errand_user_info, "field 'tv_errand_user_info'", TextView.class);
    view2131231971 = finder.findRequiredView(source, R.id.tv_delivery_time_value, "field 'tv_delivery_time_value' and method 'onClickView'");
    target.tv_delivery_time_value = finder.castView(view2131231971, R.id.tv_delivery_time_value, "field 'tv_delivery_time_value'", TextView.class);
    view2131231971.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.group_errand_take = finder.findRequiredViewAsType(source, R.id.group_errand_take, "field 'group_errand_take'", RelativeLayout.class);
    target.tvTakeAddress = finder.findRequiredViewAsType(source, R.id.tv_take_address, "field 'tvTakeAddress'", TextView.class);
    view2131232285 = finder.findRequiredView(source, R.id.tv_time_value, "field 'tv_time_value' and method 'onClickView'");
    target.tv_time_value = finder.castView(view2131232285, R.id.tv_time_value, "field 'tv_time_value'", TextView.class);
    view2131232285.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_mobile_value = finder.findRequiredViewAsType(source, R.id.tv_mobile_value, "field 'tv_mobile_value'", TextView.class);
    target.rl_express_method = finder.findRequiredView(source, R.id.rl_express_method, "field 'rl_express_method'");
    // The back, settlement and address-chooser views have no field; they are found only to attach
    // the shared click handler.
    view2131231101 = finder.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    view2131231101.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view2131232236 = finder.findRequiredView(source, R.id.tv_settlement, "method 'onClickView'");
    view2131232236.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view2131231656 = finder.findRequiredView(source, R.id.rl_choose_address, "method 'onClickView'");
    view2131231656.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is set to null at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the fragment keeps no view references after unbinding.
    target.re = null;
    target.rl_rebate135 = null;
    target.tv_rebate_value = null;
    target.tv_goods_price_value = null;
    target.tv_distribution_price_value = null;
    target.tv_red_value = null;
    target.tv_sum_price = null;
    target.group_errand_or_take = null;
    target.rl_delivery_time = null;
    target.tvErrandState = null;
    target.tvExpressState = null;
    target.groupErrandErrand = null;
    target.tv_errand_address = null;
    target.tv_errand_user_info = null;
    target.tv_delivery_time_value = null;
    target.group_errand_take = null;
    target.tvTakeAddress = null;
    target.tv_time_value = null;
    target.tv_mobile_value = null;
    target.rl_express_method = null;

    // Each listener is removed before its reference is dropped, so a stale view can no longer call
    // into the fragment.
    view2131232197.setOnClickListener(null);
    view2131232197 = null;
    view2131232001.setOnClickListener(null);
    view2131232001 = null;
    view2131232008.setOnClickListener(null);
    view2131232008 = null;
    view2131231971.setOnClickListener(null);
    view2131231971 = null;
    view2131232285.setOnClickListener(null);
    view2131232285 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131232236.setOnClickListener(null);
    view2131232236 = null;
    view2131231656.setOnClickListener(null);
    view2131231656 = null;

    this.target = null;
  }
}
