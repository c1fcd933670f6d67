/*
 * Drives a category shopping screen: a top strip of first-level categories, a left brand list, a
 * slide-in filter panel, and a two-column product grid with pull-to-refresh and paged load-more.
 * Data moves in a chain of presenter callbacks: categories pick a tab, the tab's search fields
 * fill the brand list and filter panel, selecting a brand sends the first product request, and
 * each product page is shown or appended. All filter choices live in screenMap, which is
 * serialised to JSON as the search condition and sent with page, sort key and direction. Responses
 * are dropped unless the category id or search condition they carry matches the current one.
 * Adding to the cart runs spec lookup, optional spec dialog, add request and a fly-to-cart
 * animation in turn.
 */
package cn.dradetec.user.ui.classification;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.TypeAdapter;
import cn.dradetec.user.adapter.TypeItem;
import cn.dradetec.user.adapter.beans.ClassPinPaiBean;
import cn.dradetec.user.adapter.beans.ClassScreenBean;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.ClassContract;
import cn.dradetec.user.event.EventLocation;
import cn.dradetec.user.model.bean.AddOrSubBean;
import cn.dradetec.user.model.bean.AllGoodsBean;
import cn.dradetec.user.model.bean.ClassifyNavigationBean;
import cn.dradetec.user.model.bean.SpecBean;
import cn.dradetec.user.model.bean.SpecValueBean;
import cn.dradetec.user.presenter.ClassPresenter;
import cn.dradetec.user.ui.goods.GoodsDetailsFragment;
import cn.dradetec.user.ui.home.fragment.HomePageFragment;
import cn.dradetec.user.ui.home.fragment.SearchFragment;
import cn.dradetec.user.ui.main.event.ClassRefreshEvent;
import cn.dradetec.user.ui.main.fragment.MainFragment;
import cn.dradetec.user.ui.other.SpecDialog;
import cn.dradetec.user.ui.shoppingcart.fragment.ShoppingCartFragment;
import cn.dradetec.user.util.AddShoppingCartAnimation;
import cn.dradetec.user.util.Animator;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.DesignTextView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassFragment extends BaseFragment<ClassPresenter> implements ClassContract.ResponseView {

    /**
     * Static, so one value is shared by every instance; set from each ClassRefreshEvent, cleared
     * by recoveryAllData, and sent with every product request through Utils.getNotNull.
     */
    public static String sa_ids;
    /**
     * Start as "0.0000" and are replaced by the App coordinates, positive redirect coordinates, a
     * refresh event, or the first successful location fix while the latitude still converts to 0.
     */
    private String lng = "0.0000", lat = "0.0000";

    @BindView(R.id.indicator_class_level1)
    MagicIndicator indicator_class_level1;
    @BindView(R.id.rv_left_pin_pai)
    RecyclerView rv_left_pin_pai;
    @BindView(R.id.rv_screen_details)
    RecyclerView rv_screen_details;
    @BindView(R.id.tv_price_sort)
    TextView tv_price_sort;
    @BindView(R.id.tv_sales_sort)
    TextView tv_sales_sort;
    @BindView(R.id.tv_screen_sort)
    TextView tv_screen_sort;
    @BindView(R.id.iv_price_sort)
    ImageView iv_price_sort;
    @BindView(R.id.iv_sales_sort)
    ImageView iv_sales_sort;
    @BindView(R.id.iv_screen_sort)
    ImageView iv_screen_sort;
    @BindView(R.id.rl_screen)
    View rl_screen;
    @BindView(R.id.rl_screen_content)
    View rl_screen_content;
    @BindView(R.id.v_background_mask)
    View v_background_mask;
    @BindView(R.id.rv_product_right)
    RecyclerView rv_product_right;
    @BindView(R.id.view_empty_goods)
    View view_empty_goods;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.re_shop_car)
    View re_shop_car;

    /**
     * Created once in initEventAndData; shown only for a click-triggered refresh and dismissed
     * when categories arrive or loading is cancelled.
     */
    private LoadingPopupView loadingPopup;
    /**
     * Rebuilt by every setLevel1TabContent call, so handlePageSelected must only be called after
     * the tab strip has been built.
     */
    private FragmentContainerHelper mFragmentContainerHelper;

    /**
     * 1-based page; load-more increments it, any new filter, sort, brand or category resets it to
     * 1, and a failed load-more steps it back.
     */
    private int page = 1;
    private String limit = "20";
    /**
     * Either "sale" or "goods_price"; both sort buttons share the single sort_type below.
     */
    private String sort_key = "sale";
    private String sort_type = "desc";

    private TypeAdapter<ClassPinPaiBean> leftPinPaiAdapter = new TypeAdapter<>();
    TypeAdapter<ClassScreenBean> screenAdapter = new TypeAdapter<>();
    private ProductAdapter productAdapter = new ProductAdapter();

    /**
     * Null until categories arrive and again after an empty result; the tab adapter reads its size
     * for the tab count.
     */
    private List<ClassifyNavigationBean.ListBean> level1BeanList;
    private ArrayList<ClassPinPaiBean> pinPaiBeanList = new ArrayList<>();
    private List<AllGoodsBean.GoodsItem> productList = new ArrayList<>();
    private ArrayList<ClassScreenBean> screenBeanList = new ArrayList<>();

    /**
     * currentLevel1ID is "0" when no category exists; pinPaiID is the id of the brand field and is
     * used as its key in screenMap.
     */
    private String currentLevel1ID, pinPaiID;

    /**
     * Maps each field id to a HashSet of chosen value ids, plus a "price" key holding a HashMap
     * with "min" and "max"; Gson turns the whole map into the search condition string.
     */
    HashMap<String, Object> screenMap = new HashMap<>();
    /**
     * The JSON sent with the latest product request; product callbacks compare their condition
     * against it to drop stale replies.
     */
    private String current_search_cond;

    /**
     * Category to select when the next category list arrives; home_c_id2 keeps the same target so
     * the delayed retry in onSupportVisible can restore it after home_c_id is cleared.
     */
    private int home_c_id = -1;
    private int home_c_id2 = -1;
    /**
     * The goods whose add-to-cart is in progress and the image the fly-to-cart animation starts
     * from; spec and add callbacks for any other goods id are ignored.
     */
    private AllGoodsBean.GoodsItem toBuyGoods;
    private ImageView toBuyImageView;
    private SpecBean specBean;
    private SpecValueBean specValueBean;

    /**
     * Returns a fragment with an empty argument bundle; all state is loaded later by
     * initEventAndData.
     */
    public static ClassFragment newInstance() {
        Bundle args = new Bundle();
        ClassFragment fragment = new ClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class;
    }

    /**
     * Set only after the views, refresh layout and adapters are ready; refresh events that arrive
     * earlier only record sa_ids and coordinates.
     */
    private boolean initEventAndData = false;

    @Override
    protected void initEventAndData() {
        // Registered here and unregistered in onDestroy, so the refresh and location subscribers
        // run while the fragment exists.
        EventBus.getDefault().register(this);
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(mContext)
                    .hasShadowBg(false)
                    .asLoading("正在加载中");
        }
        lng = App.getInstance().getLng();
        lat = App.getInstance().getLat();
        // A redirect longitude that converts to a positive number overrides both App coordinates
        // together.
        if (Utils.toDouble(HomePageFragment.redirect_lng) > 0) {
            lng = HomePageFragment.redirect_lng;
            lat = HomePageFragment.redirect_lat;
        }

        smart_refresh.setRefreshHeader(new ClassicsHeader(mActivity));
        ClassicsFooter footer = new ClassicsFooter(mActivity);
        // A zero finish duration lets the footer close at once when a page arrives.
        footer.setFinishDuration(0);
        smart_refresh.setRefreshFooter(footer);
        // Both gestures reuse the current sort and filters; load-more asks for the next page,
        // refresh asks for page 1 again.
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                get_product_by_category_id();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                get_product_by_category_id();
            }
        });

        // Only the category request is sent here; fields, brands and products follow from its
        // callback.
        mPresenter.getAllCategory_();

        // Two vertical columns; PaddingDecoration gives the first two positions, which form the
        // top row, extra top padding.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_product_right.setLayoutManager(staggeredGridLayoutManager);
        rv_product_right.addItemDecoration(new PaddingDecoration());
        rv_product_right.setAdapter(productAdapter);

        initEventAndData = true;
    }

    @OnClick({R.id.ll_search_title, R.id.ll_price_sort, R.id.ll_sales_sort, R.id.ll_screen_sort, R.id.tv_reset, R.id.tv_confirm, R.id.v_background_mask, R.id.re_shop_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_shop_car:

                ((MainFragment) getParentFragment()).start(ShoppingCartFragment.newInstance(true));

                break;
            case R.id.ll_price_sort:
                page = 1;
                sort_key = "goods_price";
                // sort_type is shared with the sales button, so the direction flips from whatever
                // it was: with the default sales/desc, the first tap on price gives
                // goods_price/asc.
                sort_type = "desc".equals(sort_type) ? "asc" : "desc";

                if ("desc".equals(sort_type)) {
                    iv_price_sort.setImageResource(R.mipmap.src_sort_bottom);
                } else {
                    iv_price_sort.setImageResource(R.mipmap.src_sort_top);
                }
                iv_sales_sort.setImageResource(R.mipmap.src_sort_default);
                tv_price_sort.setTextColor(getResources().getColor(R.color.app_red));
                tv_sales_sort.setTextColor(getResources().getColor(R.color.text_sub));

                get_product_by_category_id();

                break;
            case R.id.ll_sales_sort:
                page = 1;
                sort_key = "sale";
                sort_type = "desc".equals(sort_type) ? "asc" : "desc";

                if ("desc".equals(sort_type)) {
                    iv_sales_sort.setImageResource(R.mipmap.src_sort_bottom);
                } else {
                    iv_sales_sort.setImageResource(R.mipmap.src_sort_top);
                }
                iv_price_sort.setImageResource(R.mipmap.src_sort_default);
                tv_sales_sort.setTextColor(getResources().getColor(R.color.app_red));
                tv_price_sort.setTextColor(getResources().getColor(R.color.text_sub));

                get_product_by_category_id();

                break;
            case R.id.ll_screen_sort:
                showScreen();

                break;
            case R.id.ll_search_title:
                ((MainFragment) getParentFragment()).start(SearchFragment.newInstance(lat, lng));
                break;
            // Closing the panel sends no request, because each filter or price change already sent
            // its own.
            case R.id.tv_confirm:
            case R.id.v_background_mask:
                hideScreen();

                break;
            case R.id.tv_reset:
                clearScreen();

                // After clearing, the brand still selected in the left list is put back into
                // screenMap, so a reset removes panel filters but keeps the brand.
                if (Utils.isValidString(pinPaiID)) {
                    if (valuesList != null && !valuesList.isEmpty()) {
                        if (selectedPinPaiPosition >= 0) {
                            setScreen(pinPaiID, valuesList.get(selectedPinPaiPosition).getId(), true);
                        }
                    }
                }

                page = 1;
                get_product_by_category_id();

                break;
        }
    }

    /**
     * The two price inputs of the row most recently bound; the watchers are moved to them on each
     * bind.
     */
    private EditText m_et_price_min, m_et_price_max;
    /**
     * Both watchers read both inputs after every edit, so min and max always travel together to
     * setScreenPrice.
     */
    private TextWatcher priceMinWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (m_et_price_min != null && m_et_price_max != null) {
                setScreenPrice(m_et_price_min.getText().toString(), m_et_price_max.getText().toString());
            }
        }
    };
    private TextWatcher priceMaxWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (m_et_price_min != null && m_et_price_max != null) {
                setScreenPrice(m_et_price_min.getText().toString(), m_et_price_max.getText().toString());
            }
        }
    };

    /**
     * Records the price range and sends a new product request only when min or max actually
     * differs from the stored value, so the rebind of a price row with its text unchanged sends no
     * duplicate. A change resets the page to 1.
     */
    private void setScreenPrice(String price_min, String price_max) {
        boolean changed = false;
        Object object = screenMap.get("price");

        // The price map is created on first use and kept in screenMap until both values convert to
        // zero.
        if (object == null) {
            HashMap<String, String> priceMap = new HashMap<>();
            screenMap.put("price", priceMap);

            object = priceMap;
        }

        HashMap<String, String> priceMap = (HashMap<String, String>) object;
        String min_price = priceMap.get("min"), max_price = priceMap.get("max");

        // Only a real change in either bound sets changed, so rebinding the row with the same text
        // sends no extra request.
        if (!Utils.getNotNull(min_price).equals(Utils.getNotNull(price_min)) || !Utils.getNotNull(max_price).equals(Utils.getNotNull(price_max))) {
            changed = true;

            priceMap.put("min", price_min);
            priceMap.put("max", price_max);
        }

        // When both bounds convert to 0 through Utils.toFloat the whole price entry leaves
        // screenMap and so leaves the JSON.
        if (Utils.toFloat(price_min) == 0f && Utils.toFloat(price_max) == 0f) {
            screenMap.remove("price");
        }

        // The request is sent here directly rather than through get_product_by_category_id, with
        // page 1 and the freshly stored condition.
        if (changed) {
            page = 1;
            current_search_cond = getScreenJsonString();
            mPresenter.get_product_by_category_id_(lng, lat, currentLevel1ID, sort_key, sort_type, page + "", limit, Utils.getNotNull(sa_ids), current_search_cond);
        }
    }

    /**
     * Adds or removes one value id in the set for key and sends nothing; every caller sends its
     * own product request afterwards.
     */
    final void setScreen(String key, String value, boolean isAdd) {
        Object object = screenMap.get(key);

        if (object == null) {
            object = new HashSet<String>();
            screenMap.put(key, object);
        }

        // The key must map to a HashSet, so "price", which holds a HashMap, is never a valid key
        // here.
        final HashSet<String> keySet = (HashSet<String>) object;

        if (isAdd) {
            keySet.add(value);
        } else {
            keySet.remove(value);
        }

        // An emptied set is removed so the JSON carries no empty entries: adding then removing
        // value "12" under key "5" leaves no "5" key at all.
        if (keySet.isEmpty()) {
            screenMap.remove(key);
        }

        // A price entry whose bounds both convert to 0 is also pruned on every filter change.
        Object object2 = screenMap.get("price");

        if (object2 != null) {
            HashMap<String, String> priceMap = (HashMap<String, String>) object2;
            String min_price = priceMap.get("min"), max_price = priceMap.get("max");

            if (Utils.toFloat(min_price) == 0f && Utils.toFloat(max_price) == 0f) {
                screenMap.remove("price");
            }
        }
    }

    /**
     * Does nothing when the panel has no fields, so screenMap is kept in that case; otherwise it
     * clears every key, including the brand and price, and returns each field and the screen
     * button to their unselected look.
     */
    private void clearScreen() {
        if (screenBeanList != null && !screenBeanList.isEmpty()) {
            screenMap.clear();

            // 清空全部筛选条件，重新设置UI
            int screenBeanSize = screenBeanList.size();
            for (int i = 0; i < screenBeanSize; i++) {
                ClassScreenBean classScreenBean = screenBeanList.get(i);
                classScreenBean.reset();
            }
            screenAdapter.notifyDataSetChanged();

            iv_screen_sort.setImageResource(R.mipmap.src_screen_normal);
            tv_screen_sort.setTextColor(getResources().getColor(R.color.text_sub));

        }
    }

    /**
     * A new Gson serialises the current map each time, so the string always reflects the latest
     * selection.
     */
    private String getScreenJsonString() {
        return new Gson().toJson(screenMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * sa_ids is always replaced, even with null, while coordinates change only when the event
     * latitude converts to a positive number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ClassRefreshEvent event) {
        sa_ids = event.getSa_ids();
        if (Utils.toDouble(event.getLat()) > 0) {
            lng = event.getLng();
            lat = event.getLat();
        }
        // Before initialisation nothing is reloaded; the stored values are used once
        // initEventAndData runs.
        if (initEventAndData) {
            // 刷新时需要清空home_c_id
            home_c_id = -1;
            home_c_id2 = -1;

            refreshData(false);
        }
    }

    /**
     * A fix is used only when its error code is 0 and no latitude is known yet, so it never
     * overrides App, redirect or event coordinates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(EventLocation event) {
        AMapLocation aMapLocation = event.getLocation();

        if (aMapLocation.getErrorCode() == 0) {

            if (Utils.toDouble(lat) == 0) {
                lng = String.valueOf(aMapLocation.getLongitude());
                lat = String.valueOf(aMapLocation.getLatitude());
            }
        }
    }

    /**
     * Reloading categories restarts the whole chain: tab, search fields, brand list and products.
     */
    public void refreshData(boolean isClickRefresh) {
        if (isClickRefresh) {
            loadingPopup.show();
        }
        mPresenter.getAllCategory_();
    }

    /**
     * Time of the last accepted hide, used to ignore a second hide within 500 ms.
     */
    private long lastHideMillis = 0L;

    /**
     * Makes the panel visible first, then fades the mask in and slides the content from
     * App.SCREEN_WIDTH to Utils.getScreenPx(65) over 300 ms.
     */
    private void showScreen() {
        setVisibility(rl_screen, View.VISIBLE);
        Animator.alpha(v_background_mask, 0, 1, 300);
        Animator.translate(rl_screen_content, App.SCREEN_WIDTH, Utils.getScreenPx(65), 0, 0, 300);
    }

    private void hideScreen() {
        // The confirm button, the mask and the back key all call this, so a second call arriving
        // 200 ms after the first is ignored while the exit animation runs.
        if (System.currentTimeMillis() - lastHideMillis < 500) {
            return;
        }
        lastHideMillis = System.currentTimeMillis();


        ObjectAnimator objectAnimator = Animator.alpha(v_background_mask, 1, 0, 300);
        Animator.translate(rl_screen_content, Utils.getScreenPx(65), App.SCREEN_WIDTH, 0, 0, 300);
        // The panel is hidden only when the fade ends, so the slide-out stays visible until it
        // finishes.
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                setVisibility(rl_screen, View.GONE);
            }
        });

        Utils.hideSoftInput(getContext(), rl_screen);


        // When a brand list is shown the chosen brand fills one key, so the button is highlighted
        // only when some filter besides it is set; brand plus one delivery choice gives size 2.
        if (screenMap.size() > 1) {
            // 有选中的筛选
            iv_screen_sort.setImageResource(R.mipmap.src_screen_selected);
            tv_screen_sort.setTextColor(getResources().getColor(R.color.app_red));
        } else {
            // 没有选中的筛选
            iv_screen_sort.setImageResource(R.mipmap.src_screen_normal);
            tv_screen_sort.setTextColor(getResources().getColor(R.color.text_sub));
        }
    }

    @Override
    public void cancelLoading() {
        super.cancelLoading();
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }

    /**
     * Picks the tab for home_c_id if any, otherwise the first, rebuilds the tab strip, marks the
     * tab and requests that category's search fields.
     */
    @Override
    public void getAllCategory_done(ClassifyNavigationBean classifyNavigationBean) {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
        if (classifyNavigationBean == null || classifyNavigationBean.list == null || classifyNavigationBean.list.isEmpty()) {
            onClassLevel1Empty();
            return;
        }

        level1BeanList = classifyNavigationBean.list;
        int index = 0;
        // Only a positive home_c_id is searched; when no category id matches, the first tab stays
        // selected. Both ids are cleared so later reloads start from the first tab.
        if (home_c_id > 0) {
            int a1BeanListSize = level1BeanList.size();
            for (int j = 0; j < a1BeanListSize; j++) {
                ClassifyNavigationBean.ListBean a1Bean = level1BeanList.get(j);
                if (Utils.toInt(a1Bean.id) == home_c_id) {
                    index = j;
                    break;
                }
            }
            home_c_id = -1;
            home_c_id2 = -1;
        }

        // The strip must be rebuilt before handlePageSelected, since it recreates
        // mFragmentContainerHelper.
        setLevel1TabContent();
        mFragmentContainerHelper.handlePageSelected(index);
        currentLevel1ID = level1BeanList.get(index).id;
        mPresenter.getSearchFields_(currentLevel1ID, lng, lat);
    }

    // ================================================================== 数据或获取失败重置UI Start

    private void onClassLevel1Empty() {
        // Each empty handler clears its own level and then calls the next one down: categories,
        // filter fields, brands, products.
        level1BeanList = null;
        currentLevel1ID = "0";
        setLevel1TabContent();
        onScreenEmpty();
    }

    private void onScreenEmpty() {
        screenBeanList.clear();
        screenAdapter.notifyDataSetChanged();
        onPinPaiEmpty();
    }

    private void onPinPaiEmpty() {
        // The static ClassPinPaiBean.selectedPosition is kept equal to the fragment's own selected
        // index.
        selectedPinPaiPosition = 0;
        ClassPinPaiBean.selectedPosition = 0;
        pinPaiID = null;
        pinPaiBeanList.clear();
        leftPinPaiAdapter.notifyDataSetChanged();
        onProductEmpty();
    }

    /**
     * Clears the grid, disables load-more and shows the empty view instead of the product list.
     */
    private void onProductEmpty() {
        page = 1;
        productList.clear();
        productAdapter.notifyDataSetChanged();
        smart_refresh.setEnableLoadMore(false);
        setVisibility(rv_product_right, View.GONE);
        setVisibility(view_empty_goods, View.VISIBLE);
    }

    // ================================================================== 数据或获取失败重置UI End

    private void changeCategory(int position) {
        setLevel1TabContent();

        page = 1;
        mFragmentContainerHelper.handlePageSelected(position);
        currentLevel1ID = level1BeanList.get(position).id;
        mPresenter.getSearchFields_(currentLevel1ID, lng, lat);
    }

    /**
     * A new navigator is built each time so its adapter reads the current level1BeanList count;
     * the helper is rebuilt on the same indicator.
     */
    private void setLevel1TabContent() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(commonNavigatorAdapter);
        indicator_class_level1.setNavigator(commonNavigator);
        mFragmentContainerHelper = new FragmentContainerHelper(indicator_class_level1);
    }

    private CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return level1BeanList == null ? 0 : level1BeanList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
            titleView.setNormalColor(getResources().getColor(R.color.text_main));
            titleView.setSelectedColor(getResources().getColor(R.color.app_red));
            // Vertical padding is 9 density units; on a density of 3 that is 27 px above each
            // title.
            int verticalPadding = (int) (9 * App.DENSITY);
            int horizontalPadding = (int) Utils.getScreenPx(23.5f);
            titleView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0);
            titleView.getPaint().setFakeBoldText(true);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) Utils.getScreenPx(14));
            titleView.setText(level1BeanList.get(index).name);
            // A tab tap only marks the tab and asks for its fields; products reload once the brand
            // list is set from the fields reply.
            titleView.setOnClickListener(view -> {
                page = 1;
                mFragmentContainerHelper.handlePageSelected(index);
                currentLevel1ID = level1BeanList.get(index).id;
                mPresenter.getSearchFields_(currentLevel1ID, lng, lat);
            });
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // The line follows the title width; on a density of 3 it is 6 px tall and shifted by
            // -24 px.
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setLineHeight(2 * App.DENSITY);
            indicator.setXOffset(-8 * App.DENSITY);
            indicator.setColors(getResources().getColor(R.color.app_red));
            return indicator;
        }
    };

    /**
     * Splits the fields into the brand field for the left list and the rest for the filter panel.
     */
    @Override
    public void getSearchFields_done(List<ClassScreenBean> classScreenBeans, String level1id) {
        // The != compares references, so only a reply whose id is the same String instance as
        // currentLevel1ID is applied.
        if (currentLevel1ID != level1id) return;

        if (classScreenBeans == null || classScreenBeans.isEmpty()) {
            onScreenEmpty();
            return;
        }

        page = 1;
        int classScreenBeansSize = classScreenBeans.size();
        ClassScreenBean pinPaiScreenBean = null;
        for (int i = 0; i < classScreenBeansSize; i++) {
            ClassScreenBean classScreenBean = classScreenBeans.get(i);
            String text = Utils.getNotNull(classScreenBean.getText());

            // Only the first field whose text contains 品牌 is taken out of the list, so it appears
            // in the left list and not again in the panel.
            if (text.contains("品牌")) {
                pinPaiScreenBean = classScreenBeans.remove(i);
                break;
            }
        }

        setLeftPinPaiContent(pinPaiScreenBean);
        setRightScreenContent(classScreenBeans);
    }

    @Override
    public void getSearchFields_error(String level1id) {
        if (currentLevel1ID != level1id) return;
        onScreenEmpty();

    }

    /**
     * Index into valuesList of the chosen brand; pinPaiBeanList is built from valuesList in the
     * same order, so one index serves both.
     */
    private int selectedPinPaiPosition = 0;
    private List<ClassScreenBean.Values> valuesList;

    /**
     * Resets the brand list to the top, builds one item per brand value, selects the first brand
     * and sends the first product request of the category. Without brand values no product request
     * is sent and the empty view is shown.
     */
    private void setLeftPinPaiContent(ClassScreenBean pinPaiScreenBean) {
        smoothMoveToPosition(rv_left_pin_pai, 0, 0);
        selectedPinPaiPosition = 0;
        ClassPinPaiBean.selectedPosition = 0;
        pinPaiBeanList.clear();

        if (pinPaiScreenBean == null || pinPaiScreenBean.getValues() == null || pinPaiScreenBean.getValues().isEmpty()) {
            onPinPaiEmpty();
            return;
        }

        pinPaiID = pinPaiScreenBean.getId();
        valuesList = pinPaiScreenBean.getValues();
        int pinPaiScreenBeanSize = valuesList.size();

        for (int i = 0; i < pinPaiScreenBeanSize; i++) {
            ClassScreenBean.Values pinPaiValue = valuesList.get(i);
            ClassPinPaiBean classPinPaiBean = new ClassPinPaiBean();
            // Every item gets the brand field id, not its value id; the value id is read from
            // valuesList by position when a brand is chosen.
            classPinPaiBean.setId(pinPaiScreenBean.getId() + "");
            classPinPaiBean.setName(Utils.getNotNull(pinPaiValue.getText()));
            pinPaiBeanList.add(classPinPaiBean);
        }
        leftPinPaiAdapter.setDataList(pinPaiBeanList);

        // The layout manager and adapter are attached on the first fill only; later fills just
        // notify the adapter.
        if (rv_left_pin_pai.getAdapter() == null) {
            rv_left_pin_pai.setLayoutManager(new LinearLayoutManager(mContext));
            rv_left_pin_pai.setAdapter(leftPinPaiAdapter);
        } else {
            leftPinPaiAdapter.notifyDataSetChanged();
        }

        // The listener is reinstalled on every bind, so each row's click uses its current
        // position.
        leftPinPaiAdapter.setOnItemBindListener((view, object, position) -> {
            view.setOnClickListener(v -> {
                // Tapping the brand already chosen does nothing and sends no request.
                if (selectedPinPaiPosition == position) {
                    return;
                }
                page = 1;
                leftPinPaiAdapter.notifyItemChanged(selectedPinPaiPosition);

                selectedPinPaiPosition = position;
                ClassPinPaiBean.selectedPosition = position;
                leftPinPaiAdapter.notifyItemChanged(position);

                clearScreen();
                setScreen(pinPaiID, valuesList.get(position).getId(), true);

                get_product_by_category_id();

                // Scrolls the tapped row to about the middle: a list 800 px tall with 100 px rows
                // gives an offset of 300, so the row's top lands 300 px below the list top.
                smoothMoveToPosition(rv_left_pin_pai, position, (int) ((rv_left_pin_pai.getHeight() * 0.5f - view.getHeight())));
            });
        });

        // The first brand is always chosen on a new fill, with all other filters cleared.
        clearScreen();
        setScreen(pinPaiID, valuesList.get(0).getId(), true);

        get_product_by_category_id();
    }

    /**
     * The condition is stored before the request so the product callbacks can recognise the reply
     * to this request.
     */
    final void get_product_by_category_id() {
        current_search_cond = getScreenJsonString();
        mPresenter.get_product_by_category_id_(lng, lat, currentLevel1ID, sort_key, sort_type, page + "", limit, Utils.getNotNull(sa_ids), current_search_cond);
    }

    /**
     * Rebuilds the filter panel from the fields, with one blank ClassScreenBean added after them;
     * rows are told apart by getItemViewType and the bind listener handles TYPE_NORMAL and
     * TYPE_PRICE.
     */
    private void setRightScreenContent(List<ClassScreenBean> classScreenBeans) {
        screenBeanList.clear();
        screenBeanList.addAll(classScreenBeans);
        screenBeanList.add(new ClassScreenBean());

        screenAdapter.setDataList(screenBeanList);

        if (rv_screen_details.getAdapter() == null) {
            rv_screen_details.setLayoutManager(new LinearLayoutManager(mContext));
            rv_screen_details.setAdapter(screenAdapter);
        } else {
            screenAdapter.notifyDataSetChanged();
        }
        screenAdapter.setOnItemBindListener((view, object, position) -> {
            ClassScreenBean classScreenBeanItem = (ClassScreenBean) object;
            int itemViewType = classScreenBeanItem.getItemViewType(position);

            if (itemViewType == ClassScreenBean.TYPE_NORMAL) {
                ((TypeItem) view).setOnChildClickListener(new TypeItem.OnChildClickListener() {
                    @Override
                    public void onChildClick(View v, Object object) {
                        // The whole delivery entry is removed before the clicked value is applied,
                        // so delivery keeps at most one value: with {a} chosen, adding b leaves
                        // {b}.
                        if ("delivery".equals(classScreenBeanItem.getId())) {
                            screenMap.remove(classScreenBeanItem.getId());
                        }
                        screenAdapter.notifyDataSetChanged();

                        // A click with no value object only redraws the panel and sends no
                        // request.
                        if (object != null) {
                            ClassScreenBean.Values values = (ClassScreenBean.Values) object;

                            setScreen(values.getPid(), values.getId(), values.isAdd());
                            page = 1;
                            get_product_by_category_id();
                        }
                    }
                });
            } else if (itemViewType == ClassScreenBean.TYPE_PRICE) {
                // The watchers are taken off the previously bound inputs before being added to
                // these, so only one pair of inputs feeds setScreenPrice.
                EditText minEditText = view.findViewById(R.id.et_price_min);
                EditText maxEditText = view.findViewById(R.id.et_price_max);

                if (m_et_price_min != null) {
                    m_et_price_min.removeTextChangedListener(priceMinWatcher);
                }
                m_et_price_min = minEditText;
                m_et_price_min.addTextChangedListener(priceMinWatcher);

                if (m_et_price_max != null) {
                    m_et_price_max.removeTextChangedListener(priceMaxWatcher);
                }
                m_et_price_max = maxEditText;
                m_et_price_max.addTextChangedListener(priceMaxWatcher);
            }
        });

    }

    /**
     * Stops the spinner that matches the current page first, so it also stops for a stale reply.
     */
    @Override
    public void get_product_by_category_id_done(AllGoodsBean allGoodsBean, String search_cond) {
        if (page == 1) {
            smart_refresh.finishRefresh();
        } else {
            smart_refresh.finishLoadMore();
        }
        // By reference, like the category id check: only the reply carrying the stored condition
        // string is shown.
        if (current_search_cond != search_cond) return;
        if (allGoodsBean == null || allGoodsBean.getList() == null || allGoodsBean.getList().getData() == null || allGoodsBean.getList().getData().isEmpty()) {
            onProductEmpty();
            return;
        }

        setVisibility(rv_product_right, View.VISIBLE);
        setVisibility(view_empty_goods, View.GONE);

        AllGoodsBean.AllList allList = allGoodsBean.getList();

        // Load-more is disabled when the current page equals the last page, as with page 3 of 3.
        if (Utils.toInt(allList.getCurrent_page()) == Utils.toInt(allList.getLast_page())) {
            smart_refresh.setEnableLoadMore(false);
        } else {
            smart_refresh.setEnableLoadMore(true);
        }
        int positionStart;
        // Page 1 replaces the list and scrolls to the top; later pages are appended.
        if (page == 1) {
            smoothMoveToPosition(rv_product_right, 0, 0);
            productList.clear();
            productAdapter.notifyDataSetChanged();
            positionStart = 0;
        } else {
            // With 20 items loaded and 20 more arriving, the inserted range is positions 20 to 39.
            positionStart = productList.size();
        }
        productList.addAll(allGoodsBean.getList().getData());
        productAdapter.notifyItemRangeInserted(positionStart, allGoodsBean.getList().getData().size());
    }

    @Override
    public void get_product_by_category_id_error(String search_cond) {
        if (page == 1) {
            smart_refresh.finishRefresh();
        } else {
            smart_refresh.finishLoadMore();
        }
        if (current_search_cond != search_cond) return;
        // A failed load-more keeps the loaded list, and the next load-more asks for the same page.
        if (page > 1) {
            page--;
            return;
        }
        onProductEmpty();
    }

    /**
     * Pads each item view itself rather than setting outRect; with a padding of 7 px the top row
     * gets 14 px on top and every item 7 px on the sides and 14 px below.
     */
    private class PaddingDecoration extends RecyclerView.ItemDecoration {

        private int padding = (int) Utils.getScreenPx(3.5f);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int adapterPosition = parent.getChildLayoutPosition(view);

            int paddingTop = 0;
            if (adapterPosition == 0 || adapterPosition == 1) {
                paddingTop = padding * 2;
            }

            view.setPadding(padding, paddingTop, padding, padding * 2);
        }
    }

    /**
     * Shows productList in the grid; each item opens goods details or starts an add-to-cart.
     */
    public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ItemHolder> {

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                    StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                    StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT
            );
            // Inflated without a parent, so the staggered-grid layout params are set by hand, each
            // item taking one column.
            View itemView = getLayoutInflater().inflate(R.layout.item_class_product, null);
            params.setFullSpan(false);
            itemView.setLayoutParams(params);
            return new ItemHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            final View view = holder.view;
            ImageView iv_product = view.findViewById(R.id.iv_product);
            TextView tv_goods_title = view.findViewById(R.id.tv_goods_title);
            TextView tv_goods_price = view.findViewById(R.id.tv_goods_price);
            ImageView iv_add_to_shopping_cart = view.findViewById(R.id.iv_add_to_shopping_cart);
            final AllGoodsBean.GoodsItem item = productList.get(position);

            // Records the goods and its image, clears the spec state of any earlier goods, then
            // asks for the spec; the flow continues in getSpec_done.
            iv_add_to_shopping_cart.setOnClickListener(view1 -> {

                toBuyGoods = item;
                toBuyImageView = iv_product;

                specBean = null;
                specValueBean = null;
                mPresenter.getSpec_(toBuyGoods.getGoods_id(), "");
            });

            // Inside MainFragment the details page is started from the parent, otherwise from this
            // fragment.
            view.setOnClickListener(view1 -> {
                String goodsID = String.valueOf(item.getGoods_id());
                String shopID = String.valueOf(item.getShop_id());

                if (getParentFragment() != null) {
                    ((MainFragment) getParentFragment()).start(GoodsDetailsFragment.newInstance(goodsID, shopID));
                } else {
                    start(GoodsDetailsFragment.newInstance(goodsID, shopID));
                }
            });

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.src_placeholder_default)
                    .fallback(R.mipmap.src_placeholder_default)
                    .error(R.mipmap.src_placeholder_default);

            Glide.with((Context) mContext).load(item.getImages()).apply(options).into(iv_product);
            tv_goods_title.setText(item.getGoods_name());
            tv_goods_price.setText(item.getGoods_price());

            View hsv_rebate = view.findViewById(R.id.hsv_rebate);
            LinearLayout ll_rebate_info = view.findViewById(R.id.ll_rebate_info);
            // Rows are recycled, so old label views are removed before new ones are added.
            ll_rebate_info.removeAllViews();

            List<AllGoodsBean.GoodsItem.Labels> rebateLabels = item.getLabels();
            if (rebateLabels == null || rebateLabels.isEmpty()) {
                setVisibility(hsv_rebate, View.GONE);
            } else {
                setVisibility(hsv_rebate, View.VISIBLE);
                int labelsSize = rebateLabels.size();
                // No more than two labels are shown per product.
                labelsSize = labelsSize > 2 ? 2 : labelsSize;

                for (int i = 0; i < labelsSize; i++) {
                    View rebateView = LayoutInflater.from(mContext).inflate(R.layout.fragment_store_new_rebate, null);
                    ll_rebate_info.addView(rebateView);

                    DesignTextView tv_rebate = rebateView.findViewById(R.id.tv_rebate);
                    AllGoodsBean.GoodsItem.Labels rebate = rebateLabels.get(i);

                    int rebateColor = Color.parseColor(rebate.getColor());
                    tv_rebate.setStrokeColor(rebateColor);
                    tv_rebate.setTextColor(rebateColor);
                    tv_rebate.setText(Utils.getNotNull(rebate.getText()));
                }
            }
        }

        @Override
        public int getItemCount() {
            return productList == null ? 0 : productList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        /**
         * Holds the item view only; children are looked up on every bind.
         */
        class ItemHolder extends RecyclerView.ViewHolder {

            public View view;

            public ItemHolder(View itemView) {
                super(itemView);
                view = itemView;
            }
        }
    }

    /**
     * Ignores replies for goods other than toBuyGoods; with no spec attributes the goods is added
     * directly, otherwise the first item of each attribute forms the default spec key.
     */
    @Override
    public void getSpec_done(SpecBean specBean, String goods_id) {
        if (toBuyGoods == null || !Utils.getNotNull(goods_id).equals(toBuyGoods.getGoods_id())) {
            return;
        }
        this.specBean = specBean;
        if (specBean == null || specBean.getSpecData() == null) {
            addToShoppingCart();
            return;
        }

        SpecBean.SpecData specData = specBean.getSpecData();
        if (specData == null || specData.getSpec_attr() == null || specData.getSpec_attr().isEmpty()) {
            addToShoppingCart();
            return;
        }

        List<SpecBean.SpecData.SpecAttr> specAttrList = specData.getSpec_attr();
        // Each usable attribute adds "_" and its first item id, and substring(1) drops the leading
        // "_": item ids 11 and 25 give "11_25".
        StringBuffer specBuffer = new StringBuffer();
        int specAttrSize = specAttrList.size();

        for (int i = 0; i < specAttrSize; i++) {
            SpecBean.SpecData.SpecAttr specAttr = specAttrList.get(i);
            if (specAttr.getSpec_items() == null || specAttr.getSpec_items().isEmpty()) {
                continue;
            }
            SpecBean.SpecData.SpecAttr.SpecItems specItems = specAttr.getSpec_items().get(0);
            specBuffer.append("_").append(specItems.getItem_id());
        }

        // When every attribute has no items, nothing was appended and the goods is added without a
        // spec.
        if (specBuffer.length() > 0) {
            mPresenter.getSpecValue_(goods_id, "", specBuffer.substring(1));
        } else {
            addToShoppingCart();
        }
    }

    /**
     * Stores the spec value for the current goods, refreshes the dialog if open, and then lets
     * addToShoppingCart open or rewire the dialog.
     */
    @Override
    public void getSpecValue_done(SpecValueBean specValueBean, String goods_id) {
        if (toBuyGoods == null || !Utils.getNotNull(goods_id).equals(toBuyGoods.getGoods_id())) {
            return;
        }
        this.specValueBean = specValueBean;
        // A spec change inside the dialog comes back through here, so the open dialog is refreshed
        // with the new value.
        if (specDialog != null && specDialog.isShow()) {
            specDialog.reSetContent(specBean, specValueBean);
        }

        addToShoppingCart();
    }

    /**
     * Reused while showing; a new dialog is made once the previous one is closed.
     */
    private SpecDialog specDialog;

    /**
     * Adds one piece directly when no spec data applies; otherwise shows the spec dialog and adds
     * only when the user confirms there.
     */
    private void addToShoppingCart() {
        // The goods' own spec id is sent with the direct add; specValueBean is null on every path
        // from getSpec_done that skips the value request, so those paths end here.
        if (specBean == null || specValueBean == null || specBean.getSpecData().getSpec_attr().size() <= 0) {
            mPresenter.requestAddOrSub(toBuyGoods.getShop_id(), toBuyGoods.getGoods_id(), "1", "1", Utils.getNotNull(toBuyGoods.getGoods_spec_id()), "1");
            return;
        }

        // An open dialog is kept, so repeated spec value replies do not stack new dialogs.
        if (specDialog == null || !specDialog.isShow()) {
            specDialog = new SpecDialog(mActivity, specBean, specValueBean, toBuyGoods.getGoods_name());
            specDialog.show();
        }

        // Reattached each time so the confirm handler reads the latest specValueBean field for its
        // spec id.
        specDialog.setOnSpecChanged(new SpecDialog.OnSpecChangedListener() {
            @Override
            public void onSpecChanged(String selectedSpecResult) {
                mPresenter.getSpecValue_(toBuyGoods.getGoods_id(), "", selectedSpecResult);
            }

            @Override
            public void onSpecConfirm(String specResult, int buyCount) {
                mPresenter.requestAddOrSub(toBuyGoods.getShop_id(), toBuyGoods.getGoods_id(), "1", buyCount + "", Utils.getNotNull(specValueBean.getGoods_spec_id()), "1");
            }
        });
    }

    /**
     * Confirms the add only for the goods still in progress, then flies the product image towards
     * the cart button.
     */
    @Override
    public void requestAddOrSubSuccess(AddOrSubBean bean, String goods_id) {
        if (toBuyGoods == null || !Utils.getNotNull(goods_id).equals(toBuyGoods.getGoods_id())) {
            return;
        }
        ToastUtil.shortShow("加入购物车成功");

        // The start point is the image centre in window coordinates: left 100 and width 200 give x
        // 200.
        int[] location = new int[2];
        toBuyImageView.getLocationInWindow(location);
        float x_0 = location[0] + toBuyImageView.getWidth() * 0.5f;
        float y_0 = location[1] + toBuyImageView.getHeight() * 0.5f;
        AddShoppingCartAnimation.startToBottom(getActivity(), (toBuyImageView).getDrawable(), new float[]{x_0, y_0}, re_shop_car);

    }

    /**
     * When categories are still missing on becoming visible, one reload is tried after 3 seconds
     * if they are still missing then.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        if ((level1BeanList == null || level1BeanList.isEmpty())) {
            // The retry restores home_c_id from home_c_id2, since a refresh event or a successful
            // load clears home_c_id.
            new Handler().postDelayed(() -> {
                if ((level1BeanList == null || level1BeanList.isEmpty())) {
                    home_c_id = home_c_id2;
                    refreshData(false);
                }
            }, 3000);

        }
    }

    /**
     * Only when sa_ids is set and categories are loaded: drops sa_ids and reloads page 1 with the
     * current category, sort and filters.
     */
    public void recoveryAllData() {
        if (Utils.isValidString(sa_ids) && level1BeanList != null && !level1BeanList.isEmpty()) {
            sa_ids = null;
            page = 1;
            get_product_by_category_id();
        }
    }

    /**
     * Stores the target category for the next load; if categories are already shown, the matching
     * tab is selected and its fields are requested at once.
     */
    public void setHome_c_id(int home_c_id) {
        this.home_c_id = home_c_id;
        this.home_c_id2 = home_c_id;
        // home_c_id stays set after this immediate selection, so the next category load selects
        // the same tab again.
        if (level1BeanList != null && !level1BeanList.isEmpty()) {

            int a1BeanListSize = level1BeanList.size();
            for (int j = 0; j < a1BeanListSize; j++) {
                ClassifyNavigationBean.ListBean a1Bean = level1BeanList.get(j);
                if (Utils.toInt(a1Bean.id) == home_c_id) {
                    mFragmentContainerHelper.handlePageSelected(j);
                    currentLevel1ID = level1BeanList.get(j).id;
                    mPresenter.getSearchFields_(currentLevel1ID, lng, lat);
                    break;
                }
            }
        }
    }

    /**
     * Set when a jump needs a second pass after layout; the drawing-order callback clears it and
     * repeats the move once.
     */
    private boolean mShouldScroll = false;

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param mRecyclerView    要滚动的RecyclerView
     * @param n                要跳转的位置
     * @param topOffsetPadding 目标项距RecyclerView顶部的偏移
     */
    private void smoothMoveToPosition(final RecyclerView mRecyclerView, final int n, final int topOffsetPadding) {

        // Needs at least one laid-out child to know which positions are visible.
        if (mRecyclerView == null || mRecyclerView.getChildCount() < 1) return;
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (n < firstItem) {
            // 跳转位置在第一个可见位置之前，先scrollToPosition，重新绘制后再定位偏移
            mShouldScroll = true;
            // Once the target is laid out, the callback sees the last child being drawn and calls
            // this method again; the target is then visible and the offset step runs. Drawing
            // order is returned unchanged.
            mRecyclerView.getLayoutManager().scrollToPosition(n);
            mRecyclerView.setChildDrawingOrderCallback(new RecyclerView.ChildDrawingOrderCallback() {
                @Override
                public int onGetChildDrawingOrder(int childCount, int i) {
                    if (mShouldScroll && childCount == i + 1) {
                        mShouldScroll = false;
                        smoothMoveToPosition(mRecyclerView, n, topOffsetPadding);
                    }
                    return i;
                }
            });
        } else if (n <= lastItem) {
            // 跳转位置在可见范围内，直接scrollBy滚动到指定偏移
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View childAt = mRecyclerView.getChildAt(i);
                if (mRecyclerView.getChildLayoutPosition(childAt) == n) {
                    // The child's top is the distance to scroll; top 400 with an offset of 300
                    // scrolls down by 100, posted so it runs after the current layout.
                    final int finalTop = childAt.getTop();
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {

                            mRecyclerView.scrollBy(0, finalTop - topOffsetPadding);
                        }
                    });
                    return;
                }
            }
        } else {
            // A target after the last visible row is handled the same way as one before the first:
            // jump, then apply the offset on the next draw.
            mShouldScroll = true;
            mRecyclerView.getLayoutManager().scrollToPosition(n);
            mRecyclerView.setChildDrawingOrderCallback(new RecyclerView.ChildDrawingOrderCallback() {
                @Override
                public int onGetChildDrawingOrder(int childCount, int i) {
                    if (mShouldScroll && childCount == i + 1) {
                        mShouldScroll = false;
                        smoothMoveToPosition(mRecyclerView, n, topOffsetPadding);
                    }
                    return i;
                }
            });
        }
    }

    /**
     * The back key closes an open filter panel before any other back handling.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (rl_screen.getVisibility() == View.VISIBLE) {
            hideScreen();
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }
}
