/*
 * Cancel-trip screen: the user picks one of five reason labels and submits it for an order. The
 * order id comes from newInstance and is read again from the fragment arguments in
 * initEventAndData. Tapping a label highlights it and stores its text as the reason. Submit sends
 * the order id, converted to an int, together with that text to the presenter. When the presenter
 * reports success through submitCancelReason_done, the screen goes back as if the back key had
 * been pressed.
 */
package cn.dradetec.user.ui.driving.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.DrivingCancelContract;
import cn.dradetec.user.model.bean.CancelOrderBean;
import cn.dradetec.user.presenter.DrivingCancelPresenter;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.DesignTextView;

public class CancelTravelFragment extends BaseFragment<DrivingCancelPresenter> implements DrivingCancelContract.View {

    @BindView(R.id.tv_no_need)
    DesignTextView tv_no_need;
    @BindView(R.id.tv_no_time)
    DesignTextView tv_no_time;
    @BindView(R.id.tv_no_contact)
    DesignTextView tv_no_contact;
    @BindView(R.id.tv_price_raise)
    DesignTextView tv_price_raise;
    @BindView(R.id.tv_other)
    DesignTextView tv_other;

    public static CancelTravelFragment newInstance(String orderID) {
        CancelTravelFragment fragment = new CancelTravelFragment();
        Bundle args = new Bundle();
        args.putString("orderID", orderID);
        fragment.setArguments(args);
        // initEventAndData overwrites this field from the arguments, and the arguments also
        // survive when the system recreates the fragment.
        fragment.orderID = orderID;
        return fragment;
    }

    private String orderID;
    /**
     * Stays empty until a label is tapped. While it is empty, submit only shows a toast asking for
     * a reason.
     */
    private String cancel_reason = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cancel_travel;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        if (getArguments() != null) {
            orderID = getArguments().getString("orderID");
        }
    }

    @Override
    public void initImmersionBar() {

    }


    @OnClick({R.id.img_back, R.id.tv_no_need, R.id.tv_no_time, R.id.tv_no_contact, R.id.tv_price_raise, R.id.tv_other, R.id.tv_submit_reason})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_no_need:
            case R.id.tv_no_time:
            case R.id.tv_no_contact:
            case R.id.tv_price_raise:
            case R.id.tv_other:
                // The cast is guarded, and each of the five reason ids is bound to a
                // DesignTextView field.
                if (v instanceof DesignTextView)
                    selectCancelReason((DesignTextView) v);
                break;
            case R.id.tv_submit_reason:
                if (Utils.isValidString(cancel_reason)) {
                    mPresenter.submitCancelReason_(Utils.toInt(orderID), cancel_reason);
                } else {
                    ToastUtil.shortShow("请选择取消原因");
                }
                break;
            default:
                break;
        }
    }

    private void selectCancelReason(DesignTextView view) {
        // Resets all five labels to the hint stroke and sub text colours first, so that only the
        // tapped label ends up red and exactly one reason looks selected.
        tv_no_need.setStrokeColor(getResources().getColor(R.color.text_hint));
        tv_no_time.setStrokeColor(getResources().getColor(R.color.text_hint));
        tv_no_contact.setStrokeColor(getResources().getColor(R.color.text_hint));
        tv_price_raise.setStrokeColor(getResources().getColor(R.color.text_hint));
        tv_other.setStrokeColor(getResources().getColor(R.color.text_hint));

        tv_no_need.setTextColor(getResources().getColor(R.color.text_sub));
        tv_no_time.setTextColor(getResources().getColor(R.color.text_sub));
        tv_no_contact.setTextColor(getResources().getColor(R.color.text_sub));
        tv_price_raise.setTextColor(getResources().getColor(R.color.text_sub));
        tv_other.setTextColor(getResources().getColor(R.color.text_sub));

        view.setStrokeColor(getResources().getColor(R.color.app_red));
        view.setTextColor(getResources().getColor(R.color.app_red));
        // The value sent to the presenter is the label's displayed text, so changing a label's
        // text in the layout changes the submitted reason.
        cancel_reason = view.getText().toString();

    }

    @Override
    public void submitCancelReason_done(CancelOrderBean entity) {
        // The screen closes only after the presenter confirms; the returned entity is not read.
        mActivity.onBackPressed();
    }
}
