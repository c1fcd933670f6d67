/*
 * Butter Knife binding for DrivingPriceRuleFragment. The constructor looks up the back image, the
 * RecyclerView and the X5WebView in the source, and stores them in the fragment's fields. unbind()
 * sets those fields to null again and detaches the target, so it can run only once.
 */
package cn.dradetec.user.ui.driving.fragment;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.dradetec.user.R;
import cn.dradetec.user.widget.X5WebView;

public class DrivingPriceRuleFragment_ViewBinding<T extends DrivingPriceRuleFragment> implements Unbinder {
  protected T target;

  public DrivingPriceRuleFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view is not of the
    // given class, so a layout change surfaces here at bind time.
    target.img_back = finder.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.rv_view_main = finder.findRequiredViewAsType(source, R.id.rv_view_main, "field 'rv_view_main'", RecyclerView.class);
    target.mWebview = finder.findRequiredViewAsType(source, R.id.x5webview, "field 'mWebview'", X5WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_back = null;
    target.rv_view_main = null;
    target.mWebview = null;

    this.target = null;
  }
}
