/*
 * Hosts OrderFragment inside a container that has a back button. The status it was created with is
 * passed on to the child, and the back button's click calls pop(). Only the status reaches the
 * child's tab selection.
 */
package cn.dradetec.user.ui.order.fragment;

import android.view.View;

import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.SimpleFragment;

public class OrderListFragment extends SimpleFragment {
    private String status = "";
    private int type = 1;

    public static OrderListFragment newInstance(int type, String status) {
        OrderListFragment sbf = new OrderListFragment();
        sbf.status = status;
        return sbf;
    }

    /**
     * The switch has a single case, so any other id routed here does nothing.
     */
    @OnClick({R.id.img_back})
    public void onClickBtn(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                pop();
                break;
        }
    }

    @Override
    protected void initEventAndData() {
        // Places the tabbed order list in fl_content with the stored status.
        loadRootFragment(R.id.fl_content, OrderFragment.newInstance(type, status));
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list_parent;
    }
}
