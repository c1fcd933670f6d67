/*
 * Shows a list screen: a RecyclerView inside a SmartRefreshLayout, filled with ten empty
 * GroupListBean rows. initInject has the fragment component inject the presenter field.
 * initEventAndData uses the bound views to set the refresh header and footer, the refresh and
 * load-more listener, and the adapter. Clicks on the back button arrive through onClickView and
 * pop the fragment.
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
import cn.dradetec.user.adapter.beans.GroupListBean;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.GroupListContract;
import cn.dradetec.user.model.bean.CollectionBean;
import cn.dradetec.user.presenter.GroupListPresenter;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GroupListFragment extends BaseFragment<GroupListPresenter>
        implements GroupListContract.ResponseView {

    public static GroupListFragment newInstance() {
        return new GroupListFragment();
    }

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Load-more page number; it starts at 1 and each load-more callback raises it by one.
     */
    private int page = 1;

    private TypeAdapter<GroupListBean> adapter;
    /**
     * Rows are shown in the order they are added to this list.
     */
    private List<GroupListBean> groupList = new ArrayList<>();

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        smart_refresh.setRefreshHeader(new ClassicsHeader(mActivity));
        ClassicsFooter classicsFooter = new ClassicsFooter(mActivity);
        // A zero finish duration means the footer adds no delay once a load finishes.
        classicsFooter.setFinishDuration(0);
        smart_refresh.setRefreshFooter(classicsFooter);
        // With auto load-more off, a load starts only when the user pulls up past the end, not
        // just by scrolling to it.
        smart_refresh.setEnableAutoLoadMore(false);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only advances the counter; for example, the first pull-up takes page from 1 to
                // 2.
                page++;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });
        // Fills groupList with ten empty beans, the rows the adapter shows.
        for (int i = 0; i < 10; i++) {
            groupList.add(new GroupListBean());
        }
        // The adapter's rows come from groupList as filled above.
        adapter = new TypeAdapter<GroupListBean>(groupList);
        // LinearLayoutManager built from a context stacks rows vertically, one per line.
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back})
    public void onClickView(View view) {
        // Dispatches on view id so one handler can serve several bound views; only iv_back is
        // bound here.
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_organizer_manage;
    }

    @Override
    public void requestCollectionListSuccess(List<CollectionBean> collectionBeans) {

    }
}
