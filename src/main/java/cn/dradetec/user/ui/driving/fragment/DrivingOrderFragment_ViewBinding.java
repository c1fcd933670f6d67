/*
 * Fills the four view fields of DrivingOrderFragment from the inflated layout in the constructor
 * and nulls them again in unbind. No listeners are attached here, so unbind only clears fields. A
 * second call to unbind throws, because the first call clears target.
 */
package cn.dradetec.user.ui.driving.fragment;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DrivingOrderFragment_ViewBinding<T extends DrivingOrderFragment> implements Unbinder {
  protected T target;

  public DrivingOrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType also checks the found view against the given class and fails, naming
    // the field, when the view is missing or of another type.
    target.rv = finder.findRequiredViewAsType(source, R.id.view_main, "field 'rv'", RecyclerView.class);
    target.sl = finder.findRequiredViewAsType(source, R.id.sl, "field 'sl'", SmartRefreshLayout.class);
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.img_back = finder.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.sl = null;
    target.view = null;
    target.img_back = null;

    this.target = null;
  }
}
