/*
 * Binds SearchFragment to its layout. The constructor fills the four view fields the fragment
 * reads: the search box, the hot-recommend section and the two label containers. Clicks from the
 * back button and the clear-history text go to the fragment's single onViewClicked, which tells
 * them apart by view id. unbind undoes all of it, once.
 */
package cn.dradetec.user.ui.home.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;
import cn.dradetec.user.widget.LabelLayout;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  protected T target;

  /**
   * This and the next field hold the two clickable views so unbind can remove their listeners.
   */
  private View view2131230895;

  private View view2131231378;

  public SearchFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.et_search = finder.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_hot_recommend = finder.findRequiredView(source, R.id.ll_hot_recommend, "field 'll_hot_recommend'");
    target.bga_hot_id = finder.findRequiredViewAsType(source, R.id.bga_hot_id, "field 'bga_hot_id'", LabelLayout.class);
    target.bga_history_id = finder.findRequiredViewAsType(source, R.id.bga_history_id, "field 'bga_history_id'", LabelLayout.class);
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear_id, "method 'onViewClicked'");
    view2131231378 = view;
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
    // Calling unbind twice throws here, since the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_search = null;
    target.ll_hot_recommend = null;
    target.bga_hot_id = null;
    target.bga_history_id = null;

    // Listeners are cleared so these views no longer call back into the fragment.
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131231378.setOnClickListener(null);
    view2131231378 = null;

    this.target = null;
  }
}
