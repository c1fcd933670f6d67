/*
 * Binds a MemberManageFragment's refresh layout and RecyclerView fields through a Finder, and
 * sends back-button clicks to onClickView. unbind clears the fields and the listener, and it
 * throws on a second call.
 */
package cn.dradetec.user.ui.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MemberManageFragment_ViewBinding<T extends MemberManageFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View ivBack;

  public MemberManageFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Fails with the quoted description when the id is absent or the view is of another type.
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    ivBack = view;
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
    // target is nulled at the end of unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smart_refresh = null;
    target.recycler_view = null;

    ivBack.setOnClickListener(null);
    ivBack = null;

    this.target = null;
  }
}
