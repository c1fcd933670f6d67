/*
 * Cart screen with these parts: stores and their goods in a two-column grouped grid, a bottom bar
 * (total, checkout count, rebate text, select-all box), and an edit mode that turns checkout into
 * delete. Each user action goes to the presenter. Each success callback replaces cartList with the
 * server's store list, appends a recommendation group built from likeList, and then updates the
 * adapter and the bottom bar. On start, the recommendations are fetched first and the cart only
 * afterwards, so the group exists before the first list arrives. Detail, store and main pages are
 * started through MainFragment when that is the parent, otherwise from this fragment.
 */
package cn.dradetec.user.ui.shoppingcart.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.contract.ShoppingCartContract;
import cn.dradetec.user.model.bean.LikeGoodsBean;
import cn.dradetec.user.model.bean.OrderNowDataBean;
import cn.dradetec.user.model.bean.ShopBean;
import cn.dradetec.user.model.bean.ShopGoodsBean;
import cn.dradetec.user.model.bean.StoreListBean;
import cn.dradetec.user.presenter.ShoppingCartPresenter;
import cn.dradetec.user.ui.goods.ConfirmOrderFragment;
import cn.dradetec.user.ui.goods.GoodsDetailsFragment;
import cn.dradetec.user.ui.goods.StoreFragment;
import cn.dradetec.user.ui.main.event.EnterShopCartEvent;
import cn.dradetec.user.ui.main.fragment.MainFragment;
import cn.dradetec.user.ui.shoppingcart.adapter.ShopAdapter;
import cn.dradetec.user.ui.shoppingcart.dialog.DelConfirmDialog;
import cn.dradetec.user.ui.shoppingcart.event.CartEditEvent;
import cn.dradetec.user.util.LoadingUtils;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.groupedadapter.layoutmanger.GroupedGridLayoutManager;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCartFragment extends BaseFragment<ShoppingCartPresenter> implements ShoppingCartContract.ResponseView , OnRefreshListener {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rv_shopping_cart)
    RecyclerView rv_shopping_cart;
    @BindView(R.id.sr)
    SmartRefreshLayout sr;
    @BindView(R.id.all_count_price)
    TextView allPrice;
    @BindView(R.id.all_selected_goods_count)
    TextView allCount;
    @BindView(R.id.tv_rebate_info)
    TextView tv_rebate_info;
    @BindView(R.id.all_cb)
    CheckBox allCb;
    @BindView(R.id.edit_tv)
    TextView editTv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private ShopAdapter shopAdapter;
    /**
     * Replaced wholesale by every success callback. The last entry may be the synthetic
     * recommendation store added by setRecommendData.
     */
    private List<StoreListBean> cartList = new ArrayList<>();
    /**
     * Emptied if the recommendation fetch fails, and then no recommendation group is appended.
     */
    private List<ShopGoodsBean> likeList = new ArrayList<>();
    private boolean haveBack;
    /**
     * Decides whether the bottom button deletes or checks out. Any successful delete resets it to
     * false.
     */
    private boolean isEdit=false;
    /**
     * The last checkout count from the server. Leaving edit mode uses it to restore the checkout
     * label without a new fetch.
     */
    private String payCount="0";
    /**
     * Store and goods positions saved by the adapter's delete path. fetchDelGoodsSuccess reads
     * them for a single-item removal.
     */
    private int delStorePosition;
    private int delGoodsPosition;
    private DelConfirmDialog delConfirmDialog;

    /**
     * haveBack travels in the arguments Bundle, so it survives fragment recreation.
     * initEventAndData reads it back to show or hide the back arrow.
     */
    public static ShoppingCartFragment newInstance(boolean haveBack) {
        Bundle args = new Bundle();
        args.putBoolean("haveBack",haveBack);
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        initBarWithView(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void initEventAndData() {
        // Registered here and unregistered in onDestroy, so CartEditEvent reaches this fragment
        // only while it exists.
        EventBus.getDefault().register(this);
        // getArguments() is non-null only when the fragment was created through newInstance.
        haveBack=getArguments().getBoolean("haveBack");
        ivBack.setVisibility(haveBack?View.VISIBLE:View.GONE);
        //删除确认框实例化
        delConfirmDialog= (DelConfirmDialog) new XPopup.Builder(mActivity)
                .dismissOnTouchOutside(false)
                .asCustom(new DelConfirmDialog(mActivity));

        // A dialog confirmation goes straight to the presenter's delete request, carrying the ids
        // the dialog was shown with.
        delConfirmDialog.setOnDelClickListener((goodsId, goods_spec_id) ->
                mPresenter.fetchDelGoods(goodsId,goods_spec_id));

        sr.setRefreshHeader(new ClassicsHeader(mActivity));
        sr.setRefreshFooter(new ClassicsFooter(mActivity));
        // Pull-to-refresh reloads the whole cart. Load-more is disabled, so the footer never
        // triggers a page fetch.
        sr.setEnableLoadMore(false);
        sr.setOnRefreshListener(this);

        shopAdapter = new ShopAdapter(mActivity);
        // Goods and store taps open pages with request code 9001. When those pages return,
        // onFragmentResult refetches the cart.
        shopAdapter.setOnItemClickListener((goodsId, goodsSpecId) -> openGoodsDetail(goodsId, goodsSpecId));
        shopAdapter.setOnItemShopClickListener(this::openStore);
        shopAdapter.setOnEmptyClickListener(this::goNear);
        shopAdapter.setOnChangeListener(new ShopAdapter.OnChangeListener() {
            // add and reduce send the same request, with "1" to increase and "0" to decrease. The
            // position comes back in fetchCartAddOrSubSuccess, so only that item is redrawn.
            @Override
            public void add(int position, String goods_id, String goods_spec_id, String cart_id) {
                mPresenter.fetchCartAddOrSub(goods_id, goods_spec_id, "1", cart_id,position);
            }

            @Override
            public void reduce(int position,String goods_id, String goods_spec_id, String cart_id) {
                mPresenter.fetchCartAddOrSub(goods_id, goods_spec_id, "0", cart_id,position);
            }

            @Override
            public void onChecked(int position,String goods_id, String goods_spec_id, String cart_id, boolean isChecked) {
                // The checked state goes to the server as "1" or "0". The redraw uses the cart the
                // server returns, not the local checkbox state.
                mPresenter.fetchSingleCalculate(goods_id, goods_spec_id,Utils.getNotNull(cart_id), isChecked?"1":"0",position);
            }

            @Override
            public void delGoods(int storePosition, int goodsPosition,String goods_id, String goods_spec_id) {
                // The positions are saved before the request because the success callback does not
                // receive them.
                delStorePosition=storePosition;
                delGoodsPosition=goodsPosition;
                mPresenter.fetchDelGoods(goods_id,goods_spec_id);
            }
        });
        // With no item animator, the partial updates from setItemChange and delSingleItem redraw
        // without animation.
        rv_shopping_cart.setItemAnimator(null);
        rv_shopping_cart.setAdapter(shopAdapter);

        //表格布局，分两列
        GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(mActivity, 2, shopAdapter) {
            // A child of type 103 takes one of the two columns, so two such children sit side by
            // side. Every other child fills the whole row.
            @Override
            public int getChildSpanSize(int groupPosition, int childPosition) {
                // 类型为103的子item占1个单位，其余子item占满2个单位
                if (shopAdapter.getChildViewType(groupPosition, childPosition) == 103) {
                    return 1;
                } else {
                    return 2;
                }
            }
        };
        rv_shopping_cart.setLayoutManager(gridLayoutManager);

        //获取猜你喜欢
        mPresenter.fetchGuessLike("");
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        // Closes any loading indicator opened for checkout, since an error never reaches
        // fetchCartOrderNowDataSuccess, which would otherwise close it.
        LoadingUtils.getInstance().closeLoading();
    }

    @OnClick({R.id.all_cb,R.id.all_selected_goods_count,R.id.edit_tv,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mActivity.onBackPressed();
                break;
            case R.id.all_cb:
                // The box has already toggled when the click arrives, so its new state is sent:
                // "1" selects all, "0" clears all.
                mPresenter.fetchAllCalculate(allCb.isChecked()?"1":"0");
                break;
            case R.id.edit_tv:
                // Toggling edit mode only changes the bottom bar: the button turns into delete and
                // the total is hidden. payCount restores the checkout label on the way out.
                isEdit=!isEdit;
                allCount.setSelected(isEdit);
                editTv.setText(isEdit?"完成":"编辑");
                allCount.setText(isEdit?"删除":"去结算("+payCount+")");
                allPrice.setVisibility(isEdit?View.GONE:View.VISIBLE);
                break;
            case R.id.all_selected_goods_count:
                if(isEdit){
                    // In edit mode the bottom button opens the confirm dialog with empty ids, and
                    // a confirm forwards those ids to fetchDelGoods.
                    delConfirmDialog.showDialog("","");
                } else {
                    // The loading indicator is closed later by fetchCartOrderNowDataSuccess or by
                    // showErrorMsg.
                    LoadingUtils.getInstance().showLoading(mActivity,"加载中..");
                    String lng = App.getInstance().getLng();
                    String lat = App.getInstance().getLat();
                    // Only longitude and latitude are filled in; every other argument is sent as
                    // an empty string.
                    mPresenter.fetchCartOrderNowData("",
                            "", lng, lat,
                            "", "",
                            "", "", "");
                }
                break;

        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void fetchCartListSuccess(ShopBean bean) {
        sr.finishRefresh();
        // setRecommendData appends to cartList, so it must run after cartList is replaced and
        // before the list reaches the adapter.
        cartList=bean.getStoreList();
        setRecommendData();
        shopAdapter.setNewData(cartList);
        setBottomData(bean);
    }

    @Override
    public void fetchCartAddOrSubSuccess(ShopBean bean,int position) {
        cartList=bean.getStoreList();
        setRecommendData();
        // Only the item at the tapped position is updated instead of rebinding the whole list.
        shopAdapter.setItemChange(cartList,position);
        setBottomData(bean);
    }

    @Override
    public void fetchSingleCalculateSuccess(ShopBean bean,int position) {
        cartList=bean.getStoreList();
        setRecommendData();
        shopAdapter.setItemChange(cartList,position);
        setBottomData(bean);
    }

    @Override
    public void fetchAllCalculateSuccess(ShopBean bean) {
        cartList=bean.getStoreList();
        setRecommendData();
        shopAdapter.setNewData(cartList);
        setBottomData(bean);
    }

    @Override
    public void fetchDelGoodsSuccess(ShopBean bean,boolean isSingleItem) {
        cartList=bean.getStoreList();
        setRecommendData();
        // A successful delete always leaves edit mode, resetting the same views the edit toggle
        // changes.
        isEdit=false;
        allCount.setSelected(false);
        editTv.setText("编辑");
        allPrice.setVisibility(View.VISIBLE);
        setBottomData(bean);

        // isSingleItem picks a targeted removal at the saved positions; otherwise the whole list
        // is rebound.
        if(isSingleItem){
            shopAdapter.delSingleItem(cartList,delStorePosition,delGoodsPosition);
        } else {
            shopAdapter.setNewData(cartList);
        }
    }

    @Override
    public void fetchGuessLikeSuccess(LikeGoodsBean bean) {
        likeList=bean.getLikeGoods();
        // The cart is fetched after the recommendation result, whether that fetch succeeded or
        // failed.
        mPresenter.fetchCartList();
    }

    @Override
    public void fetchGuessLikeFailed() {
        likeList.clear();
        mPresenter.fetchCartList();
    }

    @Override
    public void fetchCartOrderNowDataSuccess(OrderNowDataBean bean) {
        LoadingUtils.getInstance().closeLoadingDelay();
        // The order data is serialized to JSON with Gson and passed with the value 1 to
        // ConfirmOrderFragment.
        if(getParentFragment() instanceof MainFragment) {
            ((MainFragment)getParentFragment()).start(ConfirmOrderFragment.newInstance(1,new Gson().toJson(bean)));
        }else{
            start(ConfirmOrderFragment.newInstance(1,new Gson().toJson(bean)));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.fetchCartList();
    }

    private void setBottomData(ShopBean bean){
        allPrice.setText("合计：¥"+bean.getTotal_price());
        payCount=bean.getPay_count();
        allCb.setChecked(bean.isIs_all_selected());
        // The button label depends on the current edit mode, so a refresh during editing keeps the
        // delete label.
        allCount.setText(isEdit?"删除":"去结算("+bean.getPay_count()+")");

        //显示满减优惠数据
        if(Utils.toFloat(bean.getRebate_price())>0){
            setVisibility(tv_rebate_info,View.VISIBLE);
            tv_rebate_info.setText("已满减优惠"+bean.getRebate_price()+"元");
        } else {
            setVisibility(tv_rebate_info,View.GONE);
        }
    }

    private void setRecommendData(){
        // Each caller has just replaced cartList with a fresh server list, so the recommendation
        // group is appended once per response. It is a StoreListBean flagged as recommend, with
        // likeList as its goods.
        if(likeList.size()!=0) {
            StoreListBean storeListBean = new StoreListBean();
            storeListBean.setRecommend(true);
            storeListBean.setGoods(likeList);
            cartList.add(storeListBean);
        }
    }

    private void openGoodsDetail(String goodsId, String goodsSpecId){
        if(getParentFragment() instanceof MainFragment) {
            ((MainFragment) getParentFragment()).startForResult(GoodsDetailsFragment.newInstance(goodsId, goodsSpecId), 9001);
        } else {
            startForResult(GoodsDetailsFragment.newInstance(goodsId, goodsSpecId), 9001);
        }
    }

    private void openStore(String storeId){
        if(getParentFragment() instanceof MainFragment) {
            ((MainFragment) getParentFragment()).startForResult(StoreFragment.newInstance(storeId),9001);
        } else {
            startForResult(StoreFragment.newInstance(storeId), 9001);
        }
    }

    private void goNear(){
        // When MainFragment is the parent, posting EnterShopCartEvent is enough. Otherwise
        // MainFragment is started first and the same event is posted after it.
        if(getParentFragment() instanceof MainFragment) {
            EventBus.getDefault().post(new EnterShopCartEvent());
        } else {
            //以SINGLETASK模式启动
            start(MainFragment.newInstance(),2);
            EventBus.getDefault().post(new EnterShopCartEvent());
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Every returning result triggers a refetch, whatever the requestCode or resultCode.
        super.onFragmentResult(requestCode, resultCode, data);
        //从商品详情或店铺页返回后刷新购物车
        mPresenter.fetchCartList();
    }

    /**
     * Public hook so other screens can reload the cart.
     */
    public void refreshCartData(){
        mPresenter.fetchCartList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEditVisible(CartEditEvent event) {
        // Runs on the main thread, so touching the view directly is allowed here.
        editTv.setVisibility( event.isEditVisible()?View.VISIBLE:View.GONE);
    }

    @Override
    public void onSupportVisible() {
        // Each time the fragment becomes visible the cart is fetched again, in addition to the
        // fetch chained from the first load.
        super.onSupportVisible();
        //页面可见时刷新购物车数据
        mPresenter.fetchCartList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑事件
        EventBus.getDefault().unregister(this);
        LoadingUtils.getInstance().closeLoading();
    }
}
