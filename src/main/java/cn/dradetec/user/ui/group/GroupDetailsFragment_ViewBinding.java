/*
 * Looks up a GroupDetailsFragment's views in a source through a Finder. It writes three of them
 * into the fragment's fields and sends clicks on four others to the fragment's onClickView. The
 * constructor does all binding in one pass. unbind reverses it: it nulls the fragment fields,
 * detaches each click listener and drops every view reference. unbind may run only once per
 * instance, because a second call finds target already null and throws.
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

public class GroupDetailsFragment_ViewBinding<T extends GroupDetailsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener; the three view fields below exist
   * for the same reason.
   */
  private View ivBack;

  private View tvGroupBuy;

  private View llManageGroup;

  private View ivShareGroup;

  public GroupDetailsFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the source lacks this id or the
    // view is of another type, so the layout must hold every id bound here.
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    ivBack = view;
    // The debouncing listener filters out rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call the same handler, which tells them apart by view id.
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_group_buy, "method 'onClickView'");
    tvGroupBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_manage_group, "method 'onClickView'");
    llManageGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share_group, "method 'onClickView'");
    ivShareGroup = view;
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
    // target is nulled at the end of unbind, so a repeated call stops here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.smart_refresh = null;
    target.recycler_view = null;

    // Removing the listener frees the view from the anonymous class, which holds the fragment.
    ivBack.setOnClickListener(null);
    ivBack = null;
    tvGroupBuy.setOnClickListener(null);
    tvGroupBuy = null;
    llManageGroup.setOnClickListener(null);
    llManageGroup = null;
    ivShareGroup.setOnClickListener(null);
    ivShareGroup = null;

    // Cleared last so the guard above catches any further unbind call.
    this.target = null;
  }
}
