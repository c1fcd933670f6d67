/*
 * Shows a centred popup with a discount amount. Tapping the open-coupon area only hides that area.
 * Tapping see-details notifies the listener if one is set and then closes the popup. Views are
 * looked up and wired in onCreate, after the base class has run its own setup.
 */
package cn.dradetec.user.ui.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dradetec.user.R;
import cn.dradetec.user.util.Utils;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 领取优惠卷
 */
public class ReceiveRedEnvelopePopup extends CenterPopupView implements View.OnClickListener {

    /**
     * Optional. When it is null, the see-details tap only dismisses the popup.
     */
    private OnCallBackListener mListener;
    /**
     * 优惠金额
     */
    private float totalMoney;

    /**
     * 领取优惠券弹窗
     *
     * @param context
     * @param totalMoney 优惠金额
     * @param listener
     */
    public ReceiveRedEnvelopePopup(@NonNull Context context, float totalMoney, OnCallBackListener listener) {
        super(context);
        mListener = listener;
        this.totalMoney = totalMoney;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        TextView tv_total_money = findViewById(R.id.tv_total_money);
        View ll_open_coupon = findViewById(R.id.ll_open_coupon);
        View tv_see_details = findViewById(R.id.tv_see_details);
        // The float is turned into text by concatenation before formatting, so 5.0f reaches
        // Utils.formatPrice as "5.0".
        tv_total_money.setText(Utils.formatPrice(totalMoney + ""));
        tv_see_details.setOnClickListener(this);
        ll_open_coupon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_open_coupon:
                // Only the tapped area is hidden, and the popup stays open.
                findViewById(R.id.ll_open_coupon).setVisibility(View.GONE);
                break;
            case R.id.tv_see_details:
                if (null != mListener) {
                    mListener.toCheckClick();
                }
                dismiss();
                break;
        }
    }


    @Override
    protected int getMaxWidth() {
        // With no explicit max width set, the popup may span the full window width (a factor of
        // 1).
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getWindowWidth(getContext()) * 1)
                : popupInfo.maxWidth;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_envelope;
    }

    /**
     * Callback for the see-details tap, called just before the popup dismisses itself.
     */
    public interface OnCallBackListener {
        void toCheckClick();
    }
}
