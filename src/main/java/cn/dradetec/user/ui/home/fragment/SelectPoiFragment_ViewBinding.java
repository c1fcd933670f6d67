/*
 * Assigns the fragment's view fields from views found in the source and routes clicks on the city
 * label and the back button to onClickView. unbind clears all of these again.
 */
package cn.dradetec.user.ui.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class SelectPoiFragment_ViewBinding<T extends SelectPoiFragment> implements Unbinder {
  protected T target;

  private View view2131232175;

  private View view2131231101;

  public SelectPoiFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The city label is both a field and a click target, so the view is kept here so unbind can
    // detach its listener.
    view = finder.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onClickView'");
    target.tvProvince = finder.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    view2131232175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Each lookup is required, so a layout without one of these ids makes binding fail.
    target.edtAddressStr = finder.findRequiredViewAsType(source, R.id.edt_address_str, "field 'edtAddressStr'", EditText.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.view_main, "field 'rv'", RecyclerView.class);
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    view2131231101 = view;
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProvince = null;
    target.edtAddressStr = null;
    target.rv = null;
    target.view = null;

    view2131232175.setOnClickListener(null);
    view2131232175 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;

    this.target = null;
  }
}
