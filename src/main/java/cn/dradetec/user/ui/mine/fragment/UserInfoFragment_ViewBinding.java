/*
 * Connects UserInfoFragment's avatar image and name label to its fields. It sends clicks on the
 * back button, the nickname row and the avatar row to onClickView, which switches on the view id.
 * The three clickable views have no fields on the fragment, so they are held here for unbind to
 * detach. unbind nulls the two fields, removes the three listeners, and throws on any later call.
 */
package cn.dradetec.user.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class UserInfoFragment_ViewBinding<T extends UserInfoFragment> implements Unbinder {
  protected T target;

  private View imgBackView;

  private View reUpdateNikeNameView;

  private View reAvatarView;

  public UserInfoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.img_avatar = finder.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.tv_name_value = finder.findRequiredViewAsType(source, R.id.tv_name_value, "field 'tv_name_value'", TextView.class);
    // Only a method is bound to this id, so the view is not cast; findRequiredView still fails
    // with this description if the id is absent.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onClickView'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_update_nike_name, "method 'onClickView'");
    reUpdateNikeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_avatar, "method 'onClickView'");
    reAvatarView = view;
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
    // this.target also serves as the bound flag, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_avatar = null;
    target.tv_name_value = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    reUpdateNikeNameView.setOnClickListener(null);
    reUpdateNikeNameView = null;
    reAvatarView.setOnClickListener(null);
    reAvatarView = null;

    this.target = null;
  }
}
