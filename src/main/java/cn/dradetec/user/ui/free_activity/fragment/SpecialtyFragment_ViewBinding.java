/*
 * Looks up the fragment's four views in source and assigns them to its fields, then attaches click
 * listeners to the back and rule views that both call onClickBtn. unbind reverses this: it nulls
 * the fields, removes both listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package cn.dradetec.user.ui.free_activity.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.google.android.material.appbar.AppBarLayout;

public class SpecialtyFragment_ViewBinding<T extends SpecialtyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the back view; the field below does the same
   * for the rule view.
   */
  private View view2131231101;

  private View view2131232208;

  public SpecialtyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view has another type, so the layout
    // has to contain all four views.
    target.rvSpecialty = finder.findRequiredViewAsType(source, R.id.rv_specialty, "field 'rvSpecialty'", RecyclerView.class);
    target.appbar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rlParent = finder.findRequiredViewAsType(source, R.id.ll_parent, "field 'rlParent'", RelativeLayout.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClickBtn'");
    view2131231101 = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap calls
    // onClickBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rule, "method 'onClickBtn'");
    view2131232208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these fields are null, the fragment's offset listener returns early at its appbar
    // check.
    target.rvSpecialty = null;
    target.appbar = null;
    target.rlParent = null;
    target.tv_title = null;

    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131232208.setOnClickListener(null);
    view2131232208 = null;

    this.target = null;
  }
}
