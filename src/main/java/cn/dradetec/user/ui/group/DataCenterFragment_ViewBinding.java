/*
 * Binds DataCenterFragment's views. The constructor looks up the three annotated fields and the
 * back button in source through the finder, and routes back-button clicks to onClickView. unbind
 * clears those fields, removes the listener and drops the target. A second call to unbind throws
 * IllegalStateException.
 */
package cn.dradetec.user.ui.group;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DataCenterFragment_ViewBinding<T extends DataCenterFragment> implements Unbinder {
  protected T target;

  private View ivBackView;

  public DataCenterFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
    // These lookups fail if the id is missing or the view has another class, so the layout must
    // hold all three ids with matching types.
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_today = finder.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    
    ivBackView = finder.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a double
    // tap calls onClickView once.
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of unbind, so this check catches a second call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.smart_refresh = null;
    target.recycler_view = null;
    target.tv_today = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
