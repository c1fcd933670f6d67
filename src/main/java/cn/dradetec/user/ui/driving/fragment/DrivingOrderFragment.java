/*
 * Shows the user's driving orders as a paged list with pull-to-refresh. initEventAndData wires up
 * the refresh layout and the RecyclerView, then requests page 1 with 10 rows. The presenter
 * replies through getOrderList_done, which wraps each order in an ItemBean typed for
 * ItemMyDrivingOrder and adds it to the list the adapter was built on. The page field is shared by
 * the listeners and the callback: a refresh resets it to 1 so the rows are replaced, and load-more
 * increments it so new rows are appended. Tapping a row opens DrivingDetailsFragment for that
 * order's id.
 */
package cn.dradetec.user.ui.driving.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.DrivingOrderListContract;
import cn.dradetec.user.model.bean.MyDrivingOrderBean;
import cn.dradetec.user.model2.a_set_of_recycler_view.ItemBean;
import cn.dradetec.user.model2.a_set_of_recycler_view.TypeAdapter;
import cn.dradetec.user.model2.a_set_of_recycler_view.items.ItemMyDrivingOrder;
import cn.dradetec.user.presenter.DrivingOrderListPresenter;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DrivingOrderFragment extends BaseFragment<DrivingOrderListPresenter> implements DrivingOrderListContract.View {

    @BindView(R.id.view)
    View view;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.view_main)
    RecyclerView rv;

    @BindView(R.id.sl)
    SmartRefreshLayout sl;

    /**
     * The 1-based page of the latest request; the value 1 tells getOrderList_done to clear the old
     * rows before adding new ones.
     */
    private int page = 1;

    private TypeAdapter drivingOrderAdapter;
    /**
     * The adapter holds this list, so the list is changed in place and never reassigned.
     */
    private List<ItemBean> orderBeanList = new ArrayList<>();

    public static DrivingOrderFragment newInstance() {
        Bundle args = new Bundle();
        DrivingOrderFragment fragment = new DrivingOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        initBarWithView(view);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driving_order;
    }

    @Override
    protected void initEventAndData() {
        drivingOrderAdapter = new TypeAdapter(orderBeanList);
        sl.setRefreshHeader(new ClassicsHeader(mActivity));
        sl.setRefreshFooter(new ClassicsFooter(mActivity));
        sl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getOrderList_(page, 10);
        });
        sl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            mPresenter.getOrderList_(page, 10);
        });
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(drivingOrderAdapter);
        mPresenter.getOrderList_(page, 10);

        img_back.setOnClickListener(v -> mActivity.onBackPressed());
    }

    @Override
    public void getOrderList_done(List<MyDrivingOrderBean> orderBeans) {
        // Closes whichever indicator is showing before the empty check, so the spinner stops even
        // when no rows come back.
        sl.closeHeaderOrFooter();
        // A null or empty page leaves the current rows untouched, including after a refresh.
        if (orderBeans == null || orderBeans.isEmpty()) return;
        if (page == 1) {
            orderBeanList.clear();
        }
        for (int i = 0, size = orderBeans.size(); i < size; i++) {
            MyDrivingOrderBean itemBean = orderBeans.get(i);
            ItemBean itemDataBean = new ItemBean();
            itemDataBean.setType(ItemMyDrivingOrder.viewType);
            itemDataBean.setObj(itemBean);
            orderBeanList.add(itemDataBean);
        }
        drivingOrderAdapter.notifyDataSetChanged();
        // Set again after each load, replacing the previous listener; each bound row reads its
        // order id from the MyDrivingOrderBean stored in its item.
        drivingOrderAdapter.setOnItemBindListener((itemView, itemBean) -> {
            itemView.setOnClickListener(v -> start(DrivingDetailsFragment.newInstance(((MyDrivingOrderBean)itemBean.getObj()).getId())));
        });
    }
}
