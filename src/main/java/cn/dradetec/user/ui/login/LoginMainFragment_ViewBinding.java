/*
 * Looks up LoginMainFragment's views by resource id, assigns them to the fragment's fields, and
 * routes each click to onViewClicked. It keeps every clickable view so that unbind can later
 * remove the listeners and clear the fields. Required lookups fail at bind time if an id is
 * missing from the layout. The quoted field and method names appear in that failure message.
 */
package cn.dradetec.user.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class LoginMainFragment_ViewBinding<T extends LoginMainFragment> implements Unbinder {
  /**
   * Cleared by unbind, which also acts as the marker that bindings are gone.
   */
  protected T target;

  /**
   * The eight view fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View view2131231102;

  private View view2131232232;

  private View view2131231423;

  private View view2131232315;

  private View view2131231905;

  private View view2131232314;

  private View view2131232186;

  private View view2131232328;

  public LoginMainFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mobile = finder.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.verificationCode = finder.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", EditText.class);
    View view;
    // tv_send needs both the field and a click listener, so a single lookup is cast for the field
    // and kept for the listener.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view2131232232 = view;
    // Debouncing drops rapid repeat clicks. Every listener passes the view on, so onViewClicked
    // tells the views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_read_agree, "field 'tvReadAgree' and method 'onViewClicked'");
    target.tvReadAgree = finder.castView(view, R.id.tv_read_agree, "field 'tvReadAgree'", TextView.class);
    view2131232186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two line views are only recoloured by the focus listeners, so they are bound without a
    // click handler.
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLineVerificationCode = finder.findRequiredView(source, R.id.view_line_verification_code, "field 'viewLineVerificationCode'");
    // This and the following views are bound for clicks alone and are not kept in fragment fields.
    view = finder.findRequiredView(source, R.id.img_cancel, "method 'onViewClicked'");
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    view2131231423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    view2131232314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wx_login, "method 'onViewClicked'");
    view2131232328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alipay_login, "method 'onViewClicked'");
    view2131231905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_agreement2, "method 'onViewClicked'");
    view2131232315 = view;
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields is why the fragment's focus listeners check viewLine and
    // viewLineVerificationCode before using them.
    target.mobile = null;
    target.verificationCode = null;
    target.tvSend = null;
    target.tvReadAgree = null;
    target.viewLine = null;
    target.viewLineVerificationCode = null;

    // Removing each listener breaks the link from the view back to the fragment before the stored
    // reference is dropped.
    view2131232232.setOnClickListener(null);
    view2131232232 = null;
    view2131232186.setOnClickListener(null);
    view2131232186 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
    view2131231423.setOnClickListener(null);
    view2131231423 = null;
    view2131232314.setOnClickListener(null);
    view2131232314 = null;
    view2131232328.setOnClickListener(null);
    view2131232328 = null;
    view2131231905.setOnClickListener(null);
    view2131231905 = null;
    view2131232315.setOnClickListener(null);
    view2131232315 = null;

    this.target = null;
  }
}
