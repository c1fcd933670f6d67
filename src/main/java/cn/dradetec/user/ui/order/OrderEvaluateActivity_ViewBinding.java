/*
 * Connects the review screen's views to its fields and routes three clicks to onViewClicked. The
 * constructor looks up each required view by id and assigns the typed fields. unbind clears those
 * fields and listeners and can run only once per binding.
 */
package cn.dradetec.user.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;
import cn.dradetec.user.widget.MRatingBar;

public class OrderEvaluateActivity_ViewBinding<T extends OrderEvaluateActivity> implements Unbinder {
  protected T target;

  private View tvAnonymousCommentView;

  private View imgBackView;

  private View tvSubmitView;

  /**
   * findRequired* lookups fail when the layout lacks an id. Views that only take clicks are kept
   * in private fields so that unbind can detach their listeners.
   */
  public OrderEvaluateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.imgStoreLogo = finder.findRequiredViewAsType(source, R.id.img_store_logo, "field 'imgStoreLogo'", ImageView.class);
    target.tvStoreName = finder.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, cast, and given a
    // listener.
    view = finder.findRequiredView(source, R.id.tv_anonymous_comment, "field 'tvAnonymousComment' and method 'onViewClicked'");
    target.tvAnonymousComment = finder.castView(view, R.id.tv_anonymous_comment, "field 'tvAnonymousComment'", TextView.class);
    tvAnonymousCommentView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rb_star = finder.findRequiredViewAsType(source, R.id.rb_star, "field 'rb_star'", MRatingBar.class);
    target.tvRatingTip = finder.findRequiredViewAsType(source, R.id.tv_rating_tip, "field 'tvRatingTip'", TextView.class);
    target.ll_content = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgStoreLogo = null;
    target.tvStoreName = null;
    target.tvAnonymousComment = null;
    target.rb_star = null;
    target.tvRatingTip = null;
    target.ll_content = null;

    // Detaches the click listeners so the views no longer hold references back to the activity.
    tvAnonymousCommentView.setOnClickListener(null);
    tvAnonymousCommentView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
