/*
 * Fills WebActivity's four view fields from the source, failing if any required view is missing,
 * and routes clicks on the back image to onViewClicked. unbind reverses this: it nulls the fields,
 * removes the click listener and forgets the target, so a second unbind throws.
 */
package cn.dradetec.user.ui.web.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;
import cn.dradetec.user.widget.TitleLayout;
import cn.dradetec.user.widget.X5WebView;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the back image.
   */
  private View view2131231101;

  public WebActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tl_title_contain_status_bar = finder.findRequiredViewAsType(source, R.id.tl_title_contain_status_bar, "field 'tl_title_contain_status_bar'", TitleLayout.class);
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view2131231101 = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a double tap
    // does not trigger back navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mWebview = finder.findRequiredViewAsType(source, R.id.x5webview, "field 'mWebview'", X5WebView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tl_title_contain_status_bar = null;
    target.mImgBack = null;
    target.tv_title = null;
    target.mWebview = null;

    view2131231101.setOnClickListener(null);
    view2131231101 = null;

    this.target = null;
  }
}
