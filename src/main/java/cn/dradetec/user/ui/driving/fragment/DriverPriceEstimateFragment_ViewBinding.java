/*
 * Binds the views of a price-estimate layout to the fields of a DriverPriceEstimateFragment and
 * sends clicks on the back image and the price-rule row to its onClickView. The constructor looks
 * up each view by id through the Finder, which fails if a required view is absent. The two
 * clickable views are kept in fields so that unbind can detach their listeners. unbind must run
 * after construction and only once, because it clears target and a second call throws.
 */
package cn.dradetec.user.ui.driving.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class DriverPriceEstimateFragment_ViewBinding<T extends DriverPriceEstimateFragment> implements Unbinder {
  /**
   * Non-null only between construction and unbind, so it also serves as the bound/unbound flag
   * that unbind checks.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view7f090060;

  private View view7f0904db;

  public DriverPriceEstimateFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View with no type check. The description string names the
    // field in the error raised when the id is missing.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.tv_price_estimate_value = finder.findRequiredViewAsType(source, R.id.tv_price_estimate_value, "field 'tv_price_estimate_value'", TextView.class);
    target.tv_distance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_starting_fee_key = finder.findRequiredViewAsType(source, R.id.tv_starting_fee_key, "field 'tv_starting_fee_key'", TextView.class);
    target.tv_starting_fee_value = finder.findRequiredViewAsType(source, R.id.tv_starting_fee_value, "field 'tv_starting_fee_value'", TextView.class);
    target.rl_mileage_fee = finder.findRequiredViewAsType(source, R.id.rl_mileage_fee, "field 'rl_mileage_fee'", RelativeLayout.class);
    target.tv_mileage_fee_key = finder.findRequiredViewAsType(source, R.id.tv_mileage_fee_key, "field 'tv_mileage_fee_key'", TextView.class);
    target.tv_mileage_fee_value = finder.findRequiredViewAsType(source, R.id.tv_mileage_fee_value, "field 'tv_mileage_fee_value'", TextView.class);
    target.rl_duration_fee = finder.findRequiredViewAsType(source, R.id.rl_duration_fee, "field 'rl_duration_fee'", RelativeLayout.class);
    target.tv_duration_fee_value = finder.findRequiredViewAsType(source, R.id.tv_duration_fee_value, "field 'tv_duration_fee_value'", TextView.class);
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    view7f090060 = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the event to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Both clickable views call the same onClickView, so that method has to tell them apart by the
    // id of v.
    view = finder.findRequiredView(source, R.id.ll_price_rule, "method 'onClickView'");
    view7f0904db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view = null;
    target.tv_price_estimate_value = null;
    target.tv_distance = null;
    target.tv_starting_fee_key = null;
    target.tv_starting_fee_value = null;
    target.rl_mileage_fee = null;
    target.tv_mileage_fee_key = null;
    target.tv_mileage_fee_value = null;
    target.rl_duration_fee = null;
    target.tv_duration_fee_value = null;

    // Listeners are removed before the references are dropped, so a view that outlives the binding
    // no longer calls back into the fragment.
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
    view7f0904db.setOnClickListener(null);
    view7f0904db = null;

    // Cleared last so that the guard at the top fires on any later call.
    this.target = null;
  }
}
