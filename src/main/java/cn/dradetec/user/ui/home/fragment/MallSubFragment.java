/*
 * Lists products in a two-column grid that can be filtered by search text and a selectable c_id,
 * sorted by price or sale, and paged with pull-to-refresh and load-more. At startup the fragment
 * only asks the presenter for category_recommend. The first product request is sent from
 * category_recommend_done, which also builds one tappable row in ll_category for each returned
 * entry. Every fetch goes through mPresenter.self_products_list using the shared fields
 * searchText, c_id, sort_key, sort_type and page. Each trigger other than load-more resets page to
 * 1, and self_products_list_done reads page to decide whether to replace or append the adapter's
 * data.
 */
package cn.dradetec.user.ui.home.fragment;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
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
import cn.dradetec.user.util.Utils;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MallSubFragment extends BaseFragment<MallPresenter> implements MallContract.ResponseView {

    /**
     * Has the fragment component inject this fragment; every request below goes through the
     * mPresenter it supplies.
     */
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    //分页
    private int page = 1;

    /**
     * Text from et_search_product, updated on every edit and on the editor action; it starts empty
     * and is sent as is.
     */
    private String searchText = "";

    /**
     * The current c_id, set by newInstance and replaced when a row in ll_category is tapped. It is
     * sent with every product request, and category_recommend_done highlights the row whose c_id
     * matches it.
     */
    private String c_id = "";

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_sort_price)
    View ll_sort_price;
    @BindView(R.id.tv_price_sort)
    TextView tv_price_sort;
    @BindView(R.id.iv_price_sort)
    ImageView iv_price_sort;
    @BindView(R.id.ll_sort_sale)
    View ll_sort_sale;
    @BindView(R.id.tv_sale_sort)
    TextView tv_sale_sort;
    @BindView(R.id.iv_sale_sort)
    ImageView iv_sale_sort;
    @BindView(R.id.et_search_product)
    EditText et_search_product;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.bottom_list)
    RecyclerView bottom_list;

    /**
     * 排序 goods_price 价格  sale 销量
     * asc 正序  desc 倒序
     */
    private String sort_key = "goods_price";
    /**
     * onViewClicked flips sort_type between asc and desc when the same key is tapped again, and
     * resets it to asc when the key changes.
     */
    private String sort_type = "asc";

    /**
     * Starts with an empty list; its data is replaced or extended only in self_products_list_done.
     */
    private MallListAdapter mallListAdapter;

    /**
     * The given c_id is stored directly on the field, so it becomes the initially highlighted row
     * and the c_id of the first request.
     */
    public static MallSubFragment newInstance(String c_id) {
        MallSubFragment mallSubFragment = new MallSubFragment();
        mallSubFragment.c_id = c_id;
        return mallSubFragment;
    }

    @Override
    protected void initEventAndData() {

        mPresenter.category_recommend();

        smart_refresh.setRefreshHeader(new ClassicsHeader(mActivity));
        smart_refresh.setRefreshFooter(new ClassicsFooter(mActivity));
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fetches the next page with the same filters and sort. For example, after the
                // first page one pull-up sends page "2", and the reply is appended.
                page += 1;
                mPresenter.self_products_list( searchText, "" + c_id, sort_key, sort_type, "20", "" + page, "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1, so the reply replaces the list instead of being appended.
                page = 1;
                mPresenter.self_products_list( searchText, "" + c_id, sort_key, sort_type, "20", "" + page, "");
            }
        });

        mallListAdapter = new MallListAdapter(new ArrayList<>());
        // Casts the tapped item to MallProductBean.ListInner.Data and opens GoodsDetailsFragment
        // with its goods_id and shop_id as strings.
        mallListAdapter.setOnItemClickListener((adapter, view, position) -> {
            MallProductBean.ListInner.Data item = (MallProductBean.ListInner.Data) adapter.getItem(position);
            GoodsDetailsFragment goodsDetailsFragment = GoodsDetailsFragment
                    .newInstance(String.valueOf(item.getGoods_id()), String.valueOf(item.getShop_id()));
            start(goodsDetailsFragment);
        });
        bottom_list.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Spacing is 4.5 density units, truncated to whole pixels: with App.DENSITY at 3, 4.5 * 3
        // = 13.5 becomes 13.
        bottom_list.addItemDecoration(new PaddingDecoration((int) (4.5 * App.DENSITY)));
        bottom_list.setAdapter(mallListAdapter);

        et_search_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit, whether typing or deleting, so each change restarts the list
            // at page 1 with the new text.
            @Override
            public void afterTextChanged(Editable s) {
                searchText = s.toString();
                page = 1;
                mPresenter.self_products_list( searchText, "" + c_id, sort_key, sort_type, "20", "" + page, "");
            }
        });
        // The editor action sends the same request; returning false leaves the action to the
        // default handling as well.
        et_search_product.setOnEditorActionListener((v, actionId, event) -> {
            searchText = v.getText().toString();
            page = 1;
            mPresenter.self_products_list( searchText, "" + c_id, sort_key, sort_type, "20", "" + page, "");
            return false;
        });

    }

    @OnClick({R.id.iv_back, R.id.ll_sort_price, R.id.ll_sort_sale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;
            // Price tab: highlights its label, greys the sale label and resets the sale icon.
            // Tapping price again flips the order, while switching from sale starts at asc.
            // Example: at price asc, tapping price gives desc with src_sort_bottom, and tapping
            // again gives asc with src_sort_top.
            case R.id.ll_sort_price:
                tv_price_sort.setTextColor(getResources().getColor(R.color.app_red));
                tv_sale_sort.setTextColor(getResources().getColor(R.color.text_sub));
                iv_sale_sort.setImageResource(R.mipmap.src_sort_default);
                if ("goods_price".equals(sort_key)) {
                    if ("asc".equals(sort_type)) {
                        sort_type = "desc";
                        iv_price_sort.setImageResource(R.mipmap.src_sort_bottom);
                    } else {
                        sort_type = "asc";
                        iv_price_sort.setImageResource(R.mipmap.src_sort_top);
                    }
                } else {
                    sort_type = "asc";
                    iv_price_sort.setImageResource(R.mipmap.src_sort_top);
                }
                // sort_key is assigned only after the check above, because the check must see the
                // key that was in use before this tap.
                sort_key = "goods_price";
                page = 1;
                mPresenter.self_products_list( searchText, "" + c_id, sort_key, sort_type, "20", "" + page, "");
                break;
            // Same steps as the price case for sale, with the roles of the two labels and icons
            // swapped.
            case R.id.ll_sort_sale:
                tv_sale_sort.setTextColor(getResources().getColor(R.color.app_red));
                tv_price_sort.setTextColor(getResources().getColor(R.color.text_sub));
                iv_price_sort.setImageResource(R.mipmap.src_sort_default);
                if ("sale".equals(sort_key)) {
                    if ("asc".equals(sort_type)) {
                        sort_type = "desc";
                        iv_sale_sort.setImageResource(R.mipmap.src_sort_bottom);
                    } else {
                        sort_type = "asc";
                        iv_sale_sort.setImageResource(R.mipmap.src_sort_top);
                    }
                } else {
                    sort_type = "asc";
                    iv_sale_sort.setImageResource(R.mipmap.src_sort_top);
                }
                sort_key = "sale";
                page = 1;
                mPresenter.self_products_list( searchText, "" + c_id, sort_key, sort_type, "20", "" + page, "");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_sub;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void category_recommend_done(HomeClassifyNavBean recommendCategoriesBean) {
        // A null or empty result returns before any product request, so the grid stays empty until
        // a refresh, search or sort sends one.
        if (recommendCategoriesBean == null || recommendCategoriesBean.list == null || recommendCategoriesBean.list.isEmpty()) {
            return;
        }

        // First product request, using whatever filters and page are current at this point.
        mPresenter.self_products_list( searchText, "" + c_id, sort_key, sort_type, "20", "" + page, "");

        List<HomeClassifyNavBean.ListBean> list = recommendCategoriesBean.list;

        // Old rows are removed so that child indexes line up with list indexes, which
        // setCategoryTextColor relies on.
        ll_category.removeAllViews();

        int size = list.size();
        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mall_item_category, null);
            ll_category.addView(view);
            ImageView iv_category = view.findViewById(R.id.iv_category);
            TextView tv_category_name = view.findViewById(R.id.tv_category_name);

            HomeClassifyNavBean.ListBean listBean = list.get(i);

            // The row whose c_id equals the current c_id is shown in app_red; the rest use
            // text_main.
            if (Utils.getNotNull(listBean.c_id).equals(c_id)) {
                tv_category_name.setTextColor(getResources().getColor(R.color.app_red));
            } else {
                tv_category_name.setTextColor(getResources().getColor(R.color.text_main));
            }

            ImageLoader.loadCircle(getContext(), listBean.image, iv_category);

            tv_category_name.setText(Utils.getNotNull(listBean.name));
            // Copied to a local so the click lambda captures this row's index; the loop variable
            // changes and cannot be captured.
            int position = i;
            // Tapping a row recolours all rows, makes this row's c_id the current one and reloads
            // from page 1.
            view.setOnClickListener(view1 -> {
                setCategoryTextColor(position);
                c_id = listBean.c_id;
                page = 1;
                mPresenter.self_products_list( searchText, "" + c_id, sort_key, sort_type, "20", "" + page, "");
            });
        }
    }

    /**
     * Sets app_red only on the child at position and text_main on every other row. The index
     * matches the list because rows are added in list order after removeAllViews.
     */
    private void setCategoryTextColor(int position) {
        int childCount = ll_category.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView textView = ll_category.getChildAt(i).findViewById(R.id.tv_category_name);
            if (i == position) {
                textView.setTextColor(getResources().getColor(R.color.app_red));
            } else {
                textView.setTextColor(getResources().getColor(R.color.text_main));
            }
            textView.invalidate();
        }

    }

    @Override
    public void self_products_list_done(MallProductBean mallProductBean) {
        // page decides how the reply is used. Page 1 (first load, refresh, search, sort or a new
        // row) replaces the data and ends the refresh animation. A larger page is a load-more
        // reply, which is appended and ends the load-more animation.
        if (page == 1) {
            mallListAdapter.setNewData(mallProductBean.getList().getData());
            smart_refresh.finishRefresh();
        } else {
            mallListAdapter.addData(mallProductBean.getList().getData());
            smart_refresh.finishLoadMore();
        }
        mallListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGoodsCategoryTags_done(List<CategoryTagBean> categoryTagBeans) {

    }

    /**
     * Instead of filling outRect, pads each item view itself according to its column in the
     * two-column grid.
     */
    private class PaddingDecoration extends RecyclerView.ItemDecoration {

        private int padding;

        public PaddingDecoration(int padding) {
            this.padding = padding;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int childLayoutPosition = parent.getChildLayoutPosition(view);
            int top = 0;
            // Positions 0 and 1 form the first row and get double top padding; every other
            // position gets none.
            if (childLayoutPosition == 0 || childLayoutPosition == 1) {
                top = padding * 2;
            }

            // Odd positions are the right column and get right padding; even ones are the left
            // column and get left padding. All get double bottom padding. Example with padding 13:
            // position 3 gets (0, 0, 13, 26) and position 0 gets (13, 26, 0, 26).
            if (childLayoutPosition % 2 == 1) {
                view.setPadding(0, top, padding, padding * 2);
            } else {
                view.setPadding(padding, top, 0, padding * 2);
            }
        }
    }
}
