/*
 * Connects MessageDetailFragment's two text views and its back-button click handler to the
 * inflated layout, and undoes all three on unbind.
 */
package cn.dradetec.user.ui.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class MessageDetailFragment_ViewBinding<T extends MessageDetailFragment> implements Unbinder {
  protected T target;

  private View view2131231101;

  public MessageDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks either id, so the fragment can use these fields
    // without null checks.
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.contentText = finder.findRequiredViewAsType(source, R.id.message_content_text, "field 'contentText'", TextView.class);
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    // The back view is kept so unbind can detach its listener later.
    view2131231101 = view;
    // The debouncing listener drops rapid repeat taps before forwarding the view to the fragment's
    // onClick.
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
    // Throws on a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.contentText = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // listener.
    view2131231101.setOnClickListener(null);
    view2131231101 = null;

    this.target = null;
  }
}
