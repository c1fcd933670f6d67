/*
 * Runs the shop screen: a row of category shortcuts, a tab strip of category tags, and a
 * two-column paged product grid with a search box. On start it asks the presenter for recommended
 * categories and for tags. The tag reply selects the first tag and makes the first product
 * request; if no tags arrive, that request is not made from here. Tab taps, search edits,
 * pull-to-refresh and load-more all call self_products_list with the shared searchText, c_id, tag
 * and page fields. self_products_list_done replaces or appends grid data by page, and scrolling
 * the MallLinearLayout restyles the top bar.
 */
package cn.dradetec.user.ui.home.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.contract.MallContract;
import cn.dradetec.user.model.bean.CategoryTagBean;
import cn.dradetec.user.model.bean.HomeClassifyNavBean;
import cn.dradetec.user.model.bean.MallProductBean;
import cn.dradetec.user.presenter.MallPresenter;
import cn.dradetec.user.ui.goods.GoodsDetailsFragment;
import cn.dradetec.user.ui.home.adapter.MallListAdapter;
import cn.dradetec.user.ui.home.view.BentLineIndicator;
import cn.dradetec.user.ui.home.view.MallLinearLayout;
import cn.dradetec.user.util.Animator;
import cn.dradetec.user.util.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MallFragment extends BaseFragment<MallPresenter> implements MallContract.ResponseView {
    @BindView(R.id.main_content)
    MallLinearLayout main_content;
    @BindView(R.id.tl_top)
    View tl_top;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_search_product)
    EditText et_search_product;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.bottom_list)
    RecyclerView bottom_list;

    public static MallFragment newInstance() {
        return new MallFragment();
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    /**
     * One-based page of the product list; load-more raises it before requesting, while refresh,
     * search and tab taps reset it to 1, and replies are matched against it.
     */
    private int page = 1;
    /**
     * Search text sent with every product request, empty until the user types.
     */
    private String searchText = "";

    /**
     * The back arrow is the only view bound to this handler, and it calls pop().
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;
        }
    }


    @Override
    protected void initEventAndData() {
        smart_refresh.setRefreshHeader(new ClassicsHeader(mActivity));

        ClassicsFooter footer = new ClassicsFooter(mActivity);
        // A finish duration of 0 keeps the footer's finished state from lingering after a page has
        // been appended.
        footer.setFinishDuration(0);
        smart_refresh.setRefreshFooter(footer);

        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so that the reply's current_page can be checked
                // against it in self_products_list_done.
                page++;
                // Every product request passes, as strings, the search text, category id, two
                // empty values, page size 20, page number and tag.
                mPresenter.self_products_list(searchText, c_id + "", "", "", "20", page + "", tag + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.self_products_list(searchText, c_id + "", "", "", "20", page + "", tag + "");
            }
        });
        initListAdapter();
        bottom_list.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The padding is 4.5 times App.DENSITY, truncated to int: with 2.0 that gives 9, and with
        // 3.0 it gives 13.
        bottom_list.addItemDecoration(new PaddingDecoration((int) ((App.DENSITY * 4.5))));
        bottom_list.setAdapter(mallListAdapter);
        // Products are requested only after the tags reply supplies c_id and tag, not here.
        mPresenter.category_recommend();
        mPresenter.getGoodsCategoryTags();
        // Only a value of exactly 1 gives the transparent bar with a black back icon and dark
        // category text; any other value gives the red bar with white icon and text.
        main_content.setOnScrollListener(velocity -> {
            Animator.alpha(tv_title, 1f - velocity, 1f - velocity, 0);
            // unbind sets tl_top to null, so a late scroll callback skips the restyling.
            if (tl_top != null) {
                if (velocity == 1) {
                    tl_top.setBackground(null);
                    iv_back.setImageResource(R.mipmap.back_black);
                    changeCategoryTextColor(false);
                } else {
                    tl_top.setBackgroundResource(R.drawable.bg_mall_top_red);
                    iv_back.setImageResource(R.mipmap.back_white);
                    changeCategoryTextColor(true);
                }
            }
        });
        et_search_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchText = s.toString();
                page = 1;
                mPresenter.self_products_list(searchText, c_id + "", "", "", "20", page + "", tag + "");
            }
        });

        et_search_product.setOnEditorActionListener((v, actionId, event) -> {
            searchText = v.getText().toString();
            page = 1;
            mPresenter.self_products_list(searchText, c_id + "", "", "", "20", page + "", tag + "");
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
    }

    /**
     * Spaces grid cells by setting the item view's own padding rather than outRect, choosing the
     * side by position parity.
     */
    private class PaddingDecoration extends RecyclerView.ItemDecoration{
        private int padding;

        public PaddingDecoration(int padding) {
            this.padding = padding;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // With two spans and the default span size of 1, odd positions sit in the right
            // column. With padding 9, position 3 gets (0, 0, 9, 18) and position 2 gets (9, 0, 0,
            // 18).
            if (parent.getChildLayoutPosition(view) % 2 == 1) {
                view.setPadding(0,0,padding, padding * 2);
            } else {
                view.setPadding(padding,0,0,padding * 2);
            }
        }
    }



    @Override
    public void category_recommend_done(HomeClassifyNavBean model) {
        if (model == null || model.list == null || model.list.isEmpty())
            return;
        List<HomeClassifyNavBean.ListBean> list = model.list;

        ll_category.removeAllViews();

        int so = list.size();
        for (int i = 0; i < so; i++) {
            View parent = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mall_item_category, null);
            ll_category.addView(parent);
            ImageView iv_brand_logo = parent.findViewById(R.id.iv_category);
            TextView tv_brand_name = parent.findViewById(R.id.tv_category_name);
            HomeClassifyNavBean.ListBean ibm = list.get(i);
            ImageLoader.loadCircle(getContext(), ibm.image, iv_brand_logo);
            tv_brand_name.setText(Utils.getNotNull(ibm.name));
            // Each click listener captures its own ibm, so a shortcut opens MallSubFragment for
            // that entry's c_id.
            parent.setOnClickListener(v -> {
                start(MallSubFragment.newInstance(ibm.c_id));
            });
        }
    }

    /**
     * Expects every child of ll_category to contain tv_category_name, which holds because
     * category_recommend_done adds only that layout.
     */
    private void changeCategoryTextColor(boolean isWhite) {
        int so = ll_category.getChildCount();
        for (int i = 0; i < so; i++) {
            View parent = ll_category.getChildAt(i);
            TextView tv_brand_name = parent.findViewById(R.id.tv_category_name);
            if (isWhite) tv_brand_name.setTextColor(getResources().getColor(R.color.white));
            else tv_brand_name.setTextColor(getResources().getColor(R.color.text_main));
            tv_brand_name.invalidate();
        }
    }

    /**
     * Created at the end of getGoodsCategoryTags_done and used by tab clicks to move the
     * selection.
     */
    private FragmentContainerHelper mFragmentContainerHelper;
    /**
     * Tab titles, filled in the same order as the bean list, so a tab index also indexes beanList.
     */
    private ArrayList<String> indicatorNameList = new ArrayList<>();

    /**
     * Category id and tag of the selected tab, empty until tags arrive and sent with every product
     * request.
     */
    private String c_id = "";
    private String tag = "";

    @Override
    public void getGoodsCategoryTags_done(List<CategoryTagBean> beanList) {
        // With no tags, the indicator is hidden and no product request is made.
        if (beanList == null || beanList.isEmpty()) {
            setVisibility(indicator, View.GONE);
            return;
        } else {
            setVisibility(indicator, View.VISIBLE);
        }
        // The first tag becomes the default selection, and the current page is requested for it.
        CategoryTagBean itemBean = beanList.get(0);
        c_id = Utils.getNotNull(itemBean.getId());
        tag = Utils.getNotNull(itemBean.getTag());
        mPresenter.self_products_list(searchText, c_id + "", "", "", "20", page + "", tag + "");
        indicatorNameList.clear();
        int so = beanList.size();
        for (int i = 0; i < so; i++) {
            CategoryTagBean bean = beanList.get(i);
            indicatorNameList.add(Utils.getNotNull(bean.getName()));
        }
        // A new navigator and adapter are built on every reply, replacing the previous tabs.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return indicatorNameList == null ? 0 : indicatorNameList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.text_sub));
                titleView.setSelectedColor(getResources().getColor(R.color.red_F20000));
                // One density-scaled value serves as both the horizontal padding and the text size
                // in pixels; with DENSITY 2 both are 30.
                int padding = (int) (App.DENSITY * 15);
                titleView.setPadding(padding, 0, padding, 0);
                titleView.getPaint().setFakeBoldText(true);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, padding);
                titleView.setText(indicatorNameList.get(index));
                titleView.setOnClickListener(v -> {
                    // Reads beanList from the reply that built these tabs, so the index matches
                    // indicatorNameList.
                    CategoryTagBean bean = beanList.get(index);
                    c_id = Utils.getNotNull(bean.getId());
                    tag = Utils.getNotNull(bean.getTag());
                    page = 1;
                    mPresenter.self_products_list(searchText, c_id + "", "", "", "20", page + "", tag + "");
                    // Marks this index as selected so the indicator moves to the tapped tab.
                    mFragmentContainerHelper.handlePageSelected(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                BentLineIndicator indicator = new BentLineIndicator(context);
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        mFragmentContainerHelper = new FragmentContainerHelper(indicator);
    }

    private MallListAdapter mallListAdapter;

    /**
     * The adapter starts empty; product replies fill it later.
     */
    private void initListAdapter() {
        mallListAdapter = new MallListAdapter(new ArrayList<>());
        mallListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every list item is a MallProductBean.ListInner.Data; the goods
                // and shop ids are passed as strings to the details screen.
                MallProductBean.ListInner.Data itemBean = (MallProductBean.ListInner.Data)adapter.getItem(position);
                start(GoodsDetailsFragment.newInstance(String.valueOf(itemBean.getGoods_id()), String.valueOf(itemBean.getShop_id())));
            }
        });
    }

    @Override
    public void self_products_list_done(MallProductBean model) {
        // A null reply or list leaves the grid and the refresh state untouched.
        if (model == null || model.getList() == null)
            return;
        MallProductBean.ListInner list = model.getList();
        // A reply for a page other than the one last requested belongs to an older request.
        if (Utils.toInt(list.getCurrent_page()) != page)
            return;
        // Load-more is turned off on the last page: current 3 of last 3 disables it, and current 2
        // of last 3 enables it.
        if (Utils.toInt(list.getCurrent_page()) == Utils.toInt(list.getLast_page())) {
            smart_refresh.setEnableLoadMore(false);
        } else {
            smart_refresh.setEnableLoadMore(true);
        }
        // The reply's page matches the page field here, so it selects replace or append.
        if (page == 1) {
            mallListAdapter.setNewData(model.getList().getData());
            smart_refresh.finishRefresh();
        } else {
            mallListAdapter.addData(model.getList().getData());
            smart_refresh.finishLoadMore();
        }
        // Redraws the whole grid after the data change.
        mallListAdapter.notifyDataSetChanged();
    }
}
