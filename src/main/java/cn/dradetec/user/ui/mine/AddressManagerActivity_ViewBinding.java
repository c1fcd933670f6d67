/*
 * Fills AddressManagerActivity's four view fields from source and routes clicks on img_back and
 * tv_add_address through debouncing listeners to onViewClicked. unbind, allowed once, clears the
 * fields and detaches both listeners.
 */
package cn.dradetec.user.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class AddressManagerActivity_ViewBinding<T extends AddressManagerActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  private View addAddressView;

  public AddressManagerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // img_back is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbind.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTxt = finder.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // viewEmpty is bound as a plain View, so no cast is needed.
    target.viewEmpty = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    view = finder.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
    addAddressView = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.titleTxt = null;
    target.recyclerView = null;
    target.viewEmpty = null;

    // Listeners are detached before the views are dropped, so a view that survives cannot call the
    // finished activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;

    this.target = null;
  }
}
