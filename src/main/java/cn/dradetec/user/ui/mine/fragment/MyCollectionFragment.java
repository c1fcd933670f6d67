/*
 * Shows the user's collected goods or collected stores in one pull-to-refresh list, and two tabs
 * switch between them. The loadType field picks which presenter request loadData sends: 1 asks for
 * goods with the search text, and 2 asks for stores near the longitude and latitude stored in the
 * app. The page and limit fields drive paging through refresh, load-more, tab switches and
 * searches. Results come back through the ResponseView callbacks, which close the shared loading
 * dialog, replace the adapter's data on page 1 or append to it on later pages, and end the refresh
 * or load-more animation.
 */
package cn.dradetec.user.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.RootFragment;
import cn.dradetec.user.contract.MyCollectionContract;
import cn.dradetec.user.model.bean.CollectionBean;
import cn.dradetec.user.model.bean.StoreCollectBean;
import cn.dradetec.user.presenter.MyCollectionPresenter;
import cn.dradetec.user.ui.goods.GoodsDetailsFragment;
import cn.dradetec.user.ui.goods.StoreFragment;
import cn.dradetec.user.ui.mine.adapter.MyCollectionAdapter;
import cn.dradetec.user.util.LoadingUtils;
import cn.dradetec.user.util.SystemUtil;
import cn.dradetec.user.widget.RecycleViewDivider;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyCollectionFragment extends RootFragment<MyCollectionPresenter> implements MyCollectionContract.ResponseView, OnRefreshLoadMoreListener {
    @BindView(R.id.view)
    View view;

    @BindView(R.id.group_search)
    Group groupSearch;

    @BindView(R.id.sr)
    SmartRefreshLayout sr;

    @BindView(R.id.view_main)
    RecyclerView rv;

    @BindView(R.id.edt_search)
    EditText edtSearch;

    @BindView(R.id.ct_bottom)
    ConstraintLayout ctBottom;

    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;

    @BindView(R.id.img_mantle)
    ImageView imgMantle;

    @BindView(R.id.tab_collect)
    TabLayout tab_collect;

    String[] titles = new String[]{"商品", "店铺"};

    /**
     * Page number sent with each request, starting at 1. Refresh, search, a tab switch and a
     * successful cancel reset it to 1, and load-more raises it by one.
     */
    private int page = 1;
    /**
     * Page size for both requests. A goods page shorter than this counts as the last page, so
     * load-more is turned off.
     */
    private int limit = 10;
    /**
     * Trimmed search text, kept so that later refreshes and pages use the same filter. It stays
     * empty until the user runs a search.
     */
    private String search = "";
    /**
     * A value of 1 selects the goods collection request and 2 selects the store request.
     * tabItemClick sets it from the tab index, and a search forces it back to 1.
     */
    private int loadType = 1;
    private List<CollectionBean> list = null;
    private MyCollectionAdapter collectionAdapter = null;
    /**
     * Select-all state, flipped on each tap of tvSelectAll and mirrored in that view's selected
     * flag.
     */
    private boolean isSelectAll = false;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static MyCollectionFragment newInstance(){
        Bundle args = new Bundle();
        MyCollectionFragment fragment = new MyCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        // Lets the fragment component inject dependencies such as mPresenter, which every request
        // below goes through.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_collection;
    }

    @Override
    public void initImmersionBar() {
        // Passes the bound top view to the base class's status-bar setup.
        initBarWithView(view);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // This fragment handles both pull-down refresh and pull-up load-more, which arrive in
        // onRefresh and onLoadMore.
        sr.setOnLoadMoreListener(this);
        sr.setRefreshHeader(new ClassicsHeader(mActivity));
        sr.setRefreshFooter(new ClassicsFooter(mActivity));
        sr.setOnRefreshLoadMoreListener(this);

        list = new ArrayList<>();
        //初始化适配器
        collectionAdapter = new MyCollectionAdapter(Objects.requireNonNull(getContext()));
        // Tapping a goods row opens its details, using the goods id as text and the row's shop id.
        // Tapping a store row opens that store by the row's id.
        collectionAdapter.setGoodsOnclick(bean -> start(GoodsDetailsFragment.newInstance(String.valueOf(bean.getGoods_id()), bean.getShop_id())));
        collectionAdapter.setShopOnclick(bean -> start(StoreFragment.newInstance(String.valueOf(bean.getId()))));

        //设置布局管理器
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // Draws a 10dp divider in color_f4 between rows.
        rv.addItemDecoration(new RecycleViewDivider(mActivity,LinearLayoutManager.HORIZONTAL,
                SystemUtil.dp2px(10), ContextCompat.getColor(mActivity,R.color.color_f4)));
        rv.setAdapter(collectionAdapter);

        // On the keyboard's search action, the trimmed text becomes the new filter and the goods
        // list reloads from page 1. Forcing loadType to 1 means a search always targets goods,
        // even from the store tab. Returning true consumes the action, and any other action
        // returns false so default handling still runs.
        edtSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                hideSoftInput();
                stateLoading();
                search = edtSearch.getText().toString().trim();
                loadType = 1;
                page = 1;
                mPresenter.requestCollectionList(String.valueOf(page),String.valueOf(limit),search);
                return true;
            }
            return false;
        });

        // Each tab's view stores its index as a tag and gets its own click listener, so
        // tabItemClick can read the index back from the tag.
        for (int i = 0; i < tab_collect.getTabCount(); i++){
            TabLayout.Tab tab = tab_collect.getTabAt(i);
            if (tab != null){
                tab.view.setTag(i);
                tab.view.setOnClickListener(view -> tabItemClick(view));
            }
        }


        // The first load uses the initial state: goods, page 1 and an empty search.
        loadData();
    }

    /**
     * Shows the loading dialog, then sends the request for the current tab. Goods requests pass
     * page and limit as strings plus the search text. Store requests pass the app's saved
     * coordinates plus page and limit as ints. The success callbacks, showErrorMsg or stopRefresh
     * close the dialog.
     */
    private void loadData(){
        LoadingUtils.getInstance().showLoading(getContext(),"数据加载中...");
        if (loadType == 1) mPresenter.requestCollectionList(String.valueOf(page),String.valueOf(limit),search);
        else mPresenter.getCollectShops(App.getInstance().getLng(), App.getInstance().getLat(), page, limit);
    }

    /**
     * Tab 0 maps to goods and tab 1 to stores; any other index leaves loadType as it was but still
     * reloads. The list is cleared before the new request so that rows of the other kind are not
     * shown while the request runs.
     */
    private void tabItemClick(View view){
        int index = (int) view.getTag();
        switch (index){
            case 0: loadType = 1; break;
            case 1: loadType = 2; break;
        }
        page = 1;
        collectionAdapter.getData().clear();
        collectionAdapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the shared loading dialog so it does not stay open after the fragment if a
        // request is still pending.
        LoadingUtils.getInstance().closeLoading();
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        // Closes the dialog here as well, because a failed request never reaches a success
        // callback.
        LoadingUtils.getInstance().closeLoading();
    }

    /**
     * Back leaves the screen. Cancel hides the search group, the mantle image and the keyboard.
     * Select-all flips isSelectAll and shows the new state through the text view's selected flag.
     */
    @OnClick({R.id.img_back, R.id.tv_cancel, R.id.tv_select_all, R.id.tv_cancel_collection})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.img_back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_cancel:
                groupSearch.setVisibility(View.GONE);
                imgMantle.setVisibility(View.GONE);
                hideSoftInput();
                break;
            case R.id.tv_select_all:
                if (isSelectAll) {
                    tvSelectAll.setSelected(false);
                } else {
                    tvSelectAll.setSelected(true);
                }
                isSelectAll = !isSelectAll;
                break;
            case R.id.tv_cancel_collection:
                LoadingUtils.getInstance().showLoading(mActivity,"加载中..");
                break;
            default:break;
        }
    }

    @Override
    public void stopRefresh() {
        LoadingUtils.getInstance().closeLoading();
        // Turns off both pull gestures and ends the refresh animation after 500 ms.
        // requestCollectionListSuccess turns refresh back on and sets load-more from the page
        // size.
        sr.setEnableRefresh(false);
        sr.setEnableLoadMore(false);
        sr.finishRefresh(500);
    }

    @Override
    public void requestCollectionListSuccess(List<CollectionBean> list) {
        LoadingUtils.getInstance().closeLoading();
        sr.setEnableRefresh(true);
        stateMain();
        // A short page means the last page was reached. With limit 10, a page of 7 items turns
        // load-more off, while exactly 10 items keeps it on even if the next page turns out to be
        // empty.
        if (list.size() < limit){
            sr.setEnableLoadMore(false);
        } else {
            sr.setEnableLoadMore(true);
        }

        // Page 1 replaces the adapter's data and ends the refresh, while later pages append and
        // end the load-more.
        if (page == 1){
            collectionAdapter.getData().clear();
            collectionAdapter.getData().addAll(list);
            sr.finishRefresh();
        } else {
            collectionAdapter.getData().addAll(list);
            sr.finishLoadMore();
        }

        collectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestGoodsCollectionCancelSuccess() {
        LoadingUtils.getInstance().closeLoading();
        // After a cancel, reloads from page 1 with the current search. This is always the goods
        // request, whatever loadType is.
        page = 1;
        mPresenter.requestCollectionList(String.valueOf(page),String.valueOf(limit),search);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down refresh restarts the current tab at page 1.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pull-up asks for the next page. For example, after pages 1 and 2 it requests page 3, and
        // the success callback appends it.
        page = page + 1;
        loadData();
    }

    @Override
    public void getCollectShops(List<StoreCollectBean> datas) {
        LoadingUtils.getInstance().closeLoading();
        // Store results use the adapter's same list: page 1 clears it first and later pages
        // append. Both finish calls run because this callback cannot tell which gesture, if any,
        // started the request.
        if (page == 1) collectionAdapter.getData().clear();
        collectionAdapter.getData().addAll(datas);
        collectionAdapter.notifyDataSetChanged();

        sr.finishRefresh();
        sr.finishLoadMore();
    }
}
