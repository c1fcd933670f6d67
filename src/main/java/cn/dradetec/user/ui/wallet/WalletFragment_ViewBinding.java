/*
 * Binds the wallet fragment's widgets to its fields and routes taps on six views to the fragment's
 * single onClick. The constructor looks up every view in the source, writes the fragment's fields
 * and attaches a debouncing listener to each clickable view. It also keeps its own reference to
 * each clickable view, so that unbind can detach those listeners later. unbind then nulls the
 * fragment's fields and its own references, and it may run only once.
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

public class WalletFragment_ViewBinding<T extends WalletFragment> implements Unbinder {
  protected T target;

  /**
   * These six references exist only so unbind can remove the listeners; views that are bound to
   * fields but are not clickable are not stored here.
   */
  private View viewTvIncome;

  private View viewIvBack;

  private View viewTvUseRules;

  private View viewLlCashOut;

  private View viewLlCashOutPassword;

  private View viewLlDate;

  public WalletFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source or the view has the wrong
    // type, so a layout without any of these ids fails at bind time rather than later.
    target.tv_balance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_total_income = finder.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tv_total_income'", TextView.class);
    target.tv_password = finder.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);
    target.tv_date = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_expenditure = finder.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tv_expenditure'", TextView.class);
    // tv_income is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field and reused for the listener.
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tv_income' and method 'onClick'");
    target.tv_income = finder.castView(view, R.id.tv_income, "field 'tv_income'", TextView.class);
    viewTvIncome = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first one has
    // been handled, across all of these bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.smart_refresh = finder.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rv_transaction_record = finder.findRequiredViewAsType(source, R.id.rv_transaction_record, "field 'rv_transaction_record'", RecyclerView.class);
    // view_empty is bound as a plain View without a cast, so any view type with this id is
    // accepted.
    target.view_empty = finder.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    // iv_back, tv_use_rules, ll_cash_out, ll_cash_out_password and ll_date are click targets only;
    // the fragment has no field for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use_rules, "method 'onClick'");
    viewTvUseRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cash_out, "method 'onClick'");
    viewLlCashOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cash_out_password, "method 'onClick'");
    viewLlCashOutPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date, "method 'onClick'");
    viewLlDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so the owner must call it exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_balance = null;
    target.tv_total_income = null;
    target.tv_password = null;
    target.tv_date = null;
    target.tv_expenditure = null;
    target.tv_income = null;
    target.smart_refresh = null;
    target.rv_transaction_record = null;
    target.view_empty = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold
    // anonymous listeners that reference the fragment.
    viewTvIncome.setOnClickListener(null);
    viewTvIncome = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvUseRules.setOnClickListener(null);
    viewTvUseRules = null;
    viewLlCashOut.setOnClickListener(null);
    viewLlCashOut = null;
    viewLlCashOutPassword.setOnClickListener(null);
    viewLlCashOutPassword = null;
    viewLlDate.setOnClickListener(null);
    viewLlDate = null;

    this.target = null;
  }
}
