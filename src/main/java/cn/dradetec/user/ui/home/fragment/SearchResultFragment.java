/*
 * Shows search results for a keyword either as a two-column goods grid or as a one-column store
 * list, both in a single RecyclerView, with a sort bar, a slide-in filter panel, pull-to-refresh
 * and load-more. Each user action changes shared query fields (page, sort_key, sort_type,
 * category_id, brand_id, screenMap, isSearchProduct) and then calls get_product_by_category_id,
 * which asks the presenter for goods or stores. The presenter callbacks fill productList or
 * storeList, and PuAdapter renders whichever list isSearchProduct selects. getFilterList_done
 * builds the filter panel sections from presenter data, and each selection is written into
 * screenMap, which is sent as JSON with goods queries. Submitted keywords are stored newest-first
 * as a JSON list in SPUtils under "search_history".
 */
package cn.dradetec.user.ui.home.fragment;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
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
import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.TypeAdapter;
import cn.dradetec.user.adapter.TypeItem;
import cn.dradetec.user.adapter.beans.ClassPinPaiBean;
import cn.dradetec.user.adapter.beans.SearchFilterBean;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.SearchResultContract;
import cn.dradetec.user.model.bean.AllGoodsBean;
import cn.dradetec.user.model.bean.SearchLabelBean;
import cn.dradetec.user.model.bean.SearchResultFilterBean;
import cn.dradetec.user.model.bean.SearchResultStoreBean;
import cn.dradetec.user.presenter.SearchResultPresenter;
import cn.dradetec.user.ui.goods.GoodsDetailsFragment;
import cn.dradetec.user.ui.goods.StoreFragment;
import cn.dradetec.user.util.Animator;
import cn.dradetec.user.util.LogUtil;
import cn.dradetec.user.util.SPUtils;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.DesignTextView;
import cn.dradetec.user.widget.StarLinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class SearchResultFragment extends BaseFragment<SearchResultPresenter> implements SearchResultContract.ResponseView {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rl_list_content)
    View rl_list_content;
    @BindView(R.id.tv_search_store)
    DesignTextView tv_search_store;
    @BindView(R.id.tv_search_product)
    DesignTextView tv_search_product;
    @BindView(R.id.rv_product_store)
    RecyclerView rv_product_store;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.view_empty_goods)
    View view_empty_goods;
    @BindView(R.id.ll_common_sort)
    View ll_common_sort;
    @BindView(R.id.tv_common_sort)
    TextView tv_common_sort;
    @BindView(R.id.ll_price_sort)
    View ll_price_sort;
    @BindView(R.id.iv_price_sort)
    ImageView iv_price_sort;
    @BindView(R.id.tv_price_sort)
    TextView tv_price_sort;
    @BindView(R.id.ll_sales_sort)
    View ll_sales_sort;
    @BindView(R.id.iv_sales_sort)
    ImageView iv_sales_sort;
    @BindView(R.id.tv_sales_sort)
    TextView tv_sales_sort;
    @BindView(R.id.ll_distance_sort)
    View ll_distance_sort;
    @BindView(R.id.iv_distance_sort)
    ImageView iv_distance_sort;
    @BindView(R.id.tv_distance_sort)
    TextView tv_distance_sort;
    @BindView(R.id.ll_screen_sort)
    View ll_screen_sort;
    @BindView(R.id.iv_screen_sort)
    ImageView iv_screen_sort;
    @BindView(R.id.tv_screen_sort)
    TextView tv_screen_sort;
    @BindView(R.id.ly_goods_or_store)
    LinearLayout ly_goods_or_store;
    @BindView(R.id.v_background_mask)
    View v_background_mask;
    @BindView(R.id.rl_screen)
    View rl_screen;
    @BindView(R.id.rl_screen_content)
    View rl_screen_content;
    @BindView(R.id.rv_screen_details)
    RecyclerView rv_screen_details;

    /**
     * Coordinates are kept as strings, replaced by newInstance and passed unchanged to both the
     * goods query and the store query.
     */
    private String lng = "0.0000";
    private String lat = "0.0000";

    private String keyword;

    /**
     * One-based page number. Every new query action resets it to 1 and onLoadMore increments it.
     * Callbacks read page == 1 to choose between finishRefresh and finishLoadMore, and between
     * replacing and appending the list.
     */
    private int page = 1;
    /**
     * Page size, sent as a string together with page.
     */
    private String limit = "20";
    private String category_id = "";//分类
    private String brand_id = "";//品牌
    /**
     * The code uses these sort keys: "" for the default order, "goods_price", "sale" and
     * "distance". sort_type is "", "desc" or "asc".
     */
    private String sort_key = "";//排序关键字
    private String sort_type = "";//排序类型
    /**
     * When this is non-empty, getGoodsList_done hides the filter button and the goods/store
     * toggle. It is sent only with goods queries.
     */
    private String shop_id = "";

    /**
     * Selects goods mode or store mode. The adapter, the padding decoration and the callbacks all
     * read it, so it must be switched before the list is reloaded.
     */
    private boolean isSearchProduct = true;

    private TypeAdapter<SearchFilterBean> screenAdapter = new TypeAdapter<>();

    private ArrayList<ClassPinPaiBean> pinPaiBeanList = new ArrayList<>();

    private List<AllGoodsBean.GoodsItem> productList = new ArrayList<>();//商品数据
    private List<SearchResultStoreBean.Store> storeList = new ArrayList<>();//店铺数据

    /**
     * One adapter serves both lists. getItemCount and onBindViewHolder pick the list through
     * isSearchProduct.
     */
    private PuAdapter productAdapter;
    /**
     * Sections shown in the filter panel. When this list is non-empty, the filter button opens the
     * panel without fetching.
     */
    private ArrayList<SearchFilterBean> screenBeanList = new ArrayList<>();
    /**
     * Holds the current filter selections. Each attribute id maps to a HashSet of chosen value
     * ids, and "price" maps to a min/max map. Gson turns it into the goods query condition, e.g.
     * {"12":["34"],"price":{"min":"10","max":"50"}}.
     */
    private HashMap<String, Object> screenMap = new HashMap<>();

    /**
     * Copies the four values straight into fields. Note that lat comes before lng in the parameter
     * list.
     */
    public static SearchResultFragment newInstance(String lat, String lng, String keyword, String shop_id) {
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.lng = lng;
        fragment.lat = lat;
        fragment.keyword = keyword;
        fragment.shop_id = shop_id;
        return fragment;
    }

    /**
     * Wires up the search box, the refresh layout and the list. It then starts the first goods
     * query and a filter-list request of type 0 with showScreen false, so the panel is filled but
     * not opened.
     */
    @Override
    protected void initEventAndData() {

        et_search.setText(Utils.getNotNull(keyword));

        // When the keyword is valid, it is saved to history and the list reloads from page 1,
        // keeping the current sort and filters. Otherwise the box is cleared. Returning false
        // leaves the event unconsumed.
        et_search.setOnEditorActionListener((v, actionId, event) -> {

            String keyword = v.getText().toString();

            if (Utils.isValidString(keyword)) {
                SearchLabelBean labelBean = new SearchLabelBean();
                labelBean.setKeyword(keyword);
                addSearchKeywordToHistory(labelBean);

                // The lambda's local keyword shadows the field, so this. is needed to store it.
                this.keyword = keyword;
                page = 1;

                get_product_by_category_id();

                Utils.hideSoftInput(getContext(), et_search);
            } else {
                et_search.setText("");
            }
            return false;
        });


        smart_refresh.setRefreshHeader(new ClassicsHeader(mActivity));
        ClassicsFooter classicsFooter = new ClassicsFooter(mActivity);
        // A finish duration of 0 removes the footer as soon as a load-more ends.
        classicsFooter.setFinishDuration(0);
        smart_refresh.setRefreshFooter(classicsFooter);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                get_product_by_category_id();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                get_product_by_category_id();
            }
        });

        // Created here, before any data arrives. getGoodsList_done adds it to the list and
        // getStoreList_done removes it.
        paddingDecoration = new PaddingDecoration();

        productAdapter = new PuAdapter();
        // Two vertical spans. In store mode, items are marked full span so each store takes the
        // whole width.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_product_store.setLayoutManager(manager);
        rv_product_store.setAdapter(productAdapter);

        get_product_by_category_id();

        mPresenter.getFilterList_(Utils.getNotNull(category_id), Utils.getNotNull(brand_id), "all", 0, false);
    }

    @OnClick({R.id.img_back, R.id.ll_common_sort, R.id.ll_price_sort,
            R.id.ll_distance_sort, R.id.ll_sales_sort, R.id.ll_screen_sort,
            R.id.tv_reset, R.id.tv_confirm,
            R.id.tv_search_product, R.id.tv_search_store, R.id.v_background_mask})
    public void onViewClicked(View view) {
        // Colors for the selected and unselected states of the goods/store toggle.
        int productStoreBgColor = getResources().getColor(R.color.transparent);
        int productStoreBgColor_selected = getResources().getColor(R.color.app_red);
        int productStoreRedNormalColor = getResources().getColor(R.color.text_sub2);
        int productStoreRedSelectedColor = getResources().getColor(R.color.white);

        switch (view.getId()) {
            case R.id.img_back:
                mActivity.onBackPressed();
                break;
            case R.id.ll_common_sort:
                page = 1;
                sort_key = "";
                sort_type = "";
                setSortStatus();

                get_product_by_category_id();
                break;
            case R.id.ll_price_sort:
                page = 1;
                // Tapping the active price sort flips the direction; tapping it while another key
                // is active starts at "desc". Example: three taps on price give desc, asc, desc.
                // The sales and distance cases below work the same way.
                if ("goods_price".equals(sort_key)) {
                    sort_type = "desc".equals(sort_type) ? "asc" : "desc";
                } else {
                    sort_type = "desc";
                }
                sort_key = "goods_price";
                setSortStatus();

                get_product_by_category_id();
                break;
            case R.id.ll_sales_sort:
                page = 1;
                if ("sale".equals(sort_key)) {
                    sort_type = "desc".equals(sort_type) ? "asc" : "desc";
                } else {
                    sort_type = "desc";
                }
                sort_key = "sale";
                setSortStatus();

                get_product_by_category_id();
                break;
            case R.id.ll_distance_sort:
                page = 1;
                if ("distance".equals(sort_key)) {
                    sort_type = "desc".equals(sort_type) ? "asc" : "desc";
                } else {
                    sort_type = "desc";
                }
                sort_key = "distance";
                setSortStatus();

                get_product_by_category_id();
                break;
            case R.id.ll_screen_sort:
                // Filters that are already loaded open straight away. Otherwise they are fetched
                // with showScreen true, and getFilterList_done opens the panel when the data
                // arrives.
                if (screenBeanList != null && !screenBeanList.isEmpty()) {

                    showScreen();

                } else {
                    mPresenter.getFilterList_(Utils.getNotNull(category_id), Utils.getNotNull(brand_id), "all", 0, true);
                }
                break;
            // Confirm does not query by itself, because each filter pick already reloaded the
            // list. Hiding the panel also refreshes the sort and filter indicators.
            case R.id.tv_confirm:
            case R.id.v_background_mask:
                hideScreen();
                break;
            case R.id.tv_reset:
                // clearScreen also resets category_id and brand_id, so the reload runs with no
                // filters at all.
                clearScreen();
                page = 1;
                get_product_by_category_id();
                break;
            case R.id.tv_search_product:
                // Switching to goods hides distance sorting, resets sort and filters, and reloads.
                if (!isSearchProduct) {
                    isSearchProduct = true;
                    tv_search_product.setTextColor(productStoreRedSelectedColor);
                    tv_search_product.setBackgroundColor(productStoreBgColor_selected);
                    tv_search_store.setTextColor(productStoreRedNormalColor);
                    tv_search_store.setBackgroundColor(productStoreBgColor);
                    setVisibility(ll_price_sort, View.VISIBLE);
                    setVisibility(ll_sales_sort, View.VISIBLE);
                    setVisibility(ll_screen_sort, View.VISIBLE);
                    setVisibility(ll_distance_sort, View.GONE);

                    page = 1;
                    sort_key = "";
                    sort_type = "";
                    setSortStatus();

                    clearScreen();

                    get_product_by_category_id();
                }
                break;
            case R.id.tv_search_store:
                // Store mode shows only distance sorting. Filters are left as they are, because
                // the store query does not send them.
                if (isSearchProduct) {
                    isSearchProduct = false;
                    tv_search_store.setTextColor(productStoreRedSelectedColor);
                    tv_search_store.setBackgroundColor(productStoreBgColor_selected);
                    tv_search_product.setTextColor(productStoreRedNormalColor);
                    tv_search_product.setBackgroundColor(productStoreBgColor);
                    setVisibility(ll_price_sort, View.GONE);
                    setVisibility(ll_sales_sort, View.GONE);
                    setVisibility(ll_screen_sort, View.GONE);
                    setVisibility(ll_distance_sort, View.VISIBLE);

                    page = 1;
                    sort_key = "";
                    sort_type = "";
                    setSortStatus();

                    get_product_by_category_id();
                }
                break;
        }
    }

    /**
     * First sets every sort label to grey with the default icon, then highlights the active key.
     * "desc" shows the bottom arrow and any other type shows the top arrow. The filter indicator
     * turns red when screenMap has entries or a category is chosen.
     */
    private void setSortStatus() {
        int color_sub = getResources().getColor(R.color.text_sub);
        int color_red = getResources().getColor(R.color.app_red);
        tv_common_sort.setTextColor(color_sub);
        tv_price_sort.setTextColor(color_sub);
        tv_sales_sort.setTextColor(color_sub);
        tv_distance_sort.setTextColor(color_sub);
        iv_price_sort.setImageResource(R.mipmap.src_sort_default);
        iv_sales_sort.setImageResource(R.mipmap.src_sort_default);
        iv_distance_sort.setImageResource(R.mipmap.src_sort_default);

        if ("".equals(sort_key)) {
            tv_common_sort.setTextColor(color_red);
        } else if ("goods_price".equals(sort_key)) {
            tv_price_sort.setTextColor(color_red);
            if ("desc".equals(sort_type)) {
                iv_price_sort.setImageResource(R.mipmap.src_sort_bottom);
            } else {
                iv_price_sort.setImageResource(R.mipmap.src_sort_top);
            }
        } else if ("sale".equals(sort_key)) {
            tv_sales_sort.setTextColor(color_red);
            if ("desc".equals(sort_type)) {
                iv_sales_sort.setImageResource(R.mipmap.src_sort_bottom);
            } else {
                iv_sales_sort.setImageResource(R.mipmap.src_sort_top);
            }
        } else if ("distance".equals(sort_key)) {
            tv_distance_sort.setTextColor(color_red);
            if ("desc".equals(sort_type)) {
                iv_distance_sort.setImageResource(R.mipmap.src_sort_bottom);
            } else {
                iv_distance_sort.setImageResource(R.mipmap.src_sort_top);
            }
        }

        LogUtil.e("screenMap.size。。。" + screenMap.size());
        if (screenMap.size() > 0 || Utils.isValidString(category_id)) {
            tv_screen_sort.setTextColor(color_red);
            iv_screen_sort.setImageResource(R.mipmap.src_screen_selected);
        } else {
            tv_screen_sort.setTextColor(color_sub);
            iv_screen_sort.setImageResource(R.mipmap.src_screen_normal);
        }
    }

    /**
     * Recomputes current_search_cond before every goods query so that replies for older conditions
     * can be told apart. The store query sends only location, sort, keyword and paging.
     */
    private void get_product_by_category_id() {
        if (isSearchProduct) {
            current_search_cond = getScreenJsonString();

            mPresenter.getGoodsList_(lng, lat, sort_key, sort_type, keyword, Utils.getNotNull(category_id), current_search_cond, shop_id, page + "", limit);
        } else {
            mPresenter.getStoreList_(lng, lat, sort_key, sort_type, keyword, page + "", limit);
        }
    }

    private String getScreenJsonString() {
        return new Gson().toJson(screenMap);
    }

    /**
     * Stores min and max when either differs from the saved pair; null and missing values are
     * normalized through Utils.getNotNull before comparing. A change reloads page 1. When both
     * values read as zero through Utils.toFloat, the "price" entry is dropped, so the next call
     * starts a new map.
     */
    private void setScreenPrice(String min, String max) {
        boolean isChanged = false;
        Object o = screenMap.get("price");

        if (o == null) {
            o = new HashMap<String, String>();
            screenMap.put("price", o);
        }

        // Unchecked cast. It relies on "price" always holding a String-to-String HashMap, which
        // only this method and setScreen create or inspect.
        HashMap<String, String> map = (HashMap<String, String>) o;
        String min_r = map.get("min");
        String max_r = map.get("max");

        if (!Utils.getNotNull(min_r).equals(Utils.getNotNull(min)) || !Utils.getNotNull(max_r).equals(Utils.getNotNull(max))) {
            map.put("min", min);
            map.put("max", max);
            isChanged = true;
        }

        if (Utils.toFloat(min) == 0 && Utils.toFloat(max) == 0) {
            screenMap.remove("price");
        }

        if (isChanged) {
            current_search_cond = getScreenJsonString();
            page = 1;
            get_product_by_category_id();
        }
    }

    /**
     * The panel must be visible before the 300 ms mask fade and the 300 ms content translate
     * between App.SCREEN_WIDTH and Utils.getScreenPx(65) can be seen.
     */
    private void showScreen() {
        setVisibility(rl_screen, View.VISIBLE);

        Animator.alpha(v_background_mask, 0.0f, 1f, 300);
        Animator.translate(rl_screen_content, App.SCREEN_WIDTH, Utils.getScreenPx(65), 0, 0, 300);
    }

    /**
     * Time of the last accepted hide. Calls that come within 500 ms of it are ignored, e.g.
     * tapping confirm and then the mask in quick succession.
     */
    private long lastHideMillis = 0;

    private void hideScreen() {
        if (System.currentTimeMillis() - lastHideMillis < 500) {
            return;
        }
        lastHideMillis = System.currentTimeMillis();
        // The panel is set GONE only in onAnimationEnd, so it stays on screen while the fade and
        // slide run.
        ObjectAnimator animator = Animator.alpha(v_background_mask, 1.0f, 0.0f, 300);
        Animator.translate(rl_screen_content, Utils.getScreenPx(65), App.SCREEN_WIDTH, 0, 0, 300);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                setVisibility(rl_screen, View.GONE);

            }
        });

        Utils.hideSoftInput(getContext(), rl_screen);

        // Brings the sort and filter indicators in line with the selections made while the panel
        // was open.
        setSortStatus();
    }

    /**
     * Adds or removes one value id in the set kept under the attribute id, and drops sets that
     * become empty so the JSON holds no empty arrays. It also drops a price entry whose bounds are
     * both zero. It does not query by itself. Keys other than "price" must hold HashSets.
     */
    private void setScreen(String id, String attrId, boolean isAdd) {
        Object o = screenMap.get(id);
        if (o == null) {
            o = new HashSet<String>();
            screenMap.put(id, o);
        }
        if (isAdd) {
            ((HashSet<String>) o).add(attrId);
        } else {
            ((HashSet<String>) o).remove(attrId);
        }
        if (((HashSet<String>) o).isEmpty()) {
            screenMap.remove(id);
        }

        Object o1 = screenMap.get("price");
        if (o1 != null) {
            HashMap<String, String> map = (HashMap<String, String>) o1;
            String min_r = map.get("min");
            String max_r = map.get("max");
            if (Utils.toFloat(min_r) == 0 && Utils.toFloat(max_r) == 0) {
                screenMap.remove("price");
            }
        }
    }

    /**
     * category_id and brand_id are cleared before the early return. When no sections are loaded,
     * screenMap and the indicator are left unchanged.
     */
    private void clearScreen() {
        category_id = "";
        brand_id = "";
        if (screenBeanList == null || screenBeanList.isEmpty()) {
            return;
        }
        screenMap.clear();
        for (int i = 0, size = screenBeanList.size(); i < size; i++) {
            // Calls reset() on each section bean so the panel redraws without selections.
            screenBeanList.get(i).reset();
        }
        screenAdapter.notifyDataSetChanged();

        iv_screen_sort.setImageResource(R.mipmap.src_screen_normal);
        tv_screen_sort.setTextColor(getResources().getColor(R.color.text_sub));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    //商品数据
    @Override
    public void getGoodsList_done(AllGoodsBean goodsBean, String search_cond) {

        // Inside a single shop, filters and the goods/store toggle are hidden.
        if (shop_id != null && !shop_id.isEmpty()) {
            ll_screen_sort.setVisibility(View.GONE);
            ly_goods_or_store.setVisibility(View.GONE);
        } else {
            ll_screen_sort.setVisibility(View.VISIBLE);
            ly_goods_or_store.setVisibility(View.VISIBLE);
        }

        if (page == 1) {
            smart_refresh.finishRefresh();
        } else {
            smart_refresh.finishLoadMore();
        }

        if (current_search_cond == search_cond && isSearchProduct) {
            if (goodsBean == null || goodsBean.getList() == null || goodsBean.getList().getData() == null || goodsBean.getList().getData().isEmpty()) {
                onProductEmpty();
            } else {
                if (paddingDecoration != null) {
                    rv_product_store.addItemDecoration(paddingDecoration);
                }
                setVisibility(rv_product_store, View.VISIBLE);

                setVisibility(view_empty_goods, View.GONE);

                AllGoodsBean.AllList list = goodsBean.getList();
                // Load-more is turned off on the last page. For example, current_page 3 with
                // last_page 3 disables it.
                if (Utils.toInt(list.getCurrent_page()) == Utils.toInt(list.getLast_page())) {
                    smart_refresh.setEnableLoadMore(false);
                } else {
                    smart_refresh.setEnableLoadMore(true);
                }
                // Clears stale store data because the adapter now reads productList.
                storeList.clear();
                // Insertion start for appended pages. For example, 20 items on screen plus 20 new
                // ones are inserted at 20 with a count of 20. On page 1 the list is cleared and
                // the start becomes 0.
                int size = productList.size();
                if (page == 1) {
                    smoothMoveToPosition(rv_product_store, 0, 0);
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                    size = 0;
                }
                productList.addAll(goodsBean.getList().getData());
                productAdapter.notifyItemRangeInserted(size, goodsBean.getList().getData().size());
            }
        }
    }

    //店铺数据
    @Override
    public void getStoreList_done(SearchResultStoreBean data_) {

        if (page == 1) {
            smart_refresh.finishRefresh();
        } else {
            smart_refresh.finishLoadMore();
        }

        if (isSearchProduct) {
            return;
        }
        if (data_ == null || data_.getList() == null || data_.getList().isEmpty()) {
            onProductEmpty();
        } else {
            if (paddingDecoration != null) {
                // The goods grid padding is removed because store cards set their own padding in
                // onBindViewHolder.
                rv_product_store.removeItemDecoration(paddingDecoration);
            }
            smart_refresh.setEnableLoadMore(true);

            setVisibility(rv_product_store, View.VISIBLE);
            setVisibility(view_empty_goods, View.GONE);
            // Clears goods data because the adapter now reads storeList.
            productList.clear();
            List<SearchResultStoreBean.Store> list = data_.getList();
            int size = storeList.size();
            if (page == 1) {
                smoothMoveToPosition(rv_product_store, 0, 0);
                storeList.clear();
                productAdapter.notifyDataSetChanged();
                size = 0;
            }

            storeList.addAll(list);
            productAdapter.notifyItemRangeInserted(size, list.size());
        }
    }

    //判断是不是最新的搜索
    private String current_search_cond;

    /**
     * Stops the indicator, then shows the empty state only if the failed request was the latest
     * goods condition, compared by reference.
     */
    @Override
    public void getGoodsList_error(String search_cond) {
        if (page == 1) {
            smart_refresh.finishRefresh();
        } else {
            smart_refresh.finishLoadMore();
        }
        if (current_search_cond != search_cond) {
            return;
        }
        onProductEmpty();
    }

    /**
     * An empty first page clears the goods, hides the list and shows the empty view. An empty
     * later page only turns off load-more and keeps what is already shown.
     */
    private void onProductEmpty() {
        if (page == 1) {
            page = 1;
            productList.clear();
            productAdapter.notifyDataSetChanged();
            smart_refresh.setEnableLoadMore(false);

            setVisibility(rv_product_store, View.GONE);
            setVisibility(view_empty_goods, View.VISIBLE);
        } else {
            smart_refresh.setEnableLoadMore(false);
        }
    }

    //分类品牌数据
    private SearchFilterBean brandFilterBean;
    /**
     * Cached sections, kept across calls so a reply can reuse a section it does not rebuild.
     */
    private SearchFilterBean categoryFilterBean;

    @Override
    public void getFilterList_done(SearchResultFilterBean filterBean, int type, boolean showScreen) {
        if (filterBean == null) {
            return;
        }

        screenBeanList.clear();

        if (type == 0 || type == 2) {
            screenMap.clear();
            List<SearchResultFilterBean.Brand> brandList = filterBean.getBrand();
            if (brandList != null && !brandList.isEmpty()) {
                SearchFilterBean brandBean = new SearchFilterBean();
                brandBean.setId("brand");
                brandBean.setText("品牌");
                // Brands are copied into attribute Values objects so every section can be rendered
                // and clicked the same way. Their section id is "brand".
                List<SearchResultFilterBean.Attributes.Values> value_list = new ArrayList<>();
                for (int i = 0, size = brandList.size(); i < size; i++) {
                    SearchResultFilterBean.Brand brandItem = brandList.get(i);

                    SearchResultFilterBean.Attributes.Values value = new SearchResultFilterBean.Attributes.Values();
                    value_list.add(value);

                    value.setId(brandItem.getId());
                    value.setPid(brandItem.getPid());
                    value.setText(brandItem.getText());

                }
                brandBean.setValues(value_list);
                brandFilterBean = brandBean;
            } else {
                brandFilterBean = null;
            }
        }

        if (type == 0) {
            screenMap.clear();
            List<SearchResultFilterBean.Category> category = filterBean.getCategory();
            if (category != null && !category.isEmpty()) {
                SearchFilterBean categoryBean = new SearchFilterBean();
                categoryBean.setId("category");
                categoryBean.setText("分类");
                List<SearchResultFilterBean.Attributes.Values> value_list = new ArrayList<>();
                for (int i = 0, size = category.size(); i < size; i++) {
                    SearchResultFilterBean.Category categoryItem = category.get(i);
                    SearchResultFilterBean.Attributes.Values value = new SearchResultFilterBean.Attributes.Values();
                    value_list.add(value);

                    value.setId(categoryItem.getId());
                    value.setPid(categoryItem.getPid());
                    value.setText(categoryItem.getText());
                }
                categoryBean.setValues(value_list);
                categoryFilterBean = categoryBean;
            } else {
                categoryFilterBean = null;
            }
        }

        if (brandFilterBean != null) {
            screenBeanList.add(brandFilterBean);
        }
        if (categoryFilterBean != null) {
            screenBeanList.add(categoryFilterBean);
        }

        List<SearchResultFilterBean.Attributes> attributes = filterBean.getAttributes();
        if (attributes != null && !attributes.isEmpty()) {
            for (int i = 0, size = attributes.size(); i < size; i++) {
                SearchResultFilterBean.Attributes attItem = attributes.get(i);
                SearchFilterBean searchFilterBean = new SearchFilterBean();
                searchFilterBean.setId(attItem.getId());
                searchFilterBean.setText(attItem.getText());

                List<SearchResultFilterBean.Attributes.Values> values = attItem.getValues();

                // A value with no valid pid takes its attribute's id as pid, so setScreen files
                // the pick under that attribute. values is expected to be non-null.
                for (int j = 0, size2 = values.size(); j < size2; j++) {
                    SearchResultFilterBean.Attributes.Values values_ = values.get(j);
                    if (!Utils.isValidString(values_.getPid())) {
                        values_.setPid(attItem.getId());
                    }
                }
                searchFilterBean.setValues(values);

                screenBeanList.add(searchFilterBean);
            }
        }

        // An empty SearchFilterBean is always appended as the last row of the panel.
        screenBeanList.add(new SearchFilterBean());
        screenMap.remove("delivery");
        screenAdapter.setDataList(screenBeanList);
        // The layout manager and adapter are attached only once. Later replies only notify the
        // adapter.
        if (rv_screen_details.getAdapter() == null) {
            rv_screen_details.setLayoutManager(new LinearLayoutManager(mContext));
            rv_screen_details.setAdapter(screenAdapter);
        } else {
            screenAdapter.notifyDataSetChanged();
        }

        // The bind listener is set again on every reply. Each click handler captures the bean
        // bound at that moment.
        screenAdapter.setOnItemBindListener(new TypeAdapter.OnItemBindListener() {

            @Override
            public void onItemBind(View view, BaseBean bean1, int position) {
                SearchFilterBean classScreenBean = (SearchFilterBean) bean1;
                int itemViewType = classScreenBean.getItemViewType(position);
                if (itemViewType == SearchFilterBean.TYPE_NORMAL) {
                    view.findViewById(R.id.ll_unfold_or_not).setOnClickListener(v -> {
                        classScreenBean.setFolded(!classScreenBean.isFolded());
                        screenAdapter.notifyDataSetChanged();
                    });

                    ((TypeItem) view).setOnChildClickListener(new TypeItem.OnChildClickListener() {
                        @Override
                        public void onChildClick(View v, Object tag) {
                            // Brand and category picks clear all other filters and re-fetch the
                            // filter list with the new ids. Any other pick just toggles its value.
                            // Every pick with a tag then reloads page 1.
                            boolean isBrand = "brand".equals(classScreenBean.getId());
                            boolean isCategory = "category".equals(classScreenBean.getId());
                            // The "delivery" section has its whole entry dropped before the pick
                            // is applied, so a value added under that key replaces any earlier
                            // one.
                            if ("delivery".equals(classScreenBean.getId())) {
                                screenMap.remove(classScreenBean.getId());
                            }

                            screenAdapter.notifyDataSetChanged();
                            //查询
                            if (tag != null) {
                                SearchResultFilterBean.Attributes.Values values = (SearchResultFilterBean.Attributes.Values) tag;
                                if (isBrand) {
                                    screenMap.clear();
                                    // The brand is recorded in screenMap under the brand value's
                                    // pid and also kept in brand_id for the filter request.
                                    setScreen(values.getPid(), values.getId(), values.isAdd());
                                    brand_id = values.isAdd() ? values.getId() : "";
                                    mPresenter.getFilterList_(Utils.getNotNull(category_id), Utils.getNotNull(brand_id), "all", 1, true);
                                } else if (isCategory) {
                                    screenMap.clear();
                                    brand_id = "";
                                    category_id = values.isAdd() ? values.getId() : "";
                                    mPresenter.getFilterList_(Utils.getNotNull(category_id), Utils.getNotNull(brand_id), "all", 2, true);
                                } else {
                                    setScreen(values.getPid(), values.getId(), values.isAdd());
                                }
                                page = 1;
                                get_product_by_category_id();
                            }
                        }
                    });

                } else if (itemViewType == SearchFilterBean.TYPE_PRICE) {
                    // Moves the watchers from the previously bound price boxes to the current
                    // ones, so only one pair reports edits and no box carries a duplicate watcher.
                    EditText et_price_min = view.findViewById(R.id.et_price_min);
                    EditText et_price_max = view.findViewById(R.id.et_price_max);
                    if (m_et_price_min != null) {
                        m_et_price_min.removeTextChangedListener(priceMinWatcher);
                    }
                    m_et_price_min = et_price_min;
                    m_et_price_min.addTextChangedListener(priceMinWatcher);
                    if (m_et_price_max != null) {
                        m_et_price_max.removeTextChangedListener(priceMaxWatcher);
                    }
                    m_et_price_max = et_price_max;
                    m_et_price_max.addTextChangedListener(priceMaxWatcher);
                }
            }
        });

        if (showScreen && rl_screen.getVisibility() == View.GONE) {
            showScreen();
        }
    }

    /**
     * The price boxes bound most recently. Both watchers read them together.
     */
    private EditText m_et_price_min;
    private EditText m_et_price_max;
    private TextWatcher priceMinWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (m_et_price_min == null || m_et_price_max == null) {
                return;
            }
            setScreenPrice(m_et_price_min.getText().toString(), m_et_price_max.getText().toString());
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
            if (m_et_price_min == null || m_et_price_max == null) {
                return;
            }
            setScreenPrice(m_et_price_min.getText().toString(), m_et_price_max.getText().toString());
        }
    };

    /**
     * Set before a jump scroll. The drawing-order callback then runs one more alignment pass after
     * the relayout.
     */
    private boolean mShouldScroll = false;

    /**
     * Scrolls so that position sits offset pixels below the top. A target before or after the
     * visible range first jumps with scrollToPosition, then repeats once from the drawing
     * callback. A visible target is aligned with scrollBy(top - offset); for example, top 120 with
     * offset 0 scrolls by 120. With no children it does nothing.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position, final int offset) {
        if (mRecyclerView == null || mRecyclerView.getChildCount() < 1) {
            return;
        }
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            mShouldScroll = true;
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.getLayoutManager().scrollToPosition(position);
            // 重新布局后在绘制回调中再次定位
            mRecyclerView.setChildDrawingOrderCallback(new RecyclerView.ChildDrawingOrderCallback() {
                @Override
                public int onGetChildDrawingOrder(int childCount, int i) {
                    // Runs when the last child is asked for its order, i.e. once per draw pass
                    // after the relayout. Returning i keeps the default drawing order.
                    if (mShouldScroll && childCount == i + 1) {
                        mShouldScroll = false;
                        smoothMoveToPosition(mRecyclerView, position, offset);
                    }
                    return i;
                }
            });
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见项和最后一个可见项之间
            for (int i = 0, childCount = mRecyclerView.getChildCount(); i < childCount; i++) {
                View childAt = mRecyclerView.getChildAt(i);
                if (mRecyclerView.getChildLayoutPosition(childAt) == position) {
                    int top = childAt.getTop();
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerView.scrollBy(0, top - offset);
                        }
                    });
                    return;
                }
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mShouldScroll = true;
            mRecyclerView.getLayoutManager().scrollToPosition(position);
            // 重新布局后在绘制回调中再次定位
            mRecyclerView.setChildDrawingOrderCallback(new RecyclerView.ChildDrawingOrderCallback() {
                @Override
                public int onGetChildDrawingOrder(int childCount, int i) {
                    if (mShouldScroll && childCount == i + 1) {
                        mShouldScroll = false;
                        smoothMoveToPosition(mRecyclerView, position, offset);
                    }
                    return i;
                }
            });
        }
    }

    //保存搜索记录
    private void addSearchKeywordToHistory(SearchLabelBean keywordBean) {
        if (keywordBean == null) {
            return;
        }
        List<SearchLabelBean> list = getSearchHistory();
        // With no saved history, a new list holding only this keyword is written.
        if (list == null) {
            list = new ArrayList<>();
            list.add(keywordBean);
            SPUtils.getInstance().put("search_history", new Gson().toJson(list));
            LogUtil.e("172...");
            return;
        }

        while (list.size() > 50) {
            list.remove(list.size() - 1);
        }

        // Walks backwards so that removals do not shift indexes that are still to be checked.
        for (int i = list.size() - 1; i >= 0; i--) {
            SearchLabelBean inBean = list.get(i);
            String s1 = Utils.getNotNull(keywordBean.getKeyword());
            String s2 = Utils.getNotNull(inBean.getKeyword());
            if (!"".equals(s1) && s1.equals(s2)) {
                list.remove(i);
            }
        }

        list.add(0, keywordBean);

        SPUtils.getInstance().put("search_history", new Gson().toJson(list));

        LogUtil.e("190...");
    }


    /**
     * Returns null when nothing is stored. If the stored JSON is not an array, it returns an empty
     * list; otherwise each element is parsed into a SearchLabelBean.
     */
    private List<SearchLabelBean> getSearchHistory() {
        String history = SPUtils.getInstance().getString("search_history");
        LogUtil.e("search_history..." + history);
        if ("".equals(history)) {
            return null;
        }
        Gson gson = new Gson();

        List<SearchLabelBean> list = new ArrayList<>();

        JsonElement jsonElement = gson.fromJson(history, JsonElement.class);
        if (jsonElement instanceof JsonArray) {
            JsonArray array = (JsonArray) jsonElement;

            for (int i = 0, size = array.size(); i < size; i++) {
                list.add(gson.fromJson(array.get(i), SearchLabelBean.class));
            }
        }
        LogUtil.e("209..." + list.size());
        return list;
    }

    private PaddingDecoration paddingDecoration;

    /**
     * Spaces goods cards by setting the item view's own padding instead of outRect. Both columns
     * get a bottom of 2×padding. The even span gets left 2×padding and right padding, the odd span
     * the reverse. The first row (positions 0 and 1) also gets a top of 2×padding.
     */
    private class PaddingDecoration extends RecyclerView.ItemDecoration {
        private int padding = (int) Utils.getScreenPx(4.5f);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = params.getSpanIndex();

            int leftPaddingP = 0;
            int position = parent.getChildLayoutPosition(view);

            // Positions 0 and 1 form the first row of the two-column grid.
            if (position == 0 || position == 1) {
                leftPaddingP = padding * 2;
            }

            if (isSearchProduct) {
                if (spanIndex % 2 == 0) {
                    int left = padding * 2;
                    int rgt = padding;
                    int btm = padding * 2;
                    view.setPadding(left, leftPaddingP, rgt, btm);
                } else {
                    int left = padding;
                    int rgt = padding * 2;
                    int btm = padding * 2;
                    view.setPadding(left, leftPaddingP, rgt, btm);
                }
            } else {
                // Store branch: only the first card gets top padding, of Utils.getScreenPx(10).
                int p = (int) Utils.getScreenPx(10);
                if (position == 0) {
                    view.setPadding(0, p, 0, 0);
                } else {
                    view.setPadding(0, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Closes the keyboard when the fragment stops being visible.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Utils.hideSoftInput(getContext(), et_search);
    }

    /**
     * Every row inflates item_search_product, which contains both a product layout and a store
     * layout. The row shows one of them according to isSearchProduct and reads the matching list.
     */
    public class PuAdapter extends RecyclerView.Adapter<PuAdapter.ItemHolder> {

        class ItemHolder extends RecyclerView.ViewHolder {
            public View view;

            public ItemHolder(View itemView) {
                super(itemView);
                this.view = itemView;
            }
        }

        /**
         * There is only one view type, so holders are reused across modes. This is why binding
         * sets full span and visibility again each time.
         */
        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The item is inflated without a parent, so layout params are assigned explicitly.
            // Store rows span both columns.
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View itemView = getLayoutInflater().inflate(R.layout.item_search_product, null);
            if (isSearchProduct) {
                lp.setFullSpan(false);
            } else {
                lp.setFullSpan(true);
            }
            if (itemView != null) {
                itemView.setLayoutParams(lp);
            }

            ItemHolder viewHolder = new ItemHolder(itemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.src_placeholder_default)
                    .fallback(R.mipmap.src_placeholder_default)
                    .error(R.mipmap.src_placeholder_default);

            View v = holder.view;

            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();

            if (isSearchProduct) {
                layoutParams.setFullSpan(false);

                setVisibility(v.findViewById(R.id.ll_product_item), View.VISIBLE);
                setVisibility(v.findViewById(R.id.ll_store_item), View.GONE);

                ImageView iv_product = v.findViewById(R.id.iv_product);
                TextView tv_goods_title = v.findViewById(R.id.tv_goods_title);
                TextView tv_store_name = v.findViewById(R.id.tv_store_name);
                TextView tv_goods_price = v.findViewById(R.id.tv_goods_price);

                AllGoodsBean.GoodsItem goodsItem = productList.get(position);

                v.setOnClickListener(v1 -> {
                    // Opens goods details with the goods id and shop id as strings.
                    start(GoodsDetailsFragment.newInstance(String.valueOf(goodsItem.getGoods_id()), String.valueOf(goodsItem.getShop_id())));
                });

                Glide.with((Context) mContext).load(goodsItem.getImages())
                        .apply(options)
                        .into(iv_product);
                tv_goods_title.setText(goodsItem.getGoods_name());
                tv_store_name.setText(Utils.getNotNull(goodsItem.getShop_name()));
                tv_goods_price.setText(goodsItem.getGoods_price());

                View v_hsv_rebate = v.findViewById(R.id.hsv_rebate);

                LinearLayout ll_rebate_info = v.findViewById(R.id.ll_rebate_info);
                // Recycled rows keep their old labels, so they are cleared first. At most two
                // labels are shown.
                ll_rebate_info.removeAllViews();
                if (goodsItem.getLabels() == null || goodsItem.getLabels().isEmpty()) {
                    setVisibility(v_hsv_rebate, View.GONE);
                } else {
                    setVisibility(v_hsv_rebate, View.VISIBLE);

                    List<AllGoodsBean.GoodsItem.Labels> labels = goodsItem.getLabels();
                    int size = labels.size();
                    if (size > 2) {
                        size = 2;
                    }
                    for (int i = 0; i < size; i++) {
                        View li = LayoutInflater.from(mContext).inflate(R.layout.fragment_store_new_rebate, null);
                        ll_rebate_info.addView(li);

                        DesignTextView tv_rebate = li.findViewById(R.id.tv_rebate);
                        AllGoodsBean.GoodsItem.Labels label = labels.get(i);

                        // The label color must be a string that Color.parseColor accepts, e.g.
                        // "#FF0000".
                        int color = Color.parseColor(label.getColor());
                        tv_rebate.setStrokeColor(color);
                        tv_rebate.setTextColor(color);
                        tv_rebate.setText(Utils.getNotNull(label.getText()));
                    }

                }
            } else {
                layoutParams.setFullSpan(true);

                setVisibility(v.findViewById(R.id.ll_store_item), View.VISIBLE);
                setVisibility(v.findViewById(R.id.ll_product_item), View.GONE);

                // The first card gets padding p on all sides and the others have no top, so every
                // gap between cards equals p.
                int p = (int) Utils.getScreenPx(10);
                if (position == 0) {
                    v.setPadding(p, p, p, p);
                } else {
                    v.setPadding(p, 0, p, p);
                }

                ImageView iv_store_logo = v.findViewById(R.id.iv_store_logo);

                View ll_enter_shop = v.findViewById(R.id.ll_enter_shop);
                TextView tv_store_name = v.findViewById(R.id.tv_store_title);
                TextView tv_distance = v.findViewById(R.id.tv_distance);
                TextView tv_store_score = v.findViewById(R.id.tv_store_score);
                StarLinearLayout ll_fraction = v.findViewById(R.id.ll_fraction);
                LinearLayout ll_products = v.findViewById(R.id.ll_products);

                SearchResultStoreBean.Store storeItem = storeList.get(position);

                Glide.with((Context) mContext).load(Utils.getNotNull(storeItem.getLogo()))
                        .apply(options)
                        .into(iv_store_logo);

                ll_enter_shop.setOnClickListener(v1 -> {
                    start(StoreFragment.newInstance(Utils.getNotNull(storeItem.getId())));
                });
                // Tapping anywhere on the card acts like the enter-shop button.
                v.setOnClickListener(v1 -> ll_enter_shop.performClick());

                tv_store_name.setText(Utils.getNotNull(storeItem.getShop_name()));
                tv_distance.setText("约" + Utils.getNotNull(storeItem.getDistance()) + "km");
                // drawStar gets the score as an int through Utils.toInt. Any exception is caught
                // so the rest of the row still binds.
                try {
                    ll_fraction.drawStar(Utils.toInt(storeItem.getScore()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_store_score.setText(Utils.formatPrice(storeItem.getScore(), 1));

                List<SearchResultStoreBean.Store.Goods> goodsList = storeItem.getGoods();
                if (goodsList != null) {
                    int size = goodsList.size();//店铺商品item 的数量
                    int childCount = ll_products.getChildCount();

                    // Reuses thumbnail views. If the holder has 5 and the store has 3, views 3 and
                    // 4 are removed; if it has 1 and the store has 3, two are inflated.
                    if (childCount > size) {
                        ll_products.removeViews(size, childCount - size);
                    } else {
                        for (int i = childCount; i < size; i++) {
                            ll_products.addView(getLayoutInflater().inflate(R.layout.item_search_store_product_item, null));
                        }
                    }

                    //商品添加图片
                    for (int i = 0; i < size; i++) {
                        View childAt = ll_products.getChildAt(i);
                        ImageView iv_product = childAt.findViewById(R.id.iv_product);


                        SearchResultStoreBean.Store.Goods goods = goodsList.get(i);
                        Glide.with((Context) mContext)
                                .load(Utils.getNotNull(goods.getImages()))
                                .apply(options)
                                .into(iv_product);


                        iv_product.setOnClickListener(v1 -> {
                            // Opens goods details with an empty shop id, as the store's goods
                            // carry only a goods id here.
                            start(GoodsDetailsFragment.newInstance(Utils.getNotNull(goods.getGoods_id()), ""));
                        });
                    }
                } else {
                    ll_products.removeAllViews();
                }
            }
        }

        @Override
        public int getItemCount() {
            // The count follows the same mode flag the bind uses, so it must change together with
            // the list it selects.
            if (isSearchProduct) {
                return productList != null ? productList.size() : 0;
            }
            return storeList != null ? storeList.size() : 0;
        }
    }
}
