/*
 * Shows the detail screen for one order. It reads the order id and type from the launching intent,
 * asks the presenter for the order detail, and fills the views, the action buttons and a pickup QR
 * code from the bean that comes back in fetchOrderDetail. showOrderStatus picks which action
 * buttons appear for the order status, and onViewClicked acts on taps of those same buttons by the
 * stored status, so the two switches must stay in step. Payment goes through the presenter, whose
 * reply opens the success screen, runs Alipay on a worker thread that reports back through
 * OrderPayHandler, or passes the bean to the WeChat helper, whose outcome returns as a WxPayEvent
 * on EventBus. Cancelling, confirming and a payment result each fetch the detail again, so the
 * screen redraws from the server's state.
 */
package cn.dradetec.user.ui.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseActivity;
import cn.dradetec.user.contract.OrderStatusContract;
import cn.dradetec.user.model.bean.OrderDetailBean;
import cn.dradetec.user.model.bean.PayBean;
import cn.dradetec.user.model.bean.PayResult;
import cn.dradetec.user.presenter.OrderStatusPresenter;
import cn.dradetec.user.ui.main.event.RefreshEvent;
import cn.dradetec.user.ui.order.adapter.OrderDetailGoodsInfoAdapter;
import cn.dradetec.user.ui.order.dialog.OrderCancelDialog;
import cn.dradetec.user.ui.order.event.OrderListRefreshEvent;
import cn.dradetec.user.ui.order.event.WxPayEvent;
import cn.dradetec.user.util.Animator;
import cn.dradetec.user.util.DateUtil;
import cn.dradetec.user.util.SystemUtil;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.util.WxPayUtil;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's response callbacks. ButterKnife binds the annotated view fields below
 * after the layout from getLayout is set.
 */
public class OrderDetailPickActivity extends BaseActivity<OrderStatusPresenter> implements OrderStatusContract.ResponseView {

    @BindView(R.id.tv_title)
    View tv_title;
    @BindView(R.id.tl_title)
    View tl_title;
    @BindView(R.id.sv_content)
    ScrollView sv_content;
    @BindView(R.id.tv_actual_amount_paid)
    TextView tvActualAmountPaid;
    @BindView(R.id.cl_picture)
    ConstraintLayout cl_picture;
    @BindView(R.id.ll_qr_code)
    ConstraintLayout llQrCode;
    @BindView(R.id.tv_qr)
    TextView tvQr;
    @BindView(R.id.tv_qr_status)
    TextView tvQrStatus;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_completed)
    TextView tv_completed;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_delivery_cost_value)
    TextView tv_delivery_cost_value;
    @BindView(R.id.tv_delivery_time_value)
    TextView tv_delivery_time_value;
    @BindView(R.id.tv_order_time_value)
    TextView tv_order_time_value;
    @BindView(R.id.tv_payment_method_value)
    TextView tv_payment_method_value;
    @BindView(R.id.tv_red_packet_discounts_value)
    TextView tv_red_packet_discounts_value;
    @BindView(R.id.ll_express_company)
    View ll_express_company;
    @BindView(R.id.tv_express_company)
    TextView tv_express_company;
    @BindView(R.id.ll_express_no)
    View ll_express_no;
    @BindView(R.id.tv_delivery_time)
    TextView tv_delivery_time;
    @BindView(R.id.ll_pick_or_delivery_time)
    View ll_pick_or_delivery_time;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.ll_rebate)
    View ll_rebate;
    @BindView(R.id.tv_rebate_price_value)
    TextView tv_rebate_price_value;
    @BindView(R.id.tv_refunded)
    TextView tv_refunded;

    @BindView(R.id.tv_order_number_value)
    TextView tvOrderNumberValue;


    @BindView(R.id.tv_express_number_value)
    TextView tv_express_number_value;
    @BindView(R.id.img_pickup_photos)
    ImageView imgPickupPhotos;
    @BindView(R.id.img_served_photos)
    ImageView imgServedPhotos;


    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_line1_bold)
    TextView tv_line1_bold;
    @BindView(R.id.tv_line2)
    TextView tv_line2;

    @BindView(R.id.tv_order_btn_right_one)
    TextView tv_order_btn_right_one;
    @BindView(R.id.tv_order_btn_right_two)
    TextView tv_order_btn_right_two;
    @BindView(R.id.tv_order_btn_right_third)
    TextView tv_order_btn_right_third;
    @BindView(R.id.tv_order_btn_confirm)
    TextView tv_order_btn_confirm;
    private PhotoView photoView;
    /**
     * Holds the QR image built for self-pickup orders. Each detail refresh for such an order
     * replaces it.
     */
    private Bitmap qrBitmap;
    private String orderId;
    /**
     * Starts as the intent extra and is overwritten by the server's value whenever that value is a
     * valid string. The value "30" is mirrored in is_himself.
     */
    private String order_type;
    /**
     * Stays -1 until the first detail arrives. The click handlers check status > 0, so taps made
     * before loading do nothing.
     */
    private int status = -1;
    private OrderDetailGoodsInfoAdapter adapter;
    private String orderNo;
    private String shopName;
    private String shopLogo;
    private String storeMobile;
    private String driverMobile;
    private String expressNo;
    private int payMode;
    /**
     * The what tag on the message that carries the Alipay result map to OrderPayHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * An empty or null image URL hides its photo and turns a tap on it into a no-op.
     */
    private String freightImage;
    private String receiptImage;
    /**
     * The last detail received. toEvaluation passes it to the evaluation screen.
     */
    private OrderDetailBean orderDetailBean;

    @Override
    protected void initInject() {
        // Injects this activity's dependencies through the activity component, including the
        // presenter used in initEventAndData.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Registers before any payment can start, so a WxPayEvent posted later reaches wxPayEvent.
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        orderId = getIntent().getStringExtra("order_id");
        order_type = getIntent().getStringExtra("order_type");
        // Set from the intent first, so the time label and layout match the order type before the
        // server replies.
        is_himself = "30".equals(order_type);
        // The default Handler constructor binds to the looper of the thread running this setup.
        // The Alipay worker thread posts its result here.
        orderPayHandler = new OrderPayHandler(this);
        // The result arrives asynchronously in fetchOrderDetail.
        mPresenter.fetchOrderDetail(orderId);

        // Labels the time row ahead of the server reply. Order types other than "30" and "10" hide
        // the row, and fetchOrderDetail repeats this logic with the server's type.
        if ("30".equals(order_type)) {
            tv_delivery_time.setText("自取时间");
        } else if ("10".equals(order_type)) {
            tv_delivery_time.setText("期望时间");
        } else {
            setVisibility(ll_pick_or_delivery_time, View.GONE);
        }

        // View.setOnScrollChangeListener exists only from API 23. On older devices the title bar
        // keeps its initial look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sv_content.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // The threshold is Utils.getScreenPx(140) minus the title bar's height. For
                // example, if that call returns 420 and the bar is 150 px tall, scrolling to 270
                // px or more gives the bar its background and fades the title in.
                if (scrollY >= (int) (Utils.getScreenPx(140) - tl_title.getHeight())) {
                    tl_title.setBackgroundResource(R.drawable.bg_order_details_top);
                    // The visibility checks make each fade run once per threshold crossing, not on
                    // every scroll event.
                    if (tv_title.getVisibility() == View.GONE) {
                        setVisibility(tv_title, View.VISIBLE);
                        Animator.alpha(tv_title, 0, 1, 500);
                    }
                } else {
                    tl_title.setBackground(null);
                    if (tv_title.getVisibility() == View.VISIBLE) {
                        Animator.alpha(tv_title, 1, 0, 60);
                        // Hides the title only after its 60 ms fade-out has finished, so it
                        // doesn't vanish abruptly.
                        tv_title.postDelayed(() -> {
                            setVisibility(tv_title, View.GONE);
                        }, 60);
                    }
                }

            });
        }

    }

    @Override
    public void fetchPaySuccess(PayBean data) {
        // A non-empty paystatus takes precedence. "20" opens the success screen, and any other
        // non-empty value does nothing. Otherwise a non-empty orderString goes to Alipay, and
        // anything else goes to the WeChat helper with the whole bean.
        if (!TextUtils.isEmpty(data.getPaystatus())) {
            if ("20".equals(data.getPaystatus())) {
                startPaySuccess();
            }
        } else if (!TextUtils.isEmpty(data.getOrderString())) {
            aliPay(data.getOrderString());
        } else {
            WxPayUtil.startWxPay(mContext, data);
        }
    }
    public void aliPay(String orderInfo) {
        // PayTask.payV2 blocks until the user finishes paying, so it runs on a new thread. The
        // true argument asks the SDK to show its loading UI.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mContext);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // Reads the field once into a local, because onDestroy may null it in the meantime. If
            // the activity is already gone, the result is dropped.
            OrderPayHandler handler = orderPayHandler;
            if (handler != null) {
                handler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayEvent(WxPayEvent event) {
        if (event.isPaySuccess()) {
            startPaySuccess();
            EventBus.getDefault().post(new RefreshEvent());
        } else {
            startPayFail();
        }
    }


    /**
     * finish() keeps Back from returning to the now-stale unpaid detail.
     */
    private void startPaySuccess() {
        Intent intent = new Intent();
        intent.setClass(mContext, OrderPaySuccessActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * A failed payment only reloads the detail, so the buttons reflect whatever state the server
     * reports.
     */
    private void startPayFail() {
        mPresenter.fetchOrderDetail(orderId);
    }


    /**
     * Clearing pending messages keeps a late Alipay result from reaching a destroyed activity.
     * Nulling the field makes the worker in aliPay skip sending.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (orderPayHandler != null) {
            orderPayHandler.removeCallbacksAndMessages(null);
            orderPayHandler = null;
        }
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the default time zone. It builds a new
     * SimpleDateFormat per call because that class is not thread-safe.
     */
    public static String times(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(time));
    }


    @Override
    public void fetchOrderDetail(OrderDetailBean result) {
        // Kept for toEvaluation.
        orderDetailBean = result;
        // The server type overrides the intent type only when valid. The row is made visible first
        // because the earlier setup may have hidden it for a different type.
        if (Utils.isValidString(result.getOrder_type())) {
            order_type = result.getOrder_type();
            is_himself = "30".equals(result.getOrder_type());
            setVisibility(ll_pick_or_delivery_time, View.VISIBLE);
            if ("30".equals(order_type)) {
                tv_delivery_time.setText("自取时间");
            } else if ("10".equals(order_type)) {
                tv_delivery_time.setText("期望时间");
            } else {
                setVisibility(ll_pick_or_delivery_time, View.GONE);
            }
        }
        // Stored before showOrderStatus, so the buttons drawn and the taps handled use the same
        // status.
        status = result.getStatus();
        showOrderStatus(result);
        // Runs after showOrderStatus, so the server's status_attr replaces the fixed text that
        // case 2 sets.
        tv_status.setText(result.getStatus_attr());

        shopName = result.getShop_name();
        tvStoreName.setText(shopName);

        tv_remark.setText(Utils.getNotNull(result.getRemark()));

        shopLogo = result.getShop_logo();

        storeMobile = result.getShop_mobile();

        // A new adapter is built on every refresh, replacing the goods list wholesale.
        adapter = new OrderDetailGoodsInfoAdapter(R.layout.item_order_detail_goods, result.getGoods());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(adapter);

        //总金额
        tv_total_price.setText(String.format("¥%s", result.getTotal_price()));
        tv_delivery_cost_value.setText(String.format("¥%s", result.getExpress_price()));

        //实付金额
        tvActualAmountPaid.setText(result.getPay_price());

        //已退金额
        if ("0".equals(result.getRefund_price())) {
            tv_refunded.setText(result.getAfter_sales_attr());
        } else {
            tv_refunded.setText(result.getAfter_sales_attr()+"¥"+result.getRefund_price());
        }

        // Everything up to the catch shares one try. If pick_time fails to parse or QR creation
        // throws, the remaining lines of that branch are skipped, and fields set earlier keep
        // their values.
        try {
            if (is_himself) {
                tv_line1_bold.setText(result.getShop_address());
                setVisibility(tv_line2, View.GONE);
                tvQr.setText("取货码：" + result.getPick_code());
                // Encodes qr_code into a 112 dp square image. pick_code is shown separately as
                // text.
                qrBitmap = CodeUtils.createImage(result.getQr_code(), SystemUtil.dp2px(112), SystemUtil.dp2px(112), null);
                ivQrCode.setImageBitmap(qrBitmap);
                // pick_time arrives in seconds, and times() expects milliseconds, hence the
                // multiplication by 1000.
                tv_delivery_time_value.setText(times(Long.parseLong(result.getPick_time()) * 1000));

            } else {
                tv_line1_bold.setText(result.getAddr_name() + "  " + result.getAddr_phone());
                setVisibility(tv_line2, View.VISIBLE);
                tv_line2.setText(result.getAddr_address());
                tv_delivery_time_value.setText(DateUtil.timeStamp2Date(result.getDelivery_time(), ""));
            }
        } catch (Exception e) {

        }
        driverMobile = result.getDriver_mobile();
        orderNo = result.getOrder_no();
        expressNo = result.getExpress_no();
        if (Utils.isValidString(orderNo)) {
            tvOrderNumberValue.setText(orderNo);
        }
        if (Utils.isValidString(expressNo)) {
            setVisibility(ll_express_no, View.VISIBLE);
            tv_express_number_value.setText(expressNo);
        } else {
            setVisibility(ll_express_no, View.GONE);
        }

        if (Utils.isValidString(result.getExpress_company())) {
            setVisibility(ll_express_company, View.VISIBLE);
            tv_express_company.setText(result.getExpress_company());
        } else {
            setVisibility(ll_express_company, View.GONE);
        }
        // The confirm button shows only for status 2 or 3, order type "20" and a non-empty express
        // number. Every other combination hides it.
        if ((status == 2 || status == 3) && "20".equals(order_type) && Utils.isValidString(expressNo)) {
            setVisibility(tv_order_btn_confirm, View.VISIBLE);
        } else {
            setVisibility(tv_order_btn_confirm, View.GONE);
        }
        //支付方式
        payMode = result.getPay_mode();
        // Only pay modes 1 and 2 set a label. Any other value leaves the view's previous text.
        if (1 == payMode) {
            tv_payment_method_value.setText("支付宝");
        }
        if (2 == payMode) {
            tv_payment_method_value.setText("微信支付");
        }

        //下单时间
        tv_order_time_value.setText(DateUtil.timeStamp2Date(result.getCreatetime(), ""));

        //优惠券抵扣
        if (Double.valueOf(result.getCoupon_price()) > 0) {
            tv_red_packet_discounts_value.setText("-¥" + result.getCoupon_price());
        } else {
            tv_red_packet_discounts_value.setText("未使用红包");
        }

        //余额抵扣
        if (Double.valueOf(result.getRebate_price()) > 0) {
            setVisibility(ll_rebate, View.VISIBLE);
            tv_rebate_price_value.setText("-¥" + result.getRebate_price());
        } else {
            setVisibility(ll_rebate, View.GONE);
        }


        freightImage = result.getFreight_image();
        receiptImage = result.getReceipt_image();
        // Each photo loads only when its URL is present.
        if (!TextUtils.isEmpty(freightImage)) {
            Glide.with(mContext).load(freightImage).into(imgPickupPhotos);
        }
        if (!TextUtils.isEmpty(receiptImage)) {
            Glide.with(mContext).load(receiptImage).into(imgServedPhotos);
        }
        // The photo block hides only when both URLs are empty. Because this runs after
        // showOrderStatus, it can re-show a block that status 4 hid.
        if (TextUtils.isEmpty(freightImage) && TextUtils.isEmpty(receiptImage)) {
            cl_picture.setVisibility(View.GONE);
        } else {
            cl_picture.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Refetches so the status and buttons redraw for the cancelled or after-sales state.
     */
    @Override
    public void fetchCancelOrderSuccess() {
        mPresenter.fetchOrderDetail(orderId);
    }

    @Override
    public void confirmOrder_done() {
        // Also tells the order list to reload, since its copy of this order is now out of date.
        mPresenter.fetchOrderDetail(orderId);
        EventBus.getDefault().post(new OrderListRefreshEvent());
    }

    /**
     * Color and drawable resource ids that showOrderStatus applies to the action buttons.
     */
    int whiteColorRes = R.color.color_white;
    int redColorRes = R.color.color_9B1D31;
    int grayColorRes = R.color.color_99A0AE;
    int primaryButtonBg = R.drawable.shape_order_btn_style01;
    int evaluateButtonBg = R.drawable.shape_order_btn_style02;
    int secondaryButtonBg = R.drawable.shape_order_btn_style03;

    /**
     * 显示订单状态
     *
     * @param result
     */
    private void showOrderStatus(OrderDetailBean result) {
        switch (result.getStatus()) {
            case 1://待付款
                llQrCode.setVisibility(View.GONE);
                iv_status.setImageResource(R.mipmap.src_wait_white);
                tv_status.setVisibility(View.VISIBLE);
                tv_order_btn_right_one.setVisibility(View.VISIBLE);
                tv_order_btn_right_one.setText("去支付");
                tv_order_btn_right_one.setTextColor(mContext.getResources().getColor(whiteColorRes));
                tv_order_btn_right_one.setBackgroundResource(primaryButtonBg);

                tv_order_btn_right_two.setVisibility(View.VISIBLE);
                tv_order_btn_right_two.setText("取消订单");
                tv_order_btn_right_two.setTextColor(mContext.getResources().getColor(grayColorRes));
                tv_order_btn_right_two.setBackgroundResource(secondaryButtonBg);

                tv_order_btn_right_third.setVisibility(View.GONE);
                break;
            case 2://待配送
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.mipmap.src_wait_white);
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("待配送");

                // After-sales appears only when activity_id is non-null and at most 0. A null id
                // or a positive one hides the button.
                if (result.getActivity_id() != null && result.getActivity_id() <= 0) {
                    tv_order_btn_right_one.setVisibility(View.VISIBLE);
                    tv_order_btn_right_one.setText("申请售后");
                    tv_order_btn_right_one.setTextColor(mContext.getResources().getColor(grayColorRes));
                    tv_order_btn_right_one.setBackgroundResource(secondaryButtonBg);
                } else {
                    tv_order_btn_right_one.setVisibility(View.GONE);
                }
                break;
            case 3:
                llQrCode.setVisibility(View.GONE);
                iv_status.setImageResource(R.mipmap.src_wait_white);
                tv_status.setVisibility(View.VISIBLE);
                // Status 3 configures the after-sales look but keeps the button hidden in both
                // branches.
                if (result.getActivity_id() != null && result.getActivity_id() <= 0) {
                    tv_order_btn_right_one.setVisibility(View.GONE);
                    tv_order_btn_right_one.setText("申请售后");
                    tv_order_btn_right_one.setTextColor(mContext.getResources().getColor(grayColorRes));
                    tv_order_btn_right_one.setBackgroundResource(secondaryButtonBg);
                } else {
                    tv_order_btn_right_one.setVisibility(View.GONE);
                }
                tv_order_btn_right_two.setVisibility(View.GONE);
                tv_order_btn_right_third.setVisibility(View.GONE);
                break;
            case 4://已取消
                llQrCode.setVisibility(View.GONE);
                iv_status.setImageResource(R.mipmap.src_close_white);
                cl_picture.setVisibility(View.GONE);
                tv_status.setVisibility(View.VISIBLE);
                tv_order_btn_right_one.setVisibility(View.GONE);
                tv_order_btn_right_two.setVisibility(View.GONE);
                tv_order_btn_right_third.setVisibility(View.GONE);
                break;
            case 5://已完成
                llQrCode.setVisibility(View.GONE);
                iv_status.setImageResource(R.mipmap.src_gou_white);
                tv_status.setVisibility(View.GONE);
                tv_completed.setVisibility(View.VISIBLE);
                tv_order_btn_right_one.setVisibility(View.GONE);
                tv_order_btn_right_two.setVisibility(View.VISIBLE);
                tv_order_btn_right_two.setText("去评价");
                tv_order_btn_right_two.setTextColor(mContext.getResources().getColor(redColorRes));
                tv_order_btn_right_two.setBackgroundResource(evaluateButtonBg);
                if (result.getActivity_id() != null && result.getActivity_id() <= 0) {
                    tv_order_btn_right_third.setVisibility(View.VISIBLE);
                    tv_order_btn_right_third.setText("申请售后");
                    tv_order_btn_right_third.setTextColor(mContext.getResources().getColor(grayColorRes));
                    tv_order_btn_right_third.setBackgroundResource(secondaryButtonBg);
                } else {
                    tv_order_btn_right_third.setVisibility(View.GONE);
                }
                break;
            case 6://已退款
                llQrCode.setVisibility(View.GONE);
                iv_status.setImageResource(R.mipmap.src_money_white);

                // After-sales statuses 4 and 3 replace the money icon with the check and close
                // icons. Any other value keeps the money icon.
                switch (result.getAfter_sales_status()) {
                    case 4:
                        iv_status.setImageResource(R.mipmap.src_gou_white);
                        break;
                    case 3:
                        iv_status.setImageResource(R.mipmap.src_close_white);
                        break;
                }
                setVisibility(tv_refunded, View.VISIBLE);
                tv_status.setVisibility(View.VISIBLE);
                tv_order_btn_right_one.setVisibility(View.GONE);
                tv_order_btn_right_two.setVisibility(View.GONE);
                tv_order_btn_right_third.setVisibility(View.GONE);
                break;
            case 7:
                // Status 7 is the only case that shows the QR block. Its first button cancels,
                // matching the status-7 branch in onViewClicked.
                llQrCode.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.mipmap.src_wait_white);
                tv_status.setVisibility(View.VISIBLE);

                tv_order_btn_right_one.setVisibility(View.VISIBLE);
                tv_order_btn_right_one.setText("取消订单");
                tv_order_btn_right_one.setTextColor(mContext.getResources().getColor(grayColorRes));
                tv_order_btn_right_one.setBackgroundResource(secondaryButtonBg);

                tv_order_btn_right_two.setVisibility(View.GONE);
                tv_order_btn_right_third.setVisibility(View.GONE);
                break;
        }

        // Once the order has comments, the second button hides. The text check limits this to when
        // that button is currently the evaluate button.
        if (result.getComment_count() != null && result.getComment_count() > 0) {
            if (tv_order_btn_right_two.getText().toString().equals("去评价")) {
                tv_order_btn_right_two.setVisibility(View.GONE);
            }
        }

    }

    /**
     * True for order type "30". It selects the shop address, the QR code and the pick time instead
     * of the recipient address and the delivery time.
     */
    private boolean is_himself = false;

    @OnClick({R.id.img_back, R.id.tv_copy, R.id.ll_call_store, R.id.tv_order_btn_right_one, R.id.tv_order_btn_right_two, R.id.tv_order_btn_right_third, R.id.tv_order_btn_confirm, R.id.img_pickup_photos, R.id.img_served_photos, R.id.tv_copy_express_number})
    public void onViewClicked(View view) {
        // Each button id maps to one action. The three order buttons act according to the stored
        // status, not their current label.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_copy:
                SystemUtil.copyToClipBoard(mContext, orderNo);
                ToastUtil.shortShow("订单编号已复制");
                break;
            case R.id.tv_copy_express_number:
                SystemUtil.copyToClipBoard(mContext, expressNo);
                ToastUtil.shortShow("快递单号已复制");
                break;
            case R.id.ll_call_store:
                if (!TextUtils.isEmpty(storeMobile)) {
                    callPhone(storeMobile);
                }
                break;
            case R.id.tv_order_btn_confirm:
                mPresenter.confirmOrder_(orderId);
                break;
            case R.id.tv_order_btn_right_one:
                // The status > 0 check ignores taps before the detail loads. Statuses 4 and 5 have
                // no first-button action.
                if (status > 0) {
                    switch (status) {
                        case 1://待付款
                            toPay();
                            break;
                        case 2://待配送
                        case 3:
                            // After-sales sends the same presenter request as cancelling, but
                            // without the confirmation dialog.
                            applyAfterSales();
                            break;
                        case 7:
                            cancelOrder();
                            break;
                        case 4://已取消
                            break;
                        case 5://已完成
                            break;
                    }
                }
                break;
            case R.id.tv_order_btn_right_two:
                if (status > 0) {
                    switch (status) {
                        case 1://待付款
                            cancelOrder();
                            break;
                        case 5://已完成
                            toEvaluation();
                            break;
                    }
                }
                break;
            case R.id.tv_order_btn_right_third:
                // The third button acts only in status 5, where showOrderStatus made it the
                // after-sales button.
                if (status == 5) {
                    applyAfterSales();
                }
                break;
            case R.id.img_pickup_photos:
                // Opens the full-screen viewer only when a URL exists. An empty image stays
                // tappable but does nothing.
                if (!TextUtils.isEmpty(freightImage)) {
                    PhotoViewActivity.newInstance(this, freightImage);
                }
                break;
            case R.id.img_served_photos:
                if (!TextUtils.isEmpty(receiptImage)) {
                    PhotoViewActivity.newInstance(this, receiptImage);
                }
                break;
            default:
                break;
        }
    }

    public void callPhone(String phoneNumber) {
        SystemUtil.toDialActivity(mContext, phoneNumber);
    }

    /**
     * The presenter's reply comes back in fetchPaySuccess.
     */
    private void toPay() {
        mPresenter.fetchPay(orderId);
    }

    private void toEvaluation() {
        Intent intent = new Intent();
        intent.putExtra("OrderDetailBean", orderDetailBean);
        intent.setClass(mContext, OrderEvaluateActivity.class);
        startActivity(intent);
    }

    private void applyAfterSales() {
        mPresenter.fetchCancelOrder(orderId);
    }

    private void cancelOrder() {
        // The presenter is called only when the dialog's listener fires. XPopup shows the dialog
        // scaled from center and opens the soft keyboard automatically.
        OrderCancelDialog dialog = new OrderCancelDialog(this);
        dialog.setListener(() -> {
            mPresenter.fetchCancelOrder(orderId);
        });
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .autoOpenSoftInput(true)
                .asCustom(dialog)
                .show();
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_goods_order_detail_pick;
    }

    /**
     * Runs on the looper it was created on and receives the Alipay result map. It holds the
     * activity only through a WeakReference.
     */
    private class OrderPayHandler extends Handler {
        private WeakReference<OrderDetailPickActivity> mWeakReference;

        public OrderPayHandler(OrderDetailPickActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            OrderDetailPickActivity activity = mWeakReference.get();
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            payResult.getResultStatus();
            // 支付结果以服务端为准，重新获取订单详情
            mPresenter.fetchOrderDetail(orderId);
        }
    }

    /**
     * Set in initEventAndData and cleared in onDestroy. The Alipay worker thread reads it to
     * decide whether to send its result.
     */
    private OrderPayHandler orderPayHandler;

}
