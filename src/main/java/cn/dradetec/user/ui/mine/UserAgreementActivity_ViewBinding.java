/*
 * Stores the web view and title text of UserAgreementActivity in its fields and sends back-button
 * clicks to onViewClicked; unbind undoes both and can run only once.
 */
package cn.dradetec.user.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;
import cn.dradetec.user.widget.X5WebView;

public class UserAgreementActivity_ViewBinding<T extends UserAgreementActivity> implements Unbinder {
  protected T target;

  /**
   * The back view has no field in the activity, so only this reference lets unbind remove its
   * listener.
   */
  private View view2131231101;

  public UserAgreementActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.x5webview = finder.findRequiredViewAsType(source, R.id.x5webview, "field 'x5webview'", X5WebView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title_txt, "field 'title'", TextView.class);
    // Found for its click alone; the description names only the method that needs it.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.x5webview = null;
    target.title = null;

    view2131231101.setOnClickListener(null);
    view2131231101 = null;

    this.target = null;
  }
}
