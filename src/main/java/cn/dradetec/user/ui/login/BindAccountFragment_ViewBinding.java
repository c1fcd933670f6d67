/*
 * Finds the fragment's two input fields and its code button by id in source and assigns them to
 * the fragment. It attaches debounced click listeners to three views that all call onClickView.
 * The views are kept so unbind can remove the listeners and clear the fields; a second unbind
 * throws IllegalStateException.
 */
package cn.dradetec.user.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class BindAccountFragment_ViewBinding<T extends BindAccountFragment> implements Unbinder {
  protected T target;

  private View view2131231101;

  private View view2131232200;

  private View view2131232201;

  public BindAccountFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or has the wrong type; the quoted text names the
    // field in that error.
    target.edtRegisterMobile = finder.findRequiredViewAsType(source, R.id.edt_register_mobile, "field 'edtRegisterMobile'", EditText.class);
    target.edtRegisterVerCode = finder.findRequiredViewAsType(source, R.id.edt_register_ver_code, "field 'edtRegisterVerCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_register_ver_code, "field 'tvRegisterCode' and method 'onClickView'");
    target.tvRegisterCode = finder.castView(view, R.id.tv_register_ver_code, "field 'tvRegisterCode'", TextView.class);
    // One view serves both as the tvRegisterCode field and as a click target.
    view2131232201 = view;
    // The debouncing listener filters rapid repeated clicks before doClick forwards to
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onClickView'");
    view2131232200 = view;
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

    target.edtRegisterMobile = null;
    target.edtRegisterVerCode = null;
    target.tvRegisterCode = null;

    view2131232201.setOnClickListener(null);
    view2131232201 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131232200.setOnClickListener(null);
    view2131232200 = null;

    // Clearing target is what makes a later unbind fail at the guard above.
    this.target = null;
  }
}
