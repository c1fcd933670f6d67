/*
 * Connects DrivingFragment's layout views to its fields and sends taps on five views to its
 * onClick. The constructor looks up each view by id in the source, fails when a required view is
 * missing, casts it to the field type, stores it on the target, and attaches a debouncing click
 * listener. unbind reverses this once by nulling the fields and detaching every listener; a second
 * call throws IllegalStateException because the target reference has already been cleared.
 */
package cn.dradetec.user.ui.driving.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.amap.api.maps.TextureMapView;

public class DrivingFragment_ViewBinding<T extends DrivingFragment> implements Unbinder {
  protected T target;

  /**
   * Each view field keeps one clickable view so unbind can remove its listener.
   */
  private View view2131231101;

  private View view2131231996;

  private View view2131232251;

  private View view2131231215;

  private View view2131231229;

  public DrivingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.textureMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'textureMapView'", TextureMapView.class);
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // One lookup serves both the field and the click binding; the description names both for the
    // error message when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress' and method 'onClick'");
    target.tvStartAddress = finder.castView(view, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    view2131232251 = view;
    // The debouncing listener drops repeated taps that arrive before the previous one is handled,
    // then calls the target's onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_address, "field 'tvEndAddress' and method 'onClick'");
    target.tvEndAddress = finder.castView(view, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    view2131231996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_location, "field 'iv_location' and method 'onClick'");
    target.iv_location = finder.castView(view, R.id.iv_location, "field 'iv_location'", ImageView.class);
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cv_top_order_status = finder.findRequiredViewAsType(source, R.id.cv_top_order_status, "field 'cv_top_order_status'", CardView.class);
    // This view gets only a click binding and no field on the target.
    view = finder.findRequiredView(source, R.id.iv_driving_right, "method 'onClick'");
    view2131231215 = view;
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
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textureMapView = null;
    target.view = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.img_back = null;
    target.iv_location = null;
    target.cv_top_order_status = null;

    // Listeners are detached so the views no longer refer to the fragment.
    view2131232251.setOnClickListener(null);
    view2131232251 = null;
    view2131231996.setOnClickListener(null);
    view2131231996 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231215.setOnClickListener(null);
    view2131231215 = null;

    this.target = null;
  }
}
