/*
 * Shows a single-column list of ItemBean rows through TypeAdapter. setListContent seeds it with
 * one row of type ItemGroupBuyTop.viewType. The three presenter callbacks leave the list
 * unchanged, and load-more only increments page. The back view pops this fragment.
 */
package cn.dradetec.user.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.GroupBuyContract;
import cn.dradetec.user.model.bean.CategoryTagBean;
import cn.dradetec.user.model.bean.HomeClassifyNavBean;
import cn.dradetec.user.model.bean.MallProductBean;
import cn.dradetec.user.model2.a_set_of_recycler_view.ItemBean;
import cn.dradetec.user.model2.a_set_of_recycler_view.TypeAdapter;
import cn.dradetec.user.model2.a_set_of_recycler_view.items.ItemGroupBuyTop;
import cn.dradetec.user.presenter.GroupBuyPresenter;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyFragment extends BaseFragment<GroupBuyPresenter> implements GroupBuyContract.ResponseView {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private TypeAdapter typeAdapter;
    private int page = 1;
    /**
     * Backing list shared with typeAdapter; setListContent appends to it and then notifies the
     * adapter.
     */
    private ArrayList<ItemBean> itemBeanList = new ArrayList<>();

    public static GroupBuyFragment newInstance() {
        return new GroupBuyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_buy;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Only a footer is installed, and the listener set below handles load-more alone, with no
        // refresh handler.
        smart_refresh.setRefreshFooter(new ClassicsFooter(mActivity));
        smart_refresh.setOnLoadMoreListener((refreshLayout) -> {
            page++;
        });

        // The adapter keeps this list, so rows added to itemBeanList appear after
        // notifyDataSetChanged.
        typeAdapter = new TypeAdapter(itemBeanList);
        typeAdapter.setOnItemBindListener((view1, item) -> {
        });

        rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_list.setAdapter(typeAdapter);

        setListContent();
    }

    @Override
    public void category_recommend_done(HomeClassifyNavBean bean) {

    }

    @Override
    public void self_products_list_done(MallProductBean bean) {

    }

    @Override
    public void getGoodsCategoryTags_done(List<CategoryTagBean> list) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Removes this fragment from the back stack.
            case R.id.iv_back:
                pop();
                break;
        }
    }

    /**
     * Appends one row typed ItemGroupBuyTop.viewType and then redraws the list. Each call adds
     * another such row, so calling it twice lists two top rows.
     */
    private void setListContent() {
        ItemBean itemTopBean = new ItemBean();
        itemTopBean.setType(ItemGroupBuyTop.viewType);


        itemBeanList.add(itemTopBean);

        typeAdapter.notifyDataSetChanged();
    }

}
