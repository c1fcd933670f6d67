/*
 * Finds the AddressPickFragment views by id in the given source and stores them in the fragment's
 * fields. Clicks on the city label and on the cancel button go to the fragment's onClick through
 * debouncing listeners. unbind clears the fields and listeners, and it can run only once.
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

public class AddressPickFragment_ViewBinding<T extends AddressPickFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener; the same applies to cancelView.
   */
  private View tvCityView;

  private View cancelView;

  public AddressPickFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the source, with the quoted description in
    // the message.
    target.view_address = finder.findRequiredView(source, R.id.view_address, "field 'view_address'");
    target.et_search = finder.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener ignores clicks that arrive too close to the previous one, so a
    // double tap does not open the city picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // cancel has no field in the fragment; it is looked up only to bind its click.
    view = finder.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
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
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_address = null;
    target.et_search = null;
    target.tv_city = null;
    target.rv = null;

    tvCityView.setOnClickListener(null);
    tvCityView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
