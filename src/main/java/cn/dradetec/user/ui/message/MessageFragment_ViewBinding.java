/*
 * Connects MessageFragment's refresh layout, RecyclerView and back-button click to the inflated
 * layout, and releases them on unbind. The fragment needs these bound before initEventAndData uses
 * smart_refresh and message_recycle.
 */
package cn.dradetec.user.ui.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  private View view2131231101;

  public MessageFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks either id, so later code can dereference these
    // fields without checks.
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.message_recycle = finder.findRequiredViewAsType(source, R.id.message_recycle, "field 'message_recycle'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    // Kept so unbind can remove the click listener from this same view.
    view2131231101 = view;
    // Debounced click listener that collapses quick repeated taps into one call to the fragment's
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
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smart_refresh = null;
    target.message_recycle = null;

    // Clears the listener so the view no longer reaches the fragment.
    view2131231101.setOnClickListener(null);
    view2131231101 = null;

    this.target = null;
  }
}
