/*
 * Binds SettingFragment's two labels and attaches click listeners to clear_value, setting_deal,
 * clear_key, setting_logout and img_back, each calling onClick with the clicked view. Every view
 * that gets a listener is kept in a field so unbind can remove that listener before clearing the
 * fragment's fields and the target. unbind works once and throws if called again.
 */
package cn.dradetec.user.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  protected T target;

  private View view2131230902;

  private View view2131231756;

  private View view2131230900;

  private View view2131231757;

  private View view2131231101;

  public SettingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // clear_value is both a bound field and a click target, so it is found once as a plain View
    // and then cast to TextView.
    view = finder.findRequiredView(source, R.id.clear_value, "field 'clearValue' and method 'onClick'");
    target.clearValue = finder.castView(view, R.id.clear_value, "field 'clearValue'", TextView.class);
    view2131230902 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, which keeps
    // a fast double tap from starting the cache clear twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // version_value gets no click handler; it is only bound.
    target.version_value = finder.findRequiredViewAsType(source, R.id.version_value, "field 'version_value'", TextView.class);
    view = finder.findRequiredView(source, R.id.setting_deal, "method 'onClick'");
    view2131231756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_key, "method 'onClick'");
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_logout, "method 'onClick'");
    view2131231757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131231101 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.clearValue = null;
    target.version_value = null;

    view2131230902.setOnClickListener(null);
    view2131230902 = null;
    view2131231756.setOnClickListener(null);
    view2131231756 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131231757.setOnClickListener(null);
    view2131231757 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;

    this.target = null;
  }
}
