/*
 * Connects a NewGroupFragment to its inflated layout. The constructor uses the Finder to look up
 * the content container and five clickable views in source. It stores the container in the
 * fragment's field and sends every click to the fragment's one onClickView handler. The clicked
 * views are kept in private fields so unbind can later remove their listeners and drop each
 * reference. After that the binding holds nothing and cannot be unbound again.
 */
package cn.dradetec.user.ui.group;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class NewGroupFragment_ViewBinding<T extends NewGroupFragment> implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  private View iv_back_view;

  private View ll_add_big_image_view;

  private View ll_add_small_image_view;

  private View ll_add_text_view;

  private View tv_save_review_view;

  public NewGroupFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not a LinearLayout. The
    // quoted text only names the field in that failure message.
    target.ll_content_edit = finder.findRequiredViewAsType(source, R.id.ll_content_edit, "field 'll_content_edit'", LinearLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    iv_back_view = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a burst
    // of taps reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_big_image, "method 'onClickView'");
    ll_add_big_image_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_small_image, "method 'onClickView'");
    ll_add_small_image_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_text, "method 'onClickView'");
    ll_add_text_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save_review, "method 'onClickView'");
    tv_save_review_view = view;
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
    // Guards against a second unbind. target is cleared at the end, so a repeat call throws
    // instead of calling methods on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_content_edit = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the fragment.
    iv_back_view.setOnClickListener(null);
    iv_back_view = null;
    ll_add_big_image_view.setOnClickListener(null);
    ll_add_big_image_view = null;
    ll_add_small_image_view.setOnClickListener(null);
    ll_add_small_image_view = null;
    ll_add_text_view.setOnClickListener(null);
    ll_add_text_view = null;
    tv_save_review_view.setOnClickListener(null);
    tv_save_review_view = null;

    this.target = null;
  }
}
