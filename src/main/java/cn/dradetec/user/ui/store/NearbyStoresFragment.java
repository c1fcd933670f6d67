/*
 * Shows a paged, sortable list of nearby stores and reloads it when the location, sort or page
 * changes. The location comes from App at start and from HomePagePoiEvent afterwards. page,
 * sort_key and sort_type are shared state: every request reads them through getStoreList or
 * refreshData, which call the presenter's fetchNearbyStore. Results come back through
 * fetchNearbyStoreSuccess, which reads page to decide whether to replace or append the items and
 * which animation to stop. So each trigger (pull-to-refresh, load more, sort tap, location event)
 * must set page before it fetches.
 */
package cn.dradetec.user.ui.store;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.NearbyStoreContract;
import cn.dradetec.user.model.bean.StoreBean;
import cn.dradetec.user.presenter.NearbyStorePresenter;
import cn.dradetec.user.ui.home.adapter.NearbyStoreAdapter;
import cn.dradetec.user.ui.main.event.HomePagePoiEvent;
import cn.dradetec.user.ui.main.fragment.MainFragment;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.RecycleViewDivider;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearbyStoresFragment extends BaseFragment<NearbyStorePresenter> implements NearbyStoreContract.ResponseView {

    /**
     * The ViewBinding class fills these views by id when the fragment is bound and sets them back
     * to null on unbind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.view_empty_goods)
    ConstraintLayout view_empty_goods;

    @BindView(R.id.tv_common_sort)
    TextView tv_common_sort;
    @BindView(R.id.tv_sales_sort)
    TextView tv_sales_sort;
    @BindView(R.id.iv_sales_sort)
    ImageView iv_sales_sort;
    @BindView(R.id.tv_distance_sort)
    TextView tv_distance_sort;
    @BindView(R.id.iv_distance_sort)
    ImageView iv_distance_sort;
    /**
     * The page number starts at 1. Refresh, a sort change and a location event reset it to 1, and
     * load more adds one. The success callback uses page == 1 to mean "replace the list" and any
     * other value to mean "append".
     */
    private int page = 1;
    private String lng = "0.0000";
    private String lat = "0.0000";
    /**
     * Sent with every request and also compared with the result size: a page with fewer than
     * pageSize items is treated as the last page.
     */
    private int pageSize = 10;
    private NearbyStoreAdapter adapter;

    public static NearbyStoresFragment newInstance() {
        Bundle args = new Bundle();
        NearbyStoresFragment fragment = new NearbyStoresFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby_stores;
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the fragment component; getStoreList and refreshData
        // dereference it, so it must be set before any fetch.
        getFragmentComponent().inject(this);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initEventAndData() {
        // The guard is needed because EventBus throws if the same subscriber registers twice, for
        // example if this method runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // These values replace the field defaults before the first request.
        lng = App.getInstance().getLng();
        lat = App.getInstance().getLat();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, RecyclerView.HORIZONTAL, (int) Utils.getScreenPx(10), ContextCompat.getColor(mContext, R.color.background_color)));
        // The cast requires the parent fragment to be a MainFragment; any other parent type throws
        // ClassCastException here.
        adapter = new NearbyStoreAdapter(R.layout.item_nearby_store, new ArrayList<>(), (MainFragment) getParentFragment());
        recyclerView.setAdapter(adapter);
        ClassicsHeader header = new ClassicsHeader(mActivity);
        smart_refresh.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(mActivity);
        // A zero finish duration hides the footer as soon as finishLoadMore is called.
        footer.setFinishDuration(0);
        smart_refresh.setRefreshFooter(footer);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the fetch so the success callback sees a value above 1
                // and appends instead of replacing.
                page++;
                getStoreList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getStoreList();
            }
        });
        // The first load uses page 1, which takes the replace branch in fetchNearbyStoreSuccess.
        getStoreList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData so EventBus stops delivering location
        // events to this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery means the field writes and the presenter call run on the UI thread, the same
     * thread as the click and refresh handlers that share these fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homePagePoiEvent(HomePagePoiEvent homePagePoiEvent) {
        lng = homePagePoiEvent.getLng();
        lat = homePagePoiEvent.getLat();
        // a new location starts the list over from the first page
        page = 1;
        getStoreList();
    }

    /**
     * Refetches the list from page 1 with the current sort.
     */
    public void refreshData() {
        page = 1;
        mPresenter.fetchNearbyStore(lng, lat, String.valueOf(page), String.valueOf(pageSize), sort_key, sort_type);
    }

    /**
     * Sort state sent with every request. The defaults match the state after tapping the common
     * sort button.
     */
    private String sort_key = "recommend";
    private String sort_type = "asc";

    private void getStoreList() {
        mPresenter.fetchNearbyStore(lng, lat, String.valueOf(page), String.valueOf(pageSize), sort_key, sort_type);
    }

    /**
     * setSortStatus checks this flag first, so it decides whether the common label is highlighted
     * whatever sort_key holds.
     */
    private boolean isRecommendSort = true;

    @OnClick({R.id.ll_common_sort, R.id.ll_sales_sort, R.id.ll_distance_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_common_sort:
                this.page = 1;
                sort_key = "recommend";
                sort_type = "asc";
                isRecommendSort = true;
                setSortStatus();
                getStoreList();
                break;
            case R.id.ll_sales_sort:
                this.page = 1;
                // The direction toggles only when sales is already the active key. For example,
                // tapping sales while distance is active gives desc, a second tap gives asc and a
                // third gives desc again.
                if ("sale".equals(sort_key)) {
                    sort_type = "desc".equals(sort_type) ? "asc" : "desc";
                } else {
                    sort_type = "desc";
                }
                // sort_key is assigned only after the comparison above, because that comparison
                // needs the previous key.
                sort_key = "sale";
                isRecommendSort = false;
                setSortStatus();
                getStoreList();
                break;
            case R.id.ll_distance_sort:
                this.page = 1;
                if ("distance".equals(sort_key)) {
                    sort_type = "desc".equals(sort_type) ? "asc" : "desc";
                } else {
                    sort_type = "desc";
                }
                sort_key = "distance";
                isRecommendSort = false;
                setSortStatus();
                getStoreList();
                break;
        }
    }

    /**
     * Resets all three labels and both icons to their default look, then highlights only the
     * active option. Its icon points to the bottom for desc and to the top for asc; the common
     * option has no icon.
     */
    private void setSortStatus() {
        tv_common_sort.setTextColor(getResources().getColor(R.color.text_sub));
        tv_sales_sort.setTextColor(getResources().getColor(R.color.text_sub));
        tv_distance_sort.setTextColor(getResources().getColor(R.color.text_sub));
        iv_sales_sort.setImageResource(R.mipmap.src_sort_default);
        iv_distance_sort.setImageResource(R.mipmap.src_sort_default);
        if (isRecommendSort) {
            tv_common_sort.setTextColor(getResources().getColor(R.color.app_red));
        } else if ("sale".equals(sort_key)) {
            tv_sales_sort.setTextColor(getResources().getColor(R.color.app_red));
            if ("desc".equals(sort_type)) {
                iv_sales_sort.setImageResource(R.mipmap.src_sort_bottom);
            } else {
                iv_sales_sort.setImageResource(R.mipmap.src_sort_top);
            }
        } else if ("distance".equals(sort_key)) {
            tv_distance_sort.setTextColor(getResources().getColor(R.color.app_red));
            if ("desc".equals(sort_type)) {
                iv_distance_sort.setImageResource(R.mipmap.src_sort_bottom);
            } else {
                iv_distance_sort.setImageResource(R.mipmap.src_sort_top);
            }
        }
    }

    @Override
    public void fetchNearbyStoreSuccess(StoreBean storeBean) {
        // Stops whichever animation matches the request, as shown by the current page number.
        if (page == 1) {
            smart_refresh.finishRefresh();
        } else {
            smart_refresh.finishLoadMore();
        }
        if (storeBean != null && storeBean.getList() != null && !storeBean.getList().isEmpty()) {
            setVisibility(view_empty_goods, View.GONE);
            List<StoreBean.ListBean> list = storeBean.getList();
            // With pageSize 10, a page of 7 items turns load more off, while a page of exactly 10
            // leaves it on, since another page may follow.
            if (list.size() < pageSize) {
                smart_refresh.setEnableAutoLoadMore(false);
                smart_refresh.setEnableLoadMore(false);
            } else {
                smart_refresh.setEnableAutoLoadMore(true);
                smart_refresh.setEnableLoadMore(true);
            }
            if (page == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
        } else {
            // A null or empty result also turns load more off. Only on page 1 is the list cleared
            // and the empty view shown; on later pages the items already loaded stay visible.
            smart_refresh.setEnableAutoLoadMore(false);
            smart_refresh.setEnableLoadMore(false);
            if (page == 1) {
                adapter.setNewData(new ArrayList<>());
                setVisibility(view_empty_goods, View.VISIBLE);
            }
        }
    }
}
