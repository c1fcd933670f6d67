/*
 * Builds the home screen as one two-column staggered RecyclerView whose rows are listed in
 * homeBeanList: one header view (banner, tool grid, discount image and activity cards), one row
 * per special zone, a row of label tabs, then paged products for the selected tab. A refresh asks
 * the presenter for the home config; indexConfig_done rebuilds the header and zone rows and then
 * asks for the labels, and indexLabel_done first adds the tab row and then replaces or appends
 * products, using productStartPosition to know where products begin. Location fixes arrive on the
 * EventBus, update the shared lng and lat strings, trigger an agent check and may swap in a
 * redirect point or a manually picked place before reloading. Every tap on a configured item goes
 * through onClickEvent, which picks a native page, a web page or an offline package from the
 * target way, type and value.
 */
package cn.dradetec.user.ui.home.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.contract.HomePageContract;
import cn.dradetec.user.event.EventLocation;
import cn.dradetec.user.model.bean.ActivityBean;
import cn.dradetec.user.model.bean.AgentBean;
import cn.dradetec.user.model.bean.EnvelopesBean;
import cn.dradetec.user.model.bean.HomeBean;
import cn.dradetec.user.model.bean.MallBean;
import cn.dradetec.user.model.bean.SignBean;
import cn.dradetec.user.model.bean.kt.ro.PageRo;
import cn.dradetec.user.model.bean.kt.vo.MessageCountVo;
import cn.dradetec.user.model.bean.kt.vo.MessageVo;
import cn.dradetec.user.presenter.HomePagePresenter;
import cn.dradetec.user.service.LocationService;
import cn.dradetec.user.ui.driving.fragment.DrivingFragment;
import cn.dradetec.user.ui.free_activity.fragment.SpecialtyFragment;
import cn.dradetec.user.ui.goods.GoodsDetailsFragment;
import cn.dradetec.user.ui.goods.KillGoodsFragment;
import cn.dradetec.user.ui.goods.StoreFragment;
import cn.dradetec.user.ui.home.dialog.EnvelopeAnimator;
import cn.dradetec.user.ui.home.dialog.ReceiveRedEnvelopePopup;
import cn.dradetec.user.ui.home.view.BentLineIndicator;
import cn.dradetec.user.ui.main.event.ClassRefreshEvent;
import cn.dradetec.user.ui.main.event.HomePagePoiEvent;
import cn.dradetec.user.ui.main.fragment.MainFragment;
import cn.dradetec.user.ui.message.MessageFragment;
import cn.dradetec.user.ui.mine.fragment.RedPacketFragment;
import cn.dradetec.user.ui.mine.fragment.RedPacketListFragment;
import cn.dradetec.user.ui.shoppingcart.fragment.ShoppingCartFragment;
import cn.dradetec.user.ui.web.fragment.WebFragment;
import cn.dradetec.user.ui.web.fragment.WebGameFragment;
import cn.dradetec.user.util.DateUtil;
import cn.dradetec.user.util.DialogUtil;
import cn.dradetec.user.util.InlineFunsKt;
import cn.dradetec.user.util.LogUtil;
import cn.dradetec.user.util.SPUtils;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.util.TokenUtil;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.AutoScrollView;
import cn.dradetec.user.widget.BannerView;
import cn.dradetec.user.widget.DesignTextView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the presenter's results through the HomePageContract.ResponseView callbacks (the *_done
 * methods, the message and coupon callbacks), each of which edits the views or homeBeanList
 * directly.
 */
public class HomePageFragment extends BaseFragment<HomePagePresenter> implements HomePageContract.ResponseView {

    /**
     * Holds every home section, header and products alike, as rows of the same staggered grid.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Provides both pull-to-refresh and load-more; each response callback ends one or the other
     * depending on whether page is 1.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    /****************以下是业务相关变量******************************************************************************/
    private int page = 1;
    /**
     * Page size for every label product request except the initial label request, which passes a
     * literal "10".
     */
    private int pageSize = 10;
    /**
     * Image values pulled from the current banners; cleared and refilled on each banner update,
     * then handed to the BannerView.
     */
    private List bannerImgs = new ArrayList();
    private String lng = "";
    private String lat = "";
    /**
     * Index into labelList of the tab whose products fill the list; reset to 0 by refresh and by
     * each new home config.
     */
    private int selectedLabelIndex = 0;
    /**
     * Index in homeBeanList of the first product row. After a full load it is 1 for the header,
     * plus one per special zone, plus one for the tab row; with two zones the header sits at 0,
     * zones at 1 and 2, tabs at 3 and products start at 4.
     */
    private int productStartPosition = 0;
    /**
     * Backing list of PuAdapter; each entry's view type picks the row: 1 header, 2 special zone, 3
     * label tabs, 0 product.
     */
    private List<HomeBean> homeBeanList = new ArrayList<>();
    /**
     * Tabs from the label init response; read live by the tab navigator and by load-more, so it
     * may be null or empty.
     */
    private List<HomeBean> labelList = new ArrayList<>();
    /**
     * The single header view, inflated once; banner, tool, discount and activity setters write
     * into it, and PuAdapter hands this same view out for the type-1 row.
     */
    private View firstView;
    private PuAdapter puAdapter;
    /**
     * Time of the last agent check, used to send hasAgent_ at most once per 2000 ms of location
     * events.
     */
    private long lastTimeMillis = 0;
    /**
     * Once true, the no-agent dialog is not shown again for this fragment instance, even if later
     * responses also lack an agent.
     */
    private boolean isShowHasAgentDialog = false;
    /**
     * Set when the user confirms the no-agent dialog, cleared again by a manual place pick in
     * homePagePoiEvent.
     */
    private boolean isRedirect = false;//记录了是否发生了重定向
    /**
     * Cached sign-in data; while null, opening the sign dialog first fetches it and re-enters
     * through getSignData_done.
     */
    private SignBean signBean;
    /**
     * The one running seckill countdown; startCountdown cancels any previous timer before making a
     * new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Unread-message dot, shown only while the unread count is above zero.
     */
    @BindView(R.id.message_tip_view)
    View message_tip_view;
    @BindView(R.id.tv_location_address)
    TextView tvLocationAddress;
    /**
     * Static, so the redirect point outlives this instance; onLocationChanged prefers it over the
     * device fix while the text below is non-empty.
     */
    public static String redirect_lng;
    public static String redirect_lat;
    public static String redirect_location_text;

    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads arguments.
     */
    public static HomePageFragment newInstance() {
        Bundle args = new Bundle();
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initInject() {
        // Asks the fragment component to inject this fragment's dependencies before the views are
        // used.
        getFragmentComponent().inject(this);
    }

    public static Fragment newInstance(int status) {
        RedPacketListFragment pfSubFragment = new RedPacketListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        pfSubFragment.setArguments(bundle);
        return pfSubFragment;
    }

    @Override
    protected void initEventAndData() {
        // Registered before the one-off location request further down, so an EventLocation that
        // request produces can reach onLocationChanged.
        EventBus.getDefault().register(this);
        // Builds the dot's rounded background in code from the app red color.
        message_tip_view.setBackground(InlineFunsKt.shapeDrawable4J(getResources().getColor(R.color.app_red, null), 50, null, null, null, null));
        // Inflated with no parent, so it carries no layout params until PuAdapter assigns
        // full-span params in onCreateViewHolder.
        firstView = getLayoutInflater().inflate(R.layout.fragment_home_page_item0, null);

        // Shows the last saved address at once; a placeholder text is shown until a location fix
        // or a picked place replaces it.
        String address = SPUtils.getInstance().getString("address");
        if (Utils.isValidString(address)) {
            setLocationAddress(address);
        } else {
            setLocationAddress("定位中...");
        }

        LocationService.startLocationOnce();//进来立即定位一次
        //初始经纬度
        lng = App.getInstance().getLng();
        // If the in-memory point is still zero, the last saved pair is used, defaulting to "0";
        // with "0" refresh skips the home config request until a location event supplies
        // coordinates.
        lat = App.getInstance().getLat();
        if (Utils.toDouble(lat) == 0 || Utils.toDouble(lng) == 0) {//内存中没有经纬度时，使用上次保存的经纬度
            lat = SPUtils.getInstance().getString("latitude", "0");
            lng = SPUtils.getInstance().getString("longitude", "0");
        }



        smart_refresh.setRefreshHeader(new ClassicsHeader(mActivity));
        ClassicsFooter classicsFooter = new ClassicsFooter(mActivity);
        // Zero finish duration on the footer so finishing a load-more is not followed by a delay.
        classicsFooter.setFinishDuration(0);
        smart_refresh.setRefreshFooter(classicsFooter);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (labelList == null || labelList.isEmpty()) {//没有标签就不加载更多
                    return;
                }
                // Incremented before the request so indexLabel_done sees page above 1 and appends
                // instead of replacing.
                page++;
                // Load-more always continues the currently selected tab's products, not the tab
                // the previous page came from if it changed.
                HomeBean homeBean = labelList.get(selectedLabelIndex);
                mPresenter.indexLabel_(lng, lat, Utils.getNotNull(homeBean.getId()), "1", page + "", pageSize + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // refresh resets page to 1, which makes the response callbacks call finishRefresh
                // rather than finishLoadMore.
                refresh();
            }
        });
        //对底部商品列表进行初始化
        puAdapter = new PuAdapter();
        //两列瀑布流，部分Item占满一行
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recycler_view.setLayoutManager(staggeredGridLayoutManager);
        // Spacing between the two columns comes from PaddingDecoration setting each row's padding.
        recycler_view.addItemDecoration(new PaddingDecoration());
        recycler_view.setAdapter(puAdapter);

        // Initial load; the header and tabs are built only when the responses come back.
        refresh();

        // A pending target saved in preferences is read and then cleared, so it is dispatched only
        // once; when both are empty onClickEvent finds no matching target type and does nothing.
        String target_type = SPUtils.getInstance().getString("target_type", "");
        String target_id = SPUtils.getInstance().getString("target_id", "");
        SPUtils.getInstance().put("target_type", "");
        SPUtils.getInstance().put("target_id", "");
        onClickEvent("native", target_type, target_id, "", null);
    }

    /**
     * Called from outside this fragment; the coupon check passes true as isFromMain, so its errors
     * are not shown as toasts.
     */
    public void refreshData() {
        //判断是否有新人优惠券，有的话就弹出优惠券领取的列表
        mPresenter.requestAddNewCoupon(true);
        // The null check keeps refresh from running before the views are bound, since the response
        // callbacks use smart_refresh and puAdapter.
        if (smart_refresh != null) {
            refresh();
        }
    }


    /**
     * Starts a full reload: home config, and, when logged in, the first message page and unread
     * count. Products are not requested here; they follow once indexConfig_done has requested
     * labels.
     */
    private void refresh() {
        // 页码重新变为1
        page = 1;
        // 选择的标签下标重置为0
        selectedLabelIndex = 0;


        if (Utils.toDouble(lng) != 0 && Utils.toDouble(lat) != 0) {//防止横幅的坐标是0
            mPresenter.indexConfig_(lng, lat);
        }
        //登录后请求消息列表和未读消息个数
        if (TokenUtil.isLogin()) {
            //获取初始消息
            PageRo pageRo = new PageRo();
            // First page of ten messages, fixed regardless of pageSize.
            pageRo.setPage(1);
            pageRo.setLimit(10);
            mPresenter.getLocalMsgList(pageRo);
            //未读消息数量
            mPresenter.getUnreadMsgCount();
        }
    }

    @Override
    public void indexConfig_done(HomeBean homeBean) {
        // refresh set page to 1, so this normally ends the pull-to-refresh; a non-1 page would end
        // a load-more instead.
        if (page == 1) {
            smart_refresh.finishRefresh();
        } else {
            smart_refresh.finishLoadMore();
        }

        // A null config leaves the previous rows in place.
        if (homeBean == null) {
            return;
        }
        // Rows are rebuilt from nothing: one header marker at index 0, so products would start at
        // 1 until zones and tabs are added.
        homeBeanList.clear();
        puAdapter.notifyDataSetChanged();//销毁首页的子view，以免顶部的界面没有更新
        homeBeanList.add(new HomeBean(1));  //插入1
        productStartPosition = 1;

        //以下是数据填充
        setBannerContent(homeBean.getBanner());
        setSmallFunctionContent(homeBean.getTool());
        setDiscountShopContent(homeBean.getDiscount_shop());

        // The list is edited in place, so the removal also changes the bean's own list.
        List<HomeBean.Activity> activityList = homeBean.getActivity();
        //删除拼团对象，否则显示拼团界面
        if (activityList != null) {
            // Walks backwards so removing an entry does not shift the next one still to be
            // checked.
            for (int i = activityList.size() - 1; i >= 0; i--) {
                if ("group_buy".equals(activityList.get(i).getTarget_value())) {
                    activityList.remove(i);
                }
            }
        }
        // The cap applies after group_buy entries are removed; five entries with one group_buy
        // leave four, all of them shown, while six plain entries show only the first four.
        if (activityList != null && activityList.size() > 4) {//如果大于4个就只拿前四个数据
            setActivityContent(activityList.subList(0, 4));
        } else {//小于4个，就全拿
            setActivityContent(activityList);
        }

        List<HomeBean.SpecialZone> specialZoneList = homeBean.getSpecial_zone();//专区对象
        if (specialZoneList != null && !specialZoneList.isEmpty()) {
            HomeBean.SpecialZone specialZone;
            for (int i = 0, size = specialZoneList.size(); i < size; i++) {
                specialZone = specialZoneList.get(i);
                // Each zone becomes its own type-2 row, and every zone pushes the product start
                // one row further down.
                HomeBean homeBean1 = new HomeBean(2);
                homeBean1.setSpecialZone(specialZone);
                homeBeanList.add(homeBean1);
                productStartPosition++;
            }
        }
        puAdapter.notifyDataSetChanged();
        // Labels always come from a fresh request with empty id, flag "0", page "1" and size "10";
        // the tab row is added only when that response arrives.
        selectedLabelIndex = 0;
        mPresenter.indexLabel_(lng, lat, "", "0", "1", "10");
    }

    @Override
    public void indexLabel_done(List<HomeBean> homeBeanArrayList, boolean isLabelInit) {
        if (page == 1) {
            smart_refresh.finishRefresh();
        } else {
            smart_refresh.finishLoadMore();
        }

        if (isLabelInit) {//表示是首次初始化标签
            // Replaces the tabs with whatever came back, possibly null; the tab row reads
            // labelList when it binds, so it shows the new tabs.
            labelList = homeBeanArrayList;
            // The tab row is appended after the header and zones, and products will start right
            // after it.
            homeBeanList.add(new HomeBean(3));
            productStartPosition++;
            puAdapter.notifyItemInserted(homeBeanList.size() - 1);
            // Requests the first label's products only when the init response holds at least one
            // label.
            if (labelList != null && !labelList.isEmpty()) {
                HomeBean homeBean = labelList.get(selectedLabelIndex);
                // page is 1 here because refresh reset it, so this first product page replaces any
                // product rows.
                mPresenter.indexLabel_(lng, lat, Utils.getNotNull(homeBean.getId()), "1", page + "", pageSize + "");
            }
        } else {
            // An empty product page turns off both manual and automatic load-more; they stay off
            // until a non-empty page turns them on again.
            if (homeBeanArrayList == null || homeBeanArrayList.isEmpty()) {
                smart_refresh.setEnableAutoLoadMore(false);
                smart_refresh.setEnableLoadMore(false);
                if (page == 1) {//如果数据为空
                    // The count is taken before removal; with 10 rows and products from 4, it is 6
                    // and indices 9 down to 4 are removed.
                    int count = homeBeanList.size() - productStartPosition;
                    for (int i = homeBeanList.size() - 1; i >= productStartPosition; i--) {
                        homeBeanList.remove(i);
                    }
                    puAdapter.notifyItemRangeRemoved(productStartPosition, count);
                }
            } else {
                smart_refresh.setEnableAutoLoadMore(true);
                smart_refresh.setEnableLoadMore(true);
                // For a first page the new products go where the old ones started; for later pages
                // they are added at the end of the list.
                int start = productStartPosition;
                if (page == 1) {
                    int count = homeBeanList.size() - productStartPosition;

                    for (int i = homeBeanList.size() - 1; i >= productStartPosition; i--) {
                        homeBeanList.remove(i);
                    }
                    puAdapter.notifyItemRangeRemoved(productStartPosition, count);
                } else {
                    start = homeBeanList.size();
                }

                homeBeanList.addAll(homeBeanArrayList);
                // The inserted range starts at start and spans the new page's size, matching the
                // addAll above.
                puAdapter.notifyItemRangeInserted(start, homeBeanArrayList.size());
            }
        }
    }

    @Override
    public void getSignData_done(SignBean signBean, boolean showSignDialog) {
        // Cached even when null; the dialog is opened only for a non-null bean when showSignDialog
        // is set.
        this.signBean = signBean;
        if (showSignDialog && this.signBean != null) {//判断是否需要显示签到弹框
            // Re-enters onClickEvent now that signBean is set, so the day_sign branch builds the
            // calendar dialog instead of fetching again.
            onClickEvent("native", "customize", "day_sign", "", null);
        }
    }

    @Override
    public void userSign_done(TextView tvSign, TextView tvSignInCount, SignBean signBean) {
        // Updates the counters locally without reloading; a count of "4" becomes 5 and is shown as
        // "05", while 12 is shown as "12".
        int addedNumber = Utils.toInt(signBean.getCount()) + 1;
        signBean.setCount("" + addedNumber);//签到累加一次
        signBean.setCan_sign("0");//标记为已签到
        tvSignInCount.setText(addedNumber < 10 ? "0" + addedNumber : addedNumber + "");//更新签到文字
        tvSign.setText("已签到");
        // The button is disabled after signing so a second tap cannot send another sign request.
        tvSign.setOnClickListener(null);
        tvSign.setClickable(false);
    }

    @Override
    public void getUnreadMsgCount(MessageCountVo messageCountVo) {
        // A null result leaves the dot as it was; a null count hides it like a zero count.
        if (messageCountVo != null) {
            if (messageCountVo.getCount() != null && messageCountVo.getCount() > 0) {
                message_tip_view.setVisibility(View.VISIBLE);
            } else {
                message_tip_view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getLocalMsgList(MessageVo res) {

    }

    private void setBannerContent(List<HomeBean.Banner> banners) {
        // With no banners the method returns early, so the banner keeps whatever it showed before.
        if (banners == null || banners.isEmpty()) {
            return;
        }
        HomeBean.Banner banner = null;
        bannerImgs.clear();
        for (int i = 0, size = banners.size(); i < size; i++) {
            banner = banners.get(i);
            bannerImgs.add(banner.getImage());
        }
        BannerView bannerView = firstView.findViewById(R.id.banner);
        bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bannerView.setViewUrls(bannerImgs);
        // Sliding is enabled only with two or more images.
        if (bannerImgs.size() <= 1) {//如果banner只有1张，是不能循环翻页的
            bannerView.setSlideable(false);
        } else {
            bannerView.setSlideable(true);
        }

        // position indexes the captured banners list, which lines up with bannerImgs because both
        // come from the same loop.
        bannerView.setOnBannerItemClickListener((position) -> {
            HomeBean.Banner bannerClick = banners.get(position);
            if (bannerClick == null) {
                return;
            }
            // The visit is reported only for banners with a valid id; navigation happens either
            // way.
            if (Utils.isValidString(bannerClick.getId())) {
                //请求banner访问数据
                mPresenter.accessAction_(bannerClick.getId());
            }
            LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
            paramMap.put("lng", lng + "");
            paramMap.put("lat", lat + "");
            paramMap.put("config_id", Utils.getNotNull(bannerClick.getId()) + "");
            // The value plus lng, lat and config_id is passed as api_param, which onClickEvent
            // uses only for the h5 target way.
            String url = Utils.appendQueryString(Utils.getNotNull(bannerClick.getTarget_value()), paramMap);
            onClickEvent(Utils.getNotNull(bannerClick.getTarget_way()), Utils.getNotNull(bannerClick.getTarget_type()), Utils.getNotNull(bannerClick.getTarget_value()), url, null);
        });
    }

    //首页按钮
    @SuppressLint("InflateParams")
    private void setSmallFunctionContent(List<HomeBean.Tool> smallBeanList) {
        // An empty tool list hides the whole tool section and leaves the old cells in the grid.
        if (smallBeanList == null || smallBeanList.isEmpty()) {
            setVisibility(firstView.findViewById(R.id.ll_tool), View.GONE);
            return;

        }
        setVisibility(firstView.findViewById(R.id.ll_tool), View.VISIBLE);
        int count = smallBeanList.size();
        GridLayout gridLayout = firstView.findViewById(R.id.gv_small_function);
        gridLayout.setColumnCount(4);
        // Four columns, each cell a quarter of Utils.getScreenPx(335) wide.
        int px = (int) (Utils.getScreenPx(335) / 4);
        View view = null;
        ImageView iv_function = null;
        TextView tv_function = null;
        HomeBean.Tool existSmallBean = null;

        // Cleared first so a repeated refresh does not add the cells a second time.
        gridLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_small_function, null);
            // Added to the grid before its width is set further down, because addView gives a
            // parentless view the GridLayout's default layout params, so getLayoutParams is not
            // null there.
            gridLayout.addView(view);

            iv_function = view.findViewById(R.id.iv_function);
            tv_function = view.findViewById(R.id.tv_function);
            existSmallBean = smallBeanList.get(i);
            ImageLoader.loadImg(mActivity,Utils.getNotNull(existSmallBean.getImage()),iv_function);
            tv_function.setText(Utils.getNotNull(existSmallBean.getTitle()));

            Gson gson = new Gson();

            // A per-cell copy for the click lambda, since the loop variable is reassigned.
            HomeBean.Tool finalExistSmallBean = existSmallBean;
            view.setOnClickListener((view1) -> {
                // A tool with need_login equal to 1 starts login instead of navigating while the
                // user is logged out.
                if (finalExistSmallBean.getNeed_login() != null && finalExistSmallBean.getNeed_login() == 1 && !TokenUtil.isLogin()) {
                    TokenUtil.loginToNewToken();
                    return;
                }
                System.out.println(gson.toJson(finalExistSmallBean));
                LinkedHashMap<String, String> paramMap = new LinkedHashMap<>(); //公用需要传入的业务参数
                paramMap.put("lng", lng + "");
                paramMap.put("lat", lat + "");
                paramMap.put("config_id", Utils.getNotNull(finalExistSmallBean.getId()) + "");
                String url = Utils.appendQueryString(Utils.getNotNull(finalExistSmallBean.getTarget_value()), paramMap);
                // The tool title is passed on and becomes the page title when the target way is
                // offline_package.
                onClickEvent(Utils.getNotNull(finalExistSmallBean.getTarget_way()), Utils.getNotNull(finalExistSmallBean.getTarget_type()), Utils.getNotNull(finalExistSmallBean.getTarget_value()), url, finalExistSmallBean.getTitle());
            });
            view.getLayoutParams().width = px;
        }
    }

    /**
     * Only the first discount entry is shown; an empty list hides the image and leaves its old
     * click listener.
     */
    private void setDiscountShopContent(List<HomeBean.DiscountShop> DiscountShopList) {
        ImageView iv_discount_mall = firstView.findViewById(R.id.iv_discount_mall);
        if (DiscountShopList == null || DiscountShopList.isEmpty()) {
            setVisibility(iv_discount_mall, View.GONE);
            return;
        } else {
            setVisibility(iv_discount_mall, View.VISIBLE);
        }
        HomeBean.DiscountShop bean = DiscountShopList.get(0);
        ImageLoader.loadImg(mActivity,Utils.getNotNull(bean.getImage()),iv_discount_mall);
        iv_discount_mall.setOnClickListener((v) -> {
            LinkedHashMap<String, String> paramMap = new LinkedHashMap<>(); //公用需要传入的业务参数
            paramMap.put("lng", lng + "");
            paramMap.put("lat", lat + "");
            paramMap.put("config_id", Utils.getNotNull(bean.getId()) + "");
            String api_param = Utils.appendQueryString(Utils.getNotNull(bean.getTarget_value()), paramMap);
            onClickEvent(Utils.getNotNull(bean.getTarget_way()), Utils.getNotNull(bean.getTarget_type()), Utils.getNotNull(bean.getTarget_value()), api_param, null);
        });
    }

    @SuppressLint("InflateParams")
    private void setActivityContent(List<HomeBean.Activity> activityList) {
        // Layout rule: an odd count puts the first card alone at full width in the top grid and
        // the rest at half width in the bottom grid; an even count puts all cards at half width in
        // a two-column top grid. Three cards give one on top and two below, four give a 2x2 top
        // grid, one gives a single top card.
        View ll_activity = firstView.findViewById(R.id.ll_activity);
        if (activityList == null || activityList.isEmpty()) {
            setVisibility(ll_activity, View.GONE);
            return;
        } else {
            setVisibility(ll_activity, View.VISIBLE);
        }
        int count = activityList.size();


        //如果有数据
        GridLayout gridLayoutTop = firstView.findViewById(R.id.gv_big_activity);
        GridLayout gridLayoutBottom = firstView.findViewById(R.id.gv_big_activity2);
        gridLayoutTop.removeAllViews();
        gridLayoutBottom.removeAllViews();
        // The bottom grid is shown only for an odd count above 1, which with the four-card cap
        // means three.
        if (count % 2 == 0 || count == 1) {// 是否单数 是偶数就隐藏最底部
            setVisibility(gridLayoutBottom, View.GONE);
        } else {
            setVisibility(gridLayoutBottom, View.VISIBLE);
        }


        int widthPx = (int) Utils.getScreenPx(355);
        // Half of the full card width, for cards sharing a row.
        int widthTwo = widthPx / 2;
        //如果奇数
        if (count % 2 == 1) {
            gridLayoutTop.setColumnCount(1);
            addActivityProduct(gridLayoutTop, activityList.subList(0, 1), widthPx);
            //如果total大于1就截取后边的添加到第二个GridLayout，否则说明total是1，不需要第二个界面
            if (count > 1) {
                addActivityProduct(gridLayoutBottom, activityList.subList(1, count), widthTwo);
            }
        } else {
            gridLayoutTop.setColumnCount(2);
            addActivityProduct(gridLayoutTop, activityList, widthTwo);
        }
    }

    @SuppressLint("InflateParams")
    private void addActivityProduct(GridLayout gridLayout, List<HomeBean.Activity> list, int width) {
        int count = list.size();
        View views = null;

        ImageView iv_image = null;
        ImageView iv_icon = null;
        TextView tv_countdown = null;
        TextView tv_sub_title = null;

        LinearLayout ll_product = null;

        HomeBean.Activity big_activity = null;
        String target_value = "";
        HomeBean.Activity.Data act_data = null;

        for (int i = 0; i < count; i++) {
            views = LayoutInflater.from(getContext()).inflate(R.layout.item_home_big_activity, null);
            // Added before the width is set at the end of the loop, for the same reason as the
            // tool cells: addView supplies the layout params.
            gridLayout.addView(views);

            iv_image = views.findViewById(R.id.iv_image);
            iv_icon = views.findViewById(R.id.iv_icon);
            tv_countdown = views.findViewById(R.id.tv_countdown);
            tv_sub_title = views.findViewById(R.id.tv_sub_title);
            ll_product = views.findViewById(R.id.ll_product);

            big_activity = list.get(i);
            target_value = big_activity.getTarget_value();
            // today_sale cards open the tapped product's details; their card body gets no click
            // listener.
            boolean is_today_sale = "today_sale".equals(target_value);

            ImageLoader.loadImg(mActivity,Utils.getNotNull(big_activity.getImage()),iv_image);

            String extend_info = big_activity.getExtend_info();
            if (!"".equals(Utils.getNotNull(extend_info))) {
                // extend_info must be JSON for ExtendInfo; Gson throws on malformed JSON, and an
                // empty string skips parsing entirely.
                HomeBean.Activity.ExtendInfo extendInfo = new Gson().fromJson(extend_info, HomeBean.Activity.ExtendInfo.class);
                if (extendInfo != null) {
                    if (Utils.isValidString(extendInfo.getIcon())) {
                        ImageLoader.loadImg(mActivity,Utils.getNotNull(extendInfo.getIcon()),iv_icon);
                        setVisibility(iv_icon, View.VISIBLE);
                    } else {
                        setVisibility(iv_icon, View.GONE);
                    }
                    // Only strings starting with '#' are passed to Color.parseColor, which still
                    // throws if the rest is not a valid color.
                    if (Utils.getNotNull(extendInfo.getSub_title_color()).startsWith("#")) {
                        tv_sub_title.setTextColor(Color.parseColor(extendInfo.getSub_title_color()));
                    }
                    tv_sub_title.setText(Utils.getNotNull(extendInfo.getSub_title()));
                    if ("1".equals(extendInfo.getIs_button())) {
                    }
                }
            }

            ll_product.removeAllViews();

            act_data = big_activity.getData();

            if (act_data != null && act_data.getList() != null && !act_data.getList().isEmpty()) {
                //秒杀
                if ("seckill".equals(big_activity.getTarget_value())) {
                    // The countdown is in seconds; zero or less starts no timer and the countdown
                    // text keeps its layout visibility.
                    long countdown = act_data.getCountdown();
                    if (countdown > 0) {//如果倒计时大于0
                        startCountdown(tv_countdown, countdown);
                    }
                }

                List<HomeBean.Activity.Data.Product> product_list = act_data.getList();

                View good_item = null;
                ImageView iv_product = null;
                TextView tv_price = null;
                HomeBean.Activity.Data.Product product_old = null;
                int product_count = product_list.size();
                // A grid holding a single card shows up to four thumbnails, otherwise up to two;
                // with three activities the top card shows up to 4 and each bottom card up to 2.
                if (count == 1) {//只有一个特惠部分，能放4个商品图，其余放两个
                    product_count = 4;
                } else {
                    product_count = 2;
                }
                for (int j = 0; j < product_count; j++) {
                    // Stops at the list's end, so the number shown is the smaller of the limit and
                    // the product count.
                    if (j >= product_list.size())
                        break;
                    good_item = LayoutInflater.from(getContext()).inflate(R.layout.item_home_big_activity_product_item, null);
                    ll_product.addView(good_item);

                    iv_product = good_item.findViewById(R.id.iv_product);
                    tv_price = good_item.findViewById(R.id.tv_price);

                    product_old = product_list.get(j);
                    ImageLoader.loadImg(mActivity,Utils.getNotNull(product_old.getImages()),iv_product);
                    tv_price.setText(Utils.getNotNull(product_old.getGoods_price()));

                    // Per-iteration copies for the click lambdas below.
                    HomeBean.Activity finalBig_activity = big_activity;
                    HomeBean.Activity.Data.Product finalProduct = product_old;
                    if (is_today_sale) {
                        View.OnClickListener goodsOnClickListener = (v) -> {
                            // Opens the product's details by goods id with an empty shop id.
                            onClickEvent("native", "goods", Utils.getNotNull(finalProduct.getGoods_id()), "", null);
                        };
                        good_item.setOnClickListener(goodsOnClickListener);
                    } else {
                        // For other cards a thumbnail tap does the same as tapping the card.
                        good_item.setOnClickListener((v) -> {
                            LinkedHashMap<String, String> paramMap = new LinkedHashMap<>(); //公用需要传入的业务参数
                            paramMap.put("lng", lng + "");
                            paramMap.put("lat", lat + "");
                            paramMap.put("config_id", Utils.getNotNull(finalBig_activity.getId()) + "");
                            String api_param = Utils.appendQueryString(Utils.getNotNull(finalBig_activity.getTarget_value()), paramMap);
                            onClickEvent(Utils.getNotNull(finalBig_activity.getTarget_way()), Utils.getNotNull(finalBig_activity.getTarget_type()), Utils.getNotNull(finalBig_activity.getTarget_value()), api_param, null);
                        });
                    }
                }
            }
            // Card taps route through onClickEvent with the activity's own target and api_param
            // built from its target value plus lng, lat and config_id.
            HomeBean.Activity finalBig_activity = big_activity;
            if (!is_today_sale) {
                views.setOnClickListener((v) -> {
                    LinkedHashMap<String, String> paramMap = new LinkedHashMap<>(); //公用需要传入的业务参数
                    paramMap.put("lng", lng + "");
                    paramMap.put("lat", lat + "");
                    paramMap.put("config_id", Utils.getNotNull(finalBig_activity.getId()) + "");
                    String api_param = Utils.appendQueryString(Utils.getNotNull(finalBig_activity.getTarget_value()), paramMap);
                    onClickEvent(Utils.getNotNull(finalBig_activity.getTarget_way()), Utils.getNotNull(finalBig_activity.getTarget_type()), Utils.getNotNull(finalBig_activity.getTarget_value()), api_param, null);
                });
            }

            // Safe only because addView above already gave the card layout params.
            views.getLayoutParams().width = width;
        }

    }

    /**
     * Dispatches by target way: native opens shop, goods or a customize page chosen by
     * target_value; h5 opens a web page from api_param; offline_package opens a local page. Other
     * ways and unmatched values do nothing. Each navigation casts the parent to MainFragment, so
     * this fragment must be hosted inside a MainFragment.
     */
    private void onClickEvent(String target_way, String target_type, String target_value, String api_param, String title) {
        // Logs every dispatched target with its values.
        LogUtil.e("target_way..." + target_way + "...target_type..." + target_type + "...target_value..." + target_value + "...url..." + api_param);
        //跳转到原生界面
        if ("native".equals(target_way)) {
            //门店
            if ("shop".equals(target_type)) {
                ((MainFragment) getParentFragment()).start(StoreFragment.newInstance(target_value));
            }
            //跳转到商品详情
            else if ("goods".equals(target_type)) {
                ((MainFragment) getParentFragment()).start(GoodsDetailsFragment.newInstance(target_value, ""));
            }
            //跳转到定制化界面
            else if ("customize".equals(target_type)) {
                // Driving requires login; a logged-out user is sent to login instead.
                if ("valet".equals(target_value)) {//代驾专区
                    if (TokenUtil.isLogin()) {
                        ((MainFragment) getParentFragment()).start(DrivingFragment.newInstance());
                    } else {
                        TokenUtil.loginToNewToken();
                    }
                    return;
                }
                if ("free_get".equals(target_value)) {
                    if (TokenUtil.isLogin()) {
                        // The result comes back in requestActivitySuccess, which opens the page or
                        // shows a toast.
                        mPresenter.requestActivity();
                    } else {
                        TokenUtil.loginToNewToken();
                    }
                    return;
                }
                // 签到
                if ("day_sign".equals(target_value)) {
                    // Without cached data, the sign data is fetched with the show flag;
                    // getSignData_done then calls back into this branch.
                    if (signBean == null) {
                        mPresenter.getSignData_(true);
                        return;
                    }
                    Dialog bottomDialog = DialogUtil.showCenterDialog(getActivity(), R.layout.dialog_home_sign_in, R.style.Theme_Dialog_Fill_Horizontal_Center);

                    View iv_close = bottomDialog.findViewById(R.id.iv_close);
                    TextView tv_sign_in_count = bottomDialog.findViewById(R.id.tv_sign_in_count);
                    TextView tv_month = bottomDialog.findViewById(R.id.tv_month);
                    TextView tv_sign = bottomDialog.findViewById(R.id.tv_sign);
                    GridLayout gridLayout = bottomDialog.findViewById(R.id.gv_calendar);
                    iv_close.setOnClickListener(v -> {
                        bottomDialog.dismiss();
                    });

                    // A one-digit count is padded: "7" becomes "07", "12" stays, and an empty
                    // count stays empty.
                    String count = Utils.getNotNull(signBean.getCount());
                    tv_sign_in_count.setText(count.length() == 1 ? "0" + count : count);//记录累计签到天数

                    tv_month.setText(DateUtil.getCurrentYear() + "年" + DateUtil.getCurrentMonth() + "月");
                    // Only "1" allows signing; any other value, including null, shows the signed
                    // state with no tap action.
                    if ("1".equals(signBean.getCan_sign())) {
                        tv_sign.setText("一键签到");
                        //点击一键签到按钮后的发出当天签到请求
                        tv_sign.setOnClickListener(v -> {
                            // Passes the views and the cached bean so userSign_done can update the
                            // dialog in place after the request.
                            mPresenter.userSign_(tv_sign, tv_sign_in_count, signBean);
                        });
                    } else {
                        tv_sign.setText("已签到");
                    }

                    View view = null;
                    View ll_background = null;
                    TextView tv_date = null;
                    // Cells are seven weekday headers, then blanks, then one cell per day of the
                    // current month.
                    ArrayList<DateBean> dateBeans = getDateBeanList();
                    // Cleared first so the calendar is not appended twice.
                    gridLayout.removeAllViews();

                    DateBean dateBean = null;
                    for (int i = 0, size = dateBeans.size(); i < size; i++) {
                        view = getLayoutInflater().inflate(R.layout.item_home_calendar_item, null);
                        gridLayout.addView(view);
                        ll_background = view.findViewById(R.id.ll_background);
                        tv_date = view.findViewById(R.id.tv_date);
                        dateBean = dateBeans.get(i);
                        // The background is a drawable or color resource id, never 0, because
                        // DateBean replaces 0 with a transparent color.
                        ll_background.setBackgroundResource(dateBean.background);
                        tv_date.setTextColor(dateBean.textColor);
                        tv_date.setText(Utils.getNotNull(dateBean.text));
                    }
                    return;
                }
                //跳转到打折商品界面
                if ("discount_shop".equals(target_value)) {
                    ((MainFragment) getParentFragment()).start(MallFragment.newInstance());
                    return;
                }
                if ("mzzq".equals(target_value)) {
                    ((MainFragment) getParentFragment()).start(PresentFragment.newInstance());
                    return;
                }
                //特惠专区
                if ("tjzq".equals(target_value)) {
                    ((MainFragment) getParentFragment()).start(DiscountFragment.newInstance());
                    return;
                }
                //秒杀专区
                if ("seckill".equals(target_value)) {
                    ((MainFragment) getParentFragment()).start(KillGoodsFragment.newInstance());
                    return;
                }
                //热销商品
                if ("hot_sale".equals(target_value)) {

                    return;
                }
                //拼团商品
                if ("group_buy".equals(target_value)) {
                    return;
                }
                //今日必买
                if ("today_sale".equals(target_value)) {

                }
            }
        }
        //跳转到应用内网页
        else if ("h5".equals(target_way)) {
            // The check is on target_value, but the page URL is built from api_param, which
            // already carries lng, lat and config_id, and then gets the v parameter.
            if (Utils.isValidString(target_value)) {
                LinkedHashMap<String, String> paramMap = new LinkedHashMap<>(); //公用需要传入的业务参数
                paramMap.put("v", "2.8.6");//H5需要拼接v参数
                String url = Utils.appendQueryString(api_param, paramMap);
                ((MainFragment) getParentFragment()).start(WebFragment.newInstance(url, "", false));
            }
        }
        //跳转到微信小程序
        else if ("mp".equals(target_way)) {
        }
        //打开离线包页面
        else if ("offline_package".equals(target_way)) {
            // The target value names the offline package folder; the title passed in becomes the
            // web page title.
            loadOffSite(target_value, title);
        }
    }

    /**
     * 显示离线包中的前端页面
     */
    private void loadOffSite(String resName, String actionBarTitle) {
        // Builds a file URL to the index page in an h5 folder under the app's external files
        // directory offline/<resName>, opening at the root hash route.
        String offsiteFolderPath = String.format("file:///%s/%s/index.html#/", Objects.requireNonNull(getContext()).getExternalFilesDir("offline/" + resName).getPath(), "h5");
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<>(); //公用需要传入的业务参数
        paramMap.put("v", "2.8.6");//H5需要拼接v参数
        String url = Utils.appendQueryString(offsiteFolderPath, paramMap);

        ((MainFragment) getParentFragment()).start(WebFragment.newInstance(url, actionBarTitle == null ? "团购" : actionBarTitle, false));
    }

    /**
     * One calendar cell: text, text color and background resource, with 0 for either replaced by a
     * default in the constructor.
     */
    private class DateBean {
        public int textColor;
        public String text;
        public int background;

        /**
         * Packed color ints passed straight to setTextColor.
         */
        public static final int textColorSub = -10392703;
        public static final int textColorSub2 = -6710887;
        public static final int textColorWhite = -1;
        public static final int textColorRed = -308148;
        /**
         * Drawable ids for unsigned, signed and today day cells.
         */
        public static final int background_sign_in_no = R.drawable.shape_home_sign_in_no;
        public static final int background_sign_in_yes = R.drawable.shape_home_sign_in_yes;
        public static final int background_sign_in_today = R.drawable.shape_home_sign_in_today;

        public DateBean(String text, int textColor, int background) {
            this.text = text;
            this.textColor = textColor;
            this.background = background;
            // A zero color falls back to textColorSub.
            if (textColor == 0) {
                this.textColor = textColorSub;
            }

            if (background == 0) {
                this.background = R.color.transparent;
            }
        }
    }

    /**
     * Reads signBean, so it must only run after signBean is set; the day_sign branch checks that
     * first.
     */
    private ArrayList<DateBean> getDateBeanList() {
        ArrayList<DateBean> dateBeans = new ArrayList<>();
        dateBeans.add(new DateBean("日", DateBean.textColorSub, 0));
        dateBeans.add(new DateBean("一", DateBean.textColorSub, 0));
        dateBeans.add(new DateBean("二", DateBean.textColorSub, 0));
        dateBeans.add(new DateBean("三", DateBean.textColorSub, 0));
        dateBeans.add(new DateBean("四", DateBean.textColorSub, 0));
        dateBeans.add(new DateBean("五", DateBean.textColorSub, 0));
        dateBeans.add(new DateBean("六", DateBean.textColorSub, 0));

        int currentYear = DateUtil.getCurrentYear();
        int currentMonth = DateUtil.getCurrentMonth();
        int currentDay = DateUtil.getCurrentDay();
        // The number of leading blanks equals DateUtil.getDayOfWeek for the 1st; if it returns 3,
        // three blanks come before day 1.
        int firstDay = DateUtil.getDayOfWeek(currentYear, currentMonth, 1);
        for (int i = 0; i < firstDay; i++) {
            dateBeans.add(new DateBean("", DateBean.textColorSub, 0));
        }

        int daysOfMonth = DateUtil.getDaysOfMonth(currentYear, currentMonth);
        for (int i = 1; i <= daysOfMonth; i++) {
            // Today always shows the today marker, whether or not it has been signed.
            if (i != currentDay) {
                // A day counts as signed when any entry's day parses to the same number; the list
                // must not be null.
                List<SignBean.Data> data_list = signBean.getList();
                boolean isSigned = false;
                for (int j = 0, size = data_list.size(); j < size; j++) {
                    if (Utils.toInt(data_list.get(j).getDay()) == i) {
                        isSigned = true;
                        break;
                    }
                }
                if (isSigned) {
                    dateBeans.add(new DateBean(i + "", DateBean.textColorRed, DateBean.background_sign_in_yes));
                } else {
                    dateBeans.add(new DateBean(i + "", DateBean.textColorSub2, DateBean.background_sign_in_no));
                }
            } else {
                dateBeans.add(new DateBean("今", DateBean.textColorWhite, DateBean.background_sign_in_today));
            }

        }
        return dateBeans;
    }

    /**
     * Chooses row layouts from HomeBean.getView_type; products take one column, while header,
     * zones and tabs span both.
     */
    public class PuAdapter extends RecyclerView.Adapter<PuAdapter.ItemHolder> {

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = null;
            // Every row gets new staggered params; only the full-span flag differs by type.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                    StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                    StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT
            );
            if (viewType == 0) {
                view = getLayoutInflater().inflate(R.layout.item_all_goods, null);
                layoutParams.setFullSpan(false);
            } else if (viewType == 1) {
                // The header row reuses the single firstView, so the list must hold only one
                // type-1 row; indexConfig_done always adds exactly one.
                view = firstView;
                layoutParams.setFullSpan(true);
            } else if (viewType == 2) {
                view = getLayoutInflater().inflate(R.layout.item_home_activity_zone, null);
                layoutParams.setFullSpan(true);
            } else if (viewType == 3) {
                view = getLayoutInflater().inflate(R.layout.item_home_product_tab, null);
                layoutParams.setFullSpan(true);
            }
            // Any other view type leaves view null, which the ViewHolder constructor rejects with
            // an IllegalArgumentException.
            if (view != null) {
                view.setLayoutParams(layoutParams);
            }

            return new ItemHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder viewHolder, int i /**position**/) {
            View v = viewHolder.view;
            // Rows are read from homeBeanList at bind time, so any change to the list must be
            // followed by a matching notify call.
            HomeBean info = homeBeanList.get(i);
            int view_type = info.getView_type();
            if (view_type == 0) {
                ImageView image = v.findViewById(R.id.img_goods_logo);
                TextView title = v.findViewById(R.id.tv_goods_title);
                TextView tv_store_name = v.findViewById(R.id.tv_store_name);
                TextView tv_price = v.findViewById(R.id.tv_goods_price);
                TextView sale = v.findViewById(R.id.tv_sales);

                // Opens product details with the goods and shop ids turned into strings.
                v.setOnClickListener((view1) -> {
                    ((MainFragment) getParentFragment()).start(GoodsDetailsFragment.newInstance(String.valueOf(info.getGoods_id()), String.valueOf(info.getShop_id())));
                });

                // The same placeholder is used while loading, for a null source and on error.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.src_placeholder_default)
                        .fallback(R.mipmap.src_placeholder_default)
                        .error(R.mipmap.src_placeholder_default);
                Glide.with(mContext).load(Utils.getNotNull(info.getImages())).apply(options).into(image);
                title.setText(info.getGoods_name());
                tv_store_name.setText(info.getShop_name());
                tv_price.setText(info.getGoods_price());
                /**返利列表的view**/
                View hsv_rebate = v.findViewById(R.id.hsv_rebate);
                LinearLayout ll_rebate_info = v.findViewById(R.id.ll_rebate_info);
                // Cleared because holders are recycled; otherwise a reused row would keep the
                // labels of its previous product.
                ll_rebate_info.removeAllViews();
                if (info.getLabels() != null && !info.getLabels().isEmpty()) {
                    setVisibility(hsv_rebate, View.VISIBLE);
                    List<HomeBean.Labels> labels = info.getLabels();
                    int labelsLen = labels.size();

                    for (int i1 = 0; i1 < labelsLen; i1++) {
                        //连接layout
                        View itemRebate = LayoutInflater.from(mContext).inflate(R.layout.fragment_store_new_rebate, null);
                        ll_rebate_info.addView(itemRebate);
                        DesignTextView tv_rebate = itemRebate.findViewById(R.id.tv_rebate);
                        HomeBean.Labels nowLabel = labels.get(i1);

                        // Each label color must be a string Color.parseColor accepts, otherwise
                        // binding throws.
                        int color = Color.parseColor(nowLabel.getColor());
                        tv_rebate.setStrokeColor(color);
                        tv_rebate.setTextColor(color);
                        tv_rebate.setText(Utils.getNotNull(nowLabel.getText()));
                    }
                } else {
                    setVisibility(hsv_rebate, View.GONE);
                }
            } else if (view_type == 1) {
            } else if (view_type == 2) {
                // special_zone

                ImageView iv_background = v.findViewById(R.id.iv_background);
                View tv_jump_to_activity_page = v.findViewById(R.id.tv_jump_to_activity_page);
                LinearLayout ll_product = v.findViewById(R.id.ll_product);

                // The zone's background and its link use the same target rules as other configured
                // items.
                HomeBean.SpecialZone specialZone = info.getSpecialZone();
                ImageLoader.loadImg(mActivity,Utils.getNotNull(specialZone.getImage()),iv_background);
                tv_jump_to_activity_page.setOnClickListener((v1) -> {
                    LinkedHashMap<String, String> paramMap = new LinkedHashMap<>(); //公用需要传入的业务参数
                    paramMap.put("lng", lng + "");
                    paramMap.put("lat", lat + "");
                    paramMap.put("config_id", Utils.getNotNull(specialZone.getId()) + "");
                    String api_param = Utils.appendQueryString(Utils.getNotNull(specialZone.getTarget_value()), paramMap);
                    onClickEvent(Utils.getNotNull(specialZone.getTarget_way()), Utils.getNotNull(specialZone.getTarget_type()), Utils.getNotNull(specialZone.getTarget_value()), api_param, null);
                });

                List<HomeBean.SpecialZone.GoodsList> goodsLists = specialZone.getGoods_list();
                if (goodsLists != null && !goodsLists.isEmpty()) {
                    int len = goodsLists.size();
                    HomeBean.SpecialZone.GoodsList goodsList = null;
                    // Reuses existing product views: extras are removed and missing ones inflated,
                    // so a recycled row ends with exactly len children; five children for three
                    // goods drop two, one child for three goods gains two.
                    int childCount = ll_product.getChildCount();
                    if (childCount > len) {
                        ll_product.removeViews(len, childCount - len);
                    } else {
                        for (; childCount < len; childCount++) {
                            ll_product.addView(getLayoutInflater().inflate(R.layout.item_home_activity_zone_product_item, null));
                        }
                    }

                    ImageView iv_product = null;
                    TextView tv_name, tv_price;
                    View child = null;

                    int px = (int) Utils.getScreenPx(5);
                    for (int j = 0; j < len; j++) {
                        child = ll_product.getChildAt(j);
                        // The first item gets padding on both sides, the rest only on the right,
                        // for even gaps along the strip.
                        if (j == 0) {
                            child.setPadding(px, 0, px, 0);
                        } else {
                            child.setPadding(0, 0, px, 0);
                        }
                        iv_product = child.findViewById(R.id.iv_product);
                        tv_name = child.findViewById(R.id.tv_name);
                        tv_price = child.findViewById(R.id.tv_price);
                        goodsList = goodsLists.get(j);
                        ImageLoader.loadImg(mActivity,Utils.getNotNull(goodsList.getImages()),iv_product);
                        tv_name.setText(Utils.getNotNull(goodsList.getGoods_name()));
                        tv_price.setText(Utils.getNotNull(goodsList.getGoods_price()));

                        HomeBean.SpecialZone.GoodsList finalGoodsList = goodsList;
                        child.setOnClickListener((view) -> {
                            // Opens the product's details by goods id.
                            onClickEvent("native", "goods", Utils.getNotNull(finalGoodsList.getGoods_id()), finalGoodsList.getShop_id(), null);
                        });
                    }
                } else {
                    // A zone with no goods shows an empty strip.
                    ll_product.removeAllViews();
                }

            } else if (view_type == 3) {
                MagicIndicator indicator = v.findViewById(R.id.indicator);
                // A new navigator is built on each bind; getCount and getTitleView read labelList
                // when called, so they reflect its current contents.
                CommonNavigator commonNavigator = new CommonNavigator(getContext());
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return labelList == null ? 0 : labelList.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, int index) {
                        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                        colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_sub));
                        colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.red_F20000));
                        int px = (int) Utils.getScreenPx(15);
                        colorTransitionPagerTitleView.setPadding(px, 0, px, 0);
                        TextPaint tp = colorTransitionPagerTitleView.getPaint();
                        tp.setFakeBoldText(true);
                        // The text size reuses the same pixel value as the side padding.
                        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
                        colorTransitionPagerTitleView.setText(labelList.get(index).getTitle());
                        colorTransitionPagerTitleView.setOnClickListener((view) -> {
                            // A tab tap starts from page 1, so the response replaces the current
                            // products with the new tab's first page.
                            page = 1;
                            selectedLabelIndex = index;
                            HomeBean homeBean = labelList.get(selectedLabelIndex);
                            mPresenter.indexLabel_(lng, lat, Utils.getNotNull(homeBean.getId()), "1", page + "", pageSize + "");
                            // Moves the indicator to the tapped tab; the helper read here is the
                            // one made by the latest bind.
                            mFragmentContainerHelper.handlePageSelected(index);
                        });
                        return colorTransitionPagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        BentLineIndicator indicator = new BentLineIndicator(context);
                        return indicator;
                    }
                });
                indicator.setNavigator(commonNavigator);
                // Stored on the adapter so the tab click listeners use the helper for the
                // indicator that is currently bound.
                mFragmentContainerHelper = new FragmentContainerHelper(indicator);

                // Restores the selected tab on rebind without animating.
                mFragmentContainerHelper.handlePageSelected(selectedLabelIndex, false);
            }

        }

        private FragmentContainerHelper mFragmentContainerHelper;

        @Override
        public int getItemCount() {
            // Row count and view types both come straight from homeBeanList.
            return homeBeanList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return homeBeanList.get(position).getView_type();
        }

        class ItemHolder extends RecyclerView.ViewHolder {

            public View view;

            public ItemHolder(View v) {
                super(v);
                view = v;
            }
        }


    }


    private class PaddingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Base spacing; columns get twice this on their outer edge and once on the inner edge,
         * plus twice this below.
         */
        private int padding = (int) Utils.getScreenPx(4.5f);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Position 0 is the header, which gets no padding.
            int pos = parent.getChildLayoutPosition(view);
            if (pos != 0) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int index = lp.getSpanIndex();
                // Even span index is the left column, odd the right.
                if (index % 2 == 0) {
                    // 左列
                    view.setPadding(padding * 2, 0, padding, padding * 2);
                } else {
                    // 右列
                    view.setPadding(padding, 0, padding * 2, padding * 2);
                }
            } else {
                view.setPadding(0, 0, 0, 0);
            }
        }
    }


    @Override
    public void initImmersionBar() {

    }

    @OnClick({R.id.ly_message, R.id.re_shop_car, R.id.rl_search_goods, R.id.tv_game, R.id.tv_location_address, R.id.img_location})
    public void onViewClicked(View view) {
        // Each target is opened through the parent MainFragment.
        switch (view.getId()) {
            case R.id.ly_message:
                ((MainFragment) getParentFragment()).start(MessageFragment.newInstance());
                break;
            case R.id.re_shop_car:
                ((MainFragment) getParentFragment()).start(ShoppingCartFragment.newInstance(true));
                break;
            case R.id.rl_search_goods:
                ((MainFragment) getParentFragment()).start(SearchFragment.newInstance(lat, lng));
                break;
            case R.id.tv_game:
                ((MainFragment) getParentFragment()).start(WebGameFragment.newInstance("", ""));
                break;
            case R.id.tv_location_address:
            case R.id.img_location:
                ((MainFragment) getParentFragment()).startForResult(SelectPoiFragment.newInstance(false, false, "", ""), 1);
                break;
            default:
                break;
        }
    }

    /**
     * A location with no agent shows a non-cancellable dialog once. Confirming switches lng and
     * lat to the server's redirect point and marks isRedirect, so later responses keep applying
     * the redirect point without a new dialog. When an agent exists, that agent redirect is
     * cleared to "0", "0", "" (a place the user picked is kept).
     */
    @Override
    public void hasAgent_done(AgentBean agentBean) {
        if (!agentBean.isHasAgent()) {//如果hasagent是false，就显示弹框
            // The guard is set before showing, so a second no-agent response during the dialog
            // does not open another one.
            if (!isShowHasAgentDialog) {//防止弹框弹出多次
                isShowHasAgentDialog = true;
                Dialog dialog = DialogUtil.showSingleButtonDialog(getActivity(), "提示", Utils.getNotNull(agentBean.getAlert_text()), Utils.getNotNull(agentBean.getAlert_button_text()));
                // The dialog can only be closed through its button.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                View bt_ok = dialog.findViewById(R.id.bt_ok);
                bt_ok.setOnClickListener(v -> {
                    isRedirect = true;
                    lng = redirect_lng = Utils.getNotNull(agentBean.getRedirect_lng());
                    lat = redirect_lat = Utils.getNotNull(agentBean.getRedirect_lat());
                    redirect_location_text = Utils.getNotNull(agentBean.getLocation_text());
                    setLocationAddress(redirect_location_text);//更新定位
                    // Reloads with the redirect point and posts ClassRefreshEvent so other
                    // subscribers can reload with the same coordinates.
                    refresh();
                    EventBus.getDefault().post(new ClassRefreshEvent(lng, lat));
                    dialog.dismiss();
                });
            }
            // On the first no-agent response isRedirect is still false, since it is set only when
            // the button is pressed.
            if (isRedirect) {//是否重定向过
                lng = redirect_lng = Utils.getNotNull(agentBean.getRedirect_lng());
                lat = redirect_lat = Utils.getNotNull(agentBean.getRedirect_lat());
                redirect_location_text = Utils.getNotNull(agentBean.getLocation_text());
                setLocationAddress(redirect_location_text);//更新定位
            }
        } else if (isRedirect) {
            // Only the static redirect values are reset; lng and lat keep their current values
            // until the next location fix.
            redirect_lat = "0";
            redirect_lng = "0";
            redirect_location_text = "";
        }
    }

    private void sendLocationMessage(String lng, String lat) {
    }

    /**
     * Handles location results on the main thread; results with a non-zero error code are ignored
     * and change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(EventLocation eventLocation) {
        AMapLocation location = eventLocation.getLocation();
        if (location.getErrorCode() == 0) {
            // The device fix is stored first and used for the agent check, even when a redirect
            // point replaces it further down.
            lng = String.valueOf(location.getLongitude());
            lat = String.valueOf(location.getLatitude());

            // The first event always passes because lastTimeMillis starts at 0; with events at 0
            // s, 1.5 s and 2.5 s, checks go out at 0 s and 2.5 s.
            if (System.currentTimeMillis() - lastTimeMillis > 2000) {
                lastTimeMillis = System.currentTimeMillis();
                mPresenter.hasAgent_(lng, lat);
            }

            // Picks the first non-empty of area of interest, point of interest, district and
            // street; if all are empty the address stays "".
            String address = "";
            if (!TextUtils.isEmpty(location.getAoiName())) {
                address = location.getAoiName();
            } else if (!TextUtils.isEmpty(location.getPoiName())) {
                address = location.getPoiName();
            } else if (!TextUtils.isEmpty(location.getDistrict())) {
                address = location.getDistrict();
            } else if (!TextUtils.isEmpty(location.getStreet())) {
                address = location.getStreet();
            }

            // A redirect or picked place overrides the fix: its name and coordinates replace the
            // device ones, and no reload happens here.
            if (Utils.isValidString(redirect_location_text)) {
                address = redirect_location_text;
                lng = redirect_lng;
                lat = redirect_lat;
                setLocationAddress(address);//更新定位

            } else {
                boolean changed = false;
                if (Utils.isValidString(address)) {
                    // The comparison runs before setLocationAddress overwrites the text, so it
                    // detects a real change of shown address.
                    changed = !tvLocationAddress.getText().toString().equals(address);
                    setLocationAddress(address);//更新定位
                }

                // Only a changed address triggers a reload, so repeated fixes at the same place do
                // not reload the page.
                if (changed) {
                    if (recycler_view != null) {//地址变化后刷新一次界面
                        refresh();
                        EventBus.getDefault().post(new ClassRefreshEvent(lng, lat));
                    }

                }
            }
        }

    }


    /**
     * 更新首页的定位
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homePagePoiEvent(HomePagePoiEvent homePagePoiEvent) {
        // A manual POI choice replaces the location in the app-wide store as well, then reloads if
        // the view exists. It is kept as the redirect, so later fixes don't put the device's place back.
        isRedirect = false;
        // hasAgent_done will not clear these values because isRedirect is false; only a fresh
        // confirm of its dialog would replace them.
        redirect_location_text = homePagePoiEvent.getPoiName();
        setLocationAddress(redirect_location_text);
        lng = redirect_lng = homePagePoiEvent.getLng();
        lat = redirect_lat = homePagePoiEvent.getLat();
        // Also written to the app-wide store that initEventAndData reads first.
        App.getInstance().setLng(lng);
        App.getInstance().setLat(lat);
        // The view check keeps refresh from running before the list is bound.
        if (recycler_view != null) {
            refresh();
            EventBus.getDefault().post(new ClassRefreshEvent(lng, lat));
        }
    }

    /**
     * Saves the shown address each time, and the current coordinates only when both are non-zero,
     * so a zero pair never replaces a good saved one.
     */
    private void setLocationAddress(String address) {
        tvLocationAddress.setText(address);
        SPUtils.getInstance().put("address", address);
        if (Utils.toDouble(lat) != 0 && Utils.toDouble(lng) != 0) {
            SPUtils.getInstance().put("latitude", lat);
            SPUtils.getInstance().put("longitude", lng);
        }

    }

    @Override
    public void requestActivitySuccess(ActivityBean data) {
        // Opens the activity page only when the result and its activity are present; otherwise a
        // "not open yet" toast is shown.
        if (data != null && data.getActivity() != null) {
            ((MainFragment) getParentFragment()).start(SpecialtyFragment.newInstance(data));
        } else {
            ToastUtil.shortShow("活动暂未开启");
        }

    }

    private void setGroupBuyContent(MallBean bean) {

        LinearLayout ll_group_buy = firstView.findViewById(R.id.ll_group_buy);
        TextView tv_group_buy_more = firstView.findViewById(R.id.tv_group_buy_more);
        LinearLayout ll_group_buy_product = firstView.findViewById(R.id.ll_group_buy_product);
        setVisibility(ll_group_buy, View.VISIBLE);

        tv_group_buy_more.setOnClickListener(view -> {
            ((MainFragment) getParentFragment()).start(GroupBuyFragment.newInstance());
        });


        int i0 = (int) Utils.getScreenPx(10);
        int i1 = (int) Utils.getScreenPx(5);
        ll_group_buy_product.removeAllViews();

        for (int i = 0; i < 10; i++) {
            View group_buy_item_view = getLayoutInflater().inflate(R.layout.fragment_home_page_group_buy_item, null);
            ll_group_buy_product.addView(group_buy_item_view);
            View rl_product = group_buy_item_view.findViewById(R.id.rl_product);
            View rl_more = group_buy_item_view.findViewById(R.id.rl_more);
            if (i == 0) {
                group_buy_item_view.setPadding(i0, 0, 0, 0);
                setVisibility(rl_product, View.VISIBLE);
                setVisibility(rl_more, View.GONE);

            } else if (i == 9) {
                group_buy_item_view.setPadding(0, 0, 0, 0);
                setVisibility(rl_product, View.GONE);
                setVisibility(rl_more, View.VISIBLE);
            } else {
                group_buy_item_view.setPadding(i1, 0, 0, 0);
                setVisibility(rl_product, View.VISIBLE);
                setVisibility(rl_more, View.GONE);
            }

            rl_more.setOnClickListener(view -> {
                ((MainFragment) getParentFragment()).start(GroupBuyFragment.newInstance());
            });

        }
    }

    private void setGroupBuyContent() {
        List<String> nameList = new ArrayList<>();
        nameList.add("名字0");
        nameList.add("名字1");
        nameList.add("名字2");


        AutoScrollView asv_group = firstView.findViewById(R.id.asv_group);
        asv_group.setItemGetter(new AutoScrollView.ItemGetter() {
            @Override
            public View getItem(int position, View convertView) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_page_group_buy_auto_scroll_item, null);
                }
                TextView tv_group_buyer_name = convertView.findViewById(R.id.tv_group_buyer_name);

                tv_group_buyer_name.setText(nameList.get(position));
                return convertView;
            }

            @Override
            public int getCount() {
                return nameList.size();
            }
        });
        asv_group.doScroll();
    }

    @Override
    public void requestAddNewCouponSuccess(boolean isFromMain, List<EnvelopesBean> data) {
        // An empty or null list shows nothing; see showEnvelopePopup.
        showEnvelopePopup(data);
    }

    @Override
    public void requestAddNewCouponError(boolean isFromMain, String errorStr) {
        // Errors are shown only for requests not started from refreshData, which passes true.
        if (!isFromMain)
            ToastUtil.shortShow(errorStr);
    }

    private void showEnvelopePopup(List<EnvelopesBean> mPersonalInfoBeans) {
        // Nothing is shown without coupons.
        if (mPersonalInfoBeans == null || mPersonalInfoBeans.isEmpty()) return;
        float total = 0;
        for (int i = 0, size = mPersonalInfoBeans.size(); i < size; i++) {
            // Sums the amounts as floats; "5" and "10.5" give 15.5.
            total += Utils.toFloat(mPersonalInfoBeans.get(i).getCoupon_money());
        }

        //显示红包领取弹框
        new XPopup.Builder(mContext).customAnimator(new EnvelopeAnimator()).asCustom(new ReceiveRedEnvelopePopup(mContext, total, () -> {
            ((MainFragment) getParentFragment()).start(RedPacketFragment.newInstance());
        })).show();
    }


//******************************倒计时模块******************************************


    private void startCountdown(TextView textView, long countdown_) {
        // Only one countdown runs at a time; starting another one cancels the previous timer, even
        // if it drives a different card's text view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Converts seconds to milliseconds and ticks once per second.
        countDownTimer = new CountDownTimer(countdown_ * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setVisibility(textView, View.VISIBLE);
                // The clamp keeps the formatted time from going negative.
                if (millisUntilFinished < 0) {
                    millisUntilFinished = 0;
                }
                // Whole seconds left, rounded down.
                textView.setText(getFormatTime(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                setVisibility(textView, View.GONE);
                // When the countdown ends, the text is hidden and the whole home page reloads.
                refresh();
            }
        };
        countDownTimer.start();
    }

    /*
     *   countdown_   剩余多少秒
     * */
    private String getFormatTime(long countdown_) {
        // Turns seconds into HH:MM:SS; 3725 gives "01:02:05". Each part is padded to two digits
        // only, so 360000 seconds prints "100:00:00".
        long hour = countdown_ / 3600;
        long minute = (countdown_ % 3600) / 60;
        long second = countdown_ % 60;
        String hourStr = String.valueOf(hour).length() == 1 ? ("0" + hour) : String.valueOf(hour);
        String minuteStr = String.valueOf(minute).length() == 1 ? ("0" + minute) : String.valueOf(minute);
        String secondStr = String.valueOf(second).length() == 1 ? ("0" + second) : String.valueOf(second);

        return hourStr + ":" + minuteStr + ":" + secondStr;
    }

    @Override
    public void onSupportVisible() {
        // Each time the page becomes visible it starts the location service if allowed and asks
        // for a single fix, so the address and the data can follow the user's movement.
        super.onSupportVisible();
        startLocationService();
        LocationService.startLocationOnce();//出来页面定位一次
    }

    private void startLocationService() {
        // The service starts only with all three permissions; without them the one-off request in
        // onSupportVisible still runs.
        if (checkLocationPermission()) {
            getActivity().startService(new Intent(getActivity(), LocationService.class));
        }
    }

    private boolean checkLocationPermission() {
        Context applicationContext = getActivity().getApplicationContext();
        // Location, storage and phone-state permissions must all be granted.
        return Utils.checkLocationPermission(applicationContext) &&
                Utils.checkStoragePermission(applicationContext) &&
                Utils.checkPermission(applicationContext, Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here, matching the registration in initEventAndData.
        EventBus.getDefault().unregister(this);
        // Cancelled so a running countdown's onFinish does not call refresh after the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


}
