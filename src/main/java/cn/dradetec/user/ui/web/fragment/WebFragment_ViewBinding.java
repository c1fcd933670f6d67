/*
 * Fills the WebFragment's WebView and title bar from the given source and routes back-button
 * clicks to onViewClicked; unbind reverses all of it.
 */
package cn.dradetec.user.ui.web.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;
import cn.dradetec.user.widget.TitleLayout;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebFragment_ViewBinding<T extends WebFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View imgBackView;

  public WebFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails with a message naming the field if the view is missing or has the
    // wrong type.
    target.wv_with_bridge = finder.findRequiredViewAsType(source, R.id.wv_with_bridge, "field 'wv_with_bridge'", BridgeWebView.class);
    target.ly_title = finder.findRequiredViewAsType(source, R.id.ly_title, "field 'ly_title'", TitleLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // Repeated clicks in quick succession are dropped by the debouncing listener.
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wv_with_bridge = null;
    target.ly_title = null;

    // The listener is removed so the button no longer holds a reference to the fragment after
    // unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
