/*
 * Binds an OrganizerApplyFragment to its layout. The constructor resolves the apply form, the
 * result panel and the status image into the fragment's fields. It then attaches debounced click
 * listeners to the back and re-apply views, and both call onClickView. unbind reverses this by
 * clearing the fields and listeners and then the target, so a repeated call fails.
 */
package cn.dradetec.user.ui.group;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class OrganizerApplyFragment_ViewBinding<T extends OrganizerApplyFragment> implements Unbinder {
  protected T target;

  private View iv_back_view;

  private View tv_re_apply_manage_view;

  public OrganizerApplyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The two panels are bound as plain View with no type check, since the fragment only changes
    // their visibility. The status image is checked against ImageView.
    target.ll_apply = finder.findRequiredView(source, R.id.ll_apply, "field 'll_apply'");
    target.ll_apply_result = finder.findRequiredView(source, R.id.ll_apply_result, "field 'll_apply_result'");
    target.iv_apply_status = finder.findRequiredViewAsType(source, R.id.iv_apply_status, "field 'iv_apply_status'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    iv_back_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_re_apply_manage, "method 'onClickView'");
    tv_re_apply_manage_view = view;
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
    // A null target means unbind already ran. Throwing here stops a second pass from calling
    // setOnClickListener on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_apply = null;
    target.ll_apply_result = null;
    target.iv_apply_status = null;

    iv_back_view.setOnClickListener(null);
    iv_back_view = null;
    tv_re_apply_manage_view.setOnClickListener(null);
    tv_re_apply_manage_view = null;

    this.target = null;
  }
}
