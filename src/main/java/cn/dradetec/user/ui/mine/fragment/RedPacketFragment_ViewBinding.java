/*
 * Wires RedPacketFragment's views: it finds the tab layout and pager by id, assigns them to the
 * fragment's fields, and routes img_back clicks to onViewClicked. unbind reverses this once by
 * clearing the fields and the click listener; a second call throws.
 */
package cn.dradetec.user.ui.mine.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.google.android.material.tabs.TabLayout;

public class RedPacketFragment_ViewBinding<T extends RedPacketFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View view2131231101;

  public RedPacketFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view has another type.
    target.packetTab = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'packetTab'", TabLayout.class);
    target.packetVp = finder.findRequiredViewAsType(source, R.id.packet_vp, "field 'packetVp'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131231101 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap does not press back twice.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.packetTab = null;
    target.packetVp = null;

    view2131231101.setOnClickListener(null);
    view2131231101 = null;

    this.target = null;
  }
}
