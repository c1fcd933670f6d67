/*
 * Shows the signed-in user's personal page: nickname and avatar from TokenUtil, three earnings
 * figures, badges with pending order counts, and a grid of service entries built in code. Requests
 * go through the injected PersonalCenterPresenter, and the answers come back through the
 * PersonalCenterContract.ResponseView callbacks at the bottom, which fill the views. Most taps
 * open another page by calling start on the parent fragment, so the fragment expects to be hosted
 * inside MainFragment. EventBus subscriptions, registered in initEventAndData and removed in
 * onDestroy, refresh the profile or the earnings while the fragment exists.
 */
package cn.dradetec.user.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.base.BaseFragment;
import cn.dradetec.user.component.ImageLoader;
import cn.dradetec.user.contract.PersonalCenterContract;
import cn.dradetec.user.model.bean.EarningsInfoBean;
import cn.dradetec.user.model.bean.OrderCountBean;
import cn.dradetec.user.model.bean.ShareBean;
import cn.dradetec.user.model.bean.kt.vo.GroupStatusVo;
import cn.dradetec.user.presenter.PersonalCenterPresenter;
import cn.dradetec.user.ui.main.event.MineGetEarningsEvent;
import cn.dradetec.user.ui.main.fragment.MainFragment;
import cn.dradetec.user.ui.mine.AddressManagerActivity;
import cn.dradetec.user.ui.mine.event.UpdateInfoEvent;
import cn.dradetec.user.ui.order.fragment.OrderListFragment;
import cn.dradetec.user.ui.wallet.WalletFragment;
import cn.dradetec.user.ui.web.activity.WebResponseViewActivity;
import cn.dradetec.user.ui.web.fragment.WebFragment;
import cn.dradetec.user.util.IntentUtil;
import cn.dradetec.user.util.SPUtils;
import cn.dradetec.user.util.ToastUtil;
import cn.dradetec.user.util.TokenUtil;
import cn.dradetec.user.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<PersonalCenterPresenter> implements PersonalCenterContract.ResponseView {
	/**
	 * These view fields are filled by MineFragment_ViewBinding and set to null by its unbind. They
	 * are package-private so that class can assign them.
	 */
	@BindView(R.id.img_avatar)
	CircleImageView imgAvatar;
	@BindView(R.id.tv_mobile)
	TextView tvMobile;
	@BindView(R.id.all_income_value)
	TextView allIncome;
	@BindView(R.id.today_income_value)
	TextView todayIncome;
	@BindView(R.id.month_income_value)
	TextView monthIncome;
	@BindView(R.id.tv_pay_count)
	TextView tv_pay_count;
	@BindView(R.id.tv_receive_count)
	TextView tv_receive_count;
	@BindView(R.id.tv_pick_count)
	TextView tv_pick_count;
	@BindView(R.id.gl_services)
	GridLayout gl_services;
	
	/**
	 * Filled by setServicesContent, where each entry becomes one grid cell in list order.
	 */
	private ArrayList<ServiceBean> serviceBeanList = new ArrayList<>();
	// ======团长信息=======
	private GroupStatusVo groupStatusVo;
	
	public MineFragment() {
	}
	
	/**
	 * The arguments bundle is empty; the fragment reads no arguments.
	 */
	public static MineFragment newInstance() {
		Bundle bundle = new Bundle();
		MineFragment pcf = new MineFragment();
		pcf.setArguments(bundle);
		return pcf;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_personal_center;
	}
	
	@Override
	protected void initInject() {
		// Sets mPresenter through MineFragment_MembersInjector. Every presenter call below depends
		// on this having run.
		getFragmentComponent().inject(this);
	}
	
	@Override
	protected void initEventAndData() {
		// Needed for the two @Subscribe methods to receive events. It is paired with unregister in
		// onDestroy.
		EventBus.getDefault().register(this);
		
		tvMobile.setText(TokenUtil.getNikeName());
		ImageLoader.loadAvatar(this, TokenUtil.getAvatar(), imgAvatar);
		// Asynchronous; the figures are written later in requestMyEarningsSuccess.
		mPresenter.requestMyEarnings();
		// Each call appends ten more entries to serviceBeanList and adds their cells to the grid.
		setServicesContent();
	}
	
	private void setServicesContent() {
		serviceBeanList.add(new ServiceBean("电子钱包", R.mipmap.icon_income));
		serviceBeanList.add(new ServiceBean("我的红包", R.mipmap.icon_red));
		serviceBeanList.add(new ServiceBean("分享红包", R.mipmap.icon_share));
		serviceBeanList.add(new ServiceBean("我的收藏", R.mipmap.icon_my_collect));
		serviceBeanList.add(new ServiceBean("团长管理", R.mipmap.src_organizer));
		serviceBeanList.add(new ServiceBean("地址管理", R.mipmap.icon_address_manage));
		serviceBeanList.add(new ServiceBean("门店申请", R.mipmap.icon_apply_shop));
		serviceBeanList.add(new ServiceBean("运营商申请", R.mipmap.icon_apply_agent));
		serviceBeanList.add(new ServiceBean("联系客服", R.mipmap.icon_service));
		serviceBeanList.add(new ServiceBean("设置", R.mipmap.icon_setting));
		
		// four items per row
		int w = (int) ((App.SCREEN_WIDTH - App.DENSITY * 20) / 4);
		for (int i = 0; i < serviceBeanList.size(); i++) {
			// The item is inflated without a parent and then added, so GridLayout supplies its
			// layout params. getLayoutParams further down returns a usable object only because
			// addView ran first.
			View itemView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_personal_center_service_item, null);
			gl_services.addView(itemView);
			ImageView iv_service_icon = itemView.findViewById(R.id.iv_service_icon);
			TextView tv_service_name = itemView.findViewById(R.id.tv_service_name);
			ServiceBean contentBean = serviceBeanList.get(i);
			
			iv_service_icon.setImageResource(contentBean.serviceIconResourceID);
			tv_service_name.setText(contentBean.serviceName);
			
			// w is (SCREEN_WIDTH − 20·DENSITY) / 4. With a 1080-pixel screen and density 3 that is
			// (1080 − 60) / 4 = 255 pixels, so four cells fill one row.
			itemView.getLayoutParams().width = w;
			// The listener captures this entry and picks the action by comparing its label text.
			// Renaming a label above also requires changing the matching branch here, otherwise
			// the tap does nothing.
			itemView.setOnClickListener(view -> {
				if ("电子钱包".equals(contentBean.serviceName)) {
					((MainFragment) getParentFragment()).start(WalletFragment.newInstance());
				} else if ("我的红包".equals(contentBean.serviceName)) {
					((MainFragment) getParentFragment()).start(RedPacketFragment.newInstance());
				} else if ("分享红包".equals(contentBean.serviceName)) {
					ShareRedPacket();
				} else if ("我的收藏".equals(contentBean.serviceName)) {
					((MainFragment) getParentFragment()).start(MyCollectionFragment.newInstance());
				} else if ("团长管理".equals(contentBean.serviceName)) {
					// When logged out, the login flow starts and no status request is sent.
					if (!TokenUtil.isLogin()) {
						TokenUtil.loginToNewToken();
						return;
					}
					// The reply is handled in getGroupLeaderStatusSuccess, which decides between a
					// toast and the management page.
					mPresenter.getGroupLeaderStatus();
				} else if ("地址管理".equals(contentBean.serviceName)) {
					// This entry opens an Activity, unlike the others, which push fragments onto
					// MainFragment.
					IntentUtil.get().goActivity(mContext, AddressManagerActivity.class);
				} else if ("门店申请".equals(contentBean.serviceName)) {
					((MainFragment) getParentFragment()).start(StoreApplyFragment.newInstance());
				} else if ("运营商申请".equals(contentBean.serviceName)) {
					((MainFragment) getParentFragment()).start(OperatorApplyFragment.newInstance());
				} else if ("联系客服".equals(contentBean.serviceName)) {
					((MainFragment) getParentFragment()).start(CustomerServiceFragment.newInstance());
				} else if ("设置".equals(contentBean.serviceName)) {
					((MainFragment) getParentFragment()).start(SettingFragment.newInstance());
				}
			});
			
		}
	}
	
	// URL of the offline H5 page with the given route appended
	private String getTgOfflinePath(String params) {
		// Throws if the fragment is not attached. For params "#/pages/x" the result ends in
		// "offline/tg/h5/index.html#/pages/x", a local page with the route after the hash.
		File offlineFile = Objects.requireNonNull(getContext()).getExternalFilesDir("offline/tg");
		String path = String.format("file:///%s/%s/index.html", offlineFile.getPath(), "h5");
		return path + params;
	}
	
	
	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
		// Runs every time the page becomes visible, so the badges update after returning from an
		// order page. When logged out, the badges keep their previous state.
		if (TokenUtil.isLogin()) {
			mPresenter.getOrderStatistics();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	
	/**
	 * MAIN thread mode is required because the handler writes to views.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateInfo(UpdateInfoEvent event) {
		tvMobile.setText(TokenUtil.getNikeName());
		ImageLoader.loadAvatar(this, TokenUtil.getAvatar(), imgAvatar);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void mineGetEarningsEvent(MineGetEarningsEvent event) {
		mPresenter.requestMyEarnings();
	}
	
	
	@Override
	public void initImmersionBar() {
	}
	
	
	/**
	 * Each of the eleven listed ids has a case in the switch below.
	 */
	@OnClick({R.id.img_avatar, R.id.tv_order_all, R.id.rl_unpaid, R.id.rl_unreceive, R.id.rl_pick, R.id.rl_unevaluate, R.id.rl_after_sales_order, R.id.tv_mobile, R.id.tv_manage, R.id.tv_income, R.id.ll_organizer_apply})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// Every order-list entry passes 1 as the first argument. The second argument is an
			// empty string for all orders and a different status code for each status row.
			case R.id.tv_order_all:
				((MainFragment) getParentFragment()).start(OrderListFragment.newInstance(1, ""));
				break;
			case R.id.ll_organizer_apply:
				// Same login gate as the service grid's group-leader entry.
				if (!TokenUtil.isLogin()) {
					TokenUtil.loginToNewToken();
					return;
				}
				((MainFragment) getParentFragment()).start(WebFragment.newInstance(getTgOfflinePath("#/pages/community-group/header-apply/header-apply"), "团长申请", false));
				break;
			case R.id.rl_after_sales_order:
				((MainFragment) getParentFragment()).start(OrderListFragment.newInstance(1, "6"));
				break;
			case R.id.rl_pick:
				((MainFragment) getParentFragment()).start(OrderListFragment.newInstance(1, "3"));
				break;
			case R.id.rl_unevaluate:
				((MainFragment) getParentFragment()).start(OrderListFragment.newInstance(1, "5"));
				break;
			case R.id.rl_unpaid:
				((MainFragment) getParentFragment()).start(OrderListFragment.newInstance(1, "1"));
				break;
			case R.id.rl_unreceive:
				((MainFragment) getParentFragment()).start(OrderListFragment.newInstance(1, "2"));
				break;
			// Avatar, nickname and the manage link all open the same user info page.
			case R.id.img_avatar:
			case R.id.tv_manage:
			case R.id.tv_mobile:
				((MainFragment) getParentFragment()).start(UserInfoFragment.newInstance());
				break;
			case R.id.tv_income:
				((MainFragment) getParentFragment()).start(IncomeFragment.newInstance());
				break;
		}
		
		
	}
	
	/**
	 * Replaces the displayed name with the stored "mobile" value only when that value is
	 * non-empty; otherwise the current text stays.
	 */
	public void refreshData() {
		String mobile = SPUtils.getInstance().getString("mobile");
		if (!TextUtils.isEmpty(mobile)) {
			tvMobile.setText(mobile);
		}
	}
	
	/**
	 * Pairs a grid label with its icon. The label also acts as the key the grid click listener
	 * matches on.
	 */
	private class ServiceBean {
		public String serviceName;
		public int serviceIconResourceID;
		
		public ServiceBean(String serviceName, int serviceIconResourceID) {
			this.serviceName = serviceName;
			this.serviceIconResourceID = serviceIconResourceID;
		}
	}
	
	private void ShareRedPacket() {
		// Asynchronous; sharing happens in fetchShareUrlSuccess once the URL arrives.
		mPresenter.fetchShareUrl();
	}
	
	@Override
	public void fetchShareUrlSuccess(ShareBean shareBean) {
		WebResponseViewActivity.share(mContext, shareBean);
	}
	
	@Override
	public void requestMyEarningsSuccess(EarningsInfoBean infoBean) {
		// Each figure is shown as "¥" followed by the value exactly as returned, with no
		// formatting.
		allIncome.setText("¥" + infoBean.getEarnings_info().getAccumulated());
		todayIncome.setText("¥" + infoBean.getEarnings_info().getEstimate_today());
		monthIncome.setText("¥" + infoBean.getEarnings_info().getEstimate_month());
	}
	
	@Override
	public void getOrderStatistics_done(OrderCountBean data) {
		// A null reply leaves all three badges as they were.
		if (data == null) return;
		// Each count arrives as a string. For example, "3" shows the badge with text 3, while "0"
		// hides it. The same rule applies to all three badges.
		if (Utils.toInt(data.getTo_be_pay()) > 0) {
			setVisibility(tv_pay_count, View.VISIBLE);
			tv_pay_count.setText(data.getTo_be_pay());
		} else {
			setVisibility(tv_pay_count, View.GONE);
		}
		
		if (Utils.toInt(data.getTo_be_delivered()) > 0) {
			setVisibility(tv_receive_count, View.VISIBLE);
			tv_receive_count.setText(data.getTo_be_delivered());
		} else {
			setVisibility(tv_receive_count, View.GONE);
		}
		
		if (Utils.toInt(data.getTo_be_taken()) > 0) {
			setVisibility(tv_pick_count, View.VISIBLE);
			tv_pick_count.setText(data.getTo_be_taken());
		} else {
			setVisibility(tv_pick_count, View.GONE);
		}
	}
	
	@Override
	public void getGroupLeaderStatusSuccess(GroupStatusVo groupStatusVo) {
		// The reply is stored before any checks, so the field also keeps null or failed replies.
		this.groupStatusVo = groupStatusVo;
		if (this.groupStatusVo == null || this.groupStatusVo.getStatus() == null) {
			ToastUtil.shortShow("您还不是团长，请先申请成为团长");
			return;
		}
		// Only status 1 opens the management page. Statuses −1, 0 and 2 show a toast each, and any
		// other value does nothing.
		switch (this.groupStatusVo.getStatus()) {
			case -1:
				ToastUtil.shortShow("您还不是团长，请先申请成为团长");
				break;
			case 0:
				ToastUtil.shortShow("您的团长资质正在审核，请耐心等待");
				break;
			case 1:
				((MainFragment) getParentFragment()).start(WebFragment.newInstance(getTgOfflinePath("#/pages/community-group/group-manage/group-manage"), "团长管理", false));
				break;
			case 2:
				ToastUtil.shortShow("您的团长资质申请被驳回，请联系客服确认");
				break;
		}
	}
}
