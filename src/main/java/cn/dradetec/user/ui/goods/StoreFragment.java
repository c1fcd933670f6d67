/*
 * Shows one store's screen: a header with the store's details, tabs that switch between a web home
 * page, a product panel and a web comment page, a category list, a paged goods list and a row of
 * recommended goods. initEventAndData wires the views and asks the presenter for the store detail;
 * shopDetail_done stores it and calls refreshData, which builds the tabs and requests the first
 * category's goods, and the presenter's replies come back through the *_done callbacks. Adding to
 * the cart goes through getSpec_, then getSpecValue_ with a spec dialog when the goods have specs,
 * then requestAddOrSub, with a Goods object carried along so each callback knows the shop, goods
 * and list row. EventBus carries cart counts and cart-button visibility between screens.
 */
package cn.dradetec.user.ui.goods;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.contract.StoreContract;
import cn.dradetec.user.model.bean.AddOrSubBean;
import cn.dradetec.user.model.bean.SpecBean;
import cn.dradetec.user.model.bean.SpecValueBean;
import cn.dradetec.user.model.bean.StoreGoodsBean;
import cn.dradetec.user.model.bean.StoreIndexBean;
import cn.dradetec.user.presenter.StorePresenter;
import cn.dradetec.user.ui.goods.adapter.CategoryTitleAdapter;
import cn.dradetec.user.ui.goods.adapter.StoreGoodsAdapter;
import cn.dradetec.user.ui.goods.adapter.StoreRecommendGoodsAdapter;
import cn.dradetec.user.ui.goods.adapter.StoreTitleAdapter;
import cn.dradetec.user.ui.goods.adapter.TitleOnclick;
import cn.dradetec.user.ui.goods.event.DisplayShopCarEvent;
import cn.dradetec.user.ui.goods.event.RefreshCarCount;
import cn.dradetec.user.ui.home.fragment.SearchFragment;
import cn.dradetec.user.ui.home.view.StoreLinearLayout;
import cn.dradetec.user.ui.other.SpecDialog;
import cn.dradetec.user.ui.shoppingcart.fragment.ShoppingCartFragment;
import cn.dradetec.user.util.DialogUtil;
import cn.dradetec.user.util.LoadingUtils;
import cn.dradetec.user.util.SystemUtil;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.util.TokenUtil;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.CustomToast;
import cn.dradetec.user.widget.DesignRelativeLayout;
import cn.dradetec.user.widget.RecycleViewDivider;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreFragment extends BaseFragment<StorePresenter> implements StoreContract.ResponseView {

    @BindView(R.id.img_store_icon)
    ImageView    img_store_icon;
    @BindView(R.id.img_pic_store)
    ImageView    img_pic_store;
    @BindView(R.id.rv_category)
    RecyclerView rv_category;
    @BindView(R.id.view_main)
    RecyclerView view_main;
    @BindView(R.id.img_goods_empty)
    ImageView        imgGoodsEmpty;
    @BindView(R.id.tv_monthly_sales)
    TextView         tv_monthly_sales;
    @BindView(R.id.tv_distance)
    TextView         tv_distance;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.iv_collect)
    ImageView        iv_collect;
    @BindView(R.id.img_back)
    ImageView        imgBack;
    @BindView(R.id.tv_store_title)
    TextView         tvStoreTitle;
    @BindView(R.id.rl_search)
    DesignRelativeLayout rl_search;
    @BindView(R.id.tv_store_score)
    TextView         tv_store_score;
    @BindView(R.id.tl_title)
    View             tl_title;
    @BindView(R.id.main_content)
    StoreLinearLayout main_content;
    @BindView(R.id.re_top_recommend)
    RecyclerView     re_top_recommend;
    @BindView(R.id.indicator)
    MagicIndicator   indicator;
    @BindView(R.id.re_shop_car)
    RelativeLayout   re_shop_car;
    @BindView(R.id.tv_shop_car)
    TextView         tvShopCar;

    @BindView(R.id.wv_index)
    BridgeWebView wv_index;
    @BindView(R.id.wv_comment)
    BridgeWebView wv_comment;
    @BindView(R.id.rl_bottom_product_parent)
    View          rl_bottom_product_parent;

    /**
     * This screen's own store detail (another store screen opened over it keeps its own); it is set
     * by shopDetail_done and cleared in onDestroyView. Handlers that read it assume the shop detail
     * has arrived.
     */
    public StoreIndexBean        storeBean;

    private       StoreRecommendGoodsAdapter storeRecommendGoodsAdapter = null;
    private       CategoryTitleAdapter       categoryTitleAdapter       = null;
    /**
     * Backing list handed to storeGoodsAdapter; getGoodsList_done changes it in place and then
     * notifies the adapter, so it must not be swapped for a new list.
     */
    private       List<StoreGoodsBean.Lists> listGoods                  = new ArrayList<>();
    private       StoreGoodsAdapter          storeGoodsAdapter          = null;
    /**
     * 1-based page of the goods list; it must be set before getGoodsList, because that call reads
     * it, and getGoodsList_done reads it to tell a refresh from a load-more.
     */
    private       int                        page                       = 1;
    /**
     * Page size passed with every goods-list request.
     */
    private       int                        limit                      = 20;
    /**
     * Category of the latest goods request, compared in getGoodsList_done to discard replies for a
     * category no longer selected.
     */
    private       String                     category_id_current;
    /**
     * Store id from newInstance, sent with the store-detail and goods-list requests and used as
     * the shop id for recommended goods.
     */
    private       String                     id                         = "";
    /**
     * Set to false on back and in onDestroy.
     */
    private       boolean                    offsetFag                  = true;
    private       int                        selectedLabelIndex         = 0;
    /**
     * Keeps the tab indicator's selection in step with the tab chosen in titleOnclick.
     */
    private       FragmentContainerHelper mFragmentContainerHelper;
    private       StoreTitleAdapter       titleAdapter;
    /**
     * Kept so a later spec-value reply can refresh the dialog while it is showing, instead of
     * opening a second one.
     */
    private       SpecDialog              specDialog;
    /**
     * Spec attributes from the last getSpec_done, needed again when the dialog is built or reset
     * in getSpecValue_done.
     */
    private       SpecBean                specBean;
    /**
     * Latest spec-value reply; the dialog's confirm reads it, so the added item gets the spec id
     * of the spec picked last.
     */
    private       SpecValueBean           mSpecValueBean;

    /**
     * Stores the store id on the new instance; the view setup sends it with the store-detail
     * request.
     */
    public static StoreFragment newInstance(String id) {
        StoreFragment fragment = new StoreFragment();
        fragment.id = id;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_new;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Checked first so that running the setup again does not make EventBus throw on a second
        // register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        main_content.setTitleView(tl_title);
        smart_refresh.setRefreshHeader(new ClassicsHeader(mActivity));
        ClassicsFooter footer = new ClassicsFooter(mActivity);
        // A finish duration of 0 lets the footer close at once when getGoodsList_done calls
        // finishLoadMore.
        footer.setFinishDuration(0);
        smart_refresh.setRefreshFooter(footer);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page of the same category; the reply is appended in
                // getGoodsList_done.
                page++;
                getGoodsList(category_id_current);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to page 1, so the reply replaces the whole list.
                page = 1;
                getGoodsList(category_id_current);
            }
        });

        storeRecommendGoodsAdapter = new StoreRecommendGoodsAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        re_top_recommend.setLayoutManager(linearLayoutManager);
        re_top_recommend.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, SystemUtil.dp2px(10), ContextCompat.getColor(mContext, R.color.color_white)));
        re_top_recommend.setAdapter(storeRecommendGoodsAdapter);

        storeRecommendGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            StoreIndexBean.RecommendGoods mRecommendGoods = (StoreIndexBean.RecommendGoods) adapter.getItem(position);
            // The recommended row opens goods details under this store's id.
            start(GoodsDetailsFragment.newInstance(mRecommendGoods.getGoods_id() + "", id));

        });

        storeRecommendGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.img_add) {
                StoreIndexBean.RecommendGoods  recommendGoods = (StoreIndexBean.RecommendGoods) adapter.getItem(position);
                // Position -1 marks a recommended item, so requestAddOrSubSuccess shows the toast
                // and count but leaves the main goods list rows alone.
                Goods goods = new Goods(id, recommendGoods.getGoods_id(), recommendGoods.getGoods_name(),
                        Utils.getNotNull(recommendGoods.getGoods_spec_id()), -1);
                mPresenter.getSpec_(recommendGoods.getGoods_id(), "", goods);
            }

        });

        categoryTitleAdapter = new CategoryTitleAdapter(null);
        rv_category.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_category.addItemDecoration(new RecycleViewDivider(mActivity,
                LinearLayoutManager.HORIZONTAL, SystemUtil.dp2px(0),
                ContextCompat.getColor(mActivity, R.color.color_f4)));
        rv_category.setAdapter(categoryTitleAdapter);
        categoryTitleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The page is reset before getGoodsList because that call reads it when it builds the
            // request.
            page = 1;
            StoreIndexBean.Category category = (StoreIndexBean.Category) adapter.getItem(position);
            getGoodsList(category.getId());
            categoryTitleAdapter.selectPosition(position);
        });

        storeGoodsAdapter = new StoreGoodsAdapter(listGoods);
        view_main.setLayoutManager(new LinearLayoutManager(mActivity));
        view_main.addItemDecoration(new RecycleViewDivider(mActivity,
                LinearLayoutManager.HORIZONTAL, SystemUtil.dp2px(10),
                ContextCompat.getColor(mActivity, R.color.color_f4)));
        view_main.setAdapter(storeGoodsAdapter);
        storeGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            StoreGoodsBean.Lists item = (StoreGoodsBean.Lists) adapter.getItem(position);
            start(GoodsDetailsFragment.newInstance(item.getGoods_id() + "", item.getShop_id() + ""));
        });
        storeGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            StoreGoodsBean.Lists item = (StoreGoodsBean.Lists) adapter.getItem(position);
            if (view.getId() == R.id.ll_add) {
                // The row position travels with the request so the matching row's cart count can
                // change once the add succeeds.
                Goods goods = new Goods(item.getShop_id(), item.getGoods_id(),
                        item.getGoods_name(), Utils.getNotNull(item.getGoods_spec_id()), position);
                mPresenter.getSpec_(item.getGoods_id(), "", goods);
            }
        });
        //WebView 加载显示监听
        wv_index.setWebChromeClient(loadClient);
        wv_comment.setWebChromeClient(loadClient);

        view_main.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE: the cart button is asked to show when
                // scrolling stops and to hide during a drag or fling.
                if (newState == 0) {
                    EventBus.getDefault().post(new DisplayShopCarEvent(true));
                } else {
                    EventBus.getDefault().post(new DisplayShopCarEvent(false));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        titleAdapter = new StoreTitleAdapter();
        titleAdapter.setTitleOnclick(titleOnclick);
        commonNavigator.setAdapter(titleAdapter);
        indicator.setNavigator(commonNavigator);
        mFragmentContainerHelper = new FragmentContainerHelper(indicator);
        // The first tab is marked selected before any titles exist; refreshData fills the titles
        // once the store detail arrives.
        mFragmentContainerHelper.handlePageSelected(0, false);


        String lng = App.getInstance().getLng();
        String lat = App.getInstance().getLat();
        // The store detail is asked for with the location saved in App; the reply arrives in
        // shopDetail_done.
        mPresenter.shopDetail_(id, lng, lat);
        registerJsBridge();
    }

    /**
     * Tabs are told apart by their text, so the three strings here must match those that
     * refreshData puts into the title list. Home and comment tabs read storeBean.target_url, which
     * is in place, because refreshData only builds tabs from a loaded store detail. Only one of
     * the three panels is visible at a time.
     */
    private final TitleOnclick titleOnclick = new TitleOnclick() {

        @Override
        public void onclick(String title, int position) {
            switch (title) {
                case "首页":
                    setVisibility(wv_index, View.VISIBLE);
                    setVisibility(rl_bottom_product_parent, View.GONE);
                    setVisibility(wv_comment, View.GONE);
                    wv_index.loadUrl(storeBean.target_url.shop_index);
                    break;
                case "商品":
                    setVisibility(wv_index, View.GONE);
                    setVisibility(rl_bottom_product_parent, View.VISIBLE);
                    setVisibility(wv_comment, View.GONE);
                    break;
                case "评论":
                    setVisibility(wv_index, View.GONE);
                    setVisibility(rl_bottom_product_parent, View.GONE);
                    setVisibility(wv_comment, View.VISIBLE);
                    wv_comment.loadUrl(storeBean.target_url.comment);
                    break;
            }
            if (mFragmentContainerHelper != null) {
                mFragmentContainerHelper.handlePageSelected(position);
            }
        }
    };

    /**
     * Shared by both web views and by the one loading dialog: it stays up while progress is below
     * 100 and closes when a page reaches 100.
     */
    private final WebChromeClient loadClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress < 100) {
                LoadingUtils.getInstance().showLoading(getContext(), "加载中...");
            } else {
                LoadingUtils.getInstance().closeLoading();
            }
        }
    };

    @OnClick({R.id.re_shop_car, R.id.rl_search, R.id.iv_collect, R.id.img_back, R.id.ll_store_info})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.re_shop_car: {
                start(ShoppingCartFragment.newInstance(true));
                break;
            }
            case R.id.rl_search: {
                // Search and the store-info dialog need the store detail, so a tap before it
                // arrives does nothing.
                if (storeBean == null) {
                    return;
                }
                start(SearchFragment.newInstance(App.getInstance().getLat(), App.getInstance().getLng(), storeBean.getShopInfo().getId()));
                break;
            }
            case R.id.iv_collect: {
                collect();
                break;
            }
            case R.id.img_back: {
                offsetFag = false;
                mActivity.onBackPressed();
                break;
            }
            case R.id.ll_store_info: {
                if (storeBean == null) {
                    return;
                }
                // A bottom dialog shows the store's name, hours and phone, with links to its
                // licences.
                Dialog dialog = DialogUtil.showBottomDialog(getActivity(), R.layout.fragment_new_store_base_info);
                TextView  viewById      = dialog.findViewById(R.id.tv_store_name);
                TextView  hours_view    = dialog.findViewById(R.id.tv_business_hours);
                ImageView tv_store_call = dialog.findViewById(R.id.tv_store_mobile);
                viewById.setText(storeBean.getShopInfo().getShop_name());
                hours_view.setText("营业时间:" + storeBean.getShopInfo().getOpen() + "-" + storeBean.getShopInfo().getClose());
                // The phone number is kept on the view's tag and read back when it is tapped; if
                // dialMobile throws, a toast is shown instead.
                tv_store_call.setTag(storeBean.getShopInfo().getMobile());
                dialog.findViewById(R.id.re_look_goods).setOnClickListener(v -> {
                    dialog.dismiss();
                });
                dialog.findViewById(R.id.tv_store_mobile).setOnClickListener(v -> {
                    //拨打电话
                    dialog.dismiss();
                    try {
                        SystemUtil.dialMobile(mContext, (String) tv_store_call.getTag());

                    } catch (Exception e) {
                        ToastUtil.show("商家电话获取失败");
                    }
                });
                dialog.findViewById(R.id.tv_see_license).setOnClickListener(v -> {
                    dialog.dismiss();
                    start(StoreLicenseFragment.newInstance(
                            Utils.getNotNull(storeBean.getShopInfo().getBusiness_license()),
                            Utils.getNotNull(storeBean.getShopInfo().getSafe_license())));
                });
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCarCount(RefreshCarCount refresh) {
        tvShopCar.setText(refresh.getCount());
    }

    private void registerJsBridge() {
        // Pages in either web view can call "goodsDetail"; only the comment page gets
        // "showCommentImg".
        wv_index.registerHandler("goodsDetail", gotoGoodsDetailHandler);
        wv_comment.registerHandler("goodsDetail", gotoGoodsDetailHandler);
        wv_comment.registerHandler("showCommentImg", showCommentImg);

    }

    /**
     * Expects JSON with a goods_id field from the page and opens that goods' details under the
     * shop id from storeBean; an empty id shows a toast.
     */
    private final BridgeHandler gotoGoodsDetailHandler = new BridgeHandler() {
        @Override
        public void handler(String data, CallBackFunction function) {
            // The gson field is declared below this handler, but it is read only when the page
            // calls in, and by then every field initializer has run.
            JsonObject json_data = gson.fromJson(data, JsonObject.class);
            String goods_id = json_data.get("goods_id").getAsString();
            if (goods_id != null && !goods_id.isEmpty()) {
                start(GoodsDetailsFragment.newInstance(goods_id, storeBean.getShopInfo().getId()));
            } else {
                ToastUtil.shortShow("未获取到商品ID");
            }

        }
    };

    private Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    //查看评论图片
    private final BridgeHandler showCommentImg = (data, function) -> {
        JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
        Integer index = jsonObject.get("index").getAsInt();
        List<String> citationImg = new ArrayList<>();
        JsonArray jsonElements = jsonObject.get("images").getAsJsonArray();
        for (JsonElement jsonElement : jsonElements) {
            citationImg.add(jsonElement.getAsString());
        }

        start(GoodsReviewFragment.getInstance(index, citationImg));
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initEventAndData, so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
        offsetFag = false;
    }

    @Override
    public void shopDetail_done(StoreIndexBean bean) {
        storeBean = bean;
        // The store detail is stored before refreshData, since refreshData reads it from the
        // field.
        refreshData();
        StoreIndexBean.ShopInfo shopInfo = bean.getShopInfo();
        ImageLoader.loadImg(mActivity, shopInfo.getBackground_img(), img_pic_store);
        ImageLoader.loadRoundCorner(mActivity, shopInfo.getLogo(), img_store_icon, 5);
        tvStoreTitle.setText(shopInfo.getShop_name());
        tv_monthly_sales.setText(String.format("月销：%s", shopInfo.getSaller_count()));
        tv_distance.setText(String.format("距离：%skm", shopInfo.getDistance()));
        tvShopCar.setText(String.valueOf(bean.getCart_num()));
        // The score is set only when present, so a missing score keeps whatever the view had.
        if (bean.getShopInfo() != null) {
            if (bean.getShopInfo().getScore() != null) {
                tv_store_score.setText(bean.getShopInfo().getScore());
            }
        }
    }

    private void collect() {
        // Without a login the user is sent to log in, and the collect state does not change.
        if (!TokenUtil.isLogin()) {
            TokenUtil.loginToNewToken();
            return;
        }
        if (storeBean != null && storeBean.getShopInfo() != null
                && storeBean.getShopInfo().getId() != null) {
            // A collection value of 1 means the store is collected, so the tap removes it; null or
            // any other value collects it. The presenter callbacks update the icon and storeBean.
            boolean uncollect = storeBean != null && storeBean.getShopInfo() != null
                    && storeBean.getShopInfo().getCollection() != null && storeBean.getShopInfo().getCollection() == 1;
            if (uncollect) {
                mPresenter.unCollectShop(iv_collect, storeBean.getShopInfo().getId());
            } else {
                mPresenter.collectShop(iv_collect, storeBean.getShopInfo().getId());
            }
        }
    }


    /**
     * Fills the screen from storeBean and starts loading the first category's goods; it is called
     * from shopDetail_done.
     */
    public void refreshData() {
        // The adapters are created in initEventAndData; before that there are no views to fill.
        if (categoryTitleAdapter == null) {
            return;
        }
        // With no store detail or an empty category list none of the steps below run, so the
        // collect icon, tabs, recommendations and goods list keep their previous state.
        if (storeBean == null || storeBean.getCategory() == null || storeBean.getCategory().isEmpty()) {
        } else {
            if (storeBean.getShopInfo().getCollection() != null) {
                if (storeBean.getShopInfo().getCollection() == 0) {
                    iv_collect.setImageResource(R.mipmap.src_collect);
                } else {
                    iv_collect.setImageResource(R.mipmap.src_collected);
                }
            }

            // Tabs are built in a fixed order: home only when shop_index is non-empty, products
            // always, comments only when comment is non-empty. For example, a shop_index and an
            // empty comment give two tabs, and the home page is shown first. With no target_url
            // the tabs are not set here.
            if (storeBean.target_url != null) {
                List<String> titles = new ArrayList<>();
                if (storeBean.target_url.shop_index != null && !storeBean.target_url.shop_index.isEmpty()) {
                    titles.add("首页");
                }

                if (titles.size() > 0) {
                    setVisibility(wv_index, View.VISIBLE);
                    setVisibility(rl_bottom_product_parent, View.GONE);
                    setVisibility(wv_comment, View.GONE);
                    wv_index.loadUrl(storeBean.target_url.shop_index);
                } else {
                    setVisibility(wv_index, View.GONE);
                    setVisibility(rl_bottom_product_parent, View.VISIBLE);
                    setVisibility(wv_comment, View.GONE);
                }

                titles.add("商品");
                if (storeBean.target_url.comment != null && !storeBean.target_url.comment.isEmpty()) {
                    titles.add("评论");
                }

                titleAdapter.setTitles(titles);
                titleAdapter.notifyDataSetChanged();
            }

            // Page 1 before the first request, so its reply replaces any list already shown.
            page = 1;
            categoryTitleAdapter.setNewData(storeBean.getCategory());
            categoryTitleAdapter.selectPosition(0);

            List<StoreIndexBean.RecommendGoods> recommendGoodsList = storeBean.getRecommendGoods();
            storeRecommendGoodsAdapter.setNewData(storeBean.getRecommendGoods());
            // The recommendation row is hidden when the store has no recommended goods.
            if (recommendGoodsList.size() > 0) {
                re_top_recommend.setVisibility(View.VISIBLE);
            } else {
                re_top_recommend.setVisibility(View.GONE);
            }
            // The first category's goods are loaded to match the selection made above.
            getGoodsList(storeBean.getCategory().get(0).getId());
        }
    }

    private void getGoodsList(String category_id) {
        // The category is recorded before the request goes out, so the reply can be checked
        // against the newest selection.
        category_id_current = category_id;
        mPresenter.getGoodsList_(id, category_id, "1", "" + page, "" + limit);
    }

    @Override
    public void getGoodsList_done(StoreGoodsBean bean, String category_id) {
        // The refresh header or load-more footer is closed before the category check, so a reply
        // that is then dropped still stops the spinner.
        if (page == 1) {
            smart_refresh.finishRefresh();
        } else {
            smart_refresh.finishLoadMore();
        }
        if (!category_id.equals(category_id_current)) {
            return;
        }
        // A missing or empty reply shows the empty image and clears the whole list, whichever page
        // was asked for.
        if (bean == null || bean.getLists() == null || bean.getLists().isEmpty()) {
            setVisibility(imgGoodsEmpty, View.VISIBLE);
            listGoods.clear();
            storeGoodsAdapter.notifyDataSetChanged();
        } else {
            setVisibility(imgGoodsEmpty, View.GONE);
            // Load-more is turned off once the current page equals the last page; for example,
            // current 3 and last 3 stops it, and current 2 and last 3 keeps it on.
            if (Utils.toInt(bean.getCurrent_page()) == Utils.toInt(bean.getLast_page())) {
                smart_refresh.setEnableLoadMore(false);
            } else {
                smart_refresh.setEnableLoadMore(true);
            }
            int position = 0;
            if (page == 1) {
                listGoods.clear();
                storeGoodsAdapter.notifyDataSetChanged();
            } else {
                // Later pages are appended at the end: with 20 rows shown and 20 new ones, the
                // insert is reported at position 20 with a count of 20.
                position = listGoods.size();
            }
            listGoods.addAll(bean.getLists());
            storeGoodsAdapter.notifyItemRangeInserted(position, bean.getLists().size());
        }
    }

    @Override
    public void requestAddOrSubSuccess(String type, int position, AddOrSubBean bean) {
        LoadingUtils.getInstance().closeLoading();
        // Position -1 comes from the recommended row, which has no goods-list row to update.
        if (position != -1) {
            if ("1".equals(type)) {
                storeGoodsAdapter.setCartCountAdd(position);
            } else if ("0".equals(type)) {
                storeGoodsAdapter.setCartCountReduce(position);
            }
        }
        CustomToast.show(mActivity, "加入购物车成功");
        // The new cart count goes out by EventBus, and refreshCarCount in this fragment also
        // receives it.
        EventBus.getDefault().post(new RefreshCarCount(bean.getCart_count()));
    }

    @Override
    public void getSpec_done(SpecBean specBean, Goods goods) {
        // Stored so getSpecValue_done can build or reset the spec dialog with these attributes.
        this.specBean = specBean;
        if (specBean == null || specBean.getSpecData() == null ||
                specBean.getSpecData().getSpec_attr() == null ||
                specBean.getSpecData().getSpec_attr().isEmpty()) { //无规格，直接加入购物车
            LoadingUtils.getInstance().showLoading(mActivity, "加载中..");
            // Goods without spec attributes are added to the cart one at a time, straight away,
            // using the spec id given when the Goods object was built.
            mPresenter.requestAddOrSub(goods.shopID, goods.goodsID, "1", "1", goods.goods_spec_id, "1", goods.position);
            return;
        }
        List<SpecBean.SpecData.SpecAttr> specAttr = specBean.getSpecData().getSpec_attr();
        // The default spec key joins the first item id of each attribute with "_": first items 12
        // and 34 give "_12_34", and the leading "_" is cut off, so "12_34" is sent. Attributes
        // with no items are skipped.
        StringBuffer specs = new StringBuffer();
        for (int i = 0; i < specAttr.size(); i++) {
            SpecBean.SpecData.SpecAttr attr = specAttr.get(i);
            if (attr.getSpec_items() != null && !attr.getSpec_items().isEmpty()) {
                specs.append("_").append(attr.getSpec_items().get(0).getItem_id());
            }
        }
        // When no attribute has any items, nothing is requested and no dialog opens.
        if (specs.length() > 0) {
            mPresenter.getSpecValue_(goods.goodsID, "", specs.substring(1), goods);
        }

    }

    @Override
    public void collectShop(ImageView img, String msg) {
        img.setImageResource(R.mipmap.src_collected);
        if (storeBean != null && storeBean.getShopInfo() != null) {
            storeBean.getShopInfo().setCollection(1);
        }
        CustomToast.show(mActivity, "收藏店铺成功");
    }

    @Override
    public void unCollectShop(ImageView img, String msg) {
        img.setImageResource(R.mipmap.src_collect);
        if (storeBean != null && storeBean.getShopInfo() != null) {
            storeBean.getShopInfo().setCollection(0);
        }
        CustomToast.show(mActivity, "取消收藏成功");
    }

    @Override
    public void getSpecValue_done(SpecValueBean bean, Goods goods) {
        mSpecValueBean = bean;
        // A reply while the dialog is showing comes from the user changing the spec, so the open
        // dialog is refreshed; otherwise a new dialog is made for these goods.
        if (specDialog != null && specDialog.isShow()) {
            specDialog.reSetContent(specBean, bean);
        } else {
            specDialog = new SpecDialog(mActivity, specBean, bean, goods.goodsName);
            specDialog.setOnSpecChanged(new SpecDialog.OnSpecChangedListener() {
                @Override
                public void onSpecChanged(String specs) {
                    // Each spec change asks again for that spec's value; the reply comes back here
                    // and refreshes the open dialog.
                    mPresenter.getSpecValue_(goods.goodsID, "", specs, goods);
                }

                @Override
                public void onSpecConfirm(String specs, int count) {
                    LoadingUtils.getInstance().showLoading(mActivity, "加载中..");
                    // Confirm adds the chosen count using the spec id from the latest spec-value
                    // reply, not from the reply that opened the dialog.
                    mPresenter.requestAddOrSub(goods.shopID, goods.goodsID,
                            "1", "" + count,
                            Utils.getNotNull(mSpecValueBean.getGoods_spec_id()),
                            "1", goods.position);
                }
            });
            specDialog.show();
        }
    }


    /**
     * Carries the shop id, goods id, name, spec id and goods-list row of the item being added
     * through the presenter calls and back to getSpec_done, getSpecValue_done and
     * requestAddOrSubSuccess.
     */
    public class Goods {
        public String shopID;
        public String goodsID;
        public String goodsName;
        public String goods_spec_id;
        public int    position;

        public Goods(String shopID, String goodsID, String goodsName, String goods_spec_id, int position) {
            this.shopID = shopID;
            this.goodsID = goodsID;
            this.goodsName = goodsName;
            this.goods_spec_id = goods_spec_id;
            this.position = position;
        }
    }

    /**
     * Both web views are stopped and destroyed before the views are released. The store detail is
     * cleared after that.
     */
    @Override
    public void onDestroyView() {
        if (wv_index != null) {
            wv_index.stopLoading();
            wv_index.removeAllViews();
            wv_index.destroy();
        }

        if (wv_comment != null) {
            wv_comment.stopLoading();
            wv_comment.removeAllViews();
            wv_comment.destroy();
        }
        super.onDestroyView();
        storeBean = null;
    }
}
