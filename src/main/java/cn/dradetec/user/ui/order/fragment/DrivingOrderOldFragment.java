/*
 * Shows a paged list of driving orders with pull-to-refresh and load-more, using the injected
 * presenter to fetch pages and cancel orders. initEventAndData wires the refresh listeners, the
 * row click handlers and the adapter, then asks for the first page. Each request first sets page,
 * and fetchDrivingOrderSuccess reads that same page to choose between replacing the rows and
 * appending to them. A cancel passes through a confirm dialog, keeps the order id in drivingId,
 * and on success reloads from page 1. The loading popup is shown by getDrivingOrderList and
 * dismissed in fetchDrivingOrderSuccess or cancelLoading.
 */
package cn.dradetec.user.ui.order.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.CallDrivingConstract;
import cn.dradetec.user.model.bean.DrivingOrderBean;
import cn.dradetec.user.presenter.CallDrivingPresenter;
import cn.dradetec.user.ui.order.adapter.DrivingOrderListAdapter;
import cn.dradetec.user.ui.order.dialog.OrderCancelDialog;
import cn.dradetec.user.util.SystemUtil;
import cn.dradetec.user.widget.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Order list screen for driving orders, paged through pull-to-refresh and load-more; it owns the
 * page counter and reloads from the first page after a cancel.
 */
public class DrivingOrderOldFragment extends BaseFragment<CallDrivingPresenter>
        implements CallDrivingConstract.ResponseView {


    /**
     * Filled by DrivingOrderOldFragment_ViewBinding from R.id.view_main and set back to null by
     * its unbind, like the two views below.
     */
    @BindView(R.id.view_main)
    RecyclerView recyclerView;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Made visible only when page 1 comes back empty, and hidden whenever a reply has rows.
     */
    @BindView(R.id.view_empty_order)
    ConstraintLayout view_empty_order;

    private DrivingOrderListAdapter adapter;
    /**
     * Id of the order whose cancel button was tapped; the dialog's confirm callback runs later and
     * reads it from here, so the latest tap decides which order is cancelled.
     */
    private String drivingId;
    /**
     * Starting data handed to the adapter when it is built; replies reach the adapter through
     * setNewData and addData.
     */
    private List<DrivingOrderBean.DataBean> list = new ArrayList<>();

    /**
     * Built once in initEventAndData and reused for every request.
     */
    private LoadingPopupView loadingPopupView;

    /**
     * 1-based page of the latest request; set before each fetch and read by
     * fetchDrivingOrderSuccess.
     */
    private int page = 1;

    /**
     * Last page whose response arrived; load-more continues from here.
     */
    private int loadedPage = 0;

    /**
     * The arguments bundle stays empty; the fragment takes no parameters.
     */
    public static DrivingOrderOldFragment newInstance() {

        Bundle args = new Bundle();

        DrivingOrderOldFragment fragment = new DrivingOrderOldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        // Lets the fragment component fill mPresenter, which
        // DrivingOrderOldFragment_MembersInjector does through BaseFragment_MembersInjector.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initEventAndData() {
        // The null check keeps one popup if this method runs again.
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(mContext).asLoading("正在加载中...");
        }
        smartRefresh.setRefreshHeader(new ClassicsHeader(mActivity));
        smartRefresh.setRefreshFooter(new ClassicsFooter(mActivity));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page follows the last page that arrived, so a failed load-more is
                // requested again.
                page = loadedPage + 1;
                getDrivingOrderList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so its reply replaces the list.
                page = 1;
                getDrivingOrderList();
            }
        });
        adapter = new DrivingOrderListAdapter(R.layout.item_driving_order, list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the driver-name and cancel children are handled; any other child id does
                // nothing.
                switch (view.getId()) {
                    case R.id.tv_driver_name://拨打电话
                        // Reads the row at the tapped position from the adapter's current data.
                        String phone = ((DrivingOrderBean.DataBean) adapter.getData().get(position)).getReceiving_mobile();
                        SystemUtil.toDialActivity(mContext, phone);
                        break;
                    case R.id.tv_cancel_order://取消订单
                        // Kept in a field because the dialog callback runs later and has no
                        // position to read.
                        drivingId = String.valueOf(((DrivingOrderBean.DataBean) adapter.getData().get(position)).getId());
                        cancelOrder();
                        break;

                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL,
                SystemUtil.dp2px(10.0F),
                ContextCompat.getColor(mActivity, R.color.color_F5F7FA)));
        recyclerView.setAdapter(adapter);
        // page is still 1 here, so this first reply replaces the adapter's data.
        getDrivingOrderList();
    }

    /**
     * Asks for the current page again without showing the popup; if page is above 1, the reply is
     * appended, not swapped in.
     */
    public void RefreshData() {
        mPresenter.fetchDrivingOrderList(String.valueOf(page));
    }

    @Override
    public void initImmersionBar() {

    }

    private void cancelOrder() {
        OrderCancelDialog orderCancelDialog = new OrderCancelDialog(mActivity);
        orderCancelDialog.setListener(new OrderCancelDialog.OnCallBackListener() {
            @Override
            public void cancelOrder() {
                mPresenter.fetchCancelDriving(drivingId);
            }
        });
        // autoOpenSoftInput opens the keyboard as soon as the cancel dialog shows.
        new XPopup.Builder(mActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .autoOpenSoftInput(true)
                .asCustom(orderCancelDialog)
                .show();
    }

    private void getDrivingOrderList() {
        // Dismissed again in fetchDrivingOrderSuccess or cancelLoading.
        loadingPopupView.show();
        mPresenter.fetchDrivingOrderList(String.valueOf(page));
    }

    @Override
    public void fetchCallDrivingSuccess() {

    }

    @Override
    public void fetchCancelDrivingSuccess() {
        // Reloads from the first page so the list is replaced, not appended.
        page = 1;
        getDrivingOrderList();
    }


    @Override
    public void fetchDrivingOrderSuccess(DrivingOrderBean data) {
        // Example: a refresh sets page 1, and a 10-row reply replaces the list and ends the
        // refresh; a load-more then sets page 2 from loadedPage 1, and its reply is appended and
        // ends the load-more. An empty reply for page 2 leaves the empty view as it was.
        loadingPopupView.dismiss();
        // On a null reply nothing is updated and loadedPage keeps its value, so the next load-more
        // asks for the same page again.
        if (data != null) {
            loadedPage = page;
            if (data.getData().size() > 0) {
                view_empty_order.setVisibility(View.GONE);
            } else {
                if (page == 1) {
                    view_empty_order.setVisibility(View.VISIBLE);
                }
            }
            if (page == 1) {
                adapter.setNewData(data.getData());
                smartRefresh.finishRefresh();
            } else {
                adapter.addData(data.getData());
                smartRefresh.finishLoadMore();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelLoading() {
        super.cancelLoading();
        if (loadingPopupView != null) {
            loadingPopupView.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
