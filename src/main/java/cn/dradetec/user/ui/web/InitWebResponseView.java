/*
 * Hosts a web page in an X5 web view and connects it to native code. On start it either loads the
 * given url with the app's stored longitude and latitude appended, or, when no url was given, asks
 * the presenter for a share url and loads that when it arrives. The page reaches native code
 * through the inner bridge object registered as "android": it can submit a cart, which is turned
 * into a JSON order request for the presenter, and it can dial a number, close the view or share
 * to WeChat using the last received ShareBean. A ClearEvent from EventBus makes the page clear its
 * cart and then navigates back.
 */
package cn.dradetec.user.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import butterknife.BindView;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.H5Contract;
import cn.dradetec.user.model.bean.ConfirmOrderBean;
import cn.dradetec.user.model.bean.ConfirmOrderBody;
import cn.dradetec.user.model.bean.SettlementBean;
import cn.dradetec.user.model.bean.ShareBean;
import cn.dradetec.user.presenter.H5Presenter;
import cn.dradetec.user.ui.web.event.ClearEvent;
import cn.dradetec.user.util.SystemUtil;
import cn.dradetec.user.util.WxShareUtils;
import cn.dradetec.user.widget.X5WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InitWebResponseView extends BaseFragment<H5Presenter> implements H5Contract.ResponseView{

    /**
     * Starts as an empty ShareBean, so shareWeChat called before getShareUrlSuccess reads unset
     * fields rather than a null reference.
     */
    private ShareBean bean =new ShareBean();

    @Override
    protected void initInject() {
       getFragmentComponent().inject(this);
    }

    @BindView(R.id.x5)
    X5WebView mX5;

    private String url;

    /**
     * The url travels in the arguments bundle under "url", which initEventAndData reads back;
     * creating the fragment any other way leaves getArguments without it.
     */
    public static InitWebResponseView newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        InitWebResponseView fragment = new InitWebResponseView();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String lng ;
    private String lat ;


    @Override
    protected void initEventAndData() {

        initHardwareAccelerate();

        EventBus.getDefault().register(this);

        url=getArguments().getString("url");
        lng= App.getInstance().getLng();
        lat=App.getInstance().getLat();

        if(!TextUtils.isEmpty(url)){
            // Coordinates are appended with "&", so the url must already carry a query string; for
            // example, url "p?a=1" with lng "1.5" and lat "2.5" loads "p?a=1&lng=1.5&lat=2.5".
            mX5.loadUrl(url+"&lng=" + lng+"&lat="+lat);
        }else{
            //分享的
            mPresenter.fetchShareUrl();
        }
        mX5.addJavascriptInterface(new JavascriptInterface(mContext), "android");

    }

    // 启动硬件加速
    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string and is parsed here; any parse failure is caught and
            // only printed, which leaves the window flags unchanged.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getShareUrlSuccess(ShareBean bean) {
    // Keeping the bean lets later shareWeChat calls from the page use its link, title and content.
    this.bean=bean;
        mX5.loadUrl(bean.getUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearShopCart(ClearEvent event) {
        // The page's cart is cleared before navigating back.
        clearShopCart();
        mActivity.onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void clearShopCart() {
        // This calls the page's own global clearShopCart function and does not touch native state.
        mX5.loadUrl("javascript:clearShopCart()");
    }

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
        public void callPhone(String phone){
            SystemUtil.toDialActivity(mContext,phone);
        }
        @android.webkit.JavascriptInterface
        public void closeWebView() {
            mActivity.onBackPressed();

        }

        @android.webkit.JavascriptInterface
        public void shareWeChat(String shareType) {
            // The page's "1" maps to WxShareUtils target 0 and "2" maps to target 1; any other
            // value does nothing.
            switch (shareType) {
                case "1":
                    WxShareUtils.shareWeb(context, 0, bean.getLink_url(), bean.getTitle(), bean.getContent(), BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_jtz));
                    break;
                case "2":
                    WxShareUtils.shareWeb(context, 1, bean.getLink_url(),bean.getTitle(), bean.getContent(), BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_jtz));

                    break;
            }
        }
    }



    private void startOrderConfirm(String goodsInfo) {

        List<ConfirmOrderBody.GoodsBean> goodsBeans = new ArrayList<>();
        List<SettlementBean> datas=new ArrayList<>();

        try {
           // If parsing throws, datas keeps the empty list, so an order request with no goods is
           // still sent.
           datas = JSONArray.parseArray(goodsInfo, SettlementBean.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        for (SettlementBean bean : datas) {
            // Each cart entry becomes a GoodsBean of goods id, spec id and inventory, in the same
            // order as the page's array.
            goodsBeans.add(new ConfirmOrderBody.GoodsBean(bean.getGoods_id(), bean.getGoods_spec_id(), bean.getInventory()));
        }

        ConfirmOrderBody confirmOrderBody = new ConfirmOrderBody();
        confirmOrderBody.setLng(lng);
        confirmOrderBody.setLat(lat);
        confirmOrderBody.setGoods(goodsBeans);

        String content = JSONObject.toJSONString(confirmOrderBody);
        // The order is sent as a JSON body with lng and lat, the same values that were appended to
        // the page url.
        RequestBody mBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        mPresenter.fetchConfirmOrder(mBody);
    }




    @Override
    public void ConfirmOrderSuccess(ConfirmOrderBean bean) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initImmersionBar() {

    }

}
