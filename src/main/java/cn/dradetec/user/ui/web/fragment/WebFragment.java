/*
 * Hosts an H5 page in a bridge-enabled WebView and lets the page call native code through handlers
 * registered on it. initEventAndData applies the title-bar choice, registers the global, wine-game
 * and chop handler sets, and only then loads the url, so the handlers exist before the page can
 * call them. The handler classes receive this fragment and reach its WebView and status layout
 * through the public accessors. Back presses walk the WebView history unless the url contains
 * gameCode, and one matching fragment result is forwarded to the page as a completeTask call.
 */
package cn.dradetec.user.ui.web.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.WebContract;
import cn.dradetec.user.model.bean.ActivityBean;
import cn.dradetec.user.model.bean.PriceRuleBean;
import cn.dradetec.user.presenter.WebPresenter;
import cn.dradetec.user.ui.free_activity.fragment.SpecialtyFragment;
import cn.dradetec.user.util.LogUtil;
import cn.dradetec.user.util.SPUtils;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.widget.TitleLayout;
import cn.dradetec.user.widget.bridge.ChopInterface;
import cn.dradetec.user.widget.bridge.GlobalInterface;
import cn.dradetec.user.widget.bridge.WineGameInterface;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebFragment extends BaseFragment<WebPresenter> implements WebContract.View {

    /**
     * Page to load; set only by newInstance and read during view setup and on back press.
     */
    private String url;

    private String title;
    /**
     * Refreshed from the shared preference task_code each time the fragment becomes visible; empty
     * when none is stored.
     */
    private String code = "";

    /**
     * Decides whether the title bar is shown on setup; the two-argument newInstance leaves it
     * false.
     */
    private boolean showTitle = false;

    @BindView(R.id.ly_title)
    TitleLayout ly_title;
    @BindView(R.id.wv_with_bridge)
    BridgeWebView wv_with_bridge;
    /**
     * Not bound from this fragment's layout but looked up in the host activity during setup, so it
     * is null if the activity has no such view.
     */
    RelativeLayout ly_game_status;

    /**
     * Serializes the completeTask payload; the date format only affects Date values, which that
     * payload does not contain.
     */
    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public static WebFragment newInstance(String url, String title,boolean showTitle) {
        WebFragment webFragment = new WebFragment();
        webFragment.url = url;
        webFragment.title = title;
        webFragment.showTitle = showTitle;
        return webFragment;
    }

    public static WebFragment newInstance(String url, String title) {
        WebFragment webFragment = new WebFragment();
        webFragment.url = url;
        webFragment.title = title;
        return webFragment;
    }
    /**
     * Loads another url into the same WebView without changing the stored url, so back-press
     * handling still follows the original one.
     */
    public void reLoad(String url){
        wv_with_bridge.loadUrl(url);
    }

    @Override
    protected void initEventAndData() {
        if (showTitle) {
            ly_title.setVisibility(View.VISIBLE);
        } else {
            ly_title.setVisibility(View.GONE);
        }
        registerHandlers();//注册js的handler
        wv_with_bridge.loadUrl(url);//加载h5页面

        ly_game_status = mActivity.findViewById(R.id.ly_game_status);

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Read on every return to visibility so that a task code saved elsewhere in the meantime
        // is picked up.
        code = SPUtils.getInstance().getString("task_code", "");
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            pop();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initImmersionBar() {

    }


    /**
     * The result arrives asynchronously in getActivitySuccess, called back by the presenter.
     */
    public void requestActivity() {
        mPresenter.getActivity_();
    }

    @Override
    public void getActivitySuccess(ActivityBean bean) {
        // A null bean means no activity is available, so only a toast is shown and no specialty
        // page is opened.
        if (bean == null) {
            ToastUtil.shortShow("活动正在筹备中");
        } else {
            start(SpecialtyFragment.newInstance(bean));
        }
    }

    /*
      jsbridge注册js回调方法
     */
    private void registerHandlers() {
        new GlobalInterface(this).registerAll();//全局注册
        new WineGameInterface(this).registerAll();//白酒活动注册
        new ChopInterface(this).registerAll();
    }

    @Override
    public void onDestroy() {
        // Tears the WebView down before the superclass runs so loading stops and its resources are
        // released; the null check covers a view that was never bound.
        if (wv_with_bridge != null) {
            wv_with_bridge.stopLoading();
            wv_with_bridge.removeAllViews();
            wv_with_bridge.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Pages opened with a gameCode url close the whole fragment instead of stepping back
        // through the page's history.
        if (this.url != null && this.url.contains("gameCode")) {
            pop();
            return true;
        }
        if (wv_with_bridge.canGoBack()) {
            wv_with_bridge.goBack();
            return true;
        } else {
            // With no history left, the default back handling applies.
            return super.onBackPressedSupport();
        }
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Only this exact request and result pair is forwarded to the page; any other result goes
        // straight to the superclass.
        if(requestCode == 1004289 && resultCode == 1004290) {
            if(data != null) {
                String taskCode = data.getString("taskCode");
                Map<String, String> map = new HashMap<>();
                map.put("taskCode", taskCode);
                // Sends JSON such as {"taskCode":"A1"} to the page's completeTask handler and logs
                // whatever the page answers.
                wv_with_bridge.callHandler("completeTask", gson.toJson(map), i ->
                        LogUtil.i(i)
                );
            }
        }
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void getCharge_done(List<PriceRuleBean> priceRuleBean) {

    }

    /**
     * These accessors are what the bridge interface classes use, since they hold this fragment.
     */
    public BridgeWebView getWv_with_bridge() {
        return wv_with_bridge;
    }

    public void setWv_with_bridge(BridgeWebView wv_with_bridge) {
        this.wv_with_bridge = wv_with_bridge;
    }

    public RelativeLayout getLy_game_status() {
        return ly_game_status;
    }

    public void setLy_game_status(RelativeLayout ly_game_status) {
        this.ly_game_status = ly_game_status;
    }

    /**
     * Shows the title bar even when showTitle was false; a null title leaves the bar unchanged.
     */
    public void setTitle(String title) {
        if (title != null) {
            View view = ly_title.findViewById(R.id.tv_web_title);
            ly_title.setVisibility(View.VISIBLE);
            if (view != null) {
                ((TextView) view).setText(title);
            }
        }
    }
}
