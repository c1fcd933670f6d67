/*
 * Assigns the name field and confirm button of UserInfoUpdateNameFragment and sends clicks on the
 * confirm button and back image to its onClickView. Both clicked views are kept here so that
 * unbind can remove their listeners after nulling the fragment's two fields. A second unbind
 * throws.
 */
package cn.dradetec.user.ui.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class UserInfoUpdateNameFragment_ViewBinding<T extends UserInfoUpdateNameFragment> implements Unbinder {
  protected T target;

  private View tvConfirmView;

  private View imgBackView;

  public UserInfoUpdateNameFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etName = finder.findRequiredViewAsType(source, R.id.edt_name, "field 'etName'", EditText.class);
    // The confirm button is both a field and a click target, so it is found once, cast to TextView
    // and then given its listener.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClickView'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The back image is only a click target, so it gets no cast and no field assignment.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    imgBackView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
