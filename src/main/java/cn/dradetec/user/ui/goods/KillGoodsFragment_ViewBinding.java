/*
 * Connects a KillGoodsFragment to its layout. The constructor looks up the list, the three
 * countdown labels and the refresh layout by ID and stores them in the fragment's fields. It then
 * routes clicks on the back button and the rules text to onViewClicked. unbind clears the fields
 * and detaches both listeners.
 */
package cn.dradetec.user.ui.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class KillGoodsFragment_ViewBinding<T extends KillGoodsFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view7f09047b;

  /**
   * Holds the rules text view for the same reason.
   */
  private View view7f09050b;

  public KillGoodsFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the layout lacks the ID, instead of leaving a
    // null field.
    target.rv = finder.findRequiredViewAsType(source, R.id.view_main, "field 'rv'", RecyclerView.class);
    target.tvHour = finder.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = finder.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = finder.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.sl = finder.findRequiredViewAsType(source, R.id.srl, "field 'sl'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f09047b = view;
    // Both listeners forward to the same method, which tells the views apart by ID. The debouncing
    // base filters taps that repeat in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rules, "method 'onViewClicked'");
    view7f09050b = view;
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
    // Unbinding twice is rejected here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.sl = null;

    view7f09047b.setOnClickListener(null);
    view7f09047b = null;
    view7f09050b.setOnClickListener(null);
    view7f09050b = null;

    this.target = null;
  }
}
