/*
 * Shows either a group-buy details page or a group-buy management page, depending on the flag
 * given to newInstance. The page is a list of GroupDetailsBean rows handed to a TypeAdapter.
 * initEventAndData restores the flag from the arguments and sets the title. It configures the
 * refresh layout so the list grows only through manual load-more, builds four rows with view types
 * 0, 1, 2 and 2, and attaches them. The item-bind callback sets click listeners on the share and
 * subscribe views of the type-0 row each time that row is bound. The back button calls pop().
 */
package cn.dradetec.user.ui.group;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.TypeAdapter;
import cn.dradetec.user.adapter.beans.GroupDetailsBean;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.GroupDetailsContract;
import cn.dradetec.user.model.bean.CollectionBean;
import cn.dradetec.user.presenter.GroupDetailsPresenter;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailsFragment extends BaseFragment<GroupDetailsPresenter> implements GroupDetailsContract.ResponseView {
    private TypeAdapter<GroupDetailsBean> dataAdapter;

    @BindView(R.id.smart_refresh) SmartRefreshLayout smart_refresh;
    @BindView(R.id.recycler_view) RecyclerView recycler_view;
    @BindView(R.id.tv_title) TextView tv_title;

    /**
     * Starts at 1 and is advanced by each load-more pull.
     */
    private int page = 1;
    /**
     * This is set through newInstance, before the fragment is attached, kept in the arguments,
     * and read back in initEventAndData to pick the title.
     */
    private boolean isGroupDetail = true;
    /**
     * Row models in display order. Each bean carries the view type set on it in initEventAndData.
     */
    private List<GroupDetailsBean> memberList = new ArrayList<>();

    /**
     * The field is set directly and also stored in the arguments. When the system recreates the
     * fragment, it uses the no-argument constructor, so only the arguments copy survives.
     */
    public static GroupDetailsFragment newInstance(boolean isGroupDetail) {
        GroupDetailsFragment fragment = new GroupDetailsFragment();
        fragment.isGroupDetail = isGroupDetail;
        Bundle args = new Bundle();
        args.putBoolean("isGroupDetail", isGroupDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        if (getArguments() != null) {
            // Defaults to true when the key is missing, which gives the details title.
            isGroupDetail = getArguments().getBoolean("isGroupDetail", true);
        }
        if(isGroupDetail) {
            tv_title.setText("团购详情");
        } else {
            tv_title.setText("团购管理");
        }

        ClassicsFooter footer = new ClassicsFooter(mActivity);
        // A finish duration of 0 closes the footer as soon as loading ends.
        footer.setFinishDuration(0);
        smart_refresh.setRefreshFooter(footer);
        // Refresh is off and auto load-more is off, so the only gesture left is dragging up past
        // the end. For example, the first pull moves page from 1 to 2.
        smart_refresh.setEnableRefresh(false);
        smart_refresh.setEnableAutoLoadMore(false);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page ++ ;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });

        // The header is type 0 and the statistics row is type 1. statusBean and memberBean both
        // get type 2, so they share one view type.
        GroupDetailsBean headBean = new GroupDetailsBean();
        headBean.setViewType(0);
        memberList.add(headBean);

        GroupDetailsBean statisticsBean = new GroupDetailsBean();
        statisticsBean.setViewType(1);
        memberList.add(statisticsBean);

        GroupDetailsBean statusBean = new GroupDetailsBean();
        statusBean.setViewType(2);
        memberList.add(statusBean);

        GroupDetailsBean memberBean = new GroupDetailsBean();
        memberBean.setViewType(2);
        memberList.add(memberBean);

        dataAdapter = new TypeAdapter<>();
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapter(dataAdapter);
        // The list is set before notifyDataSetChanged so the redraw sees all four rows. Setting
        // the bind listener right after is still early enough, because RecyclerView binds rows on
        // a later layout pass, not inside notifyDataSetChanged.
        dataAdapter.setDataList(memberList);
        dataAdapter.notifyDataSetChanged();
        dataAdapter.setOnItemBindListener(new TypeAdapter.OnItemBindListener() {
            @Override
            public void onItemBind(View view, BaseBean bean, int position) {
                // Only the type-0 row gets these listeners. They are set again on every bind of
                // that row, and each setOnClickListener replaces the previous one.
                if(bean.getItemViewType(position) == 0) {
                    view.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });

                    view.findViewById(R.id.tv_subscribe).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }

                switch (bean.getItemViewType(position)) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                }
            }
        });
    }

    /**
     * Clicks on the listed ids in the fragment's layout arrive here by view id. Back calls pop()
     * to leave the page.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_subscribe, R.id.tv_dismiss_group})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;
            case R.id.iv_share:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_details;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void requestCollectionListSuccess(List<CollectionBean> list) {
    }
}
