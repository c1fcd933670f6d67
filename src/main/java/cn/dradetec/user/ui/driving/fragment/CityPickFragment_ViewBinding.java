/*
 * Looks up six views of the city picker layout and stores them on the CityPickFragment. Only the
 * cancel view gets a debounced click listener, which calls target.onClick. unbind nulls the six
 * fields and detaches that listener, and it throws if called twice.
 */
package cn.dradetec.user.ui.driving.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;
import cn.dradetec.user.widget.QuickLocationBar;

public class CityPickFragment_ViewBinding<T extends CityPickFragment> implements Unbinder {
  protected T target;

  /**
   * The cancel view is kept here so unbind can remove its click listener.
   */
  private View view7f080061;

  public CityPickFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rv_city = finder.findRequiredViewAsType(source, R.id.rv_city, "field 'rv_city'", RecyclerView.class);
    target.tv_top_abc = finder.findRequiredViewAsType(source, R.id.tv_top_abc, "field 'tv_top_abc'", TextView.class);
    View view;
    // This one lookup both fills the cancel field and wires onClick. The other lookups only fill
    // fields.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view7f080061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_toast = finder.findRequiredViewAsType(source, R.id.tv_toast, "field 'tv_toast'", TextView.class);
    target.et_search = finder.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.qlb_letter = finder.findRequiredViewAsType(source, R.id.qlb_letter, "field 'qlb_letter'", QuickLocationBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_city = null;
    target.tv_top_abc = null;
    target.cancel = null;
    target.tv_toast = null;
    target.et_search = null;
    target.qlb_letter = null;

    // The listener is removed before the reference is dropped, so the view stops holding the
    // fragment through it.
    view7f080061.setOnClickListener(null);
    view7f080061 = null;

    this.target = null;
  }
}
