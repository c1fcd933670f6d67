/*
 * Connects a CashOutFragment's layout to its fields and its click handler. The constructor looks
 * up six widgets by id into the fragment's fields and attaches debouncing listeners to five
 * clickable views, all forwarding to the same onClick. It keeps those views so unbind can detach
 * them later. unbind reverses all of this and may run only once, because it clears target at the
 * end and a second call then throws.
 */
package cn.dradetec.user.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.dradetec.user.R;

public class CashOutFragment_ViewBinding<T extends CashOutFragment> implements Unbinder {
    /**
     * Holds the bound fragment until unbind; a null value means the bindings were already cleared.
     */
    protected T target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View view2131231188;
    private View view2131231934;
    private View view2131231652;
    private View view2131232405;
    private View view2131231932;

    public CashOutFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Each lookup requires the view to exist with the given type, and the quoted description
        // names the field when it does not.
        target.iv_ali_avatar = finder.findRequiredViewAsType(source, R.id.iv_ali_avatar, "field 'iv_ali_avatar'", ImageView.class);
        target.tv_ali_name = finder.findRequiredViewAsType(source, R.id.tv_ali_name, "field 'tv_ali_name'", TextView.class);
        target.iv_right_arrow = finder.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'iv_right_arrow'", ImageView.class);
        target.tv_rate_estimate = finder.findRequiredViewAsType(source, R.id.tv_rate_estimate, "field 'tv_rate_estimate'", TextView.class);
        target.tv_can_use_money = finder.findRequiredViewAsType(source, R.id.tv_can_use_money, "field 'tv_can_use_money'", TextView.class);
        target.et_cash_out_money = finder.findRequiredViewAsType(source, R.id.et_cash_out_money, "field 'et_cash_out_money'", EditText.class);
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131231188 = view;
        // A debouncing listener ignores further clicks until the current one has been handled, so
        // a double tap does not open two dialogs or start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cash_out_record, "method 'onClick'");
        view2131231934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_auth, "method 'onClick'");
        view2131231652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.withdraw_all, "method 'onClick'");
        view2131232405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cash_out, "method 'onClick'");
        view2131231932 = view;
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

        // After this the fragment's widget fields are null, so any code running later must check
        // them, as getBalanceAndAliPayInfo_ does.
        target.iv_ali_avatar = null;
        target.tv_ali_name = null;
        target.iv_right_arrow = null;
        target.tv_rate_estimate = null;
        target.tv_can_use_money = null;
        target.et_cash_out_money = null;


        // Listeners are removed before the references are dropped, so the views stop calling into
        // the fragment.
        view2131231188.setOnClickListener(null);
        view2131231188 = null;
        view2131231934.setOnClickListener(null);
        view2131231934 = null;
        view2131231652.setOnClickListener(null);
        view2131231652 = null;
        view2131232405.setOnClickListener(null);
        view2131232405 = null;
        view2131231932.setOnClickListener(null);
        view2131231932 = null;

        this.target = null;
    }
}
