/*
 * Shows the product library as a SmartRefreshLayout around a RecyclerView backed by a TypeAdapter
 * of ProductHouseBean items. initEventAndData sets the refresh header and footer, fills memberList
 * with 30 default items, hands the list to the adapter and asks it to redraw. It uses the views
 * Butter Knife binds, so they must be bound before it runs. The back button pops the fragment.
 */
package cn.dradetec.user.ui.group;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.TypeAdapter;
import cn.dradetec.user.adapter.beans.ProductHouseBean;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.ProductHouseContract;
import cn.dradetec.user.model.bean.CollectionBean;
import cn.dradetec.user.presenter.ProductHousePresenter;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品库
 */
public class ProductHouseFragment extends BaseFragment<ProductHousePresenter> implements ProductHouseContract.ResponseView {

    public static ProductHouseFragment newInstance() {
        return new ProductHouseFragment();
    }

    /**
     * Load-more page counter starting at 1. Only the load-more callback changes it, by
     * incrementing it.
     */
    private int page = 1;
    private TypeAdapter<ProductHouseBean> dataAdapter;
    private List<ProductHouseBean> memberList = new ArrayList<>();

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Refresh is left enabled here, unlike in OrganizerFragment, so pulling down shows this
        // header. The refresh callback below has an empty body.
        smart_refresh.setRefreshHeader(new ClassicsHeader(mActivity));
        ClassicsFooter classicsFooter = new ClassicsFooter(mActivity);
        classicsFooter.setFinishDuration(0);
        smart_refresh.setRefreshFooter(classicsFooter);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) { }
        });

        // Thirty default items, so the adapter receives a list of 30.
        for (int i = 0; i < 30; i++) {
            memberList.add(new ProductHouseBean());
        }

        dataAdapter = new TypeAdapter<>();
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapter(dataAdapter);
        // The adapter is attached while it is still empty. notifyDataSetChanged is called
        // explicitly after setDataList so the list redraws with the 30 items.
        dataAdapter.setDataList(memberList);
        dataAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back})
    public void onClickView(View view) {
        if (view.getId() == R.id.iv_back) {
            pop();
        }
    }

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_house;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void requestCollectionListSuccess(List<CollectionBean> data) {
    }

}
