/*
 * Shows a data-center page: a list inside a SmartRefreshLayout whose first row is a fixed header
 * and whose other rows are detail items, one per entry in groupList. initEventAndData inflates the
 * header and configures the refresh layout with a classic header and footer and auto load-more
 * off. It then fills groupList with ten blank GroupBean entries and attaches DataAdapter. The
 * adapter reads groupList only for its size and to apply padding by position, so the page shows
 * the header plus ten detail rows. The back button calls pop().
 */
package cn.dradetec.user.ui.group;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.DataCenterContract;
import cn.dradetec.user.model.bean.CollectionBean;
import cn.dradetec.user.model.bean.GroupBean;
import cn.dradetec.user.presenter.DataCenterPresenter;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DataCenterFragment extends BaseFragment<DataCenterPresenter> implements DataCenterContract.ResponseView {
    /**
     * Inflated once and returned for the position-0 holder, so changes made to it, as in
     * setFirstViewOnClickListener, apply to the header row itself.
     */
    private View firstView;
    private DataAdapter dataAdapter;

    @BindView(R.id.smart_refresh) SmartRefreshLayout smart_refresh;
    @BindView(R.id.recycler_view) RecyclerView recycler_view;
    @BindView(R.id.tv_today) TextView tv_today;

    /**
     * Starts at 1 and is advanced by each load-more pull.
     */
    private int page = 1;
    private List<GroupBean> groupList = new ArrayList<>();

    public static DataCenterFragment newInstance() {
        DataCenterFragment fragment = new DataCenterFragment();
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Inflating with a null parent drops the layout's root layout_ attributes, so the
        // RecyclerView supplies its default layout params.
        firstView = getLayoutInflater().inflate(R.layout.fragment_data_center_item_first, null);
        setFirstViewOnClickListener();

        smart_refresh.setRefreshHeader(new ClassicsHeader(mActivity));
        ClassicsFooter footer = new ClassicsFooter(mActivity);
        // A finish duration of 0 closes the footer as soon as loading ends, without lingering on
        // the finished state.
        footer.setFinishDuration(0);
        smart_refresh.setRefreshFooter(footer);
        // With auto load-more off, loading starts only when the user drags up past the end of the
        // list.
        smart_refresh.setEnableAutoLoadMore(false);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: the first pull moves page from 1 to 2.
                page ++ ;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });

        // Ten entries make getItemCount return 11: the header plus ten detail rows.
        for (int i = 0; i < 10; i++) {
            groupList.add(new GroupBean());
        }

        dataAdapter = new DataAdapter();
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapter(dataAdapter);

        // Starts in the selected state, so any state-list drawable or colour on it shows its
        // selected look.
        tv_today.setSelected(true);
    }

    @OnClick({R.id.iv_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;
        }
    }

    private void setFirstViewOnClickListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_center;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void requestCollectionListSuccess(List<CollectionBean> list) {

    }

    /**
     * Two row types: type 0 at position 0 is the shared firstView, and type 1 at every other
     * position is a newly inflated details row.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ItemHolder> {
        @NonNull
        @Override
        public DataAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType comes from getItemViewType, so 0 always means position 0.
            return new DataAdapter.ItemHolder(viewType == 0 ? firstView :
                    getLayoutInflater().inflate(R.layout.fragment_data_center_item_details, null));
        }

        @Override
        public void onBindViewHolder(@NonNull DataAdapter.ItemHolder holder, int position) {
            // The header needs no binding. The first detail row gets 15dp above and below, and
            // later rows get 15dp only below, so every gap between detail rows is 15dp.
            if(position > 0) {
                View view = holder.view.findViewById(R.id.ll_content);
                // The cast truncates. For example, if App.DENSITY is 2.625, 39.375 becomes 39 px.
                int dp_15 = (int)(15 * App.DENSITY);
                if(position == 1) {
                    view.setPadding(0, dp_15, 0, dp_15);
                } else {
                    view.setPadding(0, 0, 0 , dp_15);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Position 0 is always the header, so a null or empty list gives 1 row and ten entries
            // give 11.
            return groupList == null || groupList.isEmpty() ? 1 : groupList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if(position == 0) {
                return 0;
            }
            return 1;
        }

        /**
         * Keeps the row view so onBindViewHolder can look up ll_content in it.
         */
        class ItemHolder extends RecyclerView.ViewHolder {
            public View view;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                view = itemView;

            }
        }
    }

}
