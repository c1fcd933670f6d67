/*
 * Fills PhotoViewActivity's photoView field from the layout and clears it again on unbind. A
 * missing or wrongly typed view fails the lookup, and a second unbind throws
 * IllegalStateException.
 */
package cn.dradetec.user.ui.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.luck.picture.lib.photoview.PhotoView;

public class PhotoViewActivity_ViewBinding<T extends PhotoViewActivity> implements Unbinder {
  protected T target;

  public PhotoViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.photoView = finder.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.photoView = null;

    this.target = null;
  }
}
