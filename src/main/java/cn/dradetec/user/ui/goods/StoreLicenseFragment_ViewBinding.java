/*
 * Binds the store-license screen's views to its fragment and releases them again. The constructor
 * looks up the two license ImageViews by id and stores them in the target's fields. It also routes
 * taps on the back image to the target's onClickBtn through a DebouncingOnClickListener, which
 * drops a repeat click arriving before the previous one finishes. unbind() undoes all of this and
 * must run only once per binding.
 */
package cn.dradetec.user.ui.goods;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class StoreLicenseFragment_ViewBinding<T extends StoreLicenseFragment> implements Unbinder {
  protected T target;

  private View imgBackView;

  public StoreLicenseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, so a
    // layout change fails here rather than later.
    target.iv_business_license = finder.findRequiredViewAsType(source, R.id.iv_business_license, "field 'iv_business_license'", ImageView.class);
    target.iv_safe_license = finder.findRequiredViewAsType(source, R.id.iv_safe_license, "field 'iv_safe_license'", ImageView.class);

    imgBackView = finder.findRequiredView(source, R.id.img_back, "method 'onClickBtn'");
    imgBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View callback) {
        target.onClickBtn(callback);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_business_license = null;
    target.iv_safe_license = null;

    // Removing the listener before dropping the reference stops the anonymous listener from
    // keeping the fragment reachable through the view.
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
