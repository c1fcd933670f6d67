/*
 * Shows the order confirmation screen for either a single goods item (source 0) or a cart checkout
 * (source 1), starting from an order-preview JSON that the factory methods parse. initEventAndData
 * fills prices, the rebate row, the default coupon, the first available delivery slot and the
 * delivery/pickup toggle from that preview. Each later choice (address, time slot, coupon,
 * delivery or pickup) updates shared fields and calls refreshOrderData, and the fetch…Success
 * callbacks redraw prices and goods from the server's answer. Settlement runs checkInputInfo, asks
 * for a pay type in a dialog and places the order through the presenter; a placed single order
 * then goes on to Alipay or WeChat Pay, or closes, depending on the pay type.
 */
package cn.dradetec.user.ui.goods;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import cn.dradetec.user.contract.PlaceOrderContract;
import cn.dradetec.user.model.bean.AddressBean;
import cn.dradetec.user.model.bean.DeliveryTimeBean;
import cn.dradetec.user.model.bean.OrderNowDataBean;
import cn.dradetec.user.model.bean.PayResult;
import cn.dradetec.user.model.bean.PlaceOrderBean;
import cn.dradetec.user.presenter.PlaceOrderPresenter;
import cn.dradetec.user.ui.goods.adapter.ConfirmOrderDialogGoodsAdapter;
import cn.dradetec.user.ui.goods.adapter.ConfirmOrderStoreGoodsAdapter;
import cn.dradetec.user.ui.mine.AddressManagerActivity;
import cn.dradetec.user.ui.order.dialog.ChooseDateTimePopup;
import cn.dradetec.user.ui.order.dialog.CustomOrderPayDialog;
import cn.dradetec.user.ui.order.event.WxPayEvent;
import cn.dradetec.user.util.DialogUtil;
import cn.dradetec.user.util.LoadingUtils;
import cn.dradetec.user.util.SystemUtil;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.util.WxPayUtil;
import cn.dradetec.user.widget.RecycleViewDivider;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the checkout state that both the refresh and the place-order requests read: isErrand, the
 * chosen address id, the delivery day and time, the coupon id, the spec id and the shipping
 * method. source picks between the single-item presenter calls (0) and the cart calls (1); any
 * other value makes refresh and settlement send nothing.
 */
public class ConfirmOrderFragment extends BaseFragment<PlaceOrderPresenter> implements PlaceOrderContract.View {
    /**
     * Kinds passed to showChooseDateTimePopup: ERRAND_TIME relabels the delivery time and
     * refreshes prices, while CARRY_TIME only relabels the pickup time.
     */
    private static final int ERRAND_TIME = 1;
    private static final int CARRY_TIME = 2;
    /**
     * Set only by the factory methods; 0 takes the single-item branches and 1 takes the cart
     * branches throughout.
     */
    private int source;

    /**
     * True while the delivery tab is selected and false for self-pickup; while it is true, every
     * request sends its pickup fields as empty strings.
     */
    private boolean isErrand = true;
    @BindView(R.id.re)
    RecyclerView re;
    @BindView(R.id.tv_mobile_value)
    TextView tv_mobile_value;

    @BindView(R.id.tv_sum_price)
    TextView tv_sum_price;
    @BindView(R.id.tv_goods_price_value)
    TextView tv_goods_price_value;
    @BindView(R.id.tv_errand_address)
    TextView tv_errand_address;
    @BindView(R.id.tv_errand_user_info)
    TextView tv_errand_user_info;
    @BindView(R.id.tv_distribution_price_value)
    TextView tv_distribution_price_value;
    @BindView(R.id.tv_delivery_time_value)
    TextView tv_delivery_time_value;
    @BindView(R.id.tv_rebate_value)
    TextView tv_rebate_value; //返利值
    @BindView(R.id.tv_time_value)
    TextView tv_time_value;
    @BindView(R.id.tv_red_value)
    TextView tv_red_value;

    @BindView(R.id.rl_delivery_time)
    View rl_delivery_time;
    @BindView(R.id.rl_rebate135)
    View rl_rebate135; //返利

    @BindView(R.id.group_errand_take) //自己取的选择
            RelativeLayout group_errand_take;

    @BindView(R.id.group_errand_errand)
    LinearLayout groupErrandErrand;

    @BindView(R.id.group_errand_or_take)
    LinearLayout group_errand_or_take; //商家可以自己配送或者上门自取

    @BindView(R.id.tv_errand_state)
    TextView tvErrandState;

    @BindView(R.id.tv_express_state)
    TextView tvExpressState;

    @BindView(R.id.tv_take_address)
    TextView tvTakeAddress;

    @BindView(R.id.rl_express_method)
    View rl_express_method;

    /**
     * The adapter is built over this list, and the real goods reach it later through setNewData.
     */
    private List<OrderNowDataBean.GoodsListBean> list = null;
    private ConfirmOrderStoreGoodsAdapter confirmOrderStoreGoodsAdapter = null;

    /**
     * Copied from the preview in initEventAndData; "2" hides the delivery-time row, shows the
     * express row and makes checkInputInfo ask only for an address, while "1" is the only value
     * under which the pickup toggle can appear.
     */
    private String shipping_method; //配送方式，2 为快递
    /**
     * When typeJob JSON is given, it is kept as an object whose activity_type and activity_value
     * go out with single-item refreshes and placements. A preview JSON that fails to parse is only
     * logged, which leaves orderNowDataBean null so that initEventAndData skips all preview-driven
     * setup.
     */
    public static ConfirmOrderFragment newInstance(int source, String orderNowJson, String typeJob) {
        ConfirmOrderFragment fragment = new ConfirmOrderFragment();
        fragment.source = source;
        if (typeJob != null) {
            JsonObject object = new Gson().fromJson(typeJob, JsonObject.class);
            if (object != null) fragment.typeJob = object;
        }

        try {
            fragment.orderNowDataBean = new Gson().fromJson(orderNowJson, OrderNowDataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }
    /**
     * Same as the three-argument factory but with no activity object, so typeJob stays null and
     * both activity fields are sent as empty strings.
     */
    public static ConfirmOrderFragment newInstance(int source, String orderNowJson) {
        ConfirmOrderFragment fragment = new ConfirmOrderFragment();
        fragment.source = source;

        try {
            fragment.orderNowDataBean = new Gson().fromJson(orderNowJson, OrderNowDataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirm_order_details;
    }

    /**
     * Refresh callbacks redraw labels and the adapter but never replace this field, so the first
     * preview is still what the coupon list, the delivery slots, the nickname and the goods ids
     * are read from.
     */
    private OrderNowDataBean orderNowDataBean = null;

    @Override
    protected void initEventAndData() {
        // Runs first so that delivery is the default mode and isErrand is true before any request
        // is built.
        uiErrand();
        EventBus.getDefault().register(this);
        if(orderNowDataBean!=null){
            shipping_method = orderNowDataBean.getShipping_method();
            if (source == 0) {
                // A single-item order uses only the first store entry's first goods, so the
                // preview must hold at least one store entry here; that goods' spec id is kept for
                // refresh and placement.
                List<OrderNowDataBean.GoodsBean> goods = orderNowDataBean.getGoods_list().get(0).getGoods();
                if (goods != null && !goods.isEmpty()) {
                    goods_spec_id = Utils.getNotNull(goods.get(0).getGoods_spec_id());
                }
            }
            // Marks each store entry as cart or not before the adapter receives the list.
            setIsCart(orderNowDataBean.getGoods_list());
        }

        confirmOrderStoreGoodsAdapter = new ConfirmOrderStoreGoodsAdapter(list);
        re.setLayoutManager(new LinearLayoutManager(mActivity));
        re.addItemDecoration(new RecycleViewDivider(
                mActivity, 0,
                SystemUtil.dp2px(10), ContextCompat.getColor(mActivity, R.color.color_f4)));
        re.setAdapter(confirmOrderStoreGoodsAdapter);
        // Tapping a store's goods opens a bottom sheet that lists them under a total line, e.g. a
        // count of 3 shows 共3件; a null or empty list opens nothing.
        confirmOrderStoreGoodsAdapter.setOnClickListener((list, count) -> {
            if (list != null && !list.isEmpty()) {
                Dialog dialog = DialogUtil.showBottomDialog(getActivity(), R.layout.dialog_confirm_order_goods_detail);
                dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
                    dialog.dismiss();
                });
                ((TextView) dialog.findViewById(R.id.tv_count)).setText("共" + count + "件");
                RecyclerView view = (RecyclerView) dialog.findViewById(R.id.rv_goods);

                ConfirmOrderDialogGoodsAdapter adapter = new ConfirmOrderDialogGoodsAdapter(list);
                view.setLayoutManager(new LinearLayoutManager(mContext));
                view.setAdapter(adapter);
            }
        });

        if (orderNowDataBean != null) {
            confirmOrderStoreGoodsAdapter.setNewData(orderNowDataBean.getGoods_list());
            // Single-item orders show or hide the rebate row directly from the first rebate entry,
            // while cart orders go through setRebateNoCart, which can only show the row.
            if(source == 0){
                List<OrderNowDataBean.RebateInfo> rebate_info = orderNowDataBean.getRebate_info();
                if(rebate_info!=null&&!rebate_info.isEmpty()){
                    setVisibility(rl_rebate135,View.VISIBLE);
                    tv_rebate_value.setText("-¥"+Utils.getNotNull(rebate_info.get(0).getRebate_amount()));
                }else {
                    setVisibility(rl_rebate135,View.GONE);
                }
            }else {
                setRebateNoCart(orderNowDataBean.getRebate_info());
            }
            tv_goods_price_value.setText("¥" + orderNowDataBean.getOrder_total_price());
            tv_distribution_price_value.setText("¥" + orderNowDataBean.getExpress_price());
            // The pay price is set exactly as received, without the ¥ prefix that the two lines
            // above add.
            tv_sum_price.setText(orderNowDataBean.getOrder_pay_price());
            // The server's default coupon, when present, is preselected; otherwise no coupon is
            // selected. The red-packet label below is set separately and falls back to "no coupon" on
            // any exception.
            selectRedId = orderNowDataBean.getDefaultCoupon() == null ? "" : Utils.getNotNull(orderNowDataBean.getDefaultCoupon().getId());
            // The first slot of today is preselected when today has any slots; with no today entry
            // or an empty today list, the first slot of tomorrow is taken instead, so the preview
            // must offer at least one of the two. deliveryDay and deliveryTime then feed every
            // later request and the timestamp built by date2timeStamp02.
            if (orderNowDataBean.getDelivery_time().getToday() == null || orderNowDataBean.getDelivery_time().getToday().getDate().size() == 0) {
                //如果当天没有可选时间，则自动选择明天第一个
                deliveryDay = orderNowDataBean.getDelivery_time().getTomorrow().getDay();
                deliveryTime = orderNowDataBean.getDelivery_time().getTomorrow().getDate().get(0);
                tv_delivery_time_value.setText("约明天" + deliveryTime + "送达");
                tv_time_value.setText("约明天" + deliveryTime);
            } else {
                //当天可送达时间
                deliveryDay = orderNowDataBean.getDelivery_time().getToday().getDay();
                deliveryTime = orderNowDataBean.getDelivery_time().getToday().getDate().get(0);
                tv_delivery_time_value.setText("约今天" + deliveryTime + "送达");
                tv_time_value.setText("约今天" + deliveryTime);
            }
        }
        // The delivery/pickup toggle shows only when the preview allows store pickup
        // (pick_in_store 1) and shipping method is "1"; a cart with more than one store entry
        // hides it again, and otherwise the first store's name and the user's mobile fill the
        // pickup fields.
        if(orderNowDataBean!=null &&orderNowDataBean.getPick_in_store()==1 && "1".equals(shipping_method)){
            setVisibility(group_errand_or_take,View.VISIBLE);
            if(source == 0){
                tvTakeAddress.setText(orderNowDataBean.getGoods_list().get(0).getStore_name());
                tv_mobile_value.setText(orderNowDataBean.getUser_mobile());
            }else if(source==1){
                 if(orderNowDataBean.getGoods_list().size()>1){
                     setVisibility(group_errand_or_take,View.GONE);
                 }else {
                     setVisibility(group_errand_or_take,View.VISIBLE);
                     tvTakeAddress.setText(orderNowDataBean.getGoods_list().get(0).getStore_name());
                     tv_mobile_value.setText(orderNowDataBean.getUser_mobile());
                 }
            }
        }else {
            setVisibility(group_errand_or_take,View.GONE);
        }


        // When any coupon exists, the label shows the default coupon's amount to two decimals; any
        // exception on that path, such as a missing default coupon, falls back to the no-coupon
        // text.
        try {
            if(orderNowDataBean!=null &&orderNowDataBean.getCouponList() != null && !orderNowDataBean.getCouponList().isEmpty()){
                tv_red_value.setText("-¥" + Utils.formatPrice(orderNowDataBean.getDefaultCoupon().getCoupon_money(),2));}
            else {
                tv_red_value.setText("暂无可用红包");
            }
        } catch (Exception e) {
            tv_red_value.setText("暂无可用红包");

        }
        // For express shipping the time row is hidden and the express row shown, matching
        // checkInputInfo, which then asks only for an address.
        if("2".equals(shipping_method)){
            setVisibility(rl_delivery_time,View.GONE);
            setVisibility(rl_express_method,View.VISIBLE);
        }

    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEventAndData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayEvent(WxPayEvent event) {
        if (event.isPaySuccess()) {
            if (getTopFragment() instanceof ConfirmOrderFragment) {
                mActivity.onBackPressed();
            }
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Stays null unless the three-argument factory received parseable non-null JSON.
     */
    private JsonObject typeJob; //可含 activity_type 活动类型与 activity_value 活动值

    private String deliveryDay = "";//送达日期
    private String deliveryTime = ""; //送达时间
    /**
     * Passed to the coupon chooser on its first opening only and cleared right after.
     */
    private boolean isFirstEnter = true;
    /**
     * Set false by fetchConfirmOrderAddressError and set true again only by
     * fetchCartOrderNowDataSuccess; checkInputInfo blocks delivery orders while it is false.
     */
    private boolean isDistributionScope = true; //地址是否在配送范围
    private String goods_spec_id = "";
    /**
     * Empty means no coupon; refresh sends null for an empty id, while placement sends the string
     * unchanged.
     */
    private String selectRedId = ""; //选中的红包id
    /**
     * Builds the cart remark as JSON that maps each remark box's tag to its trimmed text, e.g.
     * rows tagged a and b give {"a":"","b":"text"}. Only rows currently attached to the
     * RecyclerView are read, each child must be a RelativeLayout holding edt_remarks with a String
     * tag, and a repeated tag keeps the last text. With no children it returns an empty string
     * rather than "{}".
     */
    private String getRemark() {
        Map<String, String> maps = new HashMap<>();
        for (int i = 0; i < re.getChildCount(); i++) {
            RelativeLayout layout = (RelativeLayout) re.getChildAt(i);
            EditText et = layout.findViewById(R.id.edt_remarks);
            String value = et.getText().toString().trim();
            maps.put((String) et.getTag(), value);
        }
        if (re.getChildCount() > 0) {
            return new Gson().toJson(maps);
        } else {
            return "";
        }
    }
    /**
     * Single-item remark: the trimmed text of the first attached row's remark box, so at least one
     * row must be attached when this runs.
     */
    private String getNowRemark() {
        RelativeLayout layout = (RelativeLayout) re.getChildAt(0);
        EditText et = layout.findViewById(R.id.edt_remarks);
        String value = et.getText().toString().trim();
        return TextUtils.isEmpty(value) ? "" : value;
    }
    private final Gson gson = new Gson();

    /**
     * Routes every clickable view; the two tab views switch mode and refresh at once, because
     * delivery and pickup send different address and pickup fields.
     */
    @OnClick({R.id.img_back, R.id.rl_choose_address, R.id.tv_delivery_time_value, R.id.tv_settlement, R.id.tv_red_value, R.id.tv_time_value,R.id.tv_errand_state,R.id.tv_express_state})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_errand_state:
                uiErrand();
                refreshOrderData();
                break;
            case R.id.tv_express_state:
                uiTake();
                refreshOrderData();
                break;
            case R.id.img_back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_delivery_time_value:
                // Choosing a delivery slot here also refreshes prices.
                showChooseDateTimePopup(orderNowDataBean.getDelivery_time(), ERRAND_TIME);
                break;
            case R.id.rl_choose_address:
                    // Opens the address list in choose mode; the pick comes back through
                    // onActivityResult with request code 997.
                    Intent intent = new Intent(mActivity, AddressManagerActivity.class);
                    intent.putExtra("isChoose", true);
                    startActivityForResult(intent, 997);

                break;

            case R.id.tv_red_value:
                // The coupon chooser receives the whole first preview as JSON and replies through
                // onFragmentResult with request code 336.
                if(orderNowDataBean!=null &&orderNowDataBean.getCouponList() != null && !orderNowDataBean.getCouponList().isEmpty()) {
                    startForResult(ChooserRedFragment.newInstance(new Gson().toJson(orderNowDataBean), isFirstEnter), 336);
                    isFirstEnter = false;
                }else{
                    ToastUtil.shortShow("暂无可用红包");

                }
                break;
            case R.id.tv_settlement:
                // Validation comes first; the pay dialog cannot be dismissed by touching outside
                // it or by pressing back.
                if (checkInputInfo()) {
                    new XPopup.Builder(mActivity)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .autoOpenSoftInput(true)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(new CustomOrderPayDialog(mActivity, new CustomOrderPayDialog.OnCallBackListener() {
                                @Override
                                public void onConfirm(String paytype) {
                                    // Day, a space and time are joined and converted to a 10-digit
                                    // seconds timestamp that is sent only for pickup; the same
                                    // joined string is also sent unconverted as the delivery time.
                                    String d = deliveryDay + " " + deliveryTime;
                                    String date = date2timeStamp02(d);
                                    String log = App.getInstance().getLng();
                                    String lat = App.getInstance().getLat();
                                    if (source == 0) {
                                        // Only the single-item path shows a loading indicator
                                        // before placing the order.
                                        LoadingUtils.getInstance().showLoading(mActivity, "加载中..");
                                        // Single orders place the goods' own goods_num, the same
                                        // count the refresh request sends.
                                        OrderNowDataBean.GoodsBean goods = orderNowDataBean.getGoods_list().get(0).getGoods().get(0);
                                        String activity_type = "";
                                        String activity_value = "";
                                        if (typeJob != null) {
                                            // A missing key becomes an empty string; a key that is
                                            // present must hold a value that getAsString can read.
                                            activity_type = typeJob.get("activity_type") == null ? "" : typeJob.get("activity_type").getAsString();
                                            activity_value = typeJob.get("activity_value") == null ? "" : typeJob.get("activity_value").getAsString();
                                        }
                                        // An empty address id is sent as null, and the pickup
                                        // fields (flag "1", the first preview's nickname, the
                                        // typed mobile and the timestamp) are filled only in
                                        // pickup mode. The quantity is the goods' goods_num,
                                        // defaulting to "1".
                                        mPresenter.fetchSinglePlaceOrder(
                                                TextUtils.isEmpty(addressId) ? null : addressId,
                                                deliveryDay+" "+deliveryTime,
                                                log,lat,
                                                goods.getGoods_id(),
                                                Utils.getNotNull(goods_spec_id),
                                                goods.getGoods_num() == null ? "1" : goods.getGoods_num(),
                                                paytype,
                                                getNowRemark(),
                                                selectRedId,
                                                isErrand ? "" : "1",
                                                isErrand ? "" : orderNowDataBean.getUser_nickname(),
                                                isErrand ? "" : tv_mobile_value.getText().toString().trim(),
                                                isErrand ? "" : date,
                                                goods.getSeckill_goods_id(),
                                                shipping_method,
                                                activity_type,
                                                activity_value);
                                    } else if (source == 1) {
                                        // Cart placement sends the JSON remark from getRemark and
                                        // no goods or activity fields, but otherwise the same
                                        // address, time, coupon and pickup rules as the
                                        // single-item call.
                                        mPresenter.fetchCartPlaceOrder(
                                                TextUtils.isEmpty(addressId) ? null : addressId,
                                                deliveryDay+" "+deliveryTime,
                                                log,
                                                lat,
                                                paytype,
                                                getRemark(),
                                                selectRedId,
                                                isErrand?"":"1",
                                                isErrand?"":orderNowDataBean.getUser_nickname(),
                                                isErrand?"":tv_mobile_value.getText().toString().trim(),
                                                isErrand?"":date,shipping_method
                                                );
                                    }
                                }

                                @Override
                                public void onClose() {

                                }
                            },false)).show();
                }
                break;
            case R.id.tv_time_value:
                // Choosing a pickup time only relabels and does not refresh.
                showChooseDateTimePopup(orderNowDataBean.getDelivery_time(), CARRY_TIME);
                break;
        }
    }

    /**
     * Called at startup and on a tab tap; the flag set here decides which fields every later
     * request fills, so the flag and the visible group always change together.
     */
    private void uiErrand(){
        isErrand = true;
        groupErrandErrand.setVisibility(View.VISIBLE);
        group_errand_take.setVisibility(View.GONE);
        tvErrandState.setBackgroundResource(R.mipmap.img_confirm_type_left);
        tvErrandState.setTextColor(Color.parseColor("#141F34"));
        tvErrandState.getPaint().setFakeBoldText(true);
        tvExpressState.setBackgroundResource(R.color.color_transparent);
        tvExpressState.setTextColor(Color.parseColor("#616B81"));
        tvExpressState.getPaint().setFakeBoldText(false);
    }
    /**
     * Mirror of uiErrand for self-pickup; it leaves addressId as it is, so refresh sends an empty
     * address while placement still sends a chosen one.
     */
    private void uiTake(){
        isErrand = false;
        groupErrandErrand.setVisibility(View.GONE);
        group_errand_take.setVisibility(View.VISIBLE);
        tvErrandState.setBackgroundResource(R.color.color_transparent);
        tvErrandState.setTextColor(Color.parseColor("#616B81"));
        tvErrandState.getPaint().setFakeBoldText(false);
        tvExpressState.setBackgroundResource(R.mipmap.img_confirm_type_right);
        tvExpressState.setTextColor(Color.parseColor("#141F34"));
        tvExpressState.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // For the coupon chooser, resultCode 0 with no data clears the coupon, and with data it
        // reads the coupon JSON under "dataStr"; any other resultCode keeps the current selection.
        // Prices refresh in every case for this request code.
        if (requestCode == 336) {
            if (resultCode == 0) {
                if(data == null){
                    tv_red_value.setText("请选择红包");
                    selectRedId = "";
                }else{
                    OrderNowDataBean.Coupon coupon = new Gson().fromJson(data.getString("dataStr"), OrderNowDataBean.Coupon.class);
                    tv_red_value.setText("-¥" + Utils.formatPrice(coupon.getCoupon_money(), 2));
                    selectRedId = coupon.getId();
                }

            }
            refreshOrderData();
        }
    }

    /**
     * Express orders need only an address. Delivery needs an address, then a day, then an in-range
     * address, in that order, so the first missing item is the one reported. Pickup needs a day
     * and a non-empty mobile label and does not check the address.
     */
    private boolean checkInputInfo() {
        if("2".equals(shipping_method)){
            if (TextUtils.isEmpty(addressId)) {
                ToastUtil.shortShow("请选择地址");
                return false;
            } else {
                return true;
            }
        }else{
            if (isErrand) {
                if (TextUtils.isEmpty(addressId)) {
                    ToastUtil.shortShow("请选择地址");
                    return false;
                } else if (TextUtils.isEmpty(deliveryDay)) {
                    ToastUtil.shortShow("请选择送达时间");
                    return false;
                } else if (!isDistributionScope) {
                    ToastUtil.shortShow("地址不在配送范围内请重新选择!");
                    return false;
                } else {
                    return true;
                }
            } else {
                if (TextUtils.isEmpty(deliveryDay)) {
                    ToastUtil.shortShow("请选择送达时间");
                    return false;
                }
                else if (TextUtils.isEmpty(tv_mobile_value.getText().toString().trim())) {
                    ToastUtil.shortShow("请输入自提人手机号码!");
                    return false;
                }
                else {
                    return true;
                }
            }
        }

    }

    private ChooseDateTimePopup chooseDateTimePopup;

    /**
     * Each call builds a new popup over the first preview's slots. The chosen day and slot
     * overwrite the shared deliveryDay and deliveryTime in both modes, and type only decides which
     * label changes and whether prices refresh.
     */
    private void showChooseDateTimePopup(DeliveryTimeBean deliveryTime, int type) {
        chooseDateTimePopup = new ChooseDateTimePopup(mContext, deliveryTime);
        new XPopup.Builder(mContext)
                .enableDrag(false)
                .asCustom(chooseDateTimePopup)
                .show();

        chooseDateTimePopup.setOnTimeSelectedListener((deliveryDay, typeName, deliveryTimeItem) -> {
            this.deliveryDay = deliveryDay;
            this.deliveryTime = deliveryTimeItem;
            switch (type) {
                case ERRAND_TIME:
                    tv_delivery_time_value.setText("约" + typeName + deliveryTimeItem + "送达");
                    refreshOrderData();
                    break;
                case CARRY_TIME:
                    tv_time_value.setText(typeName + deliveryTimeItem);
                    break;
            }
        });
    }

    /**
     * Stays empty until an address is picked, which blocks delivery and express settlement in
     * checkInputInfo.
     */
    private String addressId = "";
    private String addressName = "",addressPhone = "", address = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a pick from request 997 returning result 6006, where the parcelable
        // "address" extra must be present. A new address triggers a refresh, whose outcome can
        // change isDistributionScope.
        if (requestCode == 997 && resultCode == 6006) {
            AddressBean.ListBean listBean = data.getParcelableExtra("address");
            addressId = listBean.getAddress_id();
            addressName = listBean.getName();
            addressPhone = listBean.getPhone();
            address = listBean.getAddress();
            tv_errand_address.setText(listBean.getAddress());
            tv_errand_user_info.setVisibility(View.VISIBLE);
            tv_errand_user_info.setText(listBean.getName() + "  " + listBean.getPhone());
            refreshOrderData();
        }
    }


    /**
     * 校验地址距离
     */
    private void refreshOrderData() {
        // 送达时间
        String d = deliveryDay + " " + deliveryTime;
        // During pickup the address goes out as empty, and the coupon id is null when none is
        // selected; the date is null if the day and time do not parse.
        String date = date2timeStamp02(d);
        String log = App.getInstance().getLng();
        String lat = App.getInstance().getLat();

        // Single-item refresh resends the first goods with its goods_num, defaulting to "1", the
        // spec id and the activity values, while the cart refresh sends only the shared choices.
        if (source == 0) {
            String activity_type = "";
            String activity_value = "";
            if (typeJob != null) {
                activity_type = typeJob.get("activity_type") == null ? "" : typeJob.get("activity_type").getAsString();
                activity_value = typeJob.get("activity_value") == null ? "" : typeJob.get("activity_value").getAsString();
            }
            LoadingUtils.getInstance().showLoading(mActivity, "加载中..");
            OrderNowDataBean.GoodsBean goods = orderNowDataBean.getGoods_list().get(0).getGoods().get(0);
            mPresenter.fetchOrderNowData(isErrand? addressId:"", deliveryDay+" "+deliveryTime,
                    log, lat, goods.getGoods_id(), Utils.getNotNull(goods_spec_id),
                    goods.getGoods_num() == null ? "1" : goods.getGoods_num(),
                    !TextUtils.isEmpty(selectRedId) ? selectRedId : null,
                    isErrand ? "" : "1",
                    isErrand ? "" : orderNowDataBean.getUser_nickname(),
                    isErrand ? "" : tv_mobile_value.getText().toString().trim(),
                    isErrand ? "" : date,
                    goods.getSeckill_goods_id(),
                    activity_type, activity_value);
        } else if (source == 1) {
            LoadingUtils.getInstance().showLoading(mActivity, "加载中..");

            mPresenter.fetchCartOrderNowData(isErrand? addressId:"", deliveryDay+" "+deliveryTime,log, lat,
                    !TextUtils.isEmpty(selectRedId) ? selectRedId : null,
                    isErrand?"":"1",
                    isErrand?"":orderNowDataBean.getUser_nickname(),
                    isErrand?"":tv_mobile_value.getText().toString().trim(),
                    isErrand?"":date);
        }
    }


    //将字符串转为时间戳
    public static String date2timeStamp02(String date_str) {
        // Parses "yyyy-MM-dd HH:mm" in the device's default time zone and keeps the first 10
        // digits of the millisecond value, so a 13-digit millisecond count loses its last three
        // digits and becomes whole seconds. Any parse failure, such as the " " produced by an
        // empty day and time, is logged and returns null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String s = null;
        try {
            s = String.valueOf(sdf.parse(date_str).getTime()).substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    @Override
    public void fetchSinglePlaceOrderSuccess(PlaceOrderBean data, String paytype) {
        LoadingUtils.getInstance().closeLoading();
        ToastUtil.shortShow("下单成功");

        if ("1".equals(paytype)) {
            pay(data.getPay().getOrderString());
        } else if ("2".equals(paytype)) {
            WxPayUtil.startWxPay(mContext, data.getPay());
        } else if ("4".equals(paytype)) {
            mActivity.onBackPressed();
        }
    }

    /**
     * Runs the Alipay SDK's blocking payV2 call on an IO thread and handles the result map on the
     * main thread. The screen closes after either a success or a failure toast; an exception from
     * the call reaches the empty onError, so nothing is shown and the screen stays open.
     */
    public void pay(final String str) {
        Observable
                .create(e -> {
                    PayTask alipay = new PayTask(mActivity);
                    Map<String, String> result = alipay.payV2(str, true);
                    e.onNext(result);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        PayResult payResult = new PayResult((Map<String, String>) o);
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtil.shortShow("支付成功");
                        } else {
                            ToastUtil.shortShow("支付失败");
                        }
                        mActivity.onBackPressed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void fetchOrderNowDataSuccess(OrderNowDataBean data) {
        LoadingUtils.getInstance().closeLoadingDelay();
        tv_goods_price_value.setText("¥" + data.getOrder_total_price());
        tv_distribution_price_value.setText("¥" + data.getExpress_price());
        tv_sum_price.setText(data.getOrder_pay_price());
        List<OrderNowDataBean.GoodsListBean> goods_list = data.getGoods_list();
        setIsCart(goods_list);
        setRebateNoCart(data.getRebate_info());
        confirmOrderStoreGoodsAdapter.setNewData(goods_list);
    }
    /**
     * Shows the first rebate amount when the list has entries; a null or empty list leaves the
     * row's visibility as it was.
     */
    private void setRebateNoCart(List<OrderNowDataBean.RebateInfo>rebate_info){
        if(rebate_info!=null&&!rebate_info.isEmpty()) {
            if (rebate_info != null && !rebate_info.isEmpty()) {
                setVisibility(rl_rebate135, View.VISIBLE);
                tv_rebate_value.setText("-¥" + Utils.getNotNull(rebate_info.get(0).getRebate_amount()));
            } else {
                setVisibility(rl_rebate135, View.GONE);
            }
        }
    }

    /**
     * Marks each store entry with whether source is 1 before the list goes to the adapter; null or
     * empty lists are skipped.
     */
    private void setIsCart(List<OrderNowDataBean.GoodsListBean> goodsBeans){
        if(goodsBeans!=null&&!goodsBeans.isEmpty()){
            boolean b = source == 1;
            for (OrderNowDataBean.GoodsListBean bean : goodsBeans) {
                bean.setCart(b);
            }
        }
    }
    @Override
    public void fetchCartOrderNowDataSuccess(OrderNowDataBean data) {
        // A successful cart refresh marks the address as in range again, undoing an earlier
        // fetchConfirmOrderAddressError.
        isDistributionScope = true;
        LoadingUtils.getInstance().closeLoadingDelay(); //确认订单距离校验成功

        tv_goods_price_value.setText("¥" + data.getOrder_total_price());
        tv_distribution_price_value.setText("¥" + data.getExpress_price());
        tv_sum_price.setText(data.getOrder_pay_price());
        List<OrderNowDataBean.GoodsListBean> goods_list = data.getGoods_list();
        setIsCart(goods_list);
        setRebateNoCart(data.getRebate_info());
        confirmOrderStoreGoodsAdapter.setNewData(goods_list);
    }

    @Override
    public void fetchConfirmOrderAddressError() {
        // Blocks delivery settlement in checkInputInfo until a later successful cart refresh;
        // single-item refreshes do not reset it.
        isDistributionScope = false;
        LoadingUtils.getInstance().closeLoadingDelay(); //确认订单距离校验失败
    }

    @Override
    public void cancelLoading() {
        // Only hides the loading indicator; no order state changes.
        LoadingUtils.getInstance().closeLoadingDelay();
    }
}
