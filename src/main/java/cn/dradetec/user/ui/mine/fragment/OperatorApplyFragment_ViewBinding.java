/*
 * Connects OperatorApplyFragment's bound view fields to views found by id through Butter Knife's
 * Finder, and routes the back and submit clicks through debouncing listeners to onViewClicked. A
 * missing required view fails with a message naming the field. unbind clears every field, then
 * detaches both listeners and drops the target.
 */
package cn.dradetec.user.ui.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class OperatorApplyFragment_ViewBinding<T extends OperatorApplyFragment> implements Unbinder {
  protected T target;

  private View imgBackClick;

  private View submitClick;

  public OperatorApplyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // img_back is looked up once and serves both as the imgBack field and as the click source kept
    // in imgBackClick.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvStayInfo = finder.findRequiredViewAsType(source, R.id.tv_stay_info, "field 'tvStayInfo'", TextView.class);
    target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editContact = finder.findRequiredViewAsType(source, R.id.edit_contact, "field 'editContact'", EditText.class);
    target.editRegion = finder.findRequiredViewAsType(source, R.id.edit_region, "field 'editRegion'", EditText.class);
    target.clFillInfo = finder.findRequiredViewAsType(source, R.id.cl_fill_info, "field 'clFillInfo'", ConstraintLayout.class);
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClick = view;
    // The debouncing listener turns a rapid double tap on submit into a single submitApplyInfo
    // call.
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
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvTip = null;
    target.tvStayInfo = null;
    target.editName = null;
    target.editContact = null;
    target.editRegion = null;
    target.clFillInfo = null;
    target.tvSubmit = null;

    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;

    this.target = null;
  }
}
