/*
 * Connects SetPasswordFragment to its layout. The constructor fills the content and both password
 * fields and routes back-button clicks to the fragment's onClick. unbind undoes all of this.
 */
package cn.dradetec.user.ui.wallet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;
import cn.dradetec.user.widget.PasswordEditText;

public class SetPasswordFragment_ViewBinding<T extends SetPasswordFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can detach its listener. The other views need no reference
   * because they are only nulled on the target.
   */
  private View view2131231188;

  public SetPasswordFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequiredView lookup fails at bind time if the id is missing from source or has the
    // wrong type, instead of leaving a null field.
    target.ll_content = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.et_set_password = finder.findRequiredViewAsType(source, R.id.et_set_password, "field 'et_set_password'", PasswordEditText.class);
    target.et_confirm_password = finder.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", PasswordEditText.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231188 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick, so a
    // double tap pops only once.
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
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_content = null;
    target.et_set_password = null;
    target.et_confirm_password = null;

    view2131231188.setOnClickListener(null);
    view2131231188 = null;

    this.target = null;
  }
}
