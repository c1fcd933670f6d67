/*
 * Shows a member list: a RecyclerView inside a SmartRefreshLayout, filled with thirty empty
 * MemberBean rows. initInject has the fragment component inject the presenter field.
 * initEventAndData, which needs the bound views, sets the refresh header and footer, the load-more
 * listener and the adapter. The back button, through onClickView, pops the fragment.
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
import cn.dradetec.user.adapter.beans.MemberBean;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.MemberManageContract;
import cn.dradetec.user.model.bean.CollectionBean;
import cn.dradetec.user.presenter.MemberManagePresenter;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MemberManageFragment extends BaseFragment<MemberManagePresenter>
        implements MemberManageContract.ResponseView {

    public static MemberManageFragment newInstance() {
        return new MemberManageFragment();
    }

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Load-more page number; it starts at 1 and each load-more callback adds one.
     */
    private int page = 1;

    private TypeAdapter<MemberBean> dataAdapter;
    private List<MemberBean> memberList = new ArrayList<>();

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
        // A zero finish duration removes the footer's delay once a load completes.
        classicsFooter.setFinishDuration(0);
        smart_refresh.setRefreshFooter(classicsFooter);
        // Unlike GroupListFragment, this screen does not switch off auto load-more.
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });
        // Adds thirty default-constructed beans, so the list shows thirty rows.
        for (int i = 0; i < 30; i++) {
            memberList.add(new MemberBean());
        }
        // The adapter is created empty and attached first, then given its data below.
        dataAdapter = new TypeAdapter<MemberBean>();
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapter(dataAdapter);
        dataAdapter.setDataList(memberList);
        // Tells the RecyclerView the whole data set changed, so it rebuilds its rows from
        // memberList after the adapter was attached without data.
        dataAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back})
    public void onClickView(View view) {
        // Dispatches on view id; only iv_back is bound to this handler.
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_manage;
    }

    @Override
    public void requestCollectionListSuccess(List<CollectionBean> collectionBeans) {

    }
}
