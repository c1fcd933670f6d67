/*
 * Binds an OrganizerFragment to its layout. The refresh layout and the RecyclerView are resolved
 * with type checks into the fragment's fields. The back view gets a debounced listener that calls
 * onClickView. unbind clears those fields and the listener, then the target, so a second call
 * throws.
 */
package cn.dradetec.user.ui.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrganizerFragment_ViewBinding<T extends OrganizerFragment> implements Unbinder {
  protected T target;

  private View iv_back_view;

  public OrganizerFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    iv_back_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks an earlier unbind. The exception stops a second one from touching the
    // nulled iv_back_view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smart_refresh = null;
    target.recycler_view = null;

    iv_back_view.setOnClickListener(null);
    iv_back_view = null;

    this.target = null;
  }
}
