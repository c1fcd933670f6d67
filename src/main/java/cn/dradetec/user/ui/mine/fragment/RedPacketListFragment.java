/*
 * Lists the red packets of one status and lets the user apply one. newInstance stores the status
 * index in the arguments; initEventAndData reads it back as a string, sets up the scroll container
 * and the list, and asks the injected presenter for that status. The presenter answers through
 * fetchRedPacketSuccess, which fills the adapter and hides the empty-state view when results
 * exist. Tapping an item's use button posts two EventBus events and leaves the screen.
 */
package cn.dradetec.user.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.dradetec.user.R;
import cn.dradetec.user.base.RootFragment;
import cn.dradetec.user.contract.RedPacketContract;
import cn.dradetec.user.model.bean.RedPacketBean;
import cn.dradetec.user.presenter.RedPacketPresenter;
import cn.dradetec.user.ui.main.event.ClassRefreshEvent;
import cn.dradetec.user.ui.main.event.MainEvent;
import cn.dradetec.user.ui.mine.adapter.RedPacketListAdapter;
import cn.dradetec.user.util.SystemUtil;
import cn.dradetec.user.widget.RecycleViewDivider;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RedPacketListFragment extends RootFragment<RedPacketPresenter> implements RedPacketContract.ResponseView {
    @BindView(R.id.view_main)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.view_empty_packet)
    ConstraintLayout view_empty_packet;
    /**
     * Starts the adapter empty; responses are handed over through setNewData rather than added to
     * this list.
     */
    private List<RedPacketBean.ListBean> data = new ArrayList<>();
    private RedPacketListAdapter mAdapter;
    /**
     * The status index as a string, e.g. 1 becomes "1", sent with the request.
     */
    private String status;

    public static Fragment newInstance(int i) {
        Fragment fragment = new RedPacketListFragment();
        Bundle bundle = new Bundle();
        // Create the fragment only through this method, because initEventAndData reads this key
        // from the arguments.
        bundle.putInt("status", i);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_packet_list;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        status = String.valueOf(getArguments().getInt("status"));
        smartRefresh.setEnablePureScrollMode(true);//开启纯滚动模式
        smartRefresh.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefresh.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        smartRefresh.setEnableNestedScroll(true);//是否启用嵌套滚动
        smartRefresh.setEnableLoadMoreWhenContentNotFull(true);
        mAdapter = new RedPacketListAdapter(R.layout.item_red_packet, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Item spacing comes from a RecycleViewDivider given 10dp converted to pixels and the
        // color_F5F7FA color.
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, SystemUtil.dp2px(10), ContextCompat.getColor(mContext, R.color.color_F5F7FA)));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_to_use:
                    //使用红包，跳到食堂页面，携带sa_ids信息
                    EventBus.getDefault().post(new MainEvent(1));
                    // Reads the item from the adapter's current data, so the position matches the
                    // list set by the latest response.
                    EventBus.getDefault().post(new ClassRefreshEvent(mAdapter.getData().get(position).getSa_ids()));
                    // Both events are posted before the back press leaves this screen.
                    mActivity.onBackPressed();
                    break;
            }
        });
        // Requests the list once, when the page is set up.
        getRedPacketList();
    }

    private void getRedPacketList() {
        mPresenter.fetchRedPacket(status);
    }

    @Override
    public void fetchRedPacketSuccess(RedPacketBean redPacketBean) {
        // Hides the empty-state view only when the response has at least one packet; the adapter
        // receives the list in both cases.
        if(redPacketBean.getList().size()>0)  view_empty_packet.setVisibility(View.GONE);
        mAdapter.setNewData(redPacketBean.getList());
    }

    @Override
    public void cancelLoading() {
        super.cancelLoading();

    }
}
