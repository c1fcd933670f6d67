/*
 * Shows the driving section's "mine" menu. Back closes it through the activity, two entries open
 * the order list and price-rule screens, and the legal-terms entry opens a web page.
 * initEventAndData applies the bar handling to the bound top view, and initImmersionBar is left
 * empty.
 */
package cn.dradetec.user.ui.driving.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.SimpleFragment;
import cn.dradetec.user.ui.web.activity.WebActivity;

/**
 * 我的
 */
public class DrivingMineFragment extends SimpleFragment {

    public static DrivingMineFragment newInstance() {
        Bundle args = new Bundle();

        DrivingMineFragment fragment = new DrivingMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driving_mine;
    }

    @Override
    protected void initEventAndData() {
        initBarWithView(view);
    }

    @Override
    public void initImmersionBar() {

    }

    public DrivingMineFragment() {
    }

    @BindView(R.id.view)
    View view;

    /**
     * The numeric id in the click set has no case in the switch, so a tap on it falls to default
     * and does nothing.
     */
    @OnClick({R.id.img_back, R.id.tv_order_list, R.id.tv_law, R.id.tv_rule, 2131231989})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_order_list:
                start(DrivingOrderFragment.newInstance());
                break;
            case R.id.tv_rule:
                start(DrivingPriceRuleFragment.newInstance());
                break;
            case R.id.tv_law:
                // Passes the title "legal terms" and the page address as extras to WebActivity.
                Intent intent = new Intent(mActivity, WebActivity.class);
                intent.putExtra("title", "法律条款");
                intent.putExtra("url", "https://client.app.example/#/legal-terms");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
