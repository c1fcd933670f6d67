/*
 * Each bind call creates one of these. During construction it fills the target's search field from
 * the source and throws if that view is missing. It keeps the target until unbind.
 */
package cn.dradetec.user.ui.home.fragment;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

/**
 * Binds the search field; unbind clears it.
 */
public class Ddd_ViewBinding<T extends Ddd> implements Unbinder {
  protected T target;

  public Ddd_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;

    // Dropping the target makes any later unbind throw instead of clearing twice.
    this.target = null;
  }
}
