/*
 * Finds the list view and back image of a DrivingCancelRuleFragment by id and stores them in its
 * fields. No click listener is bound here, because the fragment sets its own. unbind nulls both
 * fields and then the target.
 */
package cn.dradetec.user.ui.driving.fragment;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class DrivingCancelRuleFragment_ViewBinding<T extends DrivingCancelRuleFragment> implements Unbinder {
  protected T target;

  public DrivingCancelRuleFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rv_view_main = finder.findRequiredViewAsType(source, R.id.rv_view_main, "field 'rv_view_main'", RecyclerView.class);
    target.img_back = finder.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_view_main = null;
    target.img_back = null;

    this.target = null;
  }
}
