/*
 * Shows the organizer management screen as a RecyclerView. Its first row is a header with shortcut
 * links, and each later row stands for one entry in groupList. initEventAndData inflates the
 * header, wires its clicks, sets up the SmartRefreshLayout footer, fills groupList and attaches
 * the adapter. It uses the bound smart_refresh and recycler_view, so those must be bound first.
 * The inner adapter reads the fragment's firstView and groupList directly. Header shortcuts and
 * group rows open other fragments through start.
 */
package cn.dradetec.user.ui.group;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.OrganizerContract;
import cn.dradetec.user.model.bean.CollectionBean;
import cn.dradetec.user.model.bean.GroupBean;
import cn.dradetec.user.presenter.OrganizerPresenter;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织管理
 */
public class OrganizerFragment extends BaseFragment<OrganizerPresenter> implements OrganizerContract.ResponseView {

    public static OrganizerFragment newInstance() {
        return new OrganizerFragment();
    }

    /**
     * Load-more page counter. It starts at 1, and only the load-more callback changes it, by
     * incrementing it.
     */
    private int page = 1;
    private GroupAdapter groupAdapter;
    private List<GroupBean> groupList = new ArrayList<>();

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The header is inflated once, with no parent, and reused as the row at position 0. Its
        // listeners are set here because onBindViewHolder skips position 0.
        firstView = getLayoutInflater().inflate(R.layout.fragment_organizer_manage_item_first, null);
        setFirstViewOnClickListener();
        // Pull-to-refresh is off and auto load-more is disabled, so onLoadMore runs only when the
        // user pulls up at the bottom.
        smart_refresh.setEnableRefresh(false);
        ClassicsFooter classicsFooter = new ClassicsFooter(mActivity);
        // A finish duration of 0 closes the footer with no delay once loading finishes.
        classicsFooter.setFinishDuration(0);
        smart_refresh.setRefreshFooter(classicsFooter);
        smart_refresh.setEnableAutoLoadMore(false);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) { }
        });

        // Ten default GroupBean entries give the adapter 11 rows: the header plus one row per
        // entry.
        for (int i = 0; i < 10; i++) {
            groupList.add(new GroupBean());
        }

        groupAdapter = new GroupAdapter();
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapter(groupAdapter);
    }

    /**
     * Header view shared with the adapter. It is created in initEventAndData before the adapter
     * exists, and onCreateViewHolder returns it for view type 0.
     */
    private View firstView;

    private void setFirstViewOnClickListener() {
        View tv_more = firstView.findViewById(R.id.tv_more_data);
        View tv_all = firstView.findViewById(R.id.tv_all);
        View ll_new_group = firstView.findViewById(R.id.ll_new_group);
        View ll_product_house = firstView.findViewById(R.id.ll_product_house);
        View ll_member_manage = firstView.findViewById(R.id.ll_member_manage);

        // One listener serves all the header views and tells them apart by comparing the clicked
        // view with the views found above.
        View.OnClickListener onClickListener = v -> {
            if (v == tv_more) {
                start(DataCenterFragment.newInstance());
            } else if (v == ll_new_group) {
                start(NewGroupFragment.newInstance());
            } else if (v == ll_product_house) {
                start(ProductHouseFragment.newInstance());
            } else if (v == ll_member_manage) {
                start(MemberManageFragment.newInstance());
            }
        };

        tv_more.setOnClickListener(onClickListener);
        tv_all.setSelected(true);
        tv_all.setOnClickListener(onClickListener);
        ll_new_group.setOnClickListener(onClickListener);
        ll_product_house.setOnClickListener(onClickListener);
        ll_member_manage.setOnClickListener(onClickListener);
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
        return R.layout.fragment_organizer_manage;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void requestCollectionListSuccess(List<CollectionBean> data) {
    }

    public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ItemHolder> {

        @Override
        @NonNull
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 0 reuses the single header view. Any other type inflates a new group row
            // without attaching it to parent.
            return new ItemHolder(viewType == 0 ? firstView
                    : getLayoutInflater().inflate(R.layout.fragment_organizer_manage_item_group, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            // Position 0 is the header, which has its own listeners. Every later row opens
            // GroupDetailsFragment with true.
            if (position > 0) {
                holder.view.setOnClickListener(view -> start(GroupDetailsFragment.newInstance(true)));
            }
        }

        @Override
        public int getItemCount() {
            // Always counts the header row. A null or empty list gives 1, and 10 entries give 11.
            return groupList == null || groupList.isEmpty() ? 1 : groupList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 has the header type 0, which matches the check in
            // onCreateViewHolder.
            if (position == 0) {
                return 0;
            }
            return 1;
        }

        class ItemHolder extends RecyclerView.ViewHolder {

            public View view;

            public ItemHolder(View view) {
                super(view);
                this.view = view;
            }
        }
    }
}
