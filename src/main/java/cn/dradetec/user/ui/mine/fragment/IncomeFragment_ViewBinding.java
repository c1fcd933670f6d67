/*
 * Connects an IncomeFragment to its layout. The constructor looks up each required view in source.
 * The four period tabs are cast to TextView, assigned to fields and given click listeners. The
 * underlines, spacer, list, refresh layout and total labels are only assigned, while withdraw and
 * back are only made clickable. All six listeners forward to onClick. unbind nulls the fifteen
 * fragment fields, detaches the six listeners and clears target, and it throws
 * IllegalStateException when called again.
 */
package cn.dradetec.user.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IncomeFragment_ViewBinding<T extends IncomeFragment> implements Unbinder {
    /**
     * Nulled at the end of unbind; the null check there rejects a second call.
     */
    protected T target;

    /**
     * These six fields keep the clickable views only so that unbind can remove their listeners.
     */
    private View view2131231151;

    private View view2131231153;

    private View view2131231147;

    private View view2131231145;

    private View view2131232327;

    private View view2131231188;

    public IncomeFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Each tab is found once and used both for the TextView field and as the click source.
        view = finder.findRequiredView(source, R.id.income_today, "field 'tvToday' and method 'onClick'");
        target.tvToday = finder.castView(view, R.id.income_today, "field 'tvToday'", TextView.class);
        view2131231151 = view;
        // The listener forwards the clicked view to onClick, which branches on its id; debouncing
        // drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.income_yesterday, "field 'tvYesterday' and method 'onClick'");
        target.tvYesterday = finder.castView(view, R.id.income_yesterday, "field 'tvYesterday'", TextView.class);
        view2131231153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.income_month, "field 'tvMonth' and method 'onClick'");
        target.tvMonth = finder.castView(view, R.id.income_month, "field 'tvMonth'", TextView.class);
        view2131231147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.income_last_month, "field 'tvLastMonth' and method 'onClick'");
        target.tvLastMonth = finder.castView(view, R.id.income_last_month, "field 'tvLastMonth'", TextView.class);
        view2131231145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The underlines and the spacer are stored as plain View, so no cast is needed.
        target.todayLine = finder.findRequiredView(source, R.id.income_today_line, "field 'todayLine'");
        target.yesterdayLine = finder.findRequiredView(source, R.id.income_yesterday_line, "field 'yesterdayLine'");
        target.monthLine = finder.findRequiredView(source, R.id.income_month_line, "field 'monthLine'");
        target.lastMonthLine = finder.findRequiredView(source, R.id.income_last_month_line, "field 'lastMonthLine'");
        target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
        // findRequiredViewAsType finds the view and casts it in one step, for fields that have no
        // click handler.
        target.rv = finder.findRequiredViewAsType(source, R.id.view_main, "field 'rv'", RecyclerView.class);
        target.sl = finder.findRequiredViewAsType(source, R.id.sl_income, "field 'sl'", SmartRefreshLayout.class);
        target.totalGoods = finder.findRequiredViewAsType(source, R.id.total_goods_value, "field 'totalGoods'", TextView.class);
        target.totalDeal = finder.findRequiredViewAsType(source, R.id.total_deal_value, "field 'totalDeal'", TextView.class);
        target.totalSettle = finder.findRequiredViewAsType(source, R.id.total_settle_value, "field 'totalSettle'", TextView.class);
        target.tvAllIncome = finder.findRequiredViewAsType(source, R.id.tv_income_all_value, "field 'tvAllIncome'", TextView.class);
        // Withdraw and back have no fragment field, so only the view kept for unbind is stored.
        view = finder.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
        view2131232327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131231188 = view;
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

        // Clearing these fields stops the fragment from holding views once its layout is gone;
        // they match the fields assigned in the constructor.
        target.tvToday = null;
        target.tvYesterday = null;
        target.tvMonth = null;
        target.tvLastMonth = null;
        target.todayLine = null;
        target.yesterdayLine = null;
        target.monthLine = null;
        target.lastMonthLine = null;
        target.view = null;
        target.rv = null;
        target.sl = null;
        target.totalGoods = null;
        target.totalDeal = null;
        target.totalSettle = null;
        target.tvAllIncome = null;

        // Each stored view loses its listener, which ends its reference back to the target.
        view2131231151.setOnClickListener(null);
        view2131231151 = null;
        view2131231153.setOnClickListener(null);
        view2131231153 = null;
        view2131231147.setOnClickListener(null);
        view2131231147 = null;
        view2131231145.setOnClickListener(null);
        view2131231145 = null;
        view2131232327.setOnClickListener(null);
        view2131232327 = null;
        view2131231188.setOnClickListener(null);
        view2131231188 = null;

        this.target = null;
    }
}
