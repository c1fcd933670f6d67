/*
 * Wires a StoreApplyFragment's views to its fields when this binding is constructed, and clears
 * them again in unbind. The constructor looks up each required view by id in source through the
 * Finder and assigns eight fields. The back image and submit text also get debounced click
 * listeners, and both forward to the target's onViewClicked, which tells them apart by the view
 * passed in. Those two clickable views are also kept here so unbind can detach their listeners,
 * and unbind may run only once.
 */
package cn.dradetec.user.ui.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class StoreApplyFragment_ViewBinding<T extends StoreApplyFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind, which sets it to null and uses that null to mark the binding
   * as already cleared.
   */
  protected T target;

  private View imgBackView;

  private View tvSubmitView;

  public StoreApplyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from source, and castView
    // then checks that the view is an ImageView.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept here because unbind nulls target.imgBack first and still needs the view to remove its
    // listener.
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views have no click handler, so each is found and type-checked in a single call.
    target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvPleaseInformation = finder.findRequiredViewAsType(source, R.id.tv_please_information, "field 'tvPleaseInformation'", TextView.class);
    target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editContact = finder.findRequiredViewAsType(source, R.id.edit_contact, "field 'editContact'", EditText.class);
    target.editRegion = finder.findRequiredViewAsType(source, R.id.edit_region, "field 'editRegion'", EditText.class);
    target.clFillInfo = finder.findRequiredViewAsType(source, R.id.cl_fill_info, "field 'clFillInfo'", ConstraintLayout.class);
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    // A second unbind finds target null and throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTip = null;
    target.tvPleaseInformation = null;
    target.editName = null;
    target.editContact = null;
    target.editRegion = null;
    target.clFillInfo = null;
    target.tvSubmit = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the views no
    // longer hold the fragment.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
