/*
 * Lists the reviews for one goods item in a store, with a grid of five filter labels and paging
 * through pull-to-refresh and load-more. loadData turns the refresh flag into a page number and
 * asks the presenter for that page, filtered by currentLabel.type. The presenter answers through
 * getGoodsComments or showErrorMsg. Each answer rebuilds the label grid from the returned counts
 * and then either replaces the list on page 1 or appends to it. Tapping a label changes
 * currentLabel and reloads from page 1, and tapping a review image opens GoodsReviewFragment.
 */
package cn.dradetec.user.ui.goods;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.adapter.TypeAdapter;
import cn.dradetec.user.adapter.beans.GoodsCommentBean;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.GoodsCommentContract;
import cn.dradetec.user.model.bean.SpecBean;
import cn.dradetec.user.presenter.GoodsCommentPresenter;
import cn.dradetec.user.ui.goods.adapter.GoodsCommentAdapter;
import cn.dradetec.user.util.LoadingUtils;
import cn.dradetec.user.util.Utils;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class GoodsCommentFragment extends BaseFragment<GoodsCommentPresenter> implements GoodsCommentContract.ResponseView {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rv_comment)
    RecyclerView       rv_comment;
    @BindView(R.id.gl_grid)
    GridLayout         gl_grid;
    /**
     * Page size sent with every request.
     */
    private final int     limit       = 10;
    private       String selectedLabel= "全部";
    /**
     * Type 0 matches the first label built in getGoodsComments, so the first load asks for that
     * label's list and highlights it.
     */
    private Label currentLabel  = new Label("全部 (0)", 0);
    private TypeAdapter commentAdapter = new TypeAdapter();
    private List<GoodsCommentBean> beanList      = new ArrayList<>();
    private SpecBean specBean;
    /**
     * Set by newInstance and parsed with Integer.valueOf in loadData, so both goodsId and storeId
     * must be decimal integer strings.
     */
    public   String goodsId; //商品id
    public   String storeId; //店铺id
    /**
     * 1-based page of the latest request. loadData sets or advances it, and showErrorMsg steps it
     * back when a load-more fails.
     */
    private int page = 1;

    private GoodsCommentAdapter goodsCommentAdapter;

    /**
     * type is the filter code sent to the presenter. The values 0 to 4 pair with the total, good,
     * medium, negative and with-image counts, in the order getGoodsComments builds them.
     */
    public class Label {
        public String  text;
        public Integer type = 0;

        public Label(String s) {
            this.text = s;
        }

        public Label(String s, Integer type) {
            this.text = s;
            this.type = type;
        }
    }

    public static GoodsCommentFragment newInstance(String goodsId, String storeId) {
        GoodsCommentFragment fragment = new GoodsCommentFragment();
        fragment.goodsId = goodsId;
        fragment.storeId = storeId;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_comment;// 视图
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this); // 注入上下文
    }

    @Override
    protected void initEventAndData() {
        smart_refresh.setRefreshHeader(new ClassicsHeader(mActivity));
        ClassicsFooter classicsFooter = new ClassicsFooter(mActivity);
        classicsFooter.setFinishDuration(0);
        smart_refresh.setRefreshFooter(classicsFooter);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        rv_comment.setLayoutManager(new LinearLayoutManager(getContext()));
        // An existing adapter is kept, so its list object survives a rebuilt view; loadData(true)
        // below then reloads page 1 into it.
        if (goodsCommentAdapter == null) {
            goodsCommentAdapter = new GoodsCommentAdapter(Objects.requireNonNull(getContext()));
        }
        goodsCommentAdapter.setImageClick((position, list) -> {
            start(GoodsReviewFragment.getInstance(position, list));
        });

        rv_comment.setAdapter(goodsCommentAdapter);

        loadData(true);

    }

    /**
     * A refresh restarts at page 1, while load-more advances the page before the request, for
     * example from 2 to 3. The page, the size of 10, the label type and both parsed ids go to the
     * presenter.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        mPresenter.getGoodsComments(page, limit, currentLabel.type, Integer.valueOf(storeId), Integer.valueOf(goodsId));
    }

    /**
     * Rebuilds the grid from the first five labels, so list must hold at least five entries. Each
     * cell's width is Utils.getScreenPx(375) minus ten times App.DENSITY, split five ways: with
     * 1080 and 3.0 that gives (1080 − 30) / 5 = 210.
     */
    private void setTopLabels(List<Label> list) {
        gl_grid.removeAllViews();
        //计算每个item的width
        int width = (int) ((float) (Utils.getScreenPx(375) - 10 * App.DENSITY) / 5.0f);
        for (int i = 0; i < 5; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.goods_comment_label_grid_item, null);
            gl_grid.addView(view);
            TextView textView = (TextView) view.findViewById(R.id.tv_label);
            Label label = list.get(i);
            textView.setTag(label);
            textView.setText(Utils.getNotNull(label.text));
            // The highlight is matched by type rather than by object identity. The labels are new
            // objects on every response, while currentLabel may still be a label from an earlier
            // grid.
            if (currentLabel != null && currentLabel.type != null && currentLabel.type.equals(((Label) textView.getTag()).type)) {
                textView.setBackgroundResource(R.drawable.bt_comment_label_selected);
            } else {
                textView.setBackgroundResource(R.drawable.bt_comment_label_normal);
            }
            // A view inflated with no parent has no layout params until addView gives it the
            // grid's defaults, so the width can only be set after adding.
            view.getLayoutParams().width = width;
            // The root of every grid cell is cast to LinearLayout and its first child is reset to
            // normal, so the item layout must be a LinearLayout whose first child is the label.
            // Only the tapped label is then highlighted, and the list reloads from page 1 with the
            // new type.
            textView.setOnClickListener(view1 -> {
                currentLabel = (Label) view1.getTag();
                for (int j = 0; j < gl_grid.getChildCount(); j++) {
                    ((LinearLayout) gl_grid.getChildAt(j)).getChildAt(0).setBackgroundResource(R.drawable.bt_comment_label_normal);
                }
                view1.setBackgroundResource(R.drawable.bt_comment_label_selected);
                loadData(true);
            });
        }
    }

    @OnClick({R.id.img_back})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closes any loading indicator that is still showing when the fragment is destroyed.
        LoadingUtils.getInstance().closeLoading();
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        LoadingUtils.getInstance().closeLoading();
        // A failed load-more steps the page back, so a failed request for page 3 leaves page at 2
        // and the next pull asks for 3 again. A failed refresh just ends the header. smart_refresh
        // is null-checked because unbinding clears the bound view fields.
        if (smart_refresh != null) {
            if (smart_refresh.isLoading()) {
                page--;
                smart_refresh.finishLoadMore(false);
            } else {
                smart_refresh.finishRefresh(false);
            }
        }
    }

    @Override
    public void getSpec_done(SpecBean bean) {
        this.specBean = bean;
        if (bean == null || bean.getSpecData() == null) {
            return;
        }
    }

    @Override
    @SuppressLint({"DefaultLocale", "NotifyDataSetChanged"})
    public void getGoodsComments(cn.dradetec.user.model.bean.GoodsCommentBean o) {
        List<Label> list = new ArrayList<>();
        list.add(new Label(String.format("全部 (%d)", o.getCount()), 0));
        list.add(new Label(String.format("好评 (%d)", o.getGood_reputation_count()), 1));
        list.add(new Label(String.format("中评 (%d)", o.getMedium_review_count()), 2));
        list.add(new Label(String.format("差评 (%d)", o.getNegative_comment_count()), 3));
        list.add(new Label(String.format("有图 (%d)", o.getHave_image_count()), 4));

        setTopLabels(list);
        if(page == 1) {
            goodsCommentAdapter.getList().clear();
            smart_refresh.finishRefresh();
        }else {
            smart_refresh.finishLoadMore();
        }

        if(o.getList() != null) {
            goodsCommentAdapter.getList().addAll(o.getList());
        }
        goodsCommentAdapter.notifyDataSetChanged();
    }
}
