/*
 * Finds GetPasswordFragment's views in source, stores them in its fields and routes clicks on
 * tv_get_verification_code, iv_back and tv_next to the fragment's onClick. It keeps the clicked
 * views so unbind can detach their listeners and clear the references.
 */
package cn.dradetec.user.ui.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;
import cn.dradetec.user.widget.PasswordEditText;

public class GetPasswordFragment_ViewBinding<T extends GetPasswordFragment> implements Unbinder {
  protected T target;

  /**
   * These hold the three clickable views only so unbind can remove their listeners.
   */
  private View view2131232019;

  private View view2131231188;

  private View view2131232117;

  /**
   * Every lookup is required, so a missing id fails here. The code button is both a field and a
   * click source, while back and next are click-only.
   */
  public GetPasswordFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_iphone_number = finder.findRequiredViewAsType(source, R.id.tv_iphone_number, "field 'tv_iphone_number'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_get_verification_code, "field 'tv_get_verification_code' and method 'onClick'");
    target.tv_get_verification_code = finder.castView(view, R.id.tv_get_verification_code, "field 'tv_get_verification_code'", TextView.class);
    view2131232019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_verification_code = finder.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", PasswordEditText.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view2131232117 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_iphone_number = null;
    target.tv_get_verification_code = null;
    target.et_verification_code = null;

    view2131232019.setOnClickListener(null);
    view2131232019 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131232117.setOnClickListener(null);
    view2131232117 = null;

    this.target = null;
  }
}
