/*
 * Shows a vertical list loaded page by page through PresentPresenter.buygive_. Each request sends
 * lng and lat from App, the fixed sortKey "distance" and sortType "asc", and the page number.
 * Pull-down refresh resets page to 1 and pull-up load-more increments it. buygive_done reads page
 * to decide whether to replace or append dataList, the list handed to the TypeAdapter. It also
 * shows view_empty_goods for an empty first page and disables load-more once current_page equals
 * last_page. Tapping a row opens GoodsDetailsFragment for its goods_id and shop_id.
 */
package cn.dradetec.user.ui.home.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.TypeAdapter;
import cn.dradetec.user.adapter.beans.PresentBean;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.PresentContract;
import cn.dradetec.user.model.bean.PresentParentBean;
import cn.dradetec.user.presenter.PresentPresenter;
import cn.dradetec.user.ui.goods.GoodsDetailsFragment;
import cn.dradetec.user.util.Utils;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PresentFragment extends BaseFragment<PresentPresenter> implements PresentContract.ResponseView {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_empty_goods)
    ConstraintLayout view_empty_goods;
    private TypeAdapter<PresentBean> adapter;
    /**
     * Handed to the adapter when it is created; buygive_done clears and fills this same list, then
     * calls notifyDataSetChanged.
     */
    private List<PresentBean> dataList = new ArrayList<>();

    /**
     * Holds "0.0000" only until initEventAndData replaces both values with App's before the first
     * request.
     */
    private String lng = "0.0000";
    private String lat = "0.0000";
    /**
     * 1-based; buygive_done reads it to tell a first page from a load-more page.
     */
    private int page = 1;
    private String sortKey = "distance";
    private String sortType = "asc";

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    public static PresentFragment newInstance() {
        return new PresentFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_present;
    }

    @Override
    protected void initEventAndData() {
        //Header
        ClassicsHeader mHeader = new ClassicsHeader(mContext);
        mHeader.setAccentColor(Color.WHITE);
        smartRefresh.setRefreshHeader(mHeader);
        //Footer
        ClassicsFooter mFooter = new ClassicsFooter(mContext);
        mFooter.setAccentColor(Color.WHITE);
        // A finish duration of 0 lets the footer close at once when loading ends.
        mFooter.setFinishDuration(0);
        smartRefresh.setRefreshFooter(mFooter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page only goes up here. For example, two pulls after the first load send "2" and
                // then "3".
                page++;
                mPresenter.buygive_(lng, lat, sortKey, sortType, String.valueOf(page));
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.buygive_(lng, lat, sortKey, sortType, String.valueOf(page));
            }
        });
        // Load-more then runs only when the user pulls up, not automatically on reaching the end.
        smartRefresh.setEnableAutoLoadMore(false);

        adapter = new TypeAdapter<>(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemBindListener((view, bean, type) -> {
            view.setOnClickListener(view1 -> {
                // The bound bean is cast only after the instanceof check, so a row of another type
                // gets a click listener that does nothing.
                if (bean instanceof PresentBean) {
                    PresentBean presentBean = (PresentBean) bean;
                    GoodsDetailsFragment goodsDetailsFragment = GoodsDetailsFragment
                            .newInstance(presentBean.getGoods_id(),
                                    presentBean.getShop_id());
                    start(goodsDetailsFragment);
                }
            });
        });
        // Coordinates are read once here; refresh and load-more reuse these values.
        lng = App.getInstance().getLng();
        lat = App.getInstance().getLat();
        mPresenter.buygive_(lng, lat, sortKey, sortType, String.valueOf(page));

    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void buygive_done(PresentParentBean presentParentBean) {
        // Both animations are ended first, so the indicator stops even when the reply is null or
        // empty.
        if (page == 1) {
            smartRefresh.finishRefresh();
        } else {
            smartRefresh.finishLoadMore();
        }

        // An empty later page leaves the list as is; an empty first page clears it and shows the empty view.
        if (presentParentBean == null || presentParentBean.getData().isEmpty()) {
            // A null reply returns without touching the list or the empty view, even on page 1.
            if (page == 1 && presentParentBean != null) {
                dataList.clear();
                adapter.notifyDataSetChanged();
                view_empty_goods.setVisibility(View.VISIBLE);
            }
            return;
        }

        List<PresentBean> beans = presentParentBean.getData();

        // A non-empty first page replaces the earlier rows and hides the empty view.
        if (page == 1) {
            dataList.clear();
            view_empty_goods.setVisibility(View.GONE);
        }

        dataList.addAll(beans);

        // beans is non-empty here because empty data returned above. Example: current_page 3 and
        // last_page 3 flag the last row of this page with setLastOne(true) and disable load-more.
        // Current_page 2 of 3 re-enables it, so paging resumes after a refresh.
        if (Utils.toInt(presentParentBean.getCurrent_page()) == Utils.toInt(presentParentBean.getLast_page())) {
            PresentBean presentBean = beans.get(beans.size() - 1);
            presentBean.setLastOne(true);
            smartRefresh.setEnableLoadMore(false);
        } else {
            smartRefresh.setEnableLoadMore(true);
        }

        adapter.notifyDataSetChanged();
    }
}
