/*
 * Stores the bridge web view of WebTestActivity in its field and sends title-bar clicks to
 * onClick; unbind clears the field and listener once.
 */
package cn.dradetec.user.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebTestActivity_ViewBinding<T extends WebTestActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the title bar's click listener.
   */
  private View view2131231693;

  public WebTestActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.webView = finder.findRequiredViewAsType(source, R.id.bw_view, "field 'webView'", BridgeWebView.class);
    view = finder.findRequiredView(source, R.id.rl_title, "method 'onClick'");
    view2131231693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    view2131231693.setOnClickListener(null);
    view2131231693 = null;

    this.target = null;
  }
}
