/*
 * Connects AddressEditActivity to its layout. The constructor finds each view by id in source
 * through the Finder and stores it in the activity's fields. It also gives eleven clickable views
 * a debouncing listener that forwards to target.onViewClicked, which tells them apart by the
 * clicked view's id. Views that carry a listener are also kept in private fields, so unbind can
 * detach the listeners and drop every reference. The constructor runs once after the layout is
 * set; unbind may run at most once.
 */
package cn.dradetec.user.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class AddressEditActivity_ViewBinding<T extends AddressEditActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other View
   * fields below.
   */
  private View addressValueView;

  private View isDefaultAddressView;

  private View backView;

  private View locationView;

  private View saveView;

  private View submitView;

  private View pasteView;

  private View clearView;

  private View picView;

  private View voiceView;

  private View deleteView;

    public AddressEditActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description when the id is absent or the view
    // has another type, so the layout must hold every id bound here.
    target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.radioGroupGender = finder.findRequiredViewAsType(source, R.id.radio_group_gender, "field 'radioGroupGender'", RadioGroup.class);
    target.editPhone = finder.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    View view;
    // A view with both a field and a click handler is found once, cast for the field, then kept
    // and given the listener.
    view = finder.findRequiredView(source, R.id.tv_address_value, "field 'tvAddressValue' and method 'onViewClicked'");
    target.tvAddressValue = finder.castView(view, R.id.tv_address_value, "field 'tvAddressValue'", TextView.class);
    addressValueView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick hands the view to the
    // shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editHouseNumber = finder.findRequiredViewAsType(source, R.id.edit_house_number, "field 'editHouseNumber'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_is_default_address, "field 'tvIsDefaultAddress' and method 'onViewClicked'");
    target.tvIsDefaultAddress = finder.castView(view, R.id.tv_is_default_address, "field 'tvIsDefaultAddress'", TextView.class);
    isDefaultAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtIntelligence = finder.findRequiredViewAsType(source, R.id.edt_intelligence, "field 'edtIntelligence'", EditText.class);
    // This view has a handler but no activity field, so it is only stored here.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_location, "method 'onViewClicked'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_save_btn, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_paste, "method 'onViewClicked'");
    pasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pic, "method 'onViewClicked'");
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_voice, "method 'onViewClicked'");
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    deleteView = view;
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
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the views be collected even if the activity object
    // outlives its layout.
    target.editName = null;
    target.radioGroupGender = null;
    target.editPhone = null;
    target.tvAddressValue = null;
    target.editHouseNumber = null;
    target.tvIsDefaultAddress = null;
    target.edtIntelligence = null;

    // Each listener is removed before its reference is dropped, so a view that stays alive no
    // longer calls back into the activity.
    addressValueView.setOnClickListener(null);
    addressValueView = null;
    isDefaultAddressView.setOnClickListener(null);
    isDefaultAddressView = null;
    backView.setOnClickListener(null);
    backView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    pasteView.setOnClickListener(null);
    pasteView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    picView.setOnClickListener(null);
    picView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
