/*
 * Shows one store item's detail page: it asks the presenter for the details, then fills the
 * banner, price, store, rebate, seckill, discount, coupon and parameter sections, and starts the
 * spec, recommendation and comment requests whose callbacks finish the page. The scroll listener
 * fades the title bar and back icon and highlights the tab of the section under the bar, while tab
 * clicks scroll to that section. Buy-now and add-to-cart go straight to the presenter when no spec
 * value is loaded, or else through a SpecDialog, and the select-goods popup reaches the same paths
 * through an EventBus event. Share actions fetch a share key or a poster and pass bitmaps,
 * downloaded on the io thread, to WeChat on the main thread. goodsDetailsBean, specBean,
 * specValueBean, storeId and goodsCount are the state these paths share.
 */
package cn.dradetec.user.ui.goods;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.contract.GoodsDetailsContract;
import cn.dradetec.user.model.bean.AddOrSubBean;
import cn.dradetec.user.model.bean.GoodsComment;
import cn.dradetec.user.model.bean.GoodsCommentBean;
import cn.dradetec.user.model.bean.GoodsDetailsBean;
import cn.dradetec.user.model.bean.GoodsPosterBean;
import cn.dradetec.user.model.bean.LikeGoodsBean;
import cn.dradetec.user.model.bean.MiniSharePathBean;
import cn.dradetec.user.model.bean.OrderNowDataBean;
import cn.dradetec.user.model.bean.ShareKeyBean;
import cn.dradetec.user.model.bean.ShopGoodsBean;
import cn.dradetec.user.model.bean.SpecBean;
import cn.dradetec.user.model.bean.SpecValueBean;
import cn.dradetec.user.model.bean.TaskBean;
import cn.dradetec.user.presenter.GoodsDetailsPresenter;
import cn.dradetec.user.ui.goods.adapter.GoodsBottomDialogAdapter;
import cn.dradetec.user.ui.goods.adapter.RecommendGoodsAdapter;
import cn.dradetec.user.ui.goods.adapter.SerivceAdapter;
import cn.dradetec.user.ui.goods.dialog.GoodShareDialog;
import cn.dradetec.user.ui.goods.dialog.PosterDialog;
import cn.dradetec.user.ui.goods.dialog.SelectGoodsPopup;
import cn.dradetec.user.ui.goods.event.GDPopupEvent;
import cn.dradetec.user.ui.other.SpecDialog;
import cn.dradetec.user.ui.shoppingcart.fragment.ShoppingCartFragment;
import cn.dradetec.user.util.AccurateCalculation;
import cn.dradetec.user.util.DateUtil;
import cn.dradetec.user.util.DialogUtil;
import cn.dradetec.user.util.LoadingUtils;
import cn.dradetec.user.util.LogUtil;
import cn.dradetec.user.util.SPUtils;
import cn.dradetec.user.util.ScreenSizeUtil;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.util.WxUtils;
import cn.dradetec.user.widget.BannerView;
import cn.dradetec.user.widget.CustomToast;
import cn.dradetec.user.widget.GridItemDecoration;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.wsj.library.AndRatingBar;

public class GoodsDetailsFragment extends BaseFragment<GoodsDetailsPresenter> implements GoodsDetailsContract.ResponseView {
    @BindView(R.id.sc)
    NestedScrollView sc;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_top)
    ImageView img_top;
    @BindView(R.id.banner)
    BannerView banner;
    @BindView(R.id.tv_price_normal)
    TextView tv_price_normal;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.web_x5)
    WebView web_x5;
    @BindView(R.id.re_recommend)
    RecyclerView re_recommend;
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;

    @BindView(R.id.re_title_bar)
    RelativeLayout re_title_bar;
    @BindView(R.id.tv_goods)
    TextView tv_goods;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_details)
    TextView tv_details;

    @BindView(R.id.tv_store_title)
    TextView tv_store_title;
    @BindView(R.id.ll_fraction)
    AndRatingBar ll_fraction;
    @BindView(R.id.tv_store_score)
    TextView tv_store_score;
    @BindView(R.id.img_store_pic)
    ImageView img_store_pic;

    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.tv_shop_car)
    TextView tv_shop_car;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_pic_count)
    TextView tvPicCount;
    @BindView(R.id.rl_seckill_content)
    View rl_seckill_content;
    @BindView(R.id.rl_goods_params)
    View rl_goods_params;
    @BindView(R.id.re_first_view)
    View re_first_view;
    @BindView(R.id.tv_goods_params)
    TextView tv_goods_params;
    @BindView(R.id.tv_guess)
    TextView tv_guess;
    @BindView(R.id.ll_coupon_info)
    LinearLayout ll_coupon_info;
    @BindView(R.id.v_comment_divider)
    View v_comment_divider;
    @BindView(R.id.rl_discount)
    View rl_discount;
    @BindView(R.id.rl_coupon)
    View rl_coupon;
    @BindView(R.id.ll_rebate_info)
    LinearLayout ll_rebate_info;

    @BindView(R.id.tv_purchase_limit)
    TextView tv_purchase_limit;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_purchase_count)
    TextView tv_purchase_count;
    @BindView(R.id.tv_countdown)
    TextView tv_countdown;
    @BindView(R.id.tv_proportion)
    TextView tv_proportion;
    @BindView(R.id.ll_discount_info)
    LinearLayout ll_discount_info;

    @BindView(R.id.rv_service)
    RecyclerView rv_service;
    @BindView(R.id.ll_service)
    LinearLayout ll_service;

    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.ll_comment_parent)
    TableLayout ll_comment_parent;
    @BindView(R.id.ll_comment)
    View ll_comment;

    @BindView(R.id.tv_web_details)
    TextView tv_web_details;

    @BindView(R.id.re_share_gif)
    RelativeLayout re_share_gif;
    @BindView(R.id.img_gif)
    ImageView img_gif;
    @BindView(R.id.tv_share_money)
    TextView tv_share_money;

    @BindView(R.id.share_mini)
    TextView share_mini;

    @BindView(R.id.ll_price_normal)
    View ll_price_normal;

    @BindView(R.id.tv_add_goods_car)
    View tv_add_goods_car;


    /**
     * Parts of the bottom sheet that showBottomDialog creates on first use and reuses for the
     * parameter, discount and coupon lists.
     */
    RecyclerView recycler_view;
    GoodsBottomDialogAdapter adapter;
    Dialog dialog;
    /**
     * Stays null; the recommendation adapter starts empty and gets its data from
     * fetchGuessLikeSuccess.
     */
    private List<ShopGoodsBean> list = null;
    private RecommendGoodsAdapter recommendGoodsAdapter = null;
    /**
     * Placeholder banner images, used when the goods has no images of its own.
     */
    private List<Integer> listImg = null;
    private String goodsId;
    /**
     * Pixel sizes of 387dp, 193dp and 74dp, computed in initEventAndData and used as scroll
     * thresholds and as the offset under the title bar.
     */
    private int dp387px = 0;
    private int dp193px = 0;
    private int dp74px = 0;
    /**
     * Starts as "0" or the id given to newInstance, and is replaced by the goods' shop id once the
     * details arrive; add-to-cart and recommended-item clicks use it.
     */
    private String storeId = "0";
    private SpecDialog specDialog;
    /**
     * Gate for the scroll listener; it is cleared on the back button so the page stops updating
     * its bar while it is closing.
     */
    private boolean isScrollHandle = true;

    /**
     * Built on the first popup request and reused after that; its identity is also how popupEvent
     * recognises events from this page.
     */
    private SelectGoodsPopup selectGoodsPopup = null;
    /**
     * Quantity of the add-to-cart and buy-now paths for goods without specs: 1 from the bottom bar,
     * the popup's own from the popup.
     */
    private int goodsCount = 1;
    /**
     * Heights read once, after the first layout pass.
     */
    private int firstViewHeight = 0;
    private int secondViewHeight = 0;
    /**
     * Null until requestGoodsDetailsSuccess runs, which is why most click handlers check it first.
     */
    private GoodsDetailsBean goodsDetailsBean = null;
    private List<String> serviceList = new ArrayList<>();
    private SerivceAdapter serivceAdapter;

    /**
     * Set by getSpec_done and getSpecValue_done. A null specValueBean sends buy-now and
     * add-to-cart down the direct path, with no spec dialog.
     */
    private SpecBean specBean;
    private SpecValueBean specValueBean;

    /**
     * "0" means an ordinary item; a positive id switches on the seckill layout and is passed on to
     * order requests and to the share path.
     */
    private String secKillGoodsId = "0";
    private CountDownTimer countDownTimer;
    /**
     * When not null, a friend share marks the task as done, and onResume then closes the page with
     * a result.
     */
    TaskBean task;

    /**
     * Entry for task and share flows; storeId stays "0" until the details give the shop id.
     */
    public static GoodsDetailsFragment newInstance(String goodsId, TaskBean task, boolean hasShare) {
        GoodsDetailsFragment fragment = new GoodsDetailsFragment();
        fragment.goodsId = goodsId;
        fragment.task = task;
        fragment.secKillGoodsId = "0"; // 秒杀id
        fragment.hasShare = hasShare;
        return fragment;
    }

    /**
     * @param storeId 商店id
     */
    public static GoodsDetailsFragment newInstance(String goodsId, String storeId) {
        // Recommended-item clicks use this overload, so the next page keeps the same store id.
        GoodsDetailsFragment fragment = new GoodsDetailsFragment();
        fragment.goodsId = goodsId;
        fragment.storeId = storeId;
        fragment.secKillGoodsId = "0";
        return fragment;
    }

    /**
     * 秒杀详情
     */
    public static GoodsDetailsFragment newInstance(String goodsId, String storeId, String secKillGoodsId) {
        // Storing the int form of the id means initEventAndData and requestGoodsDetailsSuccess
        // only need to check whether it is above zero.
        GoodsDetailsFragment fragment = new GoodsDetailsFragment();
        fragment.goodsId = goodsId;
        fragment.storeId = storeId;
        fragment.secKillGoodsId = Utils.toInt(secKillGoodsId) + ""; // 排除非法参数
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_details;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // On seckill pages the cart button, the mini-program share and the normal price row are
        // hidden, so only buy-now remains.
        if (Utils.toInt(secKillGoodsId) > 0) {  // 秒杀,去除购物车、分享
            setVisibility(tv_add_goods_car, View.GONE);
            setVisibility(share_mini, View.GONE);
            setVisibility(ll_price_normal, View.GONE);
        }

        isScrollHandle = true;
        // Needed for popupEvent; onDestroy undoes the registration.
        EventBus.getDefault().register(this);
        dp387px = ScreenSizeUtil.Dp2Px(mActivity, 387);
        dp193px = ScreenSizeUtil.Dp2Px(mActivity, 193);
        dp74px = ScreenSizeUtil.Dp2Px(mActivity, 74);
        // The title bar starts fully transparent, and the scroll listener raises its alpha.
        re_title_bar.setBackgroundColor(Color.argb(0, 253, 145, 91));
        listImg = new ArrayList<>();
        listImg.add(R.mipmap.empty_goods);
        listImg.add(R.mipmap.empty_goods);
        listImg.add(R.mipmap.empty_goods);
        banner.setScaleType(ImageView.ScaleType.FIT_XY);
        // The goods tab starts out selected, matching the scroll position at the top.
        tv_goods.setSelected(true);
        tv_comment.setSelected(false);
        tv_details.setSelected(false);
        tv_recommend.setSelected(false);

        // With focus off, the web view cannot take focus when its content loads.
        web_x5.setFocusable(false);
        serivceAdapter = new SerivceAdapter(R.layout.item_goods_service);
        rv_service.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv_service.setAdapter(serivceAdapter);

        // Recommendations show in two columns with 10dp gaps, drawing the last line too.
        re_recommend.setLayoutManager(new GridLayoutManager(mActivity, 2));
        GridItemDecoration decoration = new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.dp_size_10)
                .setVerticalSpan(R.dimen.dp_size_10)
                .setColorResource(R.color.color_F5F7FA)
                .setShowLastLine(true)
                .build();
        re_recommend.addItemDecoration(decoration);
        recommendGoodsAdapter = new RecommendGoodsAdapter(list);
        re_recommend.setAdapter(recommendGoodsAdapter);
        // Opening a recommended item stacks another details page of the same class for that goods
        // id.
        recommendGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShopGoodsBean shopGoods = (ShopGoodsBean) adapter.getItem(position);
            start(GoodsDetailsFragment.newInstance(String.valueOf(shopGoods.getGoods_id()), storeId));
        });


        // Works from the previous scroll position, oldScrollY. Alpha grows linearly up to dp387px:
        // if dp387px is 1000 and oldScrollY is 500, div gives 0.5 and alpha is 127.5, cast later
        // to 127; past 1000 it is capped at 255.
        sc.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (isScrollHandle) {
                float alpha = (float) AccurateCalculation.mul(AccurateCalculation.div(oldScrollY, dp387px, 2), 255);
                if (alpha > 255) {
                    alpha = 255;
                }
                if (re_title_bar != null) {
                    // From here on the bar is white at that alpha, not the orange-tinted
                    // transparent colour set at start.
                    re_title_bar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                }
                // The tab row appears after 50 pixels of scroll; INVISIBLE keeps its space, so the
                // bar layout does not jump.
                if (oldScrollY > 50) {
                    if (tv_goods != null) {
                        tv_goods.setVisibility(View.VISIBLE);
                    }
                    if (tv_comment != null) {
                        tv_comment.setVisibility(View.VISIBLE);
                    }
                    if (tv_details != null) {
                        tv_details.setVisibility(View.VISIBLE);
                    }
                    if (tv_recommend != null) {
                        tv_recommend.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tv_goods != null) {
                        tv_goods.setVisibility(View.INVISIBLE);
                    }
                    if (tv_comment != null) {
                        tv_comment.setVisibility(View.INVISIBLE);
                    }
                    if (tv_details != null) {
                        tv_details.setVisibility(View.INVISIBLE);
                    }
                    if (tv_recommend != null) {
                        tv_recommend.setVisibility(View.INVISIBLE);
                    }
                }
                if (img_back != null) {
                    // The back icon fades out over the first dp193px and the second icon fades in
                    // over the next dp193px. With dp193px = 500: at 250 the first icon gets alpha
                    // 255 - 127 = 128; at 750, (750 - 500) / 500 = 0.5 gives the second icon 127.
                    if (oldScrollY >= 0 && oldScrollY <= dp193px) {
                        img_back.setImageResource(R.mipmap.img_gd_back);
                        int img_alph = (int) AccurateCalculation.mul(AccurateCalculation.div(oldScrollY, dp193px, 2), 255);
                        img_back.setImageAlpha(255 - img_alph);
                    } else if (oldScrollY > dp193px && oldScrollY <= dp387px) {
                        img_back.setImageResource(R.mipmap.img_gd_back1);
                        int img_alph = (int) AccurateCalculation.mul(AccurateCalculation.div(AccurateCalculation.sub(oldScrollY, dp193px), dp193px, 2), 255);
                        img_back.setImageAlpha(img_alph);
                    } else {
                        img_back.setImageResource(R.mipmap.img_gd_back1);
                        img_back.setImageAlpha(255);
                    }
                }

                if (web_x5 != null && img_top != null) {
                    // Each section counts as current once its top comes within dp74px of the
                    // scroll position. Above the web view that is the goods section, where the
                    // back-to-top button is hidden.
                    if (oldScrollY >= 0 && oldScrollY <= web_x5.getTop() - dp74px) {
                        uiBtn(tv_goods);
                        img_top.setVisibility(View.GONE);
                    }
                }
                if (ll_comment != null && img_top != null) {
                    // The comment tab covers the range from the comment block to the details
                    // heading.
                    if (oldScrollY > ll_comment.getTop() - dp74px && oldScrollY < tv_web_details.getTop() - dp74px) {
                        uiBtn(tv_comment);
                        img_top.setVisibility(View.VISIBLE);
                    }
                }

                if (tv_web_details != null && tv_guess != null && img_top != null) {
                    // The details tab covers the range from the details heading to the "guess"
                    // heading.
                    if (oldScrollY > tv_web_details.getTop() - dp74px && oldScrollY < tv_guess.getTop() - dp74px) {
                        uiBtn(tv_details);
                        img_top.setVisibility(View.VISIBLE);
                    }
                }
                if (tv_guess != null && img_top != null) {
                    // Past the "guess" heading the recommendation tab is current, with no upper
                    // bound.
                    if (oldScrollY > tv_guess.getTop() - dp74px) {
                        uiBtn(tv_recommend);
                        img_top.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // The results arrive in requestGoodsDetailsSuccess, which triggers the later spec,
        // recommendation and comment requests.
        mPresenter.requestGoodsDetails(goodsId, secKillGoodsId);
        re_first_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener on its first call keeps the height read to a single time,
                // after the first layout.
                re_first_view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                firstViewHeight = re_first_view.getHeight();
            }
        });
        web_x5.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                web_x5.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                secondViewHeight = re_first_view.getHeight();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LoadingUtils.getInstance().closeLoading();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void showErrorMsg(String error) {
        super.showErrorMsg(error);
        LoadingUtils.getInstance().closeLoading();
    }

    @OnClick({R.id.img_back, R.id.tv_goods, R.id.tv_comment, R.id.tv_details, R.id.tv_recommend, R.id.img_top, R.id.tv_purchase, R.id.tv_add_goods_car, R.id.tv_go_to_store, R.id.tv_store, R.id.tv_selected_goods, R.id.tv_collection, R.id.re_shop_car, R.id.tv_comment_more, R.id.rl_goods_params, R.id.rl_discount, R.id.rl_coupon, R.id.share_mini, R.id.re_share_gif})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Turning the scroll handling off first keeps the listener from touching views
                // while the page closes.
                isScrollHandle = false;
                mActivity.onBackPressed();
                break;
            case R.id.tv_goods:
                sc.fullScroll(NestedScrollView.FOCUS_UP); //滚动到顶部;
                uiBtn(tv_goods);
                break;
            case R.id.tv_comment:
                // Each tab jump puts the section top dp74px below the top of the scroll view, the
                // same offset the scroll listener uses, and makes the bar fully opaque, because a
                // jump can land past the fade range.
                sc.fling(0);
                sc.scrollTo(0, (int) ll_comment.getTop() - dp74px);
                uiBtn(tv_comment);
                re_title_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                break;
            case R.id.tv_details:
                sc.fling(0);
                sc.scrollTo(0, (int) tv_web_details.getTop() - dp74px);
                uiBtn(tv_details);
                re_title_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                break;
            case R.id.tv_recommend:
                sc.fling(0);
                sc.scrollTo(0, (int) tv_guess.getTop() - dp74px);
                uiBtn(tv_recommend);
                re_title_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                break;
            case R.id.tv_comment_more:
                // Opens the full comment list for this goods and shop.
                if (goodsDetailsBean != null) {
                    start(GoodsCommentFragment.newInstance(goodsDetailsBean.getGoods_id(), goodsDetailsBean.getShop_id()));
                }
                break;
            case R.id.img_top:
                sc.fullScroll(NestedScrollView.FOCUS_UP); //滚动到顶部;
                break;
            // The animated share-for-commission button and the plain share button open the same
            // share dialog.
            case R.id.re_share_gif:
            case R.id.share_mini:
                showShareView();
                break;
            case R.id.tv_purchase:
                if (goodsDetailsBean != null) {
                    // Without a loaded spec value or spec attributes, buys goodsCount units straight
                    // away; otherwise the spec dialog chooses spec and count first. specBean must be
                    // loaded whenever specValueBean is not null.
                    if (specValueBean == null || specBean.getSpecData().getSpec_attr().size() <= 0) {
                        // The loading dialog is closed by fetchOrderNowDataSuccess on success or
                        // by showErrorMsg on failure. The order uses the app's stored longitude
                        // and latitude, and the seckill id so seckill prices apply.
                        LoadingUtils.getInstance().showLoading(mActivity, "加载中..");
                        String lng = App.getInstance().getLng();
                        String lat = App.getInstance().getLat();
                        mPresenter.fetchOrderNowData("", "", lng, lat, goodsDetailsBean.getGoods_id(), "", goodsCount + "", "", "", "", "", "", secKillGoodsId, "", "");
                    } else {
                        // A new dialog is built on every click from the current spec data, so it
                        // always starts from the latest fetched spec value.
                        specDialog = new SpecDialog(mActivity, specBean, specValueBean, goodsDetailsBean.getGoods_name());
                        specDialog.setOnSpecChanged(new SpecDialog.OnSpecChangedListener() {
                            @Override
                            public void onSpecChanged(String spec) {
                                // Each spec choice fetches a new spec value; getSpecValue_done
                                // stores it and refreshes this dialog while it is showing.
                                mPresenter.getSpecValue_(goodsDetailsBean.getGoods_id(), "", spec);
                            }

                            @Override
                            public void onSpecConfirm(String spec_goods_id, int count) {
                                LoadingUtils.getInstance().showLoading(mActivity, "加载中..");
                                String lng = App.getInstance().getLng();
                                String lat = App.getInstance().getLat();
                                // The spec id comes from the latest fetched specValueBean, and the
                                // count from the dialog.
                                mPresenter.fetchOrderNowData("", "", lng, lat, goodsDetailsBean.getGoods_id(), Utils.getNotNull(specValueBean.getGoods_spec_id()), count + "", "", "", "", "", "", secKillGoodsId, "", "");
                            }
                        });
                        specDialog.show();
                    }
                }
                break;

            case R.id.tv_selected_goods:
                selectGoodsPopupShow();
                break;
            case R.id.tv_add_goods_car:
                if (goodsDetailsBean != null) {
                    if (specValueBean == null || specBean.getSpecData().getSpec_attr().size() <= 0) {
                        LoadingUtils.getInstance().showLoading(mActivity, "加载中..");
                        // Adds goodsCount units using the goods' default spec id.
                        mPresenter.requestAddOrSub(storeId, goodsId, "1", goodsCount + "", Utils.getNotNull(goodsDetailsBean.getGoods_spec_id()), "1");
                    } else {
                        specDialog = new SpecDialog(mActivity, specBean, specValueBean, goodsDetailsBean.getGoods_name());
                        specDialog.setOnSpecChanged(new SpecDialog.OnSpecChangedListener() {
                            @Override
                            public void onSpecChanged(String spec) {
                                mPresenter.getSpecValue_(goodsDetailsBean.getGoods_id(), "", spec);
                            }

                            @Override
                            public void onSpecConfirm(String spec_goods_id, int count) {
                                LoadingUtils.getInstance().showLoading(mActivity, "加载中..");
                                // The same flow as buy-now, but it adds to the cart;
                                // requestAddOrSubSuccess closes the loading dialog and updates the
                                // cart badge.
                                mPresenter.requestAddOrSub(storeId, goodsId, "1", count + "", Utils.getNotNull(specValueBean.getGoods_spec_id()), "1");
                            }
                        });
                        specDialog.show();
                    }
                }
                break;
            case R.id.re_shop_car:
                // Opens the shopping cart page with its flag set to true.
                start(ShoppingCartFragment.newInstance(true));
                break;
            case R.id.tv_go_to_store:
            case R.id.tv_store:
                if (goodsDetailsBean != null) {
                    start(StoreFragment.newInstance(goodsDetailsBean.getShop_id()));
                }
                break;
            case R.id.tv_collection:
                // The selected state of tv_collection mirrors the favourite status; it changes
                // only in the success callbacks, not on the click.
                if (goodsDetailsBean != null) {
                    if (tv_collection.isSelected()) {
                        mPresenter.requestGoodsCollectionCancel("0", goodsDetailsBean.getGoods_id());
                    } else {
                        mPresenter.requestGoodsCollection(goodsDetailsBean.getGoods_id(), goodsDetailsBean.getShop_id());
                    }
                } else {
                    ToastUtil.shortShow("商品数据获取失败");
                }
                break;
            // Each of the three rows opens the shared bottom sheet with its full list, while the
            // row itself shows only a summary.
            case R.id.rl_goods_params:
                // 商品参数弹窗
                showBottomDialog(goodsDetailsBean.getCustomFieldInfo());
                break;
            case R.id.rl_discount:
                // 折扣弹窗
                showBottomDialog(goodsDetailsBean.getLabels());
                break;

            case R.id.rl_coupon:
                // 优惠券弹窗
                showBottomDialog(goodsDetailsBean.getCoupon_list());
                break;
            default:
                break;
        }
    }

    /**
     * Shows a list in the reused bottom sheet; a null or empty list does nothing. The sheet is
     * made by DialogUtil on the first call and shown again later, and its recycler and adapter are
     * bound on first use. Each call replaces the adapter's items.
     */
    private void showBottomDialog(List<? extends Serializable> beans) {
        if (beans == null || beans.isEmpty()) {
            return;
        }
        if (dialog == null) {
            dialog = DialogUtil.showBottomDialog(mActivity, R.layout.dialog_goods_details_bottom);
        } else {
            dialog.show();
        }

        // The close listener is set again on each call; this replaces the earlier one, so it does
        // not stack.
        dialog.findViewById(R.id.iv_close).setOnClickListener(
                v -> dialog.dismiss()
        );

        TextView tv_title = dialog.findViewById(R.id.tv_title);

        // Every list passed in holds one bean type, so the first item is enough to choose the
        // sheet title.
        Object item = beans.get(0);

        if (item instanceof GoodsDetailsBean.CustomFieldInfo) {
            tv_title.setText("产品参数");
        } else if (item instanceof GoodsDetailsBean.Labels) {
            tv_title.setText("活动");
        } else if (item instanceof GoodsDetailsBean.CouponList) {
            tv_title.setText("优惠");
        }

        if (recycler_view == null) {
            recycler_view = dialog.findViewById(R.id.recycler_view);
            adapter = new GoodsBottomDialogAdapter(Objects.requireNonNull(getContext()));
            recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler_view.setAdapter(adapter);
        }
        // The adapter's own list is cleared and refilled, so items from the previous sheet never
        // remain.
        adapter.getList().clear();
        adapter.getList().addAll(beans);
        adapter.notifyDataSetChanged();
    }

    /**
     * The share dialog gets the goods' bill-display value. Friend share goes through fetchShareKey
     * to fetchShareKeySuccess, and the poster goes through fetchGoodsPoster to
     * fetchGoodsPosterSuccess.
     */
    private void showShareView() {
        new XPopup.Builder(mActivity).hasShadowBg(true).asCustom(
                new GoodShareDialog(mActivity, goodsDetailsBean.getShow_show_bill(), new GoodShareDialog.OnShareClickListener() {
                    @Override
                    public void shareFriend() {
                        if (task != null) {
                            // Marking the share here lets onResume, when the user comes back,
                            // report the task as done.
                            hasShare = true;
                        }
                        mPresenter.fetchShareKey(goodsDetailsBean.getGoods_id());
                    }

                    @Override
                    public void createPoster() {
                        LoadingUtils.getInstance().showLoading(mActivity, "生成海报中...");
                        // The stored avatar is sent along to the poster request.
                        mPresenter.fetchGoodsPoster(goodsId, SPUtils.getInstance().getString("avatar"), "0");
                    }
                })).show();
    }

    // 弹窗动作回调事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void popupEvent(GDPopupEvent event) {
        // Action type 1 is the popup's add-to-cart and 2 its buy-now: they take the bottom bar's paths.
        // Only this page's own popup is answered: the details pages stacked below get the event too.
        if (event.getPopup() != selectGoodsPopup) {
            return;
        }
        // The popup's quantity serves goods without specs; goods with specs pick theirs in the spec
        // dialog.
        goodsCount = event.getCount();
        if (event.getActionType() == 1) {
            onClickView(tv_add_goods_car);
        } else if (event.getActionType() == 2) {
            // The buy-now button has no bound field, so it is found in the fragment's view.
            onClickView(getView().findViewById(R.id.tv_purchase));
        }
        // onClickView reads goodsCount before it returns, so resetting it here puts later
        // bottom-bar clicks back to a quantity of 1.
        goodsCount = 1;
    }


    @Override
    public void onResume() {
        if (task != null && hasShare) {
            ToastUtil.shortShow("已完成[" + task.getName() + "]任务，当前页面自动关闭");
            Bundle bundle = new Bundle();
            bundle.putString("taskCode", task.getCode());
            setFragmentResult(1004290, bundle);
            mActivity.onBackPressed();
        }
        super.onResume();
    }

    /**
     * 商品选择
     */
    private void selectGoodsPopupShow() {
        // The popup is built once, with the details as they were on the first call, and shown
        // again on later calls.
        if (goodsDetailsBean != null) {
            if (selectGoodsPopup == null) {
                selectGoodsPopup = (SelectGoodsPopup) new XPopup.Builder(mActivity)
                        .moveUpToKeyboard(false)//如果不加这个，弹窗会移动到软键盘上面
                        .asCustom(new SelectGoodsPopup(mActivity, goodsDetailsBean))
                        .show();
            } else {
                selectGoodsPopup.show();
            }
        } else {
            ToastUtil.shortShow("商品信息获取失败");
        }
    }

    /**
     * Holds the latest share or poster download; each new download overwrites it, and onDestroy
     * disposes of it.
     */
    private Disposable disposable;

    @Override
    public void fetchShareKeySuccess(ShareKeyBean bean) {
        // The cover bitmap is downloaded on the io thread and the mini-program share runs on the
        // main thread. The first image is the cover; when it cannot be had the card goes without one.
        disposable = Observable.create(emitter -> {
            emitter.onNext(WxUtils.getBitmap(goodsDetailsBean.getImages().get(0)));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Bitmap bitmap = (Bitmap) o;
                    // The share path is built on the main thread from the share key response, so
                    // the card links back to this goods and store.
                    WxUtils.shareToMiniWx(mActivity, getSharePath(bean), goodsDetailsBean.getGoods_name(), "", bitmap);
                }, e -> WxUtils.shareToMiniWx(mActivity, getSharePath(bean), goodsDetailsBean.getGoods_name(), "", null));
    }

    @Override
    public void fetchGoodsPosterSuccess(GoodsPosterBean bean) {
        LoadingUtils.getInstance().closeLoading();
        if (!TextUtils.isEmpty(bean.getUrl())) {
            showPoster(bean.getUrl());
        } else {
            ToastUtil.shortShow("海报生成失败");
        }
    }

    /**
     * Builds the mini-program page path: a fixed home-page prefix followed by the JSON of
     * MiniSharePathBean, which holds the goods-details page path and a query of user id, goods id,
     * shop id, share key and seckill id. The seckill id lets the mini program open the seckill
     * version.
     */
    private String getSharePath(ShareKeyBean bean) {
        MiniSharePathBean.QueryBean queryBean = new MiniSharePathBean.QueryBean(
                bean.getUser_id(),
                goodsId,
                goodsDetailsBean.getShop_id(),
                bean.getKey(),
                secKillGoodsId  // 带秒杀参数
        );
        String path = "/pages/home/home?url= ";
        String json_path = "/pages/store/goods-details/index";
        return path + GsonUtils.toJson(new MiniSharePathBean(json_path, queryBean));
    }

    private void showPoster(String imageUrl) {
        // A poster that cannot be downloaded is told on the main thread, whichever action wanted it.
        Consumer<Throwable> downloadFailed = e -> ToastUtil.shortShow("海报下载失败");
        new XPopup.Builder(mActivity).hasShadowBg(true).asCustom(
                new PosterDialog(mActivity, imageUrl, new PosterDialog.OnPosterShareListener() {
                    // Sends the poster to a WeChat chat; shareCircle below sends it to Moments.
                    // Both download the image again from its URL.
                    @Override
                    public void shareFriend() {
                        disposable = Observable.create(emitter -> {
                            emitter.onNext(WxUtils.getBitmap(imageUrl));
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(o -> {
                                    Bitmap bitmap = (Bitmap) o;
                                    WxUtils.shareImage(mActivity, SendMessageToWX.Req.WXSceneSession, bitmap);
                                }, downloadFailed);
                    }

                    @Override
                    public void shareCircle() {
                        disposable = Observable.create(emitter -> {
                            emitter.onNext(WxUtils.getBitmap(imageUrl));
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(o -> {
                                    Bitmap bitmap = (Bitmap) o;
                                    WxUtils.shareImage(mActivity, SendMessageToWX.Req.WXSceneTimeline, bitmap);
                                }, downloadFailed);
                    }

                    @Override
                    public void saveImage() {
                        // Saving runs in doOnNext on the io thread, so the file write stays off
                        // the main thread; saveToLocal hands its toast to the main thread.
                        disposable = Observable.create(emitter -> {
                            emitter.onNext(WxUtils.getBitmap(imageUrl));
                        }).doOnNext(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                Bitmap bitmap = (Bitmap) o;
                                saveToLocal(bitmap);
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(o -> {
                                }, downloadFailed);
                    }
                })
        ).show();
    }


    /**
     * Writes the bitmap to a file directly in the external storage root, named "slzd" followed by
     * a yyyyMMddHHmmss timestamp and ".jpg", removing any file with the same name first. On
     * success it asks the media scanner to index the file and toasts on the UI thread, because the
     * caller runs on the io thread. Failures are printed, and the user gets no toast.
     */
    private void saveToLocal(Bitmap bitmap) throws IOException {
        Calendar calendar = Calendar.getInstance();
        String now_TimeDirName = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        now_TimeDirName = simpleDateFormat.format(calendar.getTime());
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        String name = "slzd";
        path += File.separator + name;
        File appDir = new File(path + now_TimeDirName + ".jpg");
        if (appDir.exists()) {
            appDir.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(appDir);
            boolean success = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            if (success) {
                fos.flush();
                fos.close();
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(appDir);
                intent.setData(uri);
                mActivity.sendBroadcast(intent);
                mActivity.runOnUiThread(() -> ToastUtil.shortShow("保存成功"));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Keeps exactly one of the four tabs selected.
     */
    private void uiBtn(TextView view) {
        tv_goods.setSelected(false);
        tv_comment.setSelected(false);
        tv_details.setSelected(false);
        tv_recommend.setSelected(false);
        view.setSelected(true);
    }

    /**
     * Set by the task newInstance overload or by a friend share; onResume reads it.
     */
    boolean hasShare = false;

    @Override
    public void requestGoodsDetailsSuccess(GoodsDetailsBean bean) {
        this.goodsDetailsBean = bean;
        storeId = bean.getShop_id();
        mPresenter.fetchGuessLike(storeId);

        if (TextUtils.isEmpty(bean.getShop_info().getNotice())) {
            ll_service.setVisibility(View.GONE);
        } else {
            ll_service.setVisibility(View.VISIBLE);
            // The notice splits on ASCII commas, then on full-width commas, and otherwise stays
            // one entry. For example "A,B" gives the service tags A and B.
            if (bean.getShop_info().getNotice().contains(",")) {
                serviceList = Arrays.asList(bean.getShop_info().getNotice().split(","));
            } else if (bean.getShop_info().getNotice().contains("，")) {
                serviceList = Arrays.asList(bean.getShop_info().getNotice().split("，"));
            } else {
                serviceList.add(bean.getShop_info().getNotice());
            }
            serivceAdapter.setNewData(serviceList);
        }

        // A share_open value of 1 swaps the plain share button for the animated one, which shows
        // the commission.
        if (Utils.toInt(bean.getShare_open()) == 1) {
            re_share_gif.setVisibility(View.VISIBLE);
            share_mini.setVisibility(View.GONE);
            ImageLoader.loadGif(mActivity, R.mipmap.icon_red_jtz, img_gif);
            tv_share_money.setText("分享得" + bean.getShare_commission());
        } else {
            re_share_gif.setVisibility(View.GONE);
            share_mini.setVisibility(View.VISIBLE);
        }


        if (bean.getImages().size() > 0) {
            banner.setViewUrls(bean.getImages());
            // The counter shows page/total and follows page changes with position + 1; with 3
            // images, the second page reads "2/3".
            tvPicCount.setText("1/" + bean.getImages().size());
            banner.setOnBannerItemClickListener(position -> {
            });
            banner.setBannerOnPageChangeListener(position -> {
                if (tvPicCount != null) {
                    tvPicCount.setText((position + 1) + "/" + bean.getImages().size());
                }

            });
        } else {
            // Without images the three placeholders show, and the counter stays "1/1".
            banner.setViewRes(listImg);
            tvPicCount.setText("1/1");
        }

        tv_price_normal.setText(bean.getGoods_price());
        tv_title.setText(bean.getGoods_name());


        final GoodsDetailsBean.ShopInfo shopInfo = bean.getShop_info();
        ImageLoader.loadRoundCorner(mActivity, shopInfo.getLogo(), img_store_pic, 2);
        tv_store_title.setText(shopInfo.getShop_name());
        tv_store_score.setText(shopInfo.getScore());
        // If the score cannot be parsed, the failure is only logged and the rating bar keeps its
        // default.
        try {
            ll_fraction.setRating(Float.parseFloat(shopInfo.getScore() + ""));
        } catch (Exception e) {
            LogUtil.d("绘制店铺信息异常" + e.toString());
        }


        tv_collection.setSelected(bean.isCollection_status());
        tv_shop_car.setText(String.valueOf(bean.getCart_num()));
        tv_count.setText("库存:" + bean.getStock_num());
        try {
            if (TextUtils.isEmpty(bean.getContent())) {
                web_x5.setVisibility(View.GONE);
            } else {
                web_x5.setVisibility(View.VISIBLE);
                // The HTML is wrapped by getHtmlData so images fit the screen width, and it loads
                // with no base URL.
                web_x5.loadDataWithBaseURL(null, getHtmlData(bean.getContent()), "text/html", "utf-8", null);
            }
        } catch (Exception e) {
            LogUtil.d("商品详情界面加载富文本" + e.toString());
        }


        if (bean != null) {
            // Starts the spec chain: getSpec_done picks the default item of each spec and requests
            // its spec value.
            mPresenter.getSpec_(goodsDetailsBean.getGoods_id(), "");
        }

        // 此处处理红包功能模块
        ll_rebate_info.removeAllViews();

        // One rebate row is inflated for each rebate entry; the rows are cleared first, so loading
        // again does not duplicate them.
        if (shopInfo.getRebate_info() == null || shopInfo.getRebate_info().isEmpty()) {
            setVisibility(ll_rebate_info, View.GONE);
        } else {
            setVisibility(ll_rebate_info, View.VISIBLE);

            List<OrderNowDataBean.RebateInfo> list = shopInfo.getRebate_info();
            int size = list.size();

            for (int i = 0; i < size; i++) {
                OrderNowDataBean.RebateInfo info = list.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_store_new_rebate, null);
                ll_rebate_info.addView(view);
                TextView tvRebate = view.findViewById(R.id.tv_rebate);
                tvRebate.setText(Utils.getNotNull(info.getText()));

            }
        }

        // 秒杀商品处理
        if (Utils.toInt(secKillGoodsId) > 0) {
            setVisibility(rl_seckill_content, View.VISIBLE);
            tv_purchase_limit.setText("限购" + bean.getSeckill().getPurchase() + "件");
            tv_price.setText(bean.getSeckill().getGoods_price());
            tv_old_price.setText("¥" + bean.getGoods_price());
            tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线
            tv_purchase_count.setText(bean.getSeckill().getGoods_sales() + "件已售");
            try {
                // The seckill progress is read as an integer percent; a value that cannot be
                // parsed shows 0% and an empty bar.
                int pro = Integer.parseInt(bean.getSeckill().getPlan());
                progressBar.setProgress(pro);
                tv_proportion.setText("已抢" + bean.getSeckill().getPlan() + "%");
            } catch (Exception ex) {
                progressBar.setProgress(0);
                tv_proportion.setText("已抢0%");
            }
            if (bean.getSeckill().getCountdown() > 0) {
                // The countdown comes in seconds and is converted to milliseconds for RunTimer;
                // for example 90 becomes 90000.
                RunTimer(bean.getSeckill().getCountdown() * 1000, tv_countdown);
            }
        } else {
            setVisibility(rl_seckill_content, View.GONE);
        }

        // 商品折扣优惠显示
        setLabelsContent(bean.getLabels());

        // 优惠券
        setCouponContent(bean.getCoupon_list());

        // 商品参数显示
        setGoodsParamsContent(bean.getCustomFieldInfo());

        int shopId = 0;
        // A shop id that cannot be parsed falls back to 0 for the comment request; the goods id is
        // parsed as an int.
        try {
            shopId = Integer.parseInt(goodsDetailsBean.getShop_id());
        } catch (NumberFormatException e) {
        }
        mPresenter.getGoodsComments(1, 10, 1, shopId, Integer.parseInt(goodsId));
    }

    // 展示商品折扣
    private void setLabelsContent(List<GoodsDetailsBean.Labels> labelsBean) {

        if (labelsBean == null || labelsBean.isEmpty()) {
            setVisibility(rl_discount, View.GONE);
            return;
        }
        setVisibility(rl_discount, View.VISIBLE);
        ll_discount_info.removeAllViews();

        View view;
        int size = labelsBean.size();
        final int MAX_SIZE = 3;

        if (size > MAX_SIZE) {
            size = MAX_SIZE;
        }

        for (int i = 0; i < size; i++) {
            GoodsDetailsBean.Labels label = labelsBean.get(i);
            view = getLayoutInflater().inflate(R.layout.fragment_goods_details_discount_item_single_line, null);
            ll_discount_info.addView(view);
            view.findViewById(R.id.tv_name).setVisibility(View.GONE);
            TextView tvStockName = view.findViewById(R.id.tv_stock_name);
            tvStockName.setText(Utils.getNotNull(label.getText()));
        }

    }


    // 红包数量提示格式
    private static final String COUPON_TAG = "该商品您有%d个红包可用";

    @SuppressLint("DefaultLocale")
    private void setCouponContent(List<GoodsDetailsBean.CouponList> couponLists) {
        if (couponLists == null || couponLists.isEmpty()) {
            setVisibility(rl_coupon, View.GONE);
            return;
        }
        setVisibility(rl_coupon, View.VISIBLE);
        ll_coupon_info.removeAllViews();

        View view;
        int size = couponLists.size();

        view = getLayoutInflater().inflate(R.layout.fragment_goods_details_discount_item_single_line, null);
        ll_coupon_info.addView(view);
        view.findViewById(R.id.tv_stock_name).setVisibility(View.GONE);
        TextView tvName = view.findViewById(R.id.tv_name);
        // The format uses the default locale, which the lint suppression above accepts.
        tvName.setText(String.format(COUPON_TAG, couponLists.size()));

    }

    // 参数分隔符
    private static final String GOODS_PARAMS_TAG = "，";

    // 显示商品参数
    private void setGoodsParamsContent(List<GoodsDetailsBean.CustomFieldInfo> beans) {

        if (beans == null || beans.isEmpty()) {
            setVisibility(rl_goods_params, View.GONE);
            return;
        }
        setVisibility(rl_goods_params, View.VISIBLE);


        StringBuilder stringBuilder = new StringBuilder();
        GoodsDetailsBean.CustomFieldInfo info;
        int size = beans.size();

        for (int i = 0; i < size; i++) {
            info = beans.get(i);
            if (info != null && info.getText() != null) {
                stringBuilder.append(info.getText());
                stringBuilder.append(GOODS_PARAMS_TAG);
            }
        }

        String resultParams;
        if (stringBuilder.length() > 0) {
            resultParams = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();
        } else {
            resultParams = "";
        }
        tv_goods_params.setText(resultParams);
    }


    @Override
    public void getSpec_done(SpecBean bean) {
        this.specBean = bean;
        if (goodsDetailsBean != null && bean != null && bean.getSpecData() != null) {
            SpecBean.SpecData specData = bean.getSpecData();
            if (specData != null && specData.getSpec_attr() != null && !specData.getSpec_attr().isEmpty()) {
                List<SpecBean.SpecData.SpecAttr> attrList = specData.getSpec_attr();
                StringBuffer buffer = new StringBuffer();

                int size = attrList.size();
                SpecBean.SpecData.SpecAttr specAttr;
                for (int i = 0; i < size; i++) {
                    specAttr = attrList.get(i);
                    if (specAttr.getSpec_items() != null && !specAttr.getSpec_items().isEmpty()) {
                        buffer.append("_");
                        buffer.append(specAttr.getSpec_items().get(0).getItem_id());
                    }
                }
                if (buffer.length() > 0) {
                    // substring(1) drops the leading underscore that the loop adds before every
                    // id.
                    mPresenter.getSpecValue_(goodsDetailsBean.getGoods_id(), "", buffer.substring(1));
                }

            }
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void goodsComments(GoodsCommentBean bean) {
        // A null or zero count leaves the comment section with its default content.
        if (bean == null || bean.getCount() == null || bean.getCount() == 0) {
            return;
        }

        tv_comment_count.setText(String.format("全部评论（%d）", bean.getCount()));
        if (bean.getList() != null && !bean.getList().isEmpty()) {
            // Adds the first five comments, each in its own table row.
            for (int i = 0; i < bean.getList().size(); i++) {
                if (i < 5) { // 五行
                    TableRow tableRow = new TableRow(getContext());
                    tableRow.setLayoutParams(new ViewGroup.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.WRAP_CONTENT));
                    ll_comment_parent.addView(tableRow);
                    tableRow.addView(generatorComment(bean.getList().get(i)));
                }
            }
        }
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    private View generatorComment(GoodsComment goodsComment) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_details_comment, null);
        ImageView iv_user_avatar = view.findViewById(R.id.iv_user_avatar);
        Glide.with(Objects.requireNonNull(getContext())).load(goodsComment.getAvatar()).into(iv_user_avatar);

        TextView tv_user_name = view.findViewById(R.id.tv_user_name);
        tv_user_name.setText(goodsComment.getNickname());

        AndRatingBar rb_star = view.findViewById(R.id.rb_star);
        rb_star.setRating(Float.parseFloat(goodsComment.getStar() + ""));

        TextView tv_star_text = view.findViewById(R.id.tv_star_text);
        tv_star_text.setText(goodsComment.getStar() + "");

        TextView tv_comment_time = view.findViewById(R.id.tv_comment_time);
        tv_comment_time.setText(goodsComment.getCreatedate());
        tv_comment_time.setVisibility(View.GONE);

        TextView tv_comment_text = view.findViewById(R.id.tv_comment_text);
        tv_comment_text.setText(goodsComment.getContent());
        return view;
    }

    @Override
    public void getSpecValue_done(SpecValueBean bean) {
        this.specValueBean = bean;
        if (specDialog != null && specDialog.isShow()) {
            specDialog.reSetContent(specBean, bean);
        }
    }


    /**
     * Counts down the given milliseconds, ticking once a second, and writes the time left as
     * formatted by DateUtil. The text view is held through a WeakReference.
     */
    public void RunTimer(long seconds, TextView view) {
        WeakReference tvMainTime = new WeakReference(view);
        countDownTimer = new CountDownTimer(seconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ((TextView) tvMainTime.get()).setText("距离结束 " + DateUtil.getTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                cancel();
            }
        }.start();
    }

    /**
     * Stops the seckill countdown if one was started.
     */
    public void cancelRunTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Wraps the body fragment in a page with a device-width viewport, no user zoom, and images
     * capped at 100% width.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                "user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    public void requestGoodsCollectionSuccess() {
        tv_collection.setSelected(true);
        CustomToast.show(mActivity, "收藏成功");
    }

    @Override
    public void requestGoodsCollectionCancelSuccess() {
        tv_collection.setSelected(false);
        CustomToast.show(mActivity, "取消收藏成功");
    }

    @Override
    public void fetchGuessLikeSuccess(LikeGoodsBean bean) {
        // Fills the recommendation grid that initEventAndData left empty.
        recommendGoodsAdapter.setNewData(bean.getLikeGoods());
    }

    @Override
    public void fetchGuessLikeFailed() {
    }

    @Override
    public void requestAddOrSubSuccess(AddOrSubBean bean) {
        CustomToast.show(mActivity, "加入购物车成功");
        LoadingUtils.getInstance().closeLoading();
        tv_shop_car.setText(bean.getCart_count());
    }

    @Override
    public void fetchOrderNowDataSuccess(OrderNowDataBean bean) {
        LoadingUtils.getInstance().closeLoadingDelay();
        start(ConfirmOrderFragment.newInstance(0, new Gson().toJson(bean)));
    }

    @Override
    public void initImmersionBar() {

    }

}
