/*
 * Shows one designated-driver order on a map and drives it from the price quote to payment and
 * rating. It is entered in one of two modes: with start and end coordinates, where it fetches a
 * price estimate and lets the user create the order, or with an order id, where it fetches that
 * order at once. Presenter callbacks ending in _done feed the UI. The central one,
 * getOrderInfo_done, redraws the map, hides every bottom card, shows the cards for the current
 * sub_status and schedules the next fetch 10 seconds later through handlerPollingOrder. The search
 * start time and the driver wait start time are kept in SPUtils, so a later instance opened by
 * order id continues the same timers. The cancel, pay and rating dialogs call the presenter, and
 * their callbacks fetch the order again.
 */
package cn.dradetec.user.ui.driving.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.contract.DrivingDetailContract;
import cn.dradetec.user.event.EventLocation;
import cn.dradetec.user.model.bean.CancelOrderBean;
import cn.dradetec.user.model.bean.CreateDrivingBean;
import cn.dradetec.user.model.bean.DrivingDetailBean;
import cn.dradetec.user.model.bean.EstimatePriceBean;
import cn.dradetec.user.model.bean.FreeTimeDriverBean;
import cn.dradetec.user.model.bean.MailListItemBean;
import cn.dradetec.user.model.bean.PayBean;
import cn.dradetec.user.model.bean.PayResult;
import cn.dradetec.user.model.bean.XBean;
import cn.dradetec.user.presenter.DrivingDetailPresenter;
import cn.dradetec.user.service.LocationService;
import cn.dradetec.user.util.CallPhoneUtil;
import cn.dradetec.user.util.DateUtil;
import cn.dradetec.user.util.DialogUtil;
import cn.dradetec.user.util.LogUtil;
import cn.dradetec.user.util.SPUtils;
import cn.dradetec.user.util.SystemUtil;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.util.WxPayUtil;
import cn.dradetec.user.widget.DesignTextView;
import cn.dradetec.user.widget.MRatingBar;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view side of DrivingDetailContract: the presenter calls the *_done methods below on success,
 * and each one either renders the result or starts the next request.
 */
public class DrivingDetailsFragment extends BaseFragment<DrivingDetailPresenter> implements DrivingDetailContract.View {

    @BindView(R.id.map)
    TextureMapView textureMapView;

    @BindView(R.id.tv_fees)
    TextView tv_fees;

    @BindView(R.id.tv_to_pay)
    TextView tv_to_pay;

    @BindView(R.id.edt_mobile)
    EditText edt_mobile;

    @BindView(R.id.cv_call_driver)
    CardView cv_call_driver;

    /**
     * Stays null until onActivityCreated obtains it from the map view, so every drawing helper
     * returns early while it is null.
     */
    private AMap aMap;
    @BindView(R.id.cv_cancel_order)
    CardView cv_cancel_order;
    @BindView(R.id.cv_comment_star)
    CardView cv_comment_star;
    @BindView(R.id.cv_price_expandable)
    CardView cv_price_expandable;
    @BindView(R.id.cv_search_driver)
    CardView cv_search_driver;
    @BindView(R.id.cv_tips_driver_info)
    CardView cv_tips_driver_info;
    @BindView(R.id.cv_to_pay)
    CardView cv_to_pay;
    /**
     * Coordinate strings default to "0" and stay so when the fragment is built from an order id,
     * or when the "lng,lat" text does not split into exactly two parts.
     */
    private String startLat = "0";
    private String startLng = "0";
    private String endLat = "0";
    private String endLng = "0";
    private String startAddressName;
    private String endAddressName;
    private EstimatePriceBean estimatePriceBean;
    private CountDownTimer countDownTimer;// 寻找司机计时器
    private String orderID;

    private DrivingDetailBean drivingDetailBean;// 订单详情
    /**
     * The value -1 means "not set". clearTimeMillis writes -1 back both here and in SPUtils, so a
     * later instance does not restore a finished search.
     */
    private long create_time_millis = -1;// 开始寻找司机的时间戳
    private long wait_time_millis = -1;// 司机开始等待的时间戳
    private Bitmap myLocationIcon;// 我的位置图标
    private Bitmap myLocationIconCar;// 小车
    /**
     * Latest fix delivered over EventBus. It is null until the first EventLocation arrives, and
     * addMyLocationMarker draws nothing while it is null.
     */
    private AMapLocation location;
    /**
     * Gate checked by the polling handler. cancelOrder_done sets it to false, so a fetch that is
     * already queued or re-posted after cancelling does nothing.
     */
    private boolean canPolling = true;
    /**
     * Handler bound to the thread that builds the fragment. Each message (what = 0) triggers one
     * order fetch. getOrderInfo_done posts the next message, which gives the cycle fetch, render,
     * wait 10 s, fetch.
     */
    private Handler handlerPollingOrder = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (canPolling) {
                mPresenter.getOrderInfo_(orderID);
            }
        }
    };

    /**
     * Both flags live only in this instance. They keep the timeout dialog and the driver-cancelled
     * dialog from reappearing on every 10-second refresh.
     */
    private boolean isShowNoFreeDriver = false;// 是否已弹窗，无司机
    private boolean isShowDriverCancel = false;// 是否已弹窗，代驾取消
    private RxPermissions rxPermissions;

    /**
     * Both are parsed from the order on every getOrderInfo_done. sub_status selects which cards,
     * markers and dialog texts are used throughout the fragment.
     */
    private int status;
    private int sub_status;

    /**
     * 根据起点、终点坐标（"经度,纬度"）和地址名创建
     */
    public static DrivingDetailsFragment newInstance(String startLocation, String endLocation, String startAddressName, String endAddressName) {
        DrivingDetailsFragment drivingDetailsFragment = new DrivingDetailsFragment();
        // Input is "lng,lat". For example "116.40,39.90" gives startLng "116.40" and startLat
        // "39.90". Text with no comma or extra commas leaves the "0" defaults.
        String[] split = startLocation.split(",");
        String[] split2 = endLocation.split(",");
        if (split.length == 2) {
            drivingDetailsFragment.startLng = split[0];
            drivingDetailsFragment.startLat = split[1];
        }
        if (split2.length == 2) {
            drivingDetailsFragment.endLng = split2[0];
            drivingDetailsFragment.endLat = split2[1];
        }
        // The names are sent with createOrder_ and the end name labels the destination marker
        // after the estimate is drawn.
        drivingDetailsFragment.startAddressName = startAddressName;
        drivingDetailsFragment.endAddressName = endAddressName;
        return drivingDetailsFragment;
    }

    /**
     * 根据订单ID查看订单详情
     */
    public static DrivingDetailsFragment newInstance(String orderID) {
        DrivingDetailsFragment drivingDetailsFragment = new DrivingDetailsFragment();
        // Only the id is set. The map is later drawn from the coordinates inside the fetched order
        // rather than from the default "0" fields.
        drivingDetailsFragment.orderID = orderID;
        return drivingDetailsFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driving_details;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Registration is paired with the unregister in onDestroy. Without it, onLocationChanged
        // never receives fixes.
        EventBus.getDefault().register(this);
        // In order-id mode, the timestamps saved by an earlier instance are restored before the
        // first fetch, so the search and wait counters continue instead of restarting. In
        // new-order mode, the call-driver card is shown and the estimate is requested.
        if (Utils.isValidString(orderID)) {
            create_time_millis = SPUtils.getInstance().getLong("driver_order_create_time_millis");
            wait_time_millis = SPUtils.getInstance().getLong("driver_wait_time_millis");
            mPresenter.getOrderInfo_(orderID);
        } else {
            setVisibility(cv_call_driver, View.VISIBLE);
            mPresenter.getEstimatePriceInfo_(startLng, startLat, endLng, endLat);
        }
        // Asks for a single fix. The result comes back as an EventLocation to onLocationChanged,
        // not as a return value.
        LocationService.startLocationOnce();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map view must receive onCreate(savedInstanceState) before getMap is used. Zoom and
        // my-location buttons are hidden because the layout provides its own location button
        // (iv_location).
        if (textureMapView != null) {
            //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
            textureMapView.onCreate(savedInstanceState);
            aMap = textureMapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);
            aMap.setMyLocationEnabled(true);
        }
        // Both bitmaps must be decoded before setMyLocation wraps them in descriptors, so this
        // runs ahead of the setMyLocation call below.
        myLocationIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.src_my_location);
        myLocationIconCar = BitmapFactory.decodeResource(getResources(), R.mipmap.src_my_location_car);
        if (textureMapView != null) {
            //在activity执行onCreate时执行textureMapView.onCreate(savedInstanceState)，实现地图生命周期管理
            textureMapView.onCreate(savedInstanceState);
            aMap = textureMapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.setMyLocationEnabled(true);
            // Zoom level 16 is the starting view. Later redraws add overlays but never move the
            // camera in this fragment.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
            // Starts with the pin icon. drawPollingLines switches to the car icon once sub_status
            // is 104.
            setMyLocation(false);
        }
    }

    private void setMyLocation(boolean isCar) {
        // Called from onActivityCreated and from every drawPollingLines, so it must tolerate a map
        // that was never created.
        if (aMap == null) {
            return;
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        // While driving, the car icon is shown with no accuracy circle. Otherwise the pin is shown
        // with a tinted accuracy fill. The stroke is transparent in both cases.
        if (isCar) {
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(myLocationIconCar));
            myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        } else {
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(myLocationIcon));
            myLocationStyle.radiusFillColor(0X209B1D31);
        }
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Builds [start, end] from the four fields, latitude first as LatLng expects.
     * Double.parseDouble throws NumberFormatException on text that is not a number, while "0"
     * parses to 0.0.
     */
    private List<LatLng> splitLocation() {
        List<LatLng> latLngs = new ArrayList<>();
        latLngs.add(new LatLng(Double.parseDouble(startLat), Double.parseDouble(startLng)));
        latLngs.add(new LatLng(Double.parseDouble(endLat), Double.parseDouble(endLng)));
        return latLngs;
    }

    /**
     * Expects at least two points: index 0 becomes the start marker with its info window opened,
     * index 1 the end marker.
     */
    private void setUpMap(List<LatLng> latLngs) {
        aMap.addMarker(new MarkerOptions()
                .position(latLngs.get(0))
                .snippet("")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_start_marker))).showInfoWindow();

        aMap.addMarker(new MarkerOptions()
                .position(latLngs.get(1))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_end_marker)));
    }

    @OnClick({R.id.tv_call_driver, R.id.img_back, R.id.img_mobile_book, R.id.ll_estimate_price, R.id.iv_110, R.id.iv_location})
    public void onClickView(View v) {
        switch (v.getId()) {
            // Asks again for a single fix. The new position reaches the fragment only through
            // onLocationChanged.
            case R.id.iv_location:
                LocationService.startLocationOnce();
                break;
            case R.id.tv_call_driver:
                // The phone number is checked before any request is sent. On success the answer
                // arrives in createOrder_done.
                String phone = edt_mobile.getText().toString();
                if (!Utils.isMobileNumber(phone)) {
                    ToastUtil.shortShow("请输入正确的手机号码");
                    return;
                }
                mPresenter.createOrder_(startLng, startLat, endLng, endLat, startAddressName, endAddressName, phone);
                break;
            case R.id.iv_110:
                CallPhoneUtil.callPhone(mActivity, "110");
                break;
            case R.id.img_back:
                mActivity.onBackPressed();
                break;
            case R.id.img_mobile_book:
                // From API 23 on, READ_CONTACTS is a runtime permission, so selectContacts asks
                // first. Below that the picker opens directly. Both paths use request code 1,
                // which onActivityResult handles.
                if (Build.VERSION.SDK_INT >= 23) {
                    selectContacts();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_estimate_price:
                // The estimate comes back asynchronously, so a tap before
                // getEstimatePriceInfo_done does nothing.
                if (estimatePriceBean == null) {
                    return;
                }
                start(DriverPriceEstimateFragment.newInstance(estimatePriceBean));
                break;
            default:
                break;
        }
    }

    private void showCancelOrderDialog() {
        // Texts depend on the fetched order and on sub_status, so without a fetched order no
        // dialog is shown.
        if (drivingDetailBean == null) {
            return;
        }
        Dialog bottomDialog = DialogUtil.showBottomDialog(getActivity(), R.layout.dialog_cancel_order_bottom);
        TextView tv_title = bottomDialog.findViewById(R.id.tv_title);
        TextView tv_content = bottomDialog.findViewById(R.id.tv_content);
        TextView tv_left = bottomDialog.findViewById(R.id.tv_left);
        TextView tv_right = bottomDialog.findViewById(R.id.tv_right);

        // These defaults are used while searching (and for any sub_status not handled below).
        Spanned title = new SpannableString("确定取消订单？");
        String content = "正在努力为您联系司机，再等一会吧";
        switch (sub_status) {
            // After the driver accepts, the title asks the user to keep waiting, and the content
            // turns into a link to the cancel rules (see showCheckRule).
            case 102:
                title = Html.fromHtml(Utils.colorText("司机预计 ", "#141F34") +
                        Utils.colorText("10分钟", "#9B1C31") +
                        Utils.colorText(" 内到达，再等一会吧 ", "#141F34"));
                content = "查看取消规则 >";
                break;
            case 103:
                // Seconds since the driver began waiting. For example, a wait started 11 minutes
                // ago gives 660, which is over 600, so the per-minute charge notice replaces the
                // default text.
                long l = (System.currentTimeMillis() - wait_time_millis) / 1000;
                if (l > 600) {
                    content = "司机的等待时间超过10分钟，按照1分钟/1元计价";
                }
                break;
            default:
        }
        tv_title.setText(title);
        tv_content.setText(content);
        tv_left.setText("取消订单");
        tv_right.setText("继续等待");
        // The content opens the rules page only when it holds the rules link, which happens only
        // for sub_status 102.
        boolean showCheckRule = content.startsWith("查看取消规则");
        // One listener serves all three views, and every tap closes the sheet first. The right
        // button ("keep waiting") therefore only closes it.
        View.OnClickListener onClickListener = clickView -> {
            bottomDialog.dismiss();
            if (clickView == tv_left) {
                // Cancels with an empty reason. The reply goes to cancelOrder_done, which stops
                // polling.
                mPresenter.cancelOrder_(Utils.toInt(orderID), "");
            } else if (clickView == tv_content && showCheckRule) {
                start(DrivingCancelRuleFragment.newInstance());
            }
        };
        tv_content.setOnClickListener(onClickListener);
        tv_left.setOnClickListener(onClickListener);
        tv_right.setOnClickListener(onClickListener);
    }

    private void select(DesignTextView tv) {
        // The tag doubles as the selected flag: a non-null tag holds the chip's text and is read
        // back when the rating is submitted.
        tv.setTag(tv.getText());
        tv.setBackgroundColor(0X209B1C31);
        tv.setStrokeColor(getResources().getColor(R.color.app_red));
        tv.setTextColor(getResources().getColor(R.color.app_red));
    }

    private void unSelect(DesignTextView tv) {
        // Clearing the tag is what marks the chip as unselected for the submit step and for the
        // toggle in the dialog listener.
        tv.setTag(null);
        tv.setBackgroundColor(getResources().getColor(R.color.white));
        tv.setStrokeColor(getResources().getColor(R.color.text_hint));
        tv.setTextColor(getResources().getColor(R.color.text_sub2));
    }

    /**
     * 打开手机通讯录
     */
    @SuppressLint("CheckResult")
    private void selectContacts() {
        // Created lazily on first use and reused for later taps.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(mActivity);
        }
        // When granted, opens the contact picker with request code 1, the same code as the pre-23
        // path. When denied, only a toast is shown.
        rxPermissions.request(Manifest.permission.READ_CONTACTS).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 1);
            } else {
                ToastUtil.shortShow("获取权限失败,请允许后再试");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view has to get the host's resume and pause calls to start and stop rendering.
        // The null check covers the period after onDestroy has released it.
        if (textureMapView != null) {
            textureMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (textureMapView != null) {
            textureMapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the state so the map can restore it through onCreate(savedInstanceState) in
        // onActivityCreated.
        textureMapView.onSaveInstanceState(outState);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onDestroy() {
        // The view is nulled after destroying it, so the null checks in onResume and onPause skip
        // it. The timer is cancelled so onTick stops writing into released views.
        if (textureMapView != null) {
            textureMapView.onDestroy();
            textureMapView = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
        // Pairs with the register call in initEventAndData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Stops the polling cycle and the search counter before leaving, so neither keeps firing
        // for a page that is being closed.
        handlerPollingOrder.removeMessages(0);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        return super.onBackPressedSupport();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(EventLocation ev) {
        // Only stores the fix. It is drawn on the next order refresh, when addMyLocationMarker
        // runs for sub_status 104.
        location = ev.getLocation();
    }

    @Override
    public void getEstimatePriceInfo_done(EstimatePriceBean estimatePriceBean) {
        this.estimatePriceBean = estimatePriceBean;

        // Prefills the number saved in createOrder_done for the previous order.
        edt_mobile.setText(SPUtils.getInstance().getString("mobile_driver"));

        if (estimatePriceBean.getFee_info() != null) {
            // The total is shown with the "约" (approximately) prefix because it is only an
            // estimate.
            tv_fees.setText("约" + Utils.formatPrice(estimatePriceBean.getFee_info().getTotal_fee()) + "元");
        }
        // Drawing the route needs both the map and a non-empty step list. The fee text above is
        // set even when drawing is skipped.
        if (aMap == null) {
            return;
        }
        if (estimatePriceBean.getSteps() == null) {
            return;
        }
        if (estimatePriceBean.getSteps().isEmpty()) {
            return;
        }
        // Removes earlier overlays so repeated estimates do not stack routes and markers.
        aMap.clear();
        // Line width is 8 dp converted to pixels. For example, with a density of 3.0 the width is
        // 24 px.
        int width = (int) (8 * App.DENSITY);
        List<EstimatePriceBean.Steps> steps = estimatePriceBean.getSteps();
        if (steps != null && !steps.isEmpty()) {
            List<LatLng> listAllLatLng = new ArrayList<>();
            // All step polylines are joined into one point list, so the whole route is drawn as a
            // single green line.
            for (int i = 0, len = steps.size(); i < len; i++) {
                EstimatePriceBean.Steps step = steps.get(i);
                String polyline = step.getPolyline();
                if (Utils.isValidString(polyline)) {
                    List<LatLng> latLngs = getLatLngOfPolyline(polyline);
                    listAllLatLng.addAll(latLngs);
                }
            }
            if (!listAllLatLng.isEmpty()) {
                aMap.addPolyline(new PolylineOptions().addAll(listAllLatLng).width(width).color(0XFF3DD36F));
            }
        }
        // Markers are added after clear, otherwise clear would remove them.
        addStartEndMarker(startLng, startLat, endLng, endLat, endAddressName);
    }

    @Override
    public void createOrder_done(CreateDrivingBean createDrivingBean) {
        // Keeps the number for prefilling next time (see getEstimatePriceInfo_done).
        SPUtils.getInstance().put("mobile_driver", edt_mobile.getText().toString());
        // Marks the start of the driver search. It is persisted so that reopening the order by id
        // continues the count-up in getSearchTime.
        create_time_millis = System.currentTimeMillis();
        SPUtils.getInstance().put("driver_order_create_time_millis", create_time_millis);
        hideAllBottomViews();
        // From here on the fragment behaves as in order-id mode. The fetch result starts the
        // polling cycle.
        orderID = "" + createDrivingBean.getId();
        mPresenter.getOrderInfo_(orderID);
    }

    private void polling() {
        canPolling = true;
        handlerPollingOrder.removeMessages(0);
        handlerPollingOrder.sendEmptyMessage(0);
    }

    @Override
    public void getOrderInfo_done(DrivingDetailBean drivingDetailBean) {
        this.drivingDetailBean = drivingDetailBean;
        // Every refresh starts from all cards hidden, and the branches below re-show only those
        // that match the current sub_status.
        hideAllBottomViews();// 隐藏所有底部content内容
        status = Utils.toInt(drivingDetailBean.getStatus());
        sub_status = Utils.toInt(drivingDetailBean.getSub_status());
        LogUtil.e("status=" + status + "__sub_status=" + sub_status);
        // The lines are drawn first because drawing them clears the map. Markers are added
        // afterwards so they survive the clear.
        drawPollingLines();
        addStartEndMarker(drivingDetailBean.getOrigin_lng(), drivingDetailBean.getOrigin_lat(),
                drivingDetailBean.getDestination_lng(), drivingDetailBean.getDestination_lat(),
                drivingDetailBean.getDestination());
        // Drops any pending fetch before posting the next one. Otherwise calls from
        // onSupportVisible, evaluate_done or cancelOrder_done would each start an extra 10-second
        // chain.
        handlerPollingOrder.removeMessages(0);
        handlerPollingOrder.sendEmptyMessageDelayed(0, 10000);
        if (sub_status == 101 || sub_status == 105) {// 寻找司机
            setSearchDriverContent();
            drawFreeDrivers();
        } else if (sub_status == 102) {// 司机接单，预计 ** 到达
            setDriverContent();
            drawMyDriver();
        } else if (sub_status == 103) {// 司机等待中沟通
            // Records the wait start only on the first refresh that sees 103. Later refreshes keep
            // the original time, so the shown minutes keep growing.
            if (wait_time_millis == -1) {
                wait_time_millis = System.currentTimeMillis();
                SPUtils.getInstance().put("driver_wait_time_millis", wait_time_millis);
            }
            setDriverContent();
            drawMyDriver();
        } else if (sub_status == 104) {// 行程已开始
            setDriverContent();
            addMyLocationMarker();
        } else if (sub_status == 201 || sub_status == 300) {// 行程已结束
            // Final states clear the persisted timestamps and drop the fetch posted above, which
            // ends polling.
            clearTimeMillis();
            handlerPollingOrder.removeMessages(0);
            setDriverContent();
            // Sub_status 201 shows the fixed-open price list and the pay button. Sub_status 300
            // shows the collapsible price list and the rating card.
            if (this.sub_status == 201) {// 行程已结束，请确认并支付(展开)
                setPriceExpandableContent(true, drivingDetailBean.getPrice_info());
                setToPayButton();
            } else {// 代驾完成(已确认，已支付)
                setPriceExpandableContent(false, drivingDetailBean.getPrice_info());
                setCommendStarContent();
            }
        } else if (sub_status == 202 || sub_status == 400) {// 订单已取消
            clearTimeMillis();
            handlerPollingOrder.removeMessages(0);
            if (this.sub_status == 202) {// 行程已取消，请确认并支付
                setDriverContent();
                setPriceExpandableContent(true, drivingDetailBean.getPrice_info());
                setToPayButton();
            }
            // Shown once per instance when cancel_type is "2". Its only button closes the page.
            if (!isShowDriverCancel && "2".equals(drivingDetailBean.getCancel_type())) {// 司机取消订单
                isShowDriverCancel = true;
                Dialog dialog = DialogUtil.showSingleButtonDialog(getActivity(), "代驾已取消订单\n" +
                        "请重新下单", "", "好的");
                dialog.setCanceledOnTouchOutside(false);
                dialog.findViewById(R.id.bt_ok).setOnClickListener(v -> {
                    dialog.dismiss();
                    mActivity.onBackPressed();
                });
            }
            String cancel_type = drivingDetailBean.getCancel_type();// 取消信息返回类型，1：乘客取消订单，2：司机取消订单，3：运营取消订单，4：系统取消订单
            // Maps cancel_type to a reason label. For example "3" gives the operations label, and
            // any value outside 1 to 4 (or null) gives the generic "order cancelled".
            String cancel_reason_title = "1".equals(cancel_type) ? "乘客取消订单" :
                    "2".equals(cancel_type) ? "司机取消订单" :
                            "3".equals(cancel_type) ? "运营取消订单" :
                                    "4".equals(cancel_type) ? "系统取消订单" :
                                            "订单已取消";
            setCancelOrderContent(drivingDetailBean.getCancel_time(),
                    drivingDetailBean.getOrigin(), drivingDetailBean.getDestination(),
                    cancel_reason_title);
        }
        // The count-up timer only serves the search card. Once a refresh hides that card, the
        // timer is cancelled. A later 101 or 105 status builds a new one in
        // setSearchDriverContent.
        if (cv_search_driver.getVisibility() == View.GONE) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
        // 寻找司机超时，弹框提示
        if (!isShowNoFreeDriver && Utils.toBoolean(drivingDetailBean.getSeek_driver_timeout())) {
            isShowNoFreeDriver = true;
            clearTimeMillis();
            handlerPollingOrder.removeMessages(0);
            Dialog dialog = DialogUtil.showSingleButtonDialog(getActivity(), "暂无空闲司机", "抱歉，未能联系到司机为您服务\n" +
                    "请返回首页重试", "好的");
            dialog.setCanceledOnTouchOutside(false);
            dialog.findViewById(R.id.bt_ok).setOnClickListener(v -> {
                dialog.dismiss();
                mActivity.onBackPressed();
            });
        }
    }

    @Override
    public void hasFreeTimeDriver_done(FreeTimeDriverBean freeTimeDriverBean) {
    }

    /**
     * 清除计时
     */
    private void clearTimeMillis() {
        // Resets memory and SPUtils together, so neither this instance nor a later one restores
        // the timers of an order that has ended.
        create_time_millis = -1;
        wait_time_millis = -1;
        SPUtils.getInstance().put("driver_order_create_time_millis", -1L);
        SPUtils.getInstance().put("driver_wait_time_millis", -1L);
    }

    /**
     * 绘制空闲司机的位置
     */
    private void drawFreeDrivers() {
        // Reads the bean before the map check, so this relies on drivingDetailBean having been
        // set. It is called only from getOrderInfo_done after the assignment.
        DrivingDetailBean.HasFreeTimeDriver has_free_time_driver = drivingDetailBean.getHas_free_time_driver();
        if (aMap == null) {
            return;
        }
        if (has_free_time_driver == null) {
            return;
        }
        if (has_free_time_driver.getResults() == null) {
            return;
        }
        if (has_free_time_driver.getResults().isEmpty()) {
            return;
        }
        List<DrivingDetailBean.HasFreeTimeDriver.Results> results = has_free_time_driver.getResults();
        // One marker per driver that has a location. Drivers without one are skipped. The marker
        // icon is rendered from an inflated layout.
        for (int i = 0, len = results.size(); i < len; i++) {
            DrivingDetailBean.HasFreeTimeDriver.Results results1 = results.get(i);
            DrivingDetailBean.HasFreeTimeDriver.Results.Location location = results1.getLocation();
            if (location != null) {
                View view = getLayoutInflater().inflate(R.layout.marker_view_free_driver, null);
                aMap.addMarker(new MarkerOptions()
                        .position(new LatLng(Utils.toDouble(location.getLatitude()),
                                Utils.toDouble(location.getLongitude())))
                        .icon(BitmapDescriptorFactory.fromView(view))
                );
            }
        }

    }

    /**
     * 绘制我的司机的位置
     */
    private void drawMyDriver() {
        if (aMap == null) {
            return;
        }
        if (drivingDetailBean == null) {
            return;
        }
        // Uses the same marker layout as the free drivers, with the info box made visible to show
        // status text.
        View view = getLayoutInflater().inflate(R.layout.marker_view_free_driver, null);
        View ll_info = view.findViewById(R.id.ll_info);
        TextView tv_driver_info = view.findViewById(R.id.tv_driver_info);
        // 102 shows distance and arrival time; 103 shows the minutes waited so far. For other
        // statuses the text keeps the layout's default.
        if (sub_status == 102) {
            tv_driver_info.setText(Html.fromHtml(Utils.colorText("距您 ", "#141F34") +
                    Utils.colorText(Utils.toInt(drivingDetailBean.getDistance()) + "公里", "#9B1C31") +
                    Utils.colorText(" 预计 ", "#141F34") +
                    Utils.colorText(DateUtil.formatDate(drivingDetailBean.getEstimate_arrived_time(), "HH:mm"), "#9B1C31") +
                    Utils.colorText(" 到达", "#141F34")));
        } else if (sub_status == 103) {
            tv_driver_info.setText(Html.fromHtml(Utils.colorText("等待时间 ", "#141F34") +
                    Utils.colorText(getWaitMinutes() + "分钟", "#9B1C31")));
        }
        setVisibility(ll_info, View.VISIBLE);
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(Utils.toDouble(drivingDetailBean.getLat()), Utils.toDouble(drivingDetailBean.getLng())))
                .icon(BitmapDescriptorFactory.fromView(view))
        );
    }

    /**
     * 获取寻找司机状态已过去的时间
     */
    private String getSearchTime() {
        // Whole seconds since the search began. For example, a search started 125 500 ms ago gives
        // 125, which Utils.getFormatCountUpTime turns into the displayed counter.
        long l = (System.currentTimeMillis() - create_time_millis) / 1000;
        return Utils.getFormatCountUpTime(l);
    }

    private int getWaitMinutes() {
        // Whole seconds since the driver began waiting, converted to minutes by
        // Utils.getCountUpMinutes for the marker text.
        long l = (System.currentTimeMillis() - wait_time_millis) / 1000;
        return Utils.getCountUpMinutes(l);
    }

    private void hideAllBottomViews() {
        // All seven bottom cards are hidden. Each caller then makes visible only the cards for the
        // state it renders.
        setVisibility(cv_call_driver, View.GONE);
        setVisibility(cv_search_driver, View.GONE);
        setVisibility(cv_cancel_order, View.GONE);
        setVisibility(cv_tips_driver_info, View.GONE);
        setVisibility(cv_to_pay, View.GONE);
        setVisibility(cv_price_expandable, View.GONE);
        setVisibility(cv_comment_star, View.GONE);
    }

    /**
     * 添加起点终点
     */
    private void addStartEndMarker(String startLng, String startLat, String endLng, String endLat, String endAddressName) {
        // Arguments arrive as separate lng and lat strings, and each LatLng is built latitude
        // first.
        if (aMap == null) {
            return;
        }
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(Utils.toDouble(startLat), Utils.toDouble(startLng)))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_start_marker)));
        View view = getLayoutInflater().inflate(R.layout.marker_view_end, null);
        // The destination label box is shown only when a name is present. Otherwise the box keeps
        // the visibility set in its layout.
        if (Utils.isValidString(endAddressName)) {
            View ll_info = view.findViewById(R.id.ll_info);
            setVisibility(ll_info, View.VISIBLE);
            TextView tv_destination = view.findViewById(R.id.tv_destination);
            tv_destination.setText(endAddressName);
        }
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(Utils.toDouble(endLat), Utils.toDouble(endLng)))
                .icon(BitmapDescriptorFactory.fromView(view))
        );
    }

    private void addMyLocationMarker() {
        // Draws only during a trip (104), and only once a location fix has been received.
        if (aMap == null || location == null || sub_status != 104) {
            return;
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        View view = getLayoutInflater().inflate(R.layout.marker_view_my_location, null);
        TextView tv_my_location = view.findViewById(R.id.tv_my_location);
        // Shows the total route length followed by the distance already covered, both parsed with
        // Utils.toFloat.
        tv_my_location.setText(Html.fromHtml(Utils.colorText("全程约" + Utils.toFloat(drivingDetailBean.getTotal_distance()) + "km ", "#141F34") +
                Utils.colorText(Utils.toFloat(drivingDetailBean.getPast_distance()) + "km", "#9B1C31")));
        // The marker icon is an inflated transparent layout, so only the info window with the
        // distances is visible at the user's position.
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.fromView(getLayoutInflater().inflate(R.layout.marker_view_transparent, null)))
        );
        // 自定义infowindow，显示行程里程
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {

            @Override
            public View getInfoWindow(Marker marker) {
                return view;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        marker.showInfoWindow();
    }

    // 绘制线路(行驶、预走)
    private void drawPollingLines() {
        if (aMap == null) {
            return;
        }
        if (drivingDetailBean == null) {
            return;
        }
        // Clearing removes every marker and line. This is why getOrderInfo_done adds markers after
        // this call and why each refresh redraws everything.
        aMap.clear();
        int width = (int) (8 * App.DENSITY);
        List<DrivingDetailBean.Steps> steps = drivingDetailBean.getSteps();
        DrivingDetailBean.PastSteps past_steps = drivingDetailBean.getPast_steps();
        // The planned route is drawn in green from the "lng,lat;..." polylines of each step.
        if (steps != null && !steps.isEmpty()) {
            List<LatLng> listAllLatLng = new ArrayList<>();
            for (int i = 0, len = steps.size(); i < len; i++) {
                DrivingDetailBean.Steps step = steps.get(i);
                String polyline = step.getPolyline();
                if (Utils.isValidString(polyline)) {
                    List<LatLng> latLngs = getLatLngOfPolyline(polyline);
                    listAllLatLng.addAll(latLngs);
                }
            }
            if (!listAllLatLng.isEmpty()) {
                aMap.addPolyline(new PolylineOptions().addAll(listAllLatLng).width(width).color(0XFF3DD36F));
            }
        }
        // The driven path is drawn in grey from start point, intermediate points and end point in
        // that order. Each point is a "lng,lat" string, flipped into LatLng(lat, lng).
        if (past_steps != null) {
            List<LatLng> listAllLatLng = new ArrayList<>();
            DrivingDetailBean.PastSteps.StartPoint startPoint = past_steps.getStartPoint();
            DrivingDetailBean.PastSteps.EndPoint endPoint = past_steps.getEndPoint();
            List<DrivingDetailBean.PastSteps.Points> points = past_steps.getPoints();

            if (startPoint != null && startPoint.getLocation() != null) {
                String[] split = startPoint.getLocation().split(",");
                if (split.length == 2) {
                    listAllLatLng.add(new LatLng(Utils.toDouble(split[1]), Utils.toDouble(split[0])));
                }
            }
            if (points != null && !points.isEmpty()) {
                for (int i = 0, len = points.size(); i < len; i++) {
                    DrivingDetailBean.PastSteps.Points p = points.get(i);
                    if (p == null) {
                        continue;
                    }
                    // Points that are null, have no location, or do not split into exactly two
                    // parts are skipped without breaking the line.
                    if (p.getLocation() != null && p.getLocation().split(",").length == 2) {
                        String[] split = p.getLocation().split(",");
                        listAllLatLng.add(new LatLng(Utils.toDouble(split[1]), Utils.toDouble(split[0])));
                    }
                }
            }
            if (endPoint != null && endPoint.getLocation() != null) {
                String[] split = endPoint.getLocation().split(",");
                if (split.length == 2) {
                    listAllLatLng.add(new LatLng(Utils.toDouble(split[1]), Utils.toDouble(split[0])));
                }
            }
            aMap.addPolyline(new PolylineOptions().addAll(listAllLatLng).width(width).color(0XFFC9CED6));
        }
        // The location icon becomes the car during the trip and the pin in every other state.
        if (sub_status == 104) {
            setMyLocation(true);
        } else {
            setMyLocation(false);
        }
    }

    /**
     * 获取polyline各轨迹点经纬度
     *
     * @param polyline 经纬度集合
     * @return 各轨迹点经纬度集合
     */
    private ArrayList<LatLng> getLatLngOfPolyline(String polyline) {
        // Input is "lng,lat" pairs separated by ";". For example "116.1,39.9;116.2,39.8" gives
        // LatLng(39.9,116.1) and LatLng(39.8,116.2). A pair that does not split into exactly two
        // parts is dropped.
        ArrayList<LatLng> ret = new ArrayList<>();
        String[] split = polyline.split(";");
        for (String s : split) {
            if (s == null) {
                continue;
            }
            if (s.split(",").length != 2) {
                continue;
            }
            String[] points = s.split(",");
            double lat = Utils.toDouble(points[1]);
            double lng = Utils.toDouble(points[0]);
            LatLng latLng = new LatLng(lat, lng);
            ret.add(latLng);
        }
        return ret;
    }

    private void setSearchDriverContent() {
        if (drivingDetailBean == null) {
            return;
        }
        setVisibility(cv_search_driver, View.VISIBLE);
        TextView tv_assign_driver_order = cv_search_driver.findViewById(R.id.tv_assign_driver_order);
        // At most one timer exists, because refreshes every 10 s must not stack timers. The
        // Integer.MAX_VALUE duration (about 24.8 days) with 1-second ticks makes it effectively
        // endless; it is cancelled elsewhere instead.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick rebuilds the text from the current bean. The limit arrives in
                    // seconds and is divided by 60, so "600" shows as "10分钟", followed by the
                    // elapsed search time.
                    tv_assign_driver_order.setText(Html.fromHtml(Utils.colorText((
                            Utils.toInt(drivingDetailBean.getSeek_driver_limit_time()) / 60)
                            + "分钟", "#9B1C31") +
                            Utils.colorText(" 内持续为你寻找司机，请耐心等待 ", "#141F34") +
                            Utils.colorText(getSearchTime(), "#9B1C31")));
                }

                @Override
                public void onFinish() {

                }
            };
            countDownTimer.start();
        }

        View ll_cancel_driver_order = cv_search_driver.findViewById(R.id.ll_cancel_driver_order);
        // The listener is set again on every refresh and replaces the previous one.
        ll_cancel_driver_order.setOnClickListener(v -> {
            showCancelOrderDialog();
        });
    }

    private void setDriverContent() {
        // The driver card needs driver data. Without it the card stays hidden by
        // hideAllBottomViews.
        if (drivingDetailBean == null || drivingDetailBean.getDriver() == null) {
            return;
        }
        setVisibility(cv_tips_driver_info, View.VISIBLE);
        // ll_tips
        View ll_tips = cv_tips_driver_info.findViewById(R.id.ll_tips);
        TextView tv_tips_title = cv_tips_driver_info.findViewById(R.id.tv_tips_title);
        TextView tv_tips_content = cv_tips_driver_info.findViewById(R.id.tv_tips_content);

        // ll_see_rules
        View ll_see_rules = cv_tips_driver_info.findViewById(R.id.ll_see_rules);

        // ll_driver_info start 司机信息
        ImageView iv_driver_avatar = cv_tips_driver_info.findViewById(R.id.iv_driver_avatar);
        TextView driver_name = cv_tips_driver_info.findViewById(R.id.driver_name);
        MRatingBar star = cv_tips_driver_info.findViewById(R.id.star);
        TextView comment = cv_tips_driver_info.findViewById(R.id.comment);
        TextView driver_age = cv_tips_driver_info.findViewById(R.id.driver_age);
        TextView driver_order_num = cv_tips_driver_info.findViewById(R.id.driver_order_num);
        View ll_contact_driver = cv_tips_driver_info.findViewById(R.id.ll_contact_driver);// 联系司机
        View ll_cancel_order = cv_tips_driver_info.findViewById(R.id.ll_cancel_order);// 取消订单
        View ll_contact_service = cv_tips_driver_info.findViewById(R.id.ll_contact_service);// 联系客服

        // END 司机信息

        setVisibility(ll_see_rules, View.GONE);
        setVisibility(ll_cancel_order, View.VISIBLE);

        DrivingDetailBean.Driver driver = drivingDetailBean.getDriver();

        Spanned tips_title = new SpannableString("");
        Spanned tips_content = new SpannableString("");

        switch (sub_status) {
            case 102:// 司机接单，预计 ** 到达
                // When the driver is late, the card offers free cancellation and shows the rules
                // link. Otherwise it shows the arrival time and the two-minute free cancellation
                // window.
                if (drivingDetailBean.isIs_late()) {// 司机已迟到
                    tips_title = new SpannableString("司机已迟到");
                    tips_content = new SpannableString("司机未按预计时间到达，您可以免费取消订单");
                    setVisibility(ll_see_rules, View.VISIBLE);
                } else {
                    tips_title = Html.fromHtml(Utils.colorText("司机正努力赶来，预计 ", "#141F34") +
                            Utils.colorText(DateUtil.formatDate(drivingDetailBean.getEstimate_arrived_time(), "HH:mm"), "#9B1C31") +
                            Utils.colorText(" 到达 ", "#141F34"));
                    tips_content = Html.fromHtml(Utils.colorText("请耐心等待，若您改变行程，可在下单之后 ", "#141F34") +
                            Utils.colorText("2分钟内", "#9B1C31") +
                            Utils.colorText(" 免费取消", "#141F34"));
                }
                break;
            case 103:// 司机等待中,沟通
                setVisibility(ll_see_rules, View.VISIBLE);
                tips_title = new SpannableString("司机已到达");
                tips_content = new SpannableString("司机的等待时间超过10分钟，按照1分钟/1元计价");
                break;
            case 104:// 开始行程
                tips_title = new SpannableString("行程已开始");
                tips_content = new SpannableString("安行代驾全程监控您的行程路线，为您保驾护航");
                // Cancelling is not offered once the trip is running or after it has ended or been
                // cancelled.
                setVisibility(ll_cancel_order, View.GONE);
                break;
            case 201:
            case 300:// 行程已结束
                setVisibility(ll_cancel_order, View.GONE);
                if (this.sub_status == 201) {
                    tips_title = new SpannableString("行程已结束，请确认并支付");
                    tips_content = new SpannableString("安行代驾全程监控您的行程路线，为您保驾护航");
                } else {// 代驾完成
                    // For a completed order (300) only the tips block is hidden; driver details
                    // stay.
                    setVisibility(ll_tips, View.GONE);
                }
                break;
            case 202:
            case 400:// 订单已取消
                setVisibility(ll_cancel_order, View.GONE);
                if (this.sub_status == 202) {
                    tips_title = new SpannableString("行程已取消，请确认并支付");
                    tips_content = new SpannableString("安行代驾全程监控您的行程路线，为您保驾护航");
                } else {
                    // For a closed cancelled order (400) the whole card is hidden and the method
                    // returns before any listener or driver detail is set.
                    setVisibility(cv_tips_driver_info, View.GONE);
                    return;
                }
                break;
            default:
        }
        tv_tips_title.setText(tips_title);
        tv_tips_content.setText(tips_content);
        // One listener dispatches by identity for all four actions. The driver's phone is read
        // from the driver captured for this refresh.
        View.OnClickListener onClickListener = clickView -> {
            if (clickView == ll_see_rules) {
                start(DrivingCancelRuleFragment.newInstance());
            } else if (clickView == ll_contact_driver) {
                CallPhoneUtil.callPhone(mActivity, driver.getMobile());
            } else if (clickView == ll_cancel_order) {
                showCancelOrderDialog();
            } else if (clickView == ll_contact_service) {
                CallPhoneUtil.callPhone(mActivity, "000-00000000");
            }
        };
        ll_see_rules.setOnClickListener(onClickListener);
        ll_contact_driver.setOnClickListener(onClickListener);
        ll_cancel_order.setOnClickListener(onClickListener);
        ll_contact_service.setOnClickListener(onClickListener);

        String imgUrl = driver.getAvatar();
        // The avatar is loaded only when the URL is non-empty. Otherwise the image view keeps what
        // it showed before.
        if (!"".equals(Utils.getNotNull(imgUrl))) {
            ImageLoader.loadCircle(mActivity, imgUrl, iv_driver_avatar);
        }
        driver_name.setText(Utils.getNotNull(driver.getName()));
        // The score string drives both the stars (parsed with Utils.toFloat) and the text.
        star.setRating(Utils.toFloat(driver.getScore()));
        comment.setText(Utils.getNotNull(driver.getScore()) + "分");
        driver_age.setText((Utils.getNotNull(driver.getDriving_years()) + "年驾龄"));
        driver_order_num.setText((Utils.getNotNull(driver.getOrder_count()) + "单"));
    }

    private void setCancelOrderContent(String cancel_time, String origin, String destination, String cancel_reason) {
        // Shown only for cancelled orders (202 and 400). The cancel time is reformatted to
        // "yyyy-MM-dd HH:mm" by DateUtil.
        setVisibility(cv_cancel_order, View.VISIBLE);
        TextView tv_cancel_order_time = cv_cancel_order.findViewById(R.id.tv_cancel_order_time);
        TextView tv_cancel_start_address = cv_cancel_order.findViewById(R.id.tv_cancel_start_address);
        TextView tv_cancel_end_address = cv_cancel_order.findViewById(R.id.tv_cancel_end_address);
        TextView tv_cancel_reason = cv_cancel_order.findViewById(R.id.tv_cancel_reason);
        LinearLayout ll_cancel_rule = cv_cancel_order.findViewById(R.id.ll_cancel_rule);

        tv_cancel_order_time.setText(DateUtil.formatDate(cancel_time,
                "yyyy-MM-dd HH:mm"));
        tv_cancel_start_address.setText(Utils.getNotNull(origin));
        tv_cancel_end_address.setText(Utils.getNotNull(destination));
        tv_cancel_reason.setText(Utils.getNotNull(cancel_reason));

        ll_cancel_rule.setOnClickListener(v -> {
            start(DrivingCancelRuleFragment.newInstance());
        });
    }

    private void setPriceExpandableContent(boolean expand, DrivingDetailBean.PriceInfo price_info) {
        // Without price data the card stays hidden.
        if (price_info == null) {
            return;
        }
        setVisibility(cv_price_expandable, View.VISIBLE);
        RelativeLayout rl_expand_title = cv_price_expandable.findViewById(R.id.rl_expand_title);
        LinearLayout ll_right_expand = cv_price_expandable.findViewById(R.id.ll_right_expand);
        TextView tv_pay_price = cv_price_expandable.findViewById(R.id.tv_pay_price);
        ImageView iv_right_arrow = cv_price_expandable.findViewById(R.id.iv_right_arrow);
        LinearLayout ll_expand_content = cv_price_expandable.findViewById(R.id.ll_expand_content);
        LinearLayout ll_price_rule = cv_price_expandable.findViewById(R.id.ll_price_rule);

        // 固定展开状态
        if (expand) {
            // expand=true is used while payment is due (201, 202): the list is fixed open on white
            // and the title does not react to taps.
            setVisibility(ll_right_expand, View.GONE);
            rl_expand_title.setClickable(false);
            setVisibility(ll_expand_content, View.VISIBLE);
            setVisibility(ll_price_rule, View.VISIBLE);
            ll_expand_content.setBackgroundColor(Color.WHITE);
            ll_price_rule.setBackgroundColor(Color.WHITE);
        } else {// 展开和收起状态
            // expand=false is used for a completed order: the list starts collapsed on grey, and
            // tapping the title toggles the list and the arrow.
            setVisibility(ll_right_expand, View.VISIBLE);
            setVisibility(ll_expand_content, View.GONE);
            setVisibility(ll_price_rule, View.GONE);
            ll_expand_content.setBackgroundColor(0XFFF6F6F6);
            ll_price_rule.setBackgroundColor(0XFFF6F6F6);
            rl_expand_title.setOnClickListener(v -> {
                if (ll_expand_content.getVisibility() == View.VISIBLE) {
                    setVisibility(ll_expand_content, View.GONE);
                    setVisibility(ll_price_rule, View.GONE);
                    iv_right_arrow.setImageResource(R.mipmap.arrow_right);
                } else {
                    setVisibility(ll_expand_content, View.VISIBLE);
                    setVisibility(ll_price_rule, View.VISIBLE);
                    iv_right_arrow.setImageResource(R.mipmap.arrow_down);
                }
            });
        }
        ll_price_rule.setOnClickListener(v -> {
            start(DrivingPriceRuleFragment.newInstance());
        });

        tv_pay_price.setText(Utils.getNotNull(price_info.getTotal_fee()));
        // Rows are rebuilt from scratch because this runs on every refresh. Without this, each
        // 10-second poll would append duplicate rows.
        ll_expand_content.removeAllViews();// 删除所有行
        // The "-1" price tells addExpandContentItem to leave the price column empty. For example,
        // a distance of "12.5" gives the row "总里程12.5km" with no amount.
        addExpandContentItem("总里程" + Utils.toFloat(price_info.getDistance()) + "km", "-1", "", ll_expand_content);
        // Fees that parse to zero are left out, so only charged items are listed.
        if (Utils.toFloat(price_info.getStarting_fee()) != 0) {
            addExpandContentItem("起步费", price_info.getStarting_fee(), "", ll_expand_content);
        }
        if (Utils.toFloat(price_info.getMileage_fee()) != 0) {
            addExpandContentItem("里程费", price_info.getMileage_fee(), "", ll_expand_content);
        }
        if (Utils.toFloat(price_info.getDuration_fee()) != 0) {
            addExpandContentItem("时长费", price_info.getDuration_fee(), "", ll_expand_content);
        }
        if (Utils.toFloat(price_info.getWaiting_fee()) != 0) {
            addExpandContentItem("等待费", price_info.getWaiting_fee(), "", ll_expand_content);
        }
    }

    private void addExpandContentItem(String item_name, String price, String price_desc, LinearLayout parent) {
        View view = getLayoutInflater().inflate(R.layout.item_expand_price_detail, null);
        TextView tv_price_name = view.findViewById(R.id.tv_price_name);
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_price_detail = view.findViewById(R.id.tv_price_detail);
        tv_price_name.setText(Utils.getNotNull(item_name));
        // A price that parses to -1 shows as blank. Any other price is shown as given with "元"
        // appended.
        if (Utils.toFloat(price) == -1) {
            tv_price.setText("");
        } else {
            tv_price.setText(price + "元");
        }
        // The description line is hidden when the text is null or empty. Every caller here passes
        // "".
        if ("".equals(Utils.getNotNull(price_desc))) {
            setVisibility(tv_price_detail, View.GONE);
        } else {
            setVisibility(tv_price_detail, View.VISIBLE);
            tv_price_detail.setText(price_desc);
        }
        parent.addView(view);
    }

    private void setToPayButton() {
        if (drivingDetailBean == null) {
            return;
        }
        setVisibility(cv_to_pay, View.VISIBLE);
        View tv_to_pay = cv_to_pay.findViewById(R.id.tv_to_pay);
        tv_to_pay.setOnClickListener(v -> {
            // The bean is checked again at tap time because refreshes replace it after the button
            // was set up.
            if (drivingDetailBean == null) {
                return;
            }
            // Orders served through a third-party API get an offline-payment notice instead of the
            // payment sheet.
            if (drivingDetailBean.isUseThirdApi()) {
                DialogUtil.showSingleButtonDialog(getActivity(), "提示", "您现在用的是第三方代驾服务，请线下支付", "确定");
            } else {
                showPayDialog();
            }
        });
    }

    /**
     * Sent with the evaluation. It stays 5 if the user submits without touching the stars, and
     * onStarRatingChanged overwrites it.
     */
    private float mRating = 5;

    private void setCommendStarContent() {
        if (drivingDetailBean == null) {
            return;
        }
        setVisibility(cv_comment_star, View.VISIBLE);
        RelativeLayout rl_star = cv_comment_star.findViewById(R.id.rl_star);
        MRatingBar rb_star = cv_comment_star.findViewById(R.id.rb_star);
        TextView tv_star_tips = cv_comment_star.findViewById(R.id.tv_star_tips);
        // The order counts as rated only when has_evaluated is exactly "1". Then the saved score
        // is shown read-only; otherwise tapping opens the rating sheet.
        boolean hasEvaluated = "1".equals(Utils.getNotNull(drivingDetailBean.getHas_evaluated()));

        float score = Utils.toFloat(drivingDetailBean.getScore());
        rb_star.setRating(score);
        if (hasEvaluated) {
            tv_star_tips.setTextColor(getResources().getColor(R.color.app_red));
            // The score is compared exactly. For example 4.5 matches no branch, and the tip keeps
            // its previous text.
            if (score == 5) {
                tv_star_tips.setText("“非常棒，无可挑剔”");
            } else if (score == 4) {
                tv_star_tips.setText("“比较一般，仍可改善”");
            } else if (score == 3) {
                tv_star_tips.setText("“一般，还需改善”");
            } else if (score == 2) {
                tv_star_tips.setText("“不满意，比较差”");
            } else if (score == 1) {
                tv_star_tips.setText("“差评，各方面都不满意”");
            }
            rl_star.setClickable(false);
        } else {
            tv_star_tips.setTextColor(getResources().getColor(R.color.text_sub2));
            tv_star_tips.setText("您的评价会让司机做的更好");
            rl_star.setOnClickListener(v -> {
                Dialog bottomDialog = DialogUtil.showBottomDialog(getActivity(), R.layout.dialog_star_comment);
                View iv_close_star_dialog = bottomDialog.findViewById(R.id.iv_close_star_dialog);
                MRatingBar rb_star_dialog = bottomDialog.findViewById(R.id.rb_star_dialog);
                TextView tv_star_tips_dialog = bottomDialog.findViewById(R.id.tv_star_tips_dialog);
                DesignTextView tv_line00 = bottomDialog.findViewById(R.id.tv_line00);
                DesignTextView tv_line01 = bottomDialog.findViewById(R.id.tv_line01);
                DesignTextView tv_line10 = bottomDialog.findViewById(R.id.tv_line10);
                DesignTextView tv_line11 = bottomDialog.findViewById(R.id.tv_line11);
                TextView tv_submit_star_dialog = bottomDialog.findViewById(R.id.tv_submit_star_dialog);
                // A new sheet starts with every chip unselected, so no tag is left over from an
                // earlier sheet.
                unSelect(tv_line00);
                unSelect(tv_line01);
                unSelect(tv_line10);
                unSelect(tv_line11);
                // Rating changes go to onStarRatingChanged, which relabels and clears the chips
                // and stores mRating.
                rb_star_dialog.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onStarRatingChanged(tv_star_tips_dialog, tv_line00, tv_line01, tv_line10, tv_line11, ratingBar, rating, fromUser));
                View.OnClickListener onClickListener = clickView -> {
                    if (clickView == iv_close_star_dialog) {
                        bottomDialog.dismiss();
                    } else if (clickView == tv_submit_star_dialog) {
                        bottomDialog.dismiss();

                        // Joins the tags of the selected chips. For example, with only tv_line01
                        // and tv_line11 selected the buffer is ",a,b" and the leading comma is
                        // stripped to give "a,b".
                        StringBuffer commentContent = new StringBuffer();
                        if (Utils.isValidString((String) tv_line00.getTag())) {
                            commentContent.append(tv_line00.getTag());
                        }
                        if (Utils.isValidString((String) tv_line01.getTag())) {
                            commentContent.append(",");
                            commentContent.append(tv_line01.getTag());
                        }
                        if (Utils.isValidString((String) tv_line10.getTag())) {
                            commentContent.append(",");
                            commentContent.append(tv_line10.getTag());
                        }
                        if (Utils.isValidString((String) tv_line11.getTag())) {
                            commentContent.append(",");
                            commentContent.append(tv_line11.getTag());
                        }
                        String s = commentContent.toString();
                        if (s.startsWith(",")) {
                            s = s.substring(1);
                        }
                        LogUtil.e("commentContent=" + s);
                        // The rating is sent as text built from a float, so a rating of 4 is sent
                        // as "4.0". evaluate_done then refreshes the order to show the rated
                        // state.
                        mPresenter.evaluate_(Utils.toInt(orderID), "" + mRating, s);
                    } else if (clickView instanceof DesignTextView) {
                        if (clickView.getTag() == null) {
                            select((DesignTextView) clickView);
                        } else {
                            unSelect((DesignTextView) clickView);
                        }
                    }
                };
                iv_close_star_dialog.setOnClickListener(onClickListener);
                tv_line00.setOnClickListener(onClickListener);
                tv_line01.setOnClickListener(onClickListener);
                tv_line10.setOnClickListener(onClickListener);
                tv_line11.setOnClickListener(onClickListener);
                tv_submit_star_dialog.setOnClickListener(onClickListener);
            });
        }
    }

    /**
     * Holds the last choice in the payment sheet (3 by default). It keeps its value across sheets
     * and is read again in pay_done.
     */
    private int pay_mode = 3;

    @Override
    public void pay_done(PayBean payBean) {
// 付款方式。2：微信，3：支付宝
        if (pay_mode == 2) {
            //微信支付
            WxPayUtil.startWxPay(mContext, payBean);
        } else {
            //支付宝支付
            pay(payBean.getOrderString());
        }
    }

    @Override
    public void cancelOrder_done(CancelOrderBean cancelOrderBean) {
        // 取消成功，跳转界面
        start(CancelTravelFragment.newInstance(orderID));
        // The flag is set before the fetch below. The delayed fetch that getOrderInfo_done posts
        // then reaches handleMessage, which ignores it, so polling ends after this one refresh.
        canPolling = false;
        handlerPollingOrder.removeMessages(0);
        mPresenter.getOrderInfo_(orderID);
    }

    @Override
    public void evaluate_done(XBean xBean) {
        // Refreshes so the rating card is rebuilt in its rated, read-only form.
        mPresenter.getOrderInfo_(orderID);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 comes from both contact-picker paths. The number, when there is one,
            // fills the field and the cursor moves to its end.
            case 1:
                MailListItemBean phoneDatas = SystemUtil.getContacts(data, mActivity);
                if (!TextUtils.isEmpty(phoneDatas.getMobile())) {
                    edt_mobile.setText(phoneDatas.getMobile());
                    edt_mobile.setSelection(edt_mobile.getText().length());
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshes when the page becomes visible again, for example after returning from a rules
        // page. The refresh also re-arms polling unless the order has reached a final state.
        if (Utils.isValidString(orderID)) {
            mPresenter.getOrderInfo_(orderID);
        }
    }

    private void showPayDialog() {
        Dialog dialog = DialogUtil.showBottomDialog(getActivity(), R.layout.dialog_choose_payment_bottom);
        View iv_close_pay_dialog = dialog.findViewById(R.id.iv_close_pay_dialog);
        TextView tv_total_price_pay = dialog.findViewById(R.id.tv_total_price_pay);
        TextView tv_submit_to_pay = dialog.findViewById(R.id.tv_submit_to_pay);
        RelativeLayout rl_pay_ali = dialog.findViewById(R.id.rl_pay_ali);
        ImageView iv_ali_right_checkbox = dialog.findViewById(R.id.iv_ali_right_checkbox);
        RelativeLayout rl_pay_wx = dialog.findViewById(R.id.rl_pay_wx);
        ImageView iv_wx_right_checkbox = dialog.findViewById(R.id.iv_wx_right_checkbox);
        // Shows the order total formatted by Utils.formatPrice, so the price data must be present
        // when the sheet opens.
        tv_total_price_pay.setText(Utils.formatPrice(drivingDetailBean.getPrice_info().getTotal_fee()) + "元");
        // 支付类型。2:微信支付,3:支付宝支付
        if (pay_mode == 3) {
            iv_ali_right_checkbox.setImageResource(R.mipmap.select_ok);
            iv_wx_right_checkbox.setImageResource(R.mipmap.select_no);
        } else {
            iv_wx_right_checkbox.setImageResource(R.mipmap.select_ok);
            iv_ali_right_checkbox.setImageResource(R.mipmap.select_no);
        }
        // Tapping a row only switches pay_mode and the check marks. The request is sent only by
        // the submit button, as "2" or "3".
        View.OnClickListener onClickListener = clickView -> {
            if (clickView == iv_close_pay_dialog) {
                dialog.dismiss();
            } else if (clickView == rl_pay_ali) {
                pay_mode = 3;
                iv_ali_right_checkbox.setImageResource(R.mipmap.select_ok);
                iv_wx_right_checkbox.setImageResource(R.mipmap.select_no);
            } else if (clickView == rl_pay_wx) {
                pay_mode = 2;
                iv_wx_right_checkbox.setImageResource(R.mipmap.select_ok);
                iv_ali_right_checkbox.setImageResource(R.mipmap.select_no);
            } else if (clickView == tv_submit_to_pay) {
                dialog.dismiss();
                mPresenter.pay_(Utils.toInt(orderID), "" + pay_mode);
            }
        };
        iv_close_pay_dialog.setOnClickListener(onClickListener);
        rl_pay_ali.setOnClickListener(onClickListener);
        rl_pay_wx.setOnClickListener(onClickListener);
        tv_submit_to_pay.setOnClickListener(onClickListener);
    }

    public void pay(final String orderInfo) {
        // payV2 blocks while the payment UI is open, so it runs on the io scheduler, and the
        // result is delivered back on the main thread.
        Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> {
            PayTask alipay = new PayTask(mActivity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            emitter.onNext(result);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object mapObj) {
                        Map<String, String> result = (Map<String, String>) mapObj;
                        PayResult payResult = new PayResult(result);
                        // Only the success code triggers a message. Every other status ends
                        // silently.
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtil.shortShow("支付成功");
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

    /**
     * Click of one action in the driver card (DriverContentClickListener): rules, call driver,
     * cancel, call service; the clicked view comes last.
     */
    public void onDriverContentClick(View ll_see_rules, View ll_contact_driver, DrivingDetailBean.Driver driver, View ll_cancel_order, View ll_contact_service, View clickView) {
        // Same dispatch as the listener built in setDriverContent: rules page, call driver, cancel
        // dialog, call service, picked by the identity of the clicked view.
        if (clickView == ll_see_rules) {
            start(DrivingCancelRuleFragment.newInstance());
        } else if (clickView == ll_contact_driver) {
            CallPhoneUtil.callPhone(mActivity, driver.getMobile());
        } else if (clickView == ll_cancel_order) {
            showCancelOrderDialog();
        } else if (clickView == ll_contact_service) {
            CallPhoneUtil.callPhone(mActivity, "000-00000000");
        }
    }

    /**
     * Rating change in the star sheet (DriverRatingChangeListener): keeps the rating, shows its
     * phrase and swaps the four tags between the praise and the complaint set.
     */
    public void onStarRatingChanged(TextView tv_star_tips_dialog, DesignTextView tv_line00, DesignTextView tv_line01, DesignTextView tv_line10, DesignTextView tv_line11, android.widget.RatingBar ratingBar, float rating, boolean fromUser) {
        // Stores the value for submission and shows the phrase for whole ratings 1 to 5. Other
        // values leave the phrase unchanged.
        mRating = rating;
        if (rating == 5) {
            tv_star_tips_dialog.setText("“非常棒，无可挑剔”");
        } else if (rating == 4) {
            tv_star_tips_dialog.setText("“比较一般，仍可改善”");
        } else if (rating == 3) {
            tv_star_tips_dialog.setText("“一般，还需改善”");
        } else if (rating == 2) {
            tv_star_tips_dialog.setText("“不满意，比较差”");
        } else if (rating == 1) {
            tv_star_tips_dialog.setText("“差评，各方面都不满意”");
        }
        // All chips are cleared because their labels are about to change, and a stale tag would
        // submit text that is no longer shown.
        unSelect(tv_line00);
        unSelect(tv_line01);
        unSelect(tv_line10);
        unSelect(tv_line11);
        // Only a rating of exactly 5 shows the praise chips. Every other rating, including 4,
        // shows the complaint chips.
        if (rating == 5) {
            tv_line00.setText("活地图认路准");
            tv_line01.setText("驾驶平稳");
            tv_line10.setText("衣着干净");
            tv_line11.setText("态度好服务棒");
        } else {
            tv_line00.setText("开车玩手机");
            tv_line01.setText("态度恶劣");
            tv_line10.setText("车内抽烟");
            tv_line11.setText("过路口不减速");
        }
    }

}
