/*
 * Fills the WebGameFragment's text view, url box and WebView from the given source and routes the
 * back, load and complete buttons to the single onViewClicked method, which tells them apart by
 * view id. Each clickable view is remembered so that unbind can detach its listener and drop every
 * reference.
 */
package cn.dradetec.user.ui.web.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebGameFragment_ViewBinding<T extends WebGameFragment> implements Unbinder {
  /**
   * Cleared at the end of unbind, which marks the binding as used up.
   */
  protected T target;

  private View imgBackView;

  private View loadUrlView;

  private View completeView;

  public WebGameFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing view, or one of the wrong type, fails here with a message naming the field.
    target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.et_url = finder.findRequiredViewAsType(source, R.id.et_url, "field 'et_url'", EditText.class);
    target.wv_with_bridge = finder.findRequiredViewAsType(source, R.id.wv_with_bridge, "field 'wv_with_bridge'", BridgeWebView.class);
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
    view = finder.findRequiredView(source, R.id.tv_load_url, "method 'onViewClicked'");
    loadUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    completeView = view;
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
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_content = null;
    target.et_url = null;
    target.wv_with_bridge = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the fragment.
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    loadUrlView.setOnClickListener(null);
    loadUrlView = null;

    completeView.setOnClickListener(null);
    completeView = null;

    this.target = null;
  }
}
