/*
 * Looks up the ad image and skip label by id in the source at construction and assigns them to the
 * activity's fields. unbind nulls those fields and its own target reference, so a second unbind
 * call throws IllegalStateException.
 */
package cn.dradetec.user.ui.main;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  public WelcomeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_ad = finder.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    target.tv_jump = finder.findRequiredViewAsType(source, R.id.tv_jump, "field 'tv_jump'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_ad = null;
    target.tv_jump = null;

    this.target = null;
  }
}
