/*
 * Shows a paged, two-column grid of discount goods from the injected presenter, sorted either by
 * distance or by sales. The fields page, sortKey and sortType, plus the coordinates read from App,
 * go into every specialIndex_ request. specialIndex_done replaces the list when page is 1 and
 * appends when it is higher. Pull-to-refresh resets page to 1, load-more increments it, and
 * tapping a sort tab resets it and requests again with the loading popup shown. Tapping an item
 * opens GoodsDetailsFragment for that goods and shop.
 */
package cn.dradetec.user.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.DiscountContract;
import cn.dradetec.user.model.bean.DiscountBean;
import cn.dradetec.user.presenter.DiscountPresenter;
import cn.dradetec.user.ui.goods.GoodsDetailsFragment;
import cn.dradetec.user.ui.home.adapter.DiscountAdapter;
import cn.dradetec.user.widget.GridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DiscountFragment extends BaseFragment<DiscountPresenter> implements DiscountContract.ResponseView {

    /**
     * Sort keys sent to the presenter: onViewClicked pairs sale with desc and distance with asc.
     */
    private static final String SORT_SALE = "sale";
    private static final String SORT_DISTANCE = "distance";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.view_empty_goods)
    ConstraintLayout view_empty_goods;
    
    private DiscountAdapter adapter;
    private LoadingPopupView loadingPopup;
    /**
     * Placeholder coordinates, replaced in initEventAndData by the values App holds and sent as
     * strings.
     */
    private String lng = "0.0000";
    private String lat = "0.0000";
    /**
     * One-based page number; a value of 1 makes specialIndex_done replace the adapter data, and
     * anything higher makes it append.
     */
    private int page = 1;
    private String sortKey = SORT_DISTANCE;
    /**
     * asc while the list is sorted by distance, desc while it is sorted by sales.
     */
    private String sortType = "asc";
    /**
     * Initial backing list handed to the adapter when it is constructed.
     */
    private List<DiscountBean.DataBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discount;
    }

    @Override
    public void initImmersionBar() {
        
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    public static DiscountFragment newInstance() {
        return new DiscountFragment();
    }

    @Override
    protected void initEventAndData() {
        // The popup is built once and reused; the null check stops a second run of this method
        // from building another one.
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(mContext)
                    .hasShadowBg(false)
                    .asLoading("正在加载中...");
        }

        // Coordinates are read once here, so later requests from this fragment reuse them.
        lng = App.getInstance().getLng();
        lat = App.getInstance().getLat();

        // Distance is the default sort, so its tab gets the highlight color before the first
        // request.
        sortKey = SORT_DISTANCE;
        tvDistance.setTextColor(getResources().getColor(R.color.color_9B1D31));
        tvSales.setSelected(true);
        //初始化刷新组件
        smartRefresh.setRefreshHeader(new ClassicsHeader(mContext));
        ClassicsFooter footer = new ClassicsFooter(mContext);
        smartRefresh.setRefreshFooter(footer);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page, so the response is appended, for example page 2 after
                // page 1; no popup is shown.
                page++;
                getNinePrefecture(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Returns to the first page, so the response replaces what is listed.
                page = 1;
                getNinePrefecture(false);
            }
        });

        adapter = new DiscountAdapter(R.layout.item_discount_goods, list);
        GridItemDecoration decoration = new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.dp_size_10)
                .setVerticalSpan(R.dimen.dp_size_10)
                .setColorResource(R.color.color_F6F6F6)
                .setShowLastLine(true)
                .build();

        recyclerView.addItemDecoration(decoration);
        // Two columns, with the spacing and color set by the decoration above.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recyclerView.setAdapter(adapter);

        // First request, for page 1 under distance ascending, sent without showing the popup.
        mPresenter.specialIndex_(lng, lat, sortKey, sortType, String.valueOf(page));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops the tap when isFastClick reports a rapid repeat.
                if (isFastClick()) return;
                DiscountBean.DataBean dataBean = (DiscountBean.DataBean) adapter.getItem(position);
                // newInstance takes the goods id first and the shop id second.
                start(GoodsDetailsFragment.newInstance(dataBean.getGoods_id(),dataBean.getShop_id()));
            }
        });

    }

    @Override
    public void specialIndex_done(DiscountBean bean) {
        // Hides the popup after a 200 ms delay, whether or not this request showed it.
        loadingPopup.delayDismiss(200);

        // An empty first page shows the empty view. An empty later page, for example page 3 after
        // the last goods, leaves the view as it was, so goods already listed stay visible.
        if (bean.getData().size() > 0) {
            view_empty_goods.setVisibility(View.GONE);
        } else {
            if (page == 1)
                view_empty_goods.setVisibility(View.VISIBLE);
        }
        // Page 1 swaps in the new data and ends a pull-to-refresh; later pages append and end a
        // load-more.
        if (page == 1) {
            adapter.setNewData(bean.getData());
            smartRefresh.finishRefresh();
        } else {
            adapter.addData(bean.getData());
            smartRefresh.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelLoading() {
        super.cancelLoading();
        loadingPopup.delayDismiss(200);
    }

    @OnClick({R.id.img_back, R.id.tv_distance, R.id.tv_sales})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_distance:
                // A sort change starts again from page 1, so the response replaces the list in the
                // old order.
                page = 1;
                tvDistance.setTextColor(getResources().getColor(R.color.color_9B1D31));
                tvSales.setTextColor(getResources().getColor(R.color.color_616B81));
                sortKey = SORT_DISTANCE;
                sortType = "asc";
                tvDistance.setSelected(false);
                tvSales.setSelected(true);
                // true shows the popup for this sort request.
                getNinePrefecture(true);
                break;
            case R.id.tv_sales:
                page = 1;
                tvDistance.setTextColor(getResources().getColor(R.color.color_616B81));
                tvSales.setTextColor(getResources().getColor(R.color.color_9B1D31));
                // Sales sort descending, so the highest sales come first.
                sortKey = SORT_SALE;
                sortType = "desc";
                getNinePrefecture(true);
                tvDistance.setSelected(true);
                tvSales.setSelected(false);
                break;
        }
    }

    /**
     * Only a sort tap passes true. Refresh and load-more pass false, so only the refresh layout's
     * header or footer shows.
     */
    private void getNinePrefecture(boolean isLoading) {
        if (isLoading) loadingPopup.show();
        mPresenter.specialIndex_(lng, lat, sortKey, sortType, String.valueOf(page));
    }
}
