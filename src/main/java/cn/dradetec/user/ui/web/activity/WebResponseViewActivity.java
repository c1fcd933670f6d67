/*
 * Hosts an external shop page in an X5 WebView and exposes a JavaScript bridge named "android" to
 * it. Through the bridge the page can submit its cart, dial a phone number, close the screen or
 * share to WeChat. A submitted cart is parsed into settlement items and built into a confirm-order
 * request that the presenter sends; on success a confirm-order fragment opens over the page. A
 * ClearEvent posted on EventBus tells the page to clear its cart and closes the screen;
 * registration happens in initEventAndData and ends in onDestroy.
 */
package cn.dradetec.user.ui.web.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseActivity;
import cn.dradetec.user.contract.OrderConfirmContract;
import cn.dradetec.user.model.bean.ConfirmOrderBean;
import cn.dradetec.user.model.bean.ConfirmOrderBody;
import cn.dradetec.user.model.bean.CreateOrderBean;
import cn.dradetec.user.model.bean.DeliveryTimeBean;
import cn.dradetec.user.model.bean.SettlementBean;
import cn.dradetec.user.model.bean.ShareBean;
import cn.dradetec.user.presenter.OrderConfirmPresenter;
import cn.dradetec.user.ui.goods.ConfirmOrderFragment;
import cn.dradetec.user.ui.web.event.ClearEvent;
import cn.dradetec.user.util.SystemUtil;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.util.WxShareUtils;
import cn.dradetec.user.widget.X5WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 外部商城web页面 */
public class WebResponseViewActivity extends BaseActivity<OrderConfirmPresenter> implements OrderConfirmContract.ResponseView {


    /**
     * Share data from the intent. When present, the URL is loaded without location and shareWeChat
     * works; when null, sharing does nothing.
     */
    private ShareBean bean;

    /**
     * An empty URL only shows a toast and starts nothing.
     */
    public static void jump(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.shortShow("店铺链接获取失败!");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.setClass(context, WebResponseViewActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the bean's own URL and passes the bean along, which switches the screen into share
     * mode.
     */
    public static void share(Context context, ShareBean bean) {
        Intent intent = new Intent();
        intent.putExtra("url", bean.getUrl());
        intent.putExtra("share_bean", bean);
        intent.setClass(context, WebResponseViewActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.x5)
    X5WebView x5WebView;

    /**
     * Static, so it holds the URL of the most recently started instance.
     */
    private static String webUrl;
    /**
     * The placeholders are replaced with the App coordinates in initEventAndData before any use.
     */
    private String lng = "0.0000", lat = "0.0000";

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initEventAndData() {
        // Registered before anything else, so a ClearEvent can reach clearShopCart while the
        // screen is open; onDestroy removes the registration.
        EventBus.getDefault().register(this);
        initHardwareAccelerate();
        webUrl = getIntent().getStringExtra("url");
        lng = App.getInstance().getLng();
        lat = App.getInstance().getLat();
        bean = getIntent().getParcelableExtra("share_bean");
        /*loadwebView*/
        if (bean == null) x5WebView.loadUrl(webUrl + "&lng=" + lng + "&lat=" + lat);
        else x5WebView.loadUrl(webUrl);

        // The page reaches the bridge methods below through the global object named "android".
        x5WebView.addJavascriptInterface(new JavascriptInterface(mContext), "android");
    }


    /**
     * Turns 20 dp into pixels, rounding up, so a density of 2.625 gives 52.5, which becomes 53.
     */
    private int getStatusBarHeight() {
        return (int) Math.ceil(20 * getResources().getDisplayMetrics().density);
    }

    /*初始化硬件加速器*/
    private void initHardwareAccelerate() {
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initBarWithImage();
    }

    /**
     * The back key is always consumed: it goes back in web history when possible and closes the
     * screen otherwise. Other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (x5WebView.canGoBack()) {
                x5WebView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return false;
    }

    /*清空购物车*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearShopCart(ClearEvent event) {
        clearShopCart();
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void clearShopCart() {
        // Runs the page's global clearShopCart function through a javascript: URL.
        x5WebView.loadUrl("javascript:clearShopCart()");
    }

    /**
     * Parsed cart from the last submitShopcar call; goodsList is cleared and refilled on each
     * call.
     */
    private List<SettlementBean> settleList;
    private List<ConfirmOrderBody.GoodsBean> goodsList = new ArrayList<>();
    private String shopId;
    /**
     * Optional request values: the address is sent only when set, and deliveryDay is sent only
     * together with a non-empty deliveryTime.
     */
    private String addressId;
    private String deliveryDay;
    private CharSequence deliveryTime;
    private String mSettleInfo;


    /**
     * Turns the page's cart JSON into a confirm-order request. Three settlement items give three
     * GoodsBean entries, and shopId comes from the first item.
     */
    private void startOrderConfirm(String goods) {
        mSettleInfo = goods;
        goodsList.clear();
        try {
            // A parse error is only logged; the size check below decides whether to go on.
            settleList = JSONArray.parseArray(goods, SettlementBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (settleList != null && settleList.size() > 0) {
            shopId = settleList.get(0).getShop_id();
            for (SettlementBean bean : settleList)
                goodsList.add(new ConfirmOrderBody.GoodsBean(
                        bean.getGoods_id(),
                        bean.getGoods_spec_id(),
                        bean.getInventory()));
            ConfirmOrderBody body = new ConfirmOrderBody();
            /*添加配送地址*/
            if (!TextUtils.isEmpty(addressId))
                body.setAddr_id(addressId);
            /*添加配送送达时间*/
            if (!TextUtils.isEmpty(deliveryTime)) {
                // Day and time are joined with one space into a single delivery_time value.
                body.setDelivery_time(deliveryDay + " " + deliveryTime);
            }
            body.setLng(lng);
            body.setLat(lat);
            body.setGoods(goodsList);

            // The body is serialized with fastjson and sent as a UTF-8 JSON request; the answer
            // arrives in fetchConfirmOrderSuccess.
            String json = JSONObject.toJSONString(body);
            RequestBody mBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            mPresenter.fetchConfirmOrder(mBody);

        } else {
            // An empty or unusable cart shows a toast and closes the screen.
            ToastUtil.shortShow("结算数据有误!");
            finish();
        }
    }


    /**
     * Methods marked with the JavascriptInterface annotation are the only ones the page can call;
     * each one forwards to the activity.
     */
    @SuppressLint("JavascriptInterface")
    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void submitShopcar(String goods) {
            startOrderConfirm(goods);
        }

        @android.webkit.JavascriptInterface
        public void callPhone(String phone) {
            // Dials through the activity's mContext, not the context stored in this bridge.
            SystemUtil.toDialActivity(mContext, phone);
        }

        @android.webkit.JavascriptInterface
        public void closeWebView() {
            finish();
        }

        @android.webkit.JavascriptInterface
        public void shareWeChat(String flag) {
            // Without share data from the intent, the call does nothing.
            if (bean == null) return;
            // "1" shares to a WeChat friend (scene 0) and "2" to Moments (scene 1); any other flag
            // is ignored. Both use the app icon as the thumbnail.
            switch (flag) {
                case "1"://微信好友
                    WxShareUtils.shareWeb(context, 0,
                            bean.getLink_url(), bean.getTitle(), bean.getContent(),
                            BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_jtz));
                    break;
                case "2"://朋友圈
                    WxShareUtils.shareWeb(context, 1,
                            bean.getLink_url(), bean.getTitle(), bean.getContent(),
                            BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_jtz));
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initEventAndData, so no further ClearEvent
        // reaches this instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initInject() {
        // Injects the OrderConfirmPresenter into mPresenter, which startOrderConfirm then uses.
        getActivityComponent().inject(this);
    }

    @Override
    public void fetchDeliveryTimeSuccess(DeliveryTimeBean bean) {

    }


    @Override
    public void fetchConfirmOrderSuccess(ConfirmOrderBean bean) {
        // Opens the confirm order screen over the page with the answer, as the bridge's "buy" does.
        loadRootFragment(android.R.id.content, ConfirmOrderFragment.newInstance(0, new Gson().toJson(bean)));
    }

    @Override
    public void cancelLoading() {
        super.cancelLoading();
    }

    @Override
    public void fetchCreateOrderSuccess(CreateOrderBean bean) {

    }
}
