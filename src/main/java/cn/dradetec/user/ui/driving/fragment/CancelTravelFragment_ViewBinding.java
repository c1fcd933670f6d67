/*
 * Connects seven views of a CancelTravelFragment layout to the fragment. Five of them are stored
 * in the fragment's DesignTextView fields, and all seven get a debounced click listener that
 * passes the clicked view to target.onClickView. The constructor keeps each clicked view in a
 * private field so that unbind can later detach its listener and drop the reference. unbind may
 * run only once: a second call finds target null and throws.
 */
package cn.dradetec.user.ui.driving.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;
import cn.dradetec.user.widget.DesignTextView;

public class CancelTravelFragment_ViewBinding<T extends CancelTravelFragment> implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind. A null value is what marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Each private view field holds one view that got a listener in the constructor. The fields stay
   * non-null until unbind, which relies on that to detach every listener.
   */
  private View view7f080227;

  private View view7f0800a0;

  private View view7f080215;

  private View view7f0801fa;

  private View view7f080151;

  private View view7f080061;

  private View view7f0801e8;

  public CancelTravelFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_no_need, "field 'tv_no_need' and method 'onClickView'");
    // castView checks that the found view is a DesignTextView before it is stored on the fragment.
    target.tv_no_need = finder.castView(view, R.id.tv_no_need, "field 'tv_no_need'", DesignTextView.class);
    view7f080227 = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted reset runs, so a
    // fast double tap calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_time, "field 'tv_no_time' and method 'onClickView'");
    target.tv_no_time = finder.castView(view, R.id.tv_no_time, "field 'tv_no_time'", DesignTextView.class);
    view7f0800a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_contact, "field 'tv_no_contact' and method 'onClickView'");
    target.tv_no_contact = finder.castView(view, R.id.tv_no_contact, "field 'tv_no_contact'", DesignTextView.class);
    view7f080215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price_raise, "field 'tv_price_raise' and method 'onClickView'");
    target.tv_price_raise = finder.castView(view, R.id.tv_price_raise, "field 'tv_price_raise'", DesignTextView.class);
    view7f0801fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tv_other' and method 'onClickView'");
    target.tv_other = finder.castView(view, R.id.tv_other, "field 'tv_other'", DesignTextView.class);
    view7f080151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The back image and the submit view have no field on the fragment, so only their click
    // listeners are wired.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    view7f080061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit_reason, "method 'onClickView'");
    view7f0801e8 = view;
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
    // A second unbind, or one after a failed construction, stops here instead of touching null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields lets the views be freed even while the fragment object lives on.
    target.tv_no_need = null;
    target.tv_no_time = null;
    target.tv_no_contact = null;
    target.tv_price_raise = null;
    target.tv_other = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // anonymous listener and, through it, the fragment.
    view7f080227.setOnClickListener(null);
    view7f080227 = null;
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
    view7f080215.setOnClickListener(null);
    view7f080215 = null;
    view7f0801fa.setOnClickListener(null);
    view7f0801fa = null;
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
    view7f080061.setOnClickListener(null);
    view7f080061 = null;
    view7f0801e8.setOnClickListener(null);
    view7f0801e8 = null;

    // Cleared last so the guard above rejects any later unbind.
    this.target = null;
  }
}
