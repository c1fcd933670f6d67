/*
 * Binds a driving-details layout to a DrivingDetailsFragment. It fills eleven fields (a map view,
 * payment and fee text, seven card views and a mobile input) and gives each of six views a
 * debounced listener that calls onClickView. Each clickable view is kept in its own field so
 * unbind can detach its listener. unbind nulls the target's fields and listeners and then target,
 * so it must run after construction and only once.
 */
package cn.dradetec.user.ui.driving.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.amap.api.maps.TextureMapView;

public class DrivingDetailsFragment_ViewBinding<T extends DrivingDetailsFragment> implements Unbinder {
  /**
   * Non-null only while bound, and checked by unbind as the already-cleared flag.
   */
  protected T target;

  /**
   * Each of the six view fields below holds one clickable view, so unbind can remove its listener.
   */
  private View view7f090060;

  private View view7f0902cb;

  private View view7f090499;

  private View view7f090604;

  private View view7f090227;

  private View view7f0902c7;

  public DrivingDetailsFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The field textureMapView is filled from the view with id map. The description string names
    // the field in the error raised when that id is missing.
    target.textureMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'textureMapView'", TextureMapView.class);
    target.tv_to_pay = finder.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tv_to_pay'", TextView.class);
    target.cv_call_driver = finder.findRequiredViewAsType(source, R.id.cv_call_driver, "field 'cv_call_driver'", CardView.class);
    target.cv_search_driver = finder.findRequiredViewAsType(source, R.id.cv_search_driver, "field 'cv_search_driver'", CardView.class);
    target.cv_cancel_order = finder.findRequiredViewAsType(source, R.id.cv_cancel_order, "field 'cv_cancel_order'", CardView.class);
    target.cv_tips_driver_info = finder.findRequiredViewAsType(source, R.id.cv_tips_driver_info, "field 'cv_tips_driver_info'", CardView.class);
    target.cv_to_pay = finder.findRequiredViewAsType(source, R.id.cv_to_pay, "field 'cv_to_pay'", CardView.class);
    target.cv_price_expandable = finder.findRequiredViewAsType(source, R.id.cv_price_expandable, "field 'cv_price_expandable'", CardView.class);
    target.cv_comment_star = finder.findRequiredViewAsType(source, R.id.cv_comment_star, "field 'cv_comment_star'", CardView.class);
    target.tv_fees = finder.findRequiredViewAsType(source, R.id.tv_fees, "field 'tv_fees'", TextView.class);
    // findRequiredViewAsType checks the found view against EditText before the assignment.
    target.edt_mobile = finder.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
    // The six clickable views are looked up only as plain View, because just their listeners are
    // needed.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    view7f090060 = view;
    // All six listeners forward to the same onClickView, which must branch on the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_estimate_price, "method 'onClickView'");
    view7f0902cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_mobile_book, "method 'onClickView'");
    view7f090499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call_driver, "method 'onClickView'");
    view7f090604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_110, "method 'onClickView'");
    view7f090227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_location, "method 'onClickView'");
    view7f0902c7 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // unbind only drops references and calls no lifecycle method on the map view.
    target.textureMapView = null;
    target.tv_to_pay = null;
    target.cv_call_driver = null;
    target.cv_search_driver = null;
    target.cv_cancel_order = null;
    target.cv_tips_driver_info = null;
    target.cv_to_pay = null;
    target.cv_price_expandable = null;
    target.cv_comment_star = null;
    target.tv_fees = null;
    target.edt_mobile = null;

    // Listeners are cleared before each reference is dropped, so surviving views stop calling the
    // fragment.
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
    view7f090499.setOnClickListener(null);
    view7f090499 = null;
    view7f090604.setOnClickListener(null);
    view7f090604 = null;
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
    view7f0902c7.setOnClickListener(null);
    view7f0902c7 = null;

    // Cleared last so that the guard at the top rejects any later call.
    this.target = null;
  }
}
