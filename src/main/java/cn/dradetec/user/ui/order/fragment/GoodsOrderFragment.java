/*
 * Lists goods orders for one status, paged with pull-to-refresh and load-more, and runs the row
 * actions: pay, cancel, after-sales, evaluate and opening the detail screen. initEventAndData sets
 * up the refresh listeners, the adapter and its click handlers, then loads page 1;
 * fetchGoodsOrderListSuccess reads the shared page field to choose between replacing and appending
 * rows. Payment asks the presenter for a PayBean, then runs either an Alipay PayTask on a worker
 * thread, whose result comes back through OrderPayHandler, or WxPayUtil. A successful payment
 * opens OrderPaySuccessActivity and reloads the current page.
 */
package cn.dradetec.user.ui.order.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.dradetec.user.R;
import cn.dradetec.user.base.RootFragment;
import cn.dradetec.user.contract.MyOrderContract;
import cn.dradetec.user.model.bean.DrivingOrderBean;
import cn.dradetec.user.model.bean.GoodsOrderBean;
import cn.dradetec.user.model.bean.PayBean;
import cn.dradetec.user.model.bean.PayResult;
import cn.dradetec.user.presenter.MyOrderPresenter;
import cn.dradetec.user.ui.order.OrderDetailPickActivity;
import cn.dradetec.user.ui.order.OrderEvaluateActivity;
import cn.dradetec.user.ui.order.OrderPaySuccessActivity;
import cn.dradetec.user.ui.order.adapter.GoodOrderListAdapter;
import cn.dradetec.user.ui.order.dialog.OrderCancelDialog;
import cn.dradetec.user.ui.order.event.OrderListRefreshEvent;
import cn.dradetec.user.ui.order.event.WxPayEvent;
import cn.dradetec.user.util.SystemUtil;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.util.WxPayUtil;
import cn.dradetec.user.widget.RecycleViewDivider;

import com.alipay.sdk.app.PayTask;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单列表
 */
public class GoodsOrderFragment extends RootFragment<MyOrderPresenter> implements MyOrderContract.ResponseView {

    /**
     * Tag placed on the message that carries the Alipay result to OrderPayHandler.
     */
    private final static int SDK_PAY_FLAG = 1;

    /**
     * Stores the status filter that every fetchGoodsOrderList call from this fragment sends.
     */
    public static GoodsOrderFragment newInstance(String status) {
        GoodsOrderFragment goodsOrderFragment = new GoodsOrderFragment();
        goodsOrderFragment.status = status;
        return goodsOrderFragment;
    }

    @BindView(R.id.view_main)
    RecyclerView recyclerView;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.view_empty_order)
    ConstraintLayout view_empty_order;


    /**
     * Starting data for the adapter, created in initEventAndData just before the adapter.
     */
    private List<GoodsOrderBean.DataBean> list;

    private OrderPayHandler orderPayHandler;
    private GoodOrderListAdapter goodOrderListAdapter;

    /**
     * 1-based page of the latest request; load-more, refresh, the success handler and every reload
     * share it.
     */
    private int page = 1;
    /**
     * Sent to the presenter as it is; it stays empty unless newInstance set it.
     */
    private String status = "";
    private boolean isLoadMore = false;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Built on the thread that runs initEventAndData, so the Alipay result posted from the
        // worker thread is handled on that thread's looper.
        orderPayHandler = new OrderPayHandler(this);
        list = new ArrayList<>();
        smartRefresh.setRefreshHeader(new ClassicsHeader(mActivity));
        smartRefresh.setRefreshFooter(new ClassicsFooter(mActivity));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so the reply arrives with page above 1 and is
                // appended.
                page++;
                getGoodsList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getGoodsList();
            }
        });
        goodOrderListAdapter = new GoodOrderListAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL,
                SystemUtil.dp2px(10.0F),
                ContextCompat.getColor(mActivity, R.color.color_F5F7FA)));
        recyclerView.setAdapter(goodOrderListAdapter);
        // Tapping a row opens the detail screen for that order.
        goodOrderListAdapter.setOnItemClickListener((adapter, view, position) -> {

            GoodsOrderBean.DataBean item = goodOrderListAdapter.getItem(position);
            startToOrderDetail(item);

        });
        goodOrderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            GoodsOrderBean.DataBean item = (GoodsOrderBean.DataBean) adapter.getItem(position);

            // The order status picks what each button does, and a button and status with no case
            // do nothing. For example, with status 1 the first button pays and the second asks to
            // cancel; with status 5 the first opens the evaluation screen and the second and third
            // request after-sales.
            int status = item.getStatus();
            switch (view.getId()) {
                case R.id.tv_order_btn_right_one:
                    switch (status) {
                        case 1:
                            toPay(String.valueOf(item.getId()));
                            break;
                        case 2:
                        case 3:
                            // applyAfterSales calls the same fetchCancelOrder that cancel uses,
                            // but with no confirm dialog.
                            applyAfterSales(String.valueOf(item.getId()));
                            break;
                        case 5:
                            Intent intent = new Intent();
                            // The whole row goes in as an extra, so DataBean has to be
                            // Serializable or Parcelable for this putExtra call to compile.
                            intent.putExtra("GoodsOrderBean.DataBean", item);
                            intent.setClass(mContext, OrderEvaluateActivity.class);
                            startActivity(intent);
                            break;
                        case 7:
                            cancelOrder(String.valueOf(item.getId()));
                            break;
                    }
                    break;
                case R.id.tv_order_btn_right_two:
                    switch (status) {
                        case 1:
                            cancelOrder(String.valueOf(item.getId()));
                            break;
                        case 5:
                            applyAfterSales(String.valueOf(item.getId()));
                            break;
                    }
                    break;
                case R.id.tv_order_btn_right_third:
                    switch (status) {
                        case 5:
                            applyAfterSales(String.valueOf(item.getId()));
                            break;
                    }
                    break;
                case R.id.ll_goods_image_multi:
                    //多个商品进入详情
                    startToOrderDetail(item);
                    break;
            }
        });
        getGoodsList();
    }


    private void startToOrderDetail(GoodsOrderBean.DataBean item) {
        Intent intent = new Intent(mActivity, OrderDetailPickActivity.class);
        // The detail screen gets the id as a String and the order type as the row holds it.
        intent.putExtra("order_id", "" + item.getId());
        intent.putExtra("order_type", item.getOrder_type());
        mActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initImmersionBar() {
    }

    private void getGoodsList() {
        // Checked because loadingPopup belongs to the parent class; it is dismissed in
        // fetchGoodsOrderListSuccess or cancelLoading.
        if (loadingPopup != null) {
            loadingPopup.show();
        }
        mPresenter.fetchGoodsOrderList(status, String.valueOf(page));
    }

    /**
     * Reloads the current page without the popup; the payment success paths and the refresh event
     * use it.
     */
    public void RefreshData() {
        mPresenter.fetchGoodsOrderList(status, String.valueOf(page));
    }


    private void startPaySuccess() {
        Intent intent = new Intent();
        intent.setClass(mContext, OrderPaySuccessActivity.class);
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (orderPayHandler != null) {
            // Drops any queued pay-result message so that handleMessage does not run after the
            // fragment is destroyed.
            orderPayHandler.removeCallbacksAndMessages(null);
            orderPayHandler = null;
        }
    }


    private void toPay(String id) {
        mPresenter.fetchPay(id);
    }

    private void applyAfterSales(String id) {
        mPresenter.fetchCancelOrder(id);
    }

    private void cancelOrder(String id) {
        OrderCancelDialog orderCancelDialog = new OrderCancelDialog(mActivity);
        // The lambda captures id, so each dialog cancels the order it was opened for.
        orderCancelDialog.setListener(() -> mPresenter.fetchCancelOrder(id));
        new XPopup.Builder(mActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .autoOpenSoftInput(true)
                .asCustom(orderCancelDialog)
                .show();
    }

    @Override
    public void fetchGoodsOrderListSuccess(GoodsOrderBean data) {
        // Example: on page 1 an empty reply shows the empty view and clears the list; on page 3 an
        // empty reply leaves the view alone, appends nothing and ends the load-more.
        loadingPopup.dismiss();
        if (data.getData().size() > 0) {
            view_empty_order.setVisibility(View.GONE);
        } else {
            if (page == 1) {
                view_empty_order.setVisibility(View.VISIBLE);
            }
        }
        if (page == 1) {
            goodOrderListAdapter.setNewData(data.getData());
            smartRefresh.finishRefresh();
        } else {
            goodOrderListAdapter.addData(data.getData());
            smartRefresh.finishLoadMore();
        }
        goodOrderListAdapter.notifyDataSetChanged();
    }

    @Override
    public void fetchDrivingOrderListSuccess(DrivingOrderBean data) {

    }

    @Override
    public void fetchCancelOrderSuccess() {
        // Reloads the current page; when that page is above 1, the reply is appended to the rows
        // already shown.
        mPresenter.fetchGoodsOrderList(status, String.valueOf(page));
    }

    @Override
    public void fetchfetchPaySuccess(PayBean data) {
        // A non-empty orderString selects Alipay; otherwise the same PayBean goes to WxPayUtil for
        // WeChat Pay.
        if (!TextUtils.isEmpty(data.getOrderString())) {
            aliPay(data.getOrderString());
        } else {
            WxPayUtil.startWxPay(mContext, data);
        }
    }

    public void aliPay(final String orderInfo) {
        // payV2 blocks until the payment flow ends, so it runs on a new thread, and its result map
        // goes to the handler to be dealt with on the handler's thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mActivity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            orderPayHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //微信支付回调
    public void wxPayEvent(WxPayEvent wxPayEvent) {
        startPaySuccess();
        RefreshData();
    }

    /**
     * Reloads the current page whenever an OrderListRefreshEvent is delivered here.
     */
    public void orderListRefreshEvent(OrderListRefreshEvent orderListRefreshEvent) {
        RefreshData();
    }


    /**
     * Receives the Alipay result map sent from aliPay's worker thread and handles it on the thread
     * the handler was created on.
     */
    private class OrderPayHandler extends Handler {
        private WeakReference<GoodsOrderFragment> mWeakReference;

        public OrderPayHandler(GoodsOrderFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            GoodsOrderFragment goodsOrderFragment = mWeakReference.get();
            // msg.obj is the map returned by payV2, and PayResult reads resultStatus from it.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                startPaySuccess();
                RefreshData();

            } else {
                ToastUtil.shortShow("支付失败");
            }
        }
    }

    @Override
    public void cancelLoading() {
        super.cancelLoading();
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }

}
