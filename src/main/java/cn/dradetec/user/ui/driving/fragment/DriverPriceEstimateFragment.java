/*
 * Shows the fee breakdown of an EstimatePriceBean: the total, the distance, the starting fee, and
 * optional mileage and duration fee rows. initEventAndData reads the bean from the arguments when
 * they exist, falling back to the field set by newInstance. It then fills the text views, and
 * makes the mileage and duration rows visible only when their fee is above zero. onClickView pops
 * the screen on back and opens DrivingPriceRuleFragment from the price rule row.
 */
package cn.dradetec.user.ui.driving.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.SimpleFragment;
import cn.dradetec.user.model.bean.EstimatePriceBean;
import cn.dradetec.user.util.Utils;

/**
 * 代驾费用估算详情
 */
public class DriverPriceEstimateFragment extends SimpleFragment {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_price_estimate_value)
    TextView tv_price_estimate_value;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_starting_fee_key)
    TextView tv_starting_fee_key;
    @BindView(R.id.tv_starting_fee_value)
    TextView tv_starting_fee_value;
    @BindView(R.id.tv_mileage_fee_key)
    TextView tv_mileage_fee_key;
    @BindView(R.id.tv_mileage_fee_value)
    TextView tv_mileage_fee_value;
    @BindView(R.id.tv_duration_fee_value)
    TextView tv_duration_fee_value;
    @BindView(R.id.rl_mileage_fee)
    RelativeLayout rl_mileage_fee;
    @BindView(R.id.rl_duration_fee)
    RelativeLayout rl_duration_fee;

    private EstimatePriceBean estimatePriceBean;

    /**
     * The bean is kept in the arguments too, so it is there again if the system recreates the
     * fragment.
     */
    public static DriverPriceEstimateFragment newInstance(EstimatePriceBean estimatePriceBean) {
        DriverPriceEstimateFragment fragment = new DriverPriceEstimateFragment();
        Bundle args = new Bundle();
        args.putSerializable("estimatePriceBean", estimatePriceBean);
        fragment.setArguments(args);
        fragment.estimatePriceBean = estimatePriceBean;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_price_estimate;
    }

    @Override
    protected void initEventAndData() {
        // The argument copy replaces the field. One of the two must supply a non-null bean with
        // fee info, or the next line fails.
        if (getArguments() != null) {
            estimatePriceBean = (EstimatePriceBean) getArguments().getSerializable("estimatePriceBean");
        }
        EstimatePriceBean.FeeInfo feeInfo = estimatePriceBean.getFee_info();
        tv_price_estimate_value.setText(Utils.formatPrice(feeInfo.getTotal_fee()) + "元");
        tv_distance.setText("总里程" + Utils.formatPrice(estimatePriceBean.getDistance()) + "km");
        tv_starting_fee_key.setText("起步价(含" + Utils.formatPrice(feeInfo.getStarting_rule_distance()) + "公里)");
        tv_starting_fee_value.setText(Utils.formatPrice(feeInfo.getStarting_fee()) + "元");
        // The row is made visible only here. When the fee is zero or below, the row keeps the
        // visibility set in the layout.
        if (Utils.toFloat(feeInfo.getMileage_fee()) > 0) {
            setVisibility(rl_mileage_fee,View.VISIBLE);
            // When out_distance is not above zero, the key reads just 里程费, with no bracketed
            // distance.
            String str = Utils.toFloat(feeInfo.getOut_distance())>0 ? "(超出起步价"+Utils.formatPrice(feeInfo.getOut_distance(), 2)+"km)" : "";
            tv_mileage_fee_key.setText("里程费"+str);
            tv_mileage_fee_value.setText(Utils.formatPrice(feeInfo.getMileage_fee()) + "元");
        }
        if (Utils.toFloat(feeInfo.getDuration_fee()) > 0) {
            setVisibility(rl_duration_fee,View.VISIBLE);
            tv_duration_fee_value.setText(Utils.formatPrice(feeInfo.getDuration_fee()) + "元");
        }
    }

    @OnClick({
            R.id.img_back,
            R.id.ll_price_rule
    })
    public void onClickView(View view) {
        // Only these two ids reach this handler through the click bindings.
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.onBackPressed();
                break;
            case R.id.ll_price_rule:
                //计价规则
                start(DrivingPriceRuleFragment.newInstance());
                break;
            default:
                break;
        }
    }

    @Override
    public void initImmersionBar() {
    }
}
