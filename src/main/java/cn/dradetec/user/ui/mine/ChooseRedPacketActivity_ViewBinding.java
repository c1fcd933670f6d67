/*
 * Binds seven views of a ChooseRedPacketActivity to its @BindView fields. Clicks on the back and
 * confirm views go to onViewClicked, the same two ids its @OnClick names. Those two views are kept
 * in private fields so unbind can detach their listeners. unbind then clears the target's fields
 * and this binding's reference to it; a second unbind throws.
 */
package cn.dradetec.user.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class ChooseRedPacketActivity_ViewBinding<T extends ChooseRedPacketActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  private View tvConfirmUseView;

  public ChooseRedPacketActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back and confirm views are each found once and then cast, so the bound field and the
    // listener share one instance; a missing id ends binding with an exception.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvMetaSymbol = finder.findRequiredViewAsType(source, R.id.tv_meta_symbol, "field 'tvMetaSymbol'", TextView.class);
    target.tvRedPacketPrice = finder.findRequiredViewAsType(source, R.id.tv_red_packet_price, "field 'tvRedPacketPrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_confirm_use, "field 'tvConfirmUse' and method 'onViewClicked'");
    target.tvConfirmUse = finder.castView(view, R.id.tv_confirm_use, "field 'tvConfirmUse'", TextView.class);
    tvConfirmUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChooseNum = finder.findRequiredViewAsType(source, R.id.tv_choose_num, "field 'tvChooseNum'", TextView.class);
    target.clConfrimUse = finder.findRequiredViewAsType(source, R.id.cl_confrim_use, "field 'clConfrimUse'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so the repeat call throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.recyclerView = null;
    target.tvMetaSymbol = null;
    target.tvRedPacketPrice = null;
    target.tvConfirmUse = null;
    target.tvChooseNum = null;
    target.clConfrimUse = null;

    // Removing the listeners drops the references to target that the anonymous listener classes
    // hold.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvConfirmUseView.setOnClickListener(null);
    tvConfirmUseView = null;

    this.target = null;
  }
}
