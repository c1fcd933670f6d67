/*
 * Connects a ChooserRedFragment to its layout. The constructor looks up the list and price views,
 * stores them in the fragment, and routes clicks on the back and confirm views to onClickView.
 * unbind reverses this by clearing the fragment's fields and the click listeners, and it can
 * succeed once per binding.
 */
package cn.dradetec.user.ui.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class ChooserRedFragment_ViewBinding<T extends ChooserRedFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener; the fragment has no field for this view.
   */
  private View view2131231955;

  private View view2131231101;

  public ChooserRedFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvRedPacketPrice = finder.findRequiredViewAsType(source, R.id.tv_red_packet_price, "field 'tvRedPacketPrice'", TextView.class);
    // Each lookup is required: if the view is absent, the description string names the missing
    // field or method in the error. DebouncingOnClickListener drops a click that arrives while
    // another debounced click is still being handled.
    view2131231955 = finder.findRequiredView(source, R.id.tv_confirm_use, "method 'onClickView'");
    view2131231955.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view2131231101 = finder.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    view2131231101.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvRedPacketPrice = null;

    view2131231955.setOnClickListener(null);
    view2131231955 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;

    this.target = null;
  }
}
