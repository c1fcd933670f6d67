/*
 * Finds CashOutRecordFragment's views in source, stores them in the fragment's fields and routes
 * clicks on tv_date, iv_back and ll_date to the fragment's onClick. It keeps each clicked view so
 * that unbind can detach its listener and clear every reference.
 */
package cn.dradetec.user.ui.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CashOutRecordFragment_ViewBinding<T extends CashOutRecordFragment> implements Unbinder {
  protected T target;

  /**
   * These hold the three clickable views only so unbind can remove their listeners.
   */
  private View view2131231962;

  private View view2131231188;

  private View view2131231342;

  /**
   * Each lookup is required, so a layout without one of these ids fails here. tv_date is both
   * stored in a field and wired for clicks, while iv_back and ll_date are wired for clicks only.
   */
  public CashOutRecordFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view2131231962 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before the fragment's onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_cash_out_money = finder.findRequiredViewAsType(source, R.id.tv_cash_out_money, "field 'tv_cash_out_money'", TextView.class);
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rv_cash_out_record = finder.findRequiredViewAsType(source, R.id.rv_cash_out_record, "field 'rv_cash_out_record'", RecyclerView.class);
    target.view_empty = finder.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date, "method 'onClick'");
    view2131231342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_date = null;
    target.tv_cash_out_money = null;
    target.smart_refresh = null;
    target.rv_cash_out_record = null;
    target.view_empty = null;

    view2131231962.setOnClickListener(null);
    view2131231962 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231342.setOnClickListener(null);
    view2131231342 = null;

    this.target = null;
  }
}
