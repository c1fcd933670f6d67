/*
 * Connects a GoodsReviewFragment to its layout. The constructor looks up the title text, the image
 * pager and the back button by ID, stores the first two in the fragment's fields, and routes
 * back-button clicks to the fragment's onClick. unbind undoes all of this and may run only once.
 */
package cn.dradetec.user.ui.goods;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class GoodsReviewFragment_ViewBinding<T extends GoodsReviewFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the back button's listener later.
   */
  private View view7f09047b;

  public GoodsReviewFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.txTitle = finder.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.vpImages = finder.findRequiredViewAsType(source, R.id.vp_images, "field 'vpImages'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f09047b = view;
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
    // A second unbind call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txTitle = null;
    target.vpImages = null;

    view7f09047b.setOnClickListener(null);
    view7f09047b = null;

    this.target = null;
  }
}
