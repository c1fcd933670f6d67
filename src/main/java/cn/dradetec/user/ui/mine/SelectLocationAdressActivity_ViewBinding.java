/*
 * Finds each view of SelectLocationAdressActivity in source, stores it in the activity's field and
 * sends clicks on the back, cancel and search-prompt views to onViewClicked. The constructor does
 * all lookups and fails on any missing required view. unbind clears fields and listeners, and it
 * may run only once.
 */
package cn.dradetec.user.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;
import cn.dradetec.user.widget.DrawableTextView;

import com.amap.api.maps.MapView;

public class SelectLocationAdressActivity_ViewBinding<T extends SelectLocationAdressActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Keeps the clickable views so that unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View view2131231101;

  private View view2131231922;

  private View view2131232240;

  public SelectLocationAdressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.locationMap = finder.findRequiredViewAsType(source, R.id.location_map, "field 'locationMap'", MapView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler; its description names both uses so a
    // missing view reports what needed it.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131231101 = view;
    // The debouncing listener ignores a second click that comes in quick succession, so one tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgLoacation = finder.findRequiredViewAsType(source, R.id.img_loacation, "field 'imgLoacation'", ImageView.class);
    target.clTitle = finder.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.editSearchAddress = finder.findRequiredViewAsType(source, R.id.edit_search_address, "field 'editSearchAddress'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_cancel_btn, "field 'tvCancelBtn' and method 'onViewClicked'");
    target.tvCancelBtn = finder.castView(view, R.id.tv_cancel_btn, "field 'tvCancelBtn'", TextView.class);
    view2131231922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_search, "field 'tvShowSearch' and method 'onViewClicked'");
    target.tvShowSearch = finder.castView(view, R.id.tv_show_search, "field 'tvShowSearch'", DrawableTextView.class);
    view2131232240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.locationMap = null;
    target.recyclerView = null;
    target.imgBack = null;
    target.imgLoacation = null;
    target.clTitle = null;
    target.editSearchAddress = null;
    target.tvCancelBtn = null;
    target.tvShowSearch = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231922.setOnClickListener(null);
    view2131231922 = null;
    view2131232240.setOnClickListener(null);
    view2131232240 = null;

    this.target = null;
  }
}
