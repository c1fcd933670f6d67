/*
 * Shows the activity items held in an ActivityBean and runs each item's claim flow. A click on an
 * item's button uses the item's receive type and its free_receive status to choose one action:
 * apply, share, submit an order or show a dialog. Requests go through the injected presenter, and
 * the ResponseView callbacks close the loading overlay and move on to the next step: apply, then
 * order submit (which opens or updates the FreeOrderDialog), then order create, then payment.
 * receiveId, addressId and express_price carry state between these callbacks, so an order submit
 * must succeed before the pay dialog can create an order with the right receive id and freight.
 */
package cn.dradetec.user.ui.free_activity.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.SpecialtyContract;
import cn.dradetec.user.model.bean.ActivityApplyBean;
import cn.dradetec.user.model.bean.ActivityBean;
import cn.dradetec.user.model.bean.ActivityOrderCreateBean;
import cn.dradetec.user.model.bean.ActivityOrderSubmitBean;
import cn.dradetec.user.model.bean.AddressBean;
import cn.dradetec.user.model.bean.HelpSharePathBean;
import cn.dradetec.user.model.bean.PayBean;
import cn.dradetec.user.model.bean.PayResult;
import cn.dradetec.user.presenter.SpecialtyPresenter;
import cn.dradetec.user.ui.free_activity.adapter.SpecialtyAdapter;
import cn.dradetec.user.ui.free_activity.dialog.ExchangeCodeDialog;
import cn.dradetec.user.ui.free_activity.dialog.ExchangeConfirmSelectGoodsDialog;
import cn.dradetec.user.ui.free_activity.dialog.ExchangeFailDialog;
import cn.dradetec.user.ui.free_activity.dialog.ExchangeJustOneDialog;
import cn.dradetec.user.ui.free_activity.dialog.ExchangeSuccessDialog;
import cn.dradetec.user.ui.free_activity.dialog.FreeOrderDialog;
import cn.dradetec.user.ui.free_activity.dialog.RuleDialog;
import cn.dradetec.user.ui.mine.AddressManagerActivity;
import cn.dradetec.user.ui.order.OrderDetailPickActivity;
import cn.dradetec.user.ui.order.dialog.CustomOrderPayDialog;
import cn.dradetec.user.ui.order.event.WxPayEvent;
import cn.dradetec.user.ui.order.fragment.OrderListFragment;
import cn.dradetec.user.util.LoadingUtils;
import cn.dradetec.user.util.SystemUtil;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.util.TokenUtil;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.util.WxPayUtil;
import cn.dradetec.user.util.WxUtils;
import cn.dradetec.user.widget.RecycleViewDivider;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 土特产活动
 */
public class SpecialtyFragment extends BaseFragment<SpecialtyPresenter> implements SpecialtyContract.ResponseView {

    @BindView(R.id.rv_specialty)
    RecyclerView rvSpecialty;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ll_parent)
    RelativeLayout rlParent;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Gates the app bar offset listener. It is set true in initEventAndData and false in
     * onDestroy, so after destruction the listener changes no views.
     */
    private boolean offsetFag = true;

    /**
     * Set by newInstance and not through the arguments bundle, then replaced by
     * requestActivitySuccess. initEventAndData dereferences it with no null check, so the fragment
     * has to be built through newInstance with a non-null bean.
     */
    private ActivityBean dataBean = null;
    private SpecialtyAdapter specialtyAdapter = null;
    private List<ActivityBean.NewShopActivityPlus> listActivity;
    /**
     * Holds the latest share-image subscription so that onDestroy can dispose it.
     */
    private Disposable disposable;
    /**
     * Location read once from App in initEventAndData and passed, together with lat, to every
     * order submit and create request.
     */
    private String lng;
    private String lat;
    /**
     * Id of the address picked on the address screen; empty means none was picked. It is reset
     * after an order is created, so the next order starts without one.
     */
    private String addressId = "";
    /**
     * Receive id of the last submitted order. The pay dialog and the re-submit after an address
     * pick both reuse it.
     */
    private String receiveId = "";
    /**
     * Kept so that a re-submit after an address pick can update the open dialog instead of opening
     * a second one.
     */
    private FreeOrderDialog freeOrderDialog = null;
    private AddressBean.ListBean addressBean;
    /**
     * Freight of the first goods line from the last order submit, or "0" on the free claim path.
     * requestActivityOrderCreateSuccess skips payment when this parses to zero.
     */
    private String express_price;

    /**
     * The bundle stays empty; the bean reaches the fragment only through the field.
     */
    public static SpecialtyFragment newInstance(ActivityBean dataBean) {
        Bundle bundle = new Bundle();
        SpecialtyFragment fragment = new SpecialtyFragment();
        fragment.setArguments(bundle);
        fragment.dataBean = dataBean;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_specialty;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        lng = App.getInstance().getLng();
        lat = App.getInstance().getLat();

        offsetFag = true;
        // For example, with a total scroll range of 300: offset 0 and offset -150 both give a
        // clear bar with an empty title, and offset -300 gives the solid bar with the title text.
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The listener can still fire after unbind has set appbar to null; returning here
            // keeps it from touching released views.
            if (appbar == null) {
                return;
            }
            if (!offsetFag) {
            } else {
                if (verticalOffset == 0) { // 初始时状态，完全展开时
                    rlParent.setBackgroundResource(R.color.color_transparent);
                    tv_title.setText("");
                } else if (Math.abs(verticalOffset) >= appbar.getTotalScrollRange()) { // 收缩时状态，完全收缩
                    tv_title.setText("免费领取");
                    rlParent.setBackgroundColor(0XFFFF1925);
                } else {
                    tv_title.setText("");
                    rlParent.setBackgroundResource(R.color.color_transparent);
                }
            }
        });

        specialtyAdapter = new SpecialtyAdapter(listActivity);
        specialtyAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // item is the row data at the clicked position; the switch below routes on the clicked
            // child's id.
            ActivityBean.NewShopActivityPlus item = specialtyAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_btn:
                    // 立即领取
                    if (Utils.toInt(item.getReceive_type()) == 3 && ((TextView) view).getText().equals("立即领取")) {
                        LoadingUtils.getInstance().showLoading(mActivity,"加载中..");
                        mPresenter.requestActivityApply(item.getActivity_id(), item.getNewshop_activity_id(), item.getNewshop_activity_plus_id(), "2", "");
                        return;
                    }
                    ActivityBean.FreeReceive free_receive = item.getFree_receive();
                    // With no free_receive record the item has not been claimed. The confirm
                    // dialog then applies with type "0", whose success only reloads the list.
                    if (free_receive == null) {
                        new XPopup.Builder(mActivity).asCustom(new ExchangeConfirmSelectGoodsDialog(mActivity, new ExchangeConfirmSelectGoodsDialog.OnCallBackListener() {
                            @Override
                            public void onConfirm() {
                                // 立即兑换
                                LoadingUtils.getInstance().showLoading(mActivity,"加载中..");
                                mPresenter.requestActivityApply(item.getActivity_id(), item.getNewshop_activity_id(), item.getNewshop_activity_plus_id(), "0", "");
                            }

                            @Override
                            public void onCancel() {
                            }
                        })).show();
                        return;
                    }
                    // 领取状态
                    int status = free_receive.getStatus();
                    // Status values outside 0 to 3 do nothing.
                    switch (status) {
                        case 0:
                            // 去分享
                            disposable = Observable.create(emitter -> {
                                        emitter.onNext(WxUtils.getBitmap(item.getShare_images()));
                                    }).subscribeOn(Schedulers.io())  //在子线程中进行 Bitmap 的读取
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(bitmap -> {
                                        //开始分享
                                        WxUtils.shareToMiniWx(mActivity, getSharePath(free_receive.getReceive_id()), item.getGoods_name(),"",(Bitmap) bitmap);
                                    }, throwable -> LogUtils.e("WX", throwable));
                            break;
                        case 1:
                            // 去锁定收货地址
                            LoadingUtils.getInstance().showLoading(mActivity,"加载中..");
                            // Submits with an empty selectAddress.
                            // requestActivityOrderSubmitSuccess uses that argument to decide
                            // between opening a new dialog and updating the open one.
                            mPresenter.requestActivityOrderSubmit(free_receive.getReceive_id(), lng, lat, "");
                            break;
                        case 2:
                            // 只限一件
                            new XPopup.Builder(mActivity).asCustom(new ExchangeJustOneDialog(mActivity, () -> {

                            })).show();
                            break;
                        case 3:
                            // 领取失败
                            ToastUtil.shortShow("领取失败");
                            break;
                    }
                    break;
                case R.id.tv_btn_exchange_code:
                    // 兑换码
                    new XPopup.Builder(mActivity)
                            .asCustom(new ExchangeCodeDialog(mActivity, code -> {
                                LoadingUtils.getInstance().showLoading(mActivity,"加载中..");
                                // Applies with type "1" and the entered code. Success shows
                                // ExchangeSuccessDialog, and failure comes back through
                                // requestActivityApplyFail.
                                mPresenter.requestActivityApply(item.getActivity_id(), item.getNewshop_activity_id(), item.getNewshop_activity_plus_id(), "1", code);
                            }))
                            .show();
                    break;
                case R.id.tv_see_more:
                    // 查看更多
                    try {
                        Intent intent = new Intent(mActivity, OrderDetailPickActivity.class);
                        // getFree_receive() can be null for an unclaimed item. The catch turns
                        // that, or any other failure in this block, into a toast.
                        intent.putExtra("order_id", item.getFree_receive().getOrder_id());
                        mActivity.startActivity(intent);
                    }catch (Exception e) {
                        ToastUtil.shortShow("未获取到订单号");
                    }
                    break;
                default:
                    break;
            }
        });
        rvSpecialty.setLayoutManager(new LinearLayoutManager(mActivity));
        // Adds 10dp gaps between rows, drawn in a transparent color.
        rvSpecialty.addItemDecoration(new RecycleViewDivider(mActivity, 0, SystemUtil.dp2px(10), ContextCompat.getColor(mActivity, R.color.color_00000000)));
        rvSpecialty.setAdapter(specialtyAdapter);

        // Fills the list from the bean given to newInstance; a null dataBean or activity throws
        // here.
        specialtyAdapter.setNewData(dataBean.getActivity().getNewshopactivityplus());
    }

    /***
     * 构建分享路径，需要参数 receive_id
     */
    private String getSharePath(String receive_id) {
        // Builds the share path by wrapping the help-friend page path, the receive id and the
        // current user id in a bean, serializing it to JSON and appending the JSON after "url= "
        // on the home page path.
        HelpSharePathBean.QueryBean queryBean = new HelpSharePathBean.QueryBean(receive_id, TokenUtil.getUserId());
        HelpSharePathBean bean = new HelpSharePathBean("pages/activities/help-friend/index", queryBean);
        LogUtils.d("WX", "/pages/home/home?url= " + GsonUtils.toJson(bean));
        return "/pages/home/home?url= " + GsonUtils.toJson(bean);
    }

    @OnClick({R.id.img_back, R.id.tv_rule})
    public void onClickBtn(View view) {
        // Back hands the press to the host activity. Rule shows the current activity's rule text
        // and does nothing until dataBean is set.
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_rule:
                if (dataBean == null) {
                    return;
                }
                new XPopup.Builder(mActivity)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .autoOpenSoftInput(true)
                        .asCustom(new RuleDialog(mActivity, dataBean.getActivity().getRule()))
                        .show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns off the offset listener, disposes any pending share-image load and releases the
        // adapter. specialtyAdapter is set once initEventAndData has run.
        offsetFag = false;
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        specialtyAdapter.onDestroy();
    }

    @Override
    public void showErrorMsg(String message) {
        super.showErrorMsg(message);
        // Closes the loading overlay in addition to the base handling, so a failed request does
        // not leave it open.
        LoadingUtils.getInstance().closeLoadingDelay();
    }

    @Override
    public void requestActivitySuccess(ActivityBean bean) {
        // Replacing the bean also keeps the rule dialog's text current, not just the rows.
        dataBean = bean;
        specialtyAdapter.setNewData(dataBean.getActivity().getNewshopactivityplus());
    }

    @Override
    public void requestActivityApplySuccess(ActivityApplyBean bean, String type) {
        LoadingUtils.getInstance().closeLoadingDelay();
        // type echoes the value passed to requestActivityApply. It is mapped to an int for the
        // second switch, and unknown values do nothing.
        int mType = -1;
        switch (type) {
            case "0":
                mType = 0;
                break;
            case "1":
                mType = 1;
                break;
            case "2":
                mType = 2;
                break;
        }
        switch (mType) {
            case 0:
                // 兑换
                mPresenter.requestActivity();
                break;
            case 1:
                // 兑换码
                new XPopup.Builder(mActivity)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .autoOpenSoftInput(true)
                        .asCustom(new ExchangeSuccessDialog(mActivity, new ExchangeSuccessDialog.OnCallBackListener() {
                            @Override
                            public void onConfirm() {
                                LoadingUtils.getInstance().showLoading(mActivity,"加载中..");
                                mPresenter.requestActivityOrderSubmit(bean.getReceive_id(), lng, lat, "");
                            }
                        }))
                        .show();

                break;
            case 2:
                // 免费领取
                LoadingUtils.getInstance().showLoading(mActivity,"加载中..");
                // Zero freight makes requestActivityOrderCreateSuccess reload the list instead of
                // starting a payment.
                express_price = "0";
                mPresenter.requestActivityOrderCreate(bean.getReceive_id(), lng, lat, "1", null);
                break;
        }
    }

    @Override
    public void requestActivityApplyFail(String type) {
        // Only an exchange-code apply (type "1") shows a failure dialog; other apply types fail
        // with no dialog here.
        if ("1".equals(type)) {
            new XPopup.Builder(mActivity)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .autoOpenSoftInput(true)
                    .asCustom(new ExchangeFailDialog(mActivity, new ExchangeFailDialog.OnCallBackListener() {
                        @Override
                        public void onConfirm() {

                        }
                    }))
                    .show();
        }
    }

    @Override
    public void requestActivityOrderSubmitSuccess(ActivityOrderSubmitBean bean, String receive_id, String selectAddress) {
        // Runs after every order submit: the first one, and each re-submit after an address pick.
        LoadingUtils.getInstance().closeLoadingDelay();
        receiveId = receive_id;
        // 保存运费
        express_price = bean.getGoods_list().get(0).getExpress_price();
        // 更新数据
        if (Utils.isValidString(selectAddress) && freeOrderDialog != null) {
            freeOrderDialog.update(bean);
        } else {
            freeOrderDialog = (FreeOrderDialog) new XPopup.Builder(mActivity).asCustom(new FreeOrderDialog(mActivity, bean, new FreeOrderDialog.OnFreeClickListener() {
                @Override
                public void onChooseAddress() {
                    Intent intent = new Intent(mActivity, AddressManagerActivity.class);
                    intent.putExtra("isChoose", true);
                    // The picked address comes back in onActivityResult under request code 997.
                    startActivityForResult(intent, 997);
                }

                @Override
                public void onPay() {
                    // 选择支付方式
                    payOrderPayNewDialog();
                }
            }));
            freeOrderDialog.show();
        }
        // 通知土特产列表刷新
        mPresenter.requestActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request 997 with result code 6006. It then shows the picked address in the
        // dialog, keeps its id for order create, and re-submits the same receive id, which returns
        // to requestActivityOrderSubmitSuccess as an update.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 997 && resultCode == 6006) {
            addressBean = data.getParcelableExtra("address");
            freeOrderDialog.setAddress(addressBean);
            addressId = addressBean.getAddress_id();
            // 重新提交订单
            mPresenter.requestActivityOrderSubmit(Utils.getNotNull(receiveId), lng, lat, addressId);
        }
    }

    /**
     * 选择支付方式弹窗
     */
    private void payOrderPayNewDialog() {
        // The dialog cannot be dismissed by an outside touch or by back. Pay types "1" and "2"
        // create the order with the stored receiveId and addressId.
        new XPopup.Builder(mActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new CustomOrderPayDialog(mActivity, new CustomOrderPayDialog.OnCallBackListener() {
                    @Override
                    public void onConfirm(String payType) {
                        LoadingUtils.getInstance().showLoading(mActivity,"加载中..");
                        switch (payType) {
                            case "1":
                                // 支付宝
                                mPresenter.requestActivityOrderCreate(receiveId, lng, lat, "1", addressId);
                                break;
                            case "2":
                                // 微信支付
                                mPresenter.requestActivityOrderCreate(receiveId, lng, lat, "2", addressId);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onClose() {

                    }
                }, false))
                .show();
    }

    @Override
    public void requestActivityOrderCreateSuccess(ActivityOrderCreateBean bean, String payType) {
        // Clears the picked address first so the next order starts without one. For example,
        // express_price "0" only reloads the list, while a non-zero freight with payType "2"
        // copies the server fields into a PayBean for WxPayUtil, and with payType "1" passes the
        // order string to pay.
        LoadingUtils.getInstance().closeLoadingDelay();
        addressBean = null;
        addressId = "";
        if (Utils.toFloat(express_price) == 0) {
            mPresenter.requestActivity();
        } else {
            int payTypeInt = -1;
            switch (payType) {
                case "1":
                    payTypeInt = 0;
                    break;
                case "2":
                    payTypeInt = 1;
                    break;
            }
            switch (payTypeInt) {
                case 0:
                    pay(bean.getOrderString());
                    break;
                case 1:
                    PayBean payBean = new PayBean();
                    payBean.setAppid(bean.getAppid());
                    payBean.setNoncestr(bean.getNoncestr());
                    payBean.setPartnerid(bean.getPartnerid());
                    payBean.setSign(bean.getSign());
                    payBean.setTimestamp(bean.getTimestamp());
                    payBean.setPrepayid(bean.getPrepayid());
                    WxPayUtil.startWxPay(mContext, payBean);
                    break;
            }
        }
    }

    public void pay(String payInfo) {
        // Runs the blocking PayTask.payV2 on an io thread and handles its result map on the main
        // thread.
        Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> {
            PayTask alipay = new PayTask(mActivity);
            Map<String, String> result = alipay.payV2(payInfo, true);
            emitter.onNext(result);

        })   //请求的订单信息
                .subscribeOn(Schedulers.io())  //在子线程中发起支付
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        PayResult payResult = new PayResult((Map<String, String>) o);
                        String resultStatus = payResult.getResultStatus();
                        // Status "9000" counts as success and opens the order list with "2"; any
                        // other status opens it with "1".
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtil.shortShow("支付成功");
                            jumpToList(1);
                        } else {
                            ToastUtil.shortShow("支付失败");
                            jumpToList(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void jumpToList(int type) {
        // Type 1 starts OrderListFragment with second argument "2", type 0 with "1"; other values
        // do nothing.
        switch (type) {
            case 0:
                // 跳转到订单列表
                start(OrderListFragment.newInstance(1, "1"));
                break;
            case 1:
                // 跳转到订单列表
                start(OrderListFragment.newInstance(1, "2"));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayEvent(WxPayEvent event) {
    }

    /**
     * Skips the reload on the first visibility, since initEventAndData already shows dataBean.
     * Every later return to this fragment reloads the list.
     */
    private boolean first = true;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (first) {
            first = false;
            return;
        }
        mPresenter.requestActivity();
    }

    @Override
    public void initImmersionBar() {

    }
}
