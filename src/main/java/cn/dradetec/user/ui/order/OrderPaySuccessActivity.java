/*
 * Payment-success screen with no setup: both the back and complete buttons post an
 * OrderListRefreshEvent so order lists reload, then close the screen.
 */
package cn.dradetec.user.ui.order;

import android.view.View;

import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.SimpleActivity;
import cn.dradetec.user.ui.order.event.OrderListRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class OrderPaySuccessActivity extends SimpleActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_order_pay_success;
    }

    @Override
    protected void initEventAndData() {

    }

    /**
     * Both ids fall through to the same branch, so back and complete behave the same way.
     */
    @OnClick({R.id.img_back, R.id.tv_complete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.tv_complete_btn:
                EventBus.getDefault().post(new OrderListRefreshEvent());
                finish();
                break;
        }
    }
}
