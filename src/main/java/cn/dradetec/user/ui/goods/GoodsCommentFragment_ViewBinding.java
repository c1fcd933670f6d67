/*
 * Looks up the comment screen's views in source and stores them on the fragment's fields, then
 * routes img_back taps to onClickView. unbind reverses all of this and may run only once, since a
 * second call throws.
 */
package cn.dradetec.user.ui.goods;

import android.view.View;
import android.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class GoodsCommentFragment_ViewBinding<T extends GoodsCommentFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back listener; the fragment has no field for this view.
   */
  private View view_img_back;

  public GoodsCommentFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class, so the layout and the field types must agree.
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rv_comment = finder.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.gl_grid = finder.findRequiredViewAsType(source, R.id.gl_grid, "field 'gl_grid'", GridLayout.class);
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    view_img_back = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smart_refresh = null;
    target.rv_comment = null;
    target.gl_grid = null;

    view_img_back.setOnClickListener(null);
    view_img_back = null;

    this.target = null;
  }
}
