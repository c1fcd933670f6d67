/*
 * Centered popup that lets the user pick a payment method among the ali and wx options, plus a
 * balance option when showBalancePay is set, and hands the pick to OnCallBackListener. onCreate
 * preselects code 1, and each option's click handler stores its code and marks only that view
 * selected. Confirm dismisses and passes the code to onConfirm; the close icon dismisses and calls
 * onClose.
 */
package cn.dradetec.user.ui.order.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dradetec.user.R;
import cn.dradetec.user.util.ToastUtil;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * @description : 订单支付弹窗
 */
public class CustomOrderPayDialog extends CenterPopupView {
    private TextView tv_pay_ali, tv_pay_wx;
    /**
     * Chosen payment code sent to onConfirm, "1", "2" or "4" for the ali, wx and balance views;
     * onCreate sets "1" so confirm works without any tap.
     */
    private String payType = "";
    public OnCallBackListener listener;
    private boolean showBalancePay;
    private TextView tv_pay_balance;

    public CustomOrderPayDialog(@NonNull Context context, OnCallBackListener listener, boolean showBalancePay) {
        super(context);
        this.listener = listener;
        this.showBalancePay = showBalancePay;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pay;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_pay_ali = findViewById(R.id.tv_pay_ali);
        tv_pay_wx = findViewById(R.id.tv_pay_wx);
        tv_pay_balance = findViewById(R.id.tv_pay_balance);
        if (this.showBalancePay){
            tv_pay_balance.setVisibility(VISIBLE);
        }else {
            tv_pay_balance.setVisibility(GONE);
        }
        payType = "1";
        tv_pay_ali.setSelected(true);
        tv_pay_wx.setSelected(false);
        tv_pay_balance.setSelected(false);
        findViewById(R.id.img_close).setOnClickListener(view -> {
            dismiss();
            if (listener!=null) listener.onClose();
        });
        tv_pay_ali.setOnClickListener(view -> {
            payType = "1";
            tv_pay_ali.setSelected(true);
            tv_pay_wx.setSelected(false);
            tv_pay_balance.setSelected(false);
        });
        tv_pay_wx.setOnClickListener(view -> {
            payType = "2";
            tv_pay_ali.setSelected(false);
            tv_pay_wx.setSelected(true);
            tv_pay_balance.setSelected(false);
        });
        tv_pay_balance.setOnClickListener(view -> {
            payType = "4";
            tv_pay_balance.setSelected(true);
            tv_pay_ali.setSelected(false);
            tv_pay_wx.setSelected(false);
        });
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            // With the default set in onCreate and every handler assigning a non-empty code,
            // payType is never empty here, so the toast branch is not reached.
            if (TextUtils.isEmpty(payType)){
                ToastUtil.shortShow("请选择支付类型!");
            }else {
                // Dismisses before calling back, and skips the callback when no listener was
                // passed to the constructor.
                dismiss();
                if (listener!=null) listener.onConfirm(payType);
            }
        });
    }

    public interface OnCallBackListener {
        void onClose();

        void onConfirm(String payType);
    }
}
