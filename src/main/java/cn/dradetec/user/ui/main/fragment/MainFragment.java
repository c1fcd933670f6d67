/*
 * Main screen container: it hosts four tab fragments under a bottom bar and shows one at a time.
 * The child fragments are created once, or recovered after recreation, and kept in mFragments in
 * tab order. Tab taps show or hide fragments directly, but the fourth tab first checks login. The
 * fragment also subscribes to EventBus events that switch tabs, refresh child data or pass on a
 * picked location. It registers on EventBus from onActivityCreated or initEventAndData and
 * unregisters in onDestroy.
 */
package cn.dradetec.user.ui.main.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.dradetec.user.R;
import cn.dradetec.user.base.SimpleFragment;
import cn.dradetec.user.ui.classification.ClassFragment;
import cn.dradetec.user.ui.home.event.CallDrivingEvent;
import cn.dradetec.user.ui.home.fragment.HomePageFragment;
import cn.dradetec.user.ui.login.LoginActivity;
import cn.dradetec.user.ui.main.event.ClassRefreshEvent;
import cn.dradetec.user.ui.main.event.EnterNearbyStoreEvent;
import cn.dradetec.user.ui.main.event.EnterShopCartEvent;
import cn.dradetec.user.ui.main.event.HomePagePoiEvent;
import cn.dradetec.user.ui.main.event.MainEvent;
import cn.dradetec.user.ui.main.event.MineGetEarningsEvent;
import cn.dradetec.user.ui.main.event.RefreshEvent;
import cn.dradetec.user.ui.mine.fragment.MineFragment;
import cn.dradetec.user.ui.store.NearbyStoresFragment;
import cn.dradetec.user.util.TokenUtil;
import cn.dradetec.user.util.Utils;
import cn.dradetec.user.widget.bottombar.BottomBar;
import cn.dradetec.user.widget.bottombar.BottomBarTab;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends SimpleFragment {

  /**
   * Tab indexes, matching both the order of addItem calls in initBottomBar and the slots of
   * mFragments.
   */
  public static final int FIRST = 0;
  public static final int SECOND = 1;
  public static final int THIRD = 2;
  public static final int FOURTH = 3;

  @BindView(R.id.bottom_bar)
  BottomBar mBottomBar;

  /**
   * Holds the four child fragments in tab order; every tab switch and event handler indexes into
   * it by tab position.
   */
  public SupportFragment[] mFragments = new SupportFragment[4];

  public static int[] shoppingCartPoint = new int[2];

  private boolean isLogin;

  public MainFragment() {
  }

  /**
   * Arguments are an empty Bundle; no state is passed in.
   */
  public static MainFragment newInstance() {

    Bundle args = new Bundle();

    MainFragment fragment = new MainFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The same instance may also register in initEventAndData, which checks isRegistered first,
    // because EventBus rejects registering a subscriber twice.
    EventBus.getDefault().register(this);
    // If the home fragment already exists, the framework has restored all children, for example
    // after the host was recreated, so they are looked up instead of being added a second time.
    SupportFragment firstFragment = findFragment(HomePageFragment.class);
    if (firstFragment == null) {
      mFragments[FIRST] = HomePageFragment.newInstance();
      mFragments[SECOND] = ClassFragment.newInstance();
      mFragments[THIRD] = NearbyStoresFragment.newInstance();
      mFragments[FOURTH] = MineFragment.newInstance();
      // Adds all four as root fragments in the content container with FIRST visible and the other
      // three hidden.
      loadMultipleRootFragment(R.id.content, FIRST,
          mFragments[FIRST],
          mFragments[SECOND],
          mFragments[THIRD],
          mFragments[FOURTH]
      );

    } else {
      // 这里我们需要拿到mFragments的引用
      mFragments[FIRST] = firstFragment;
      // Looked up by class, so each child type must appear only once in this container.
      mFragments[SECOND] = findFragment(ClassFragment.class);
      mFragments[THIRD] = findFragment(NearbyStoresFragment.class);
      mFragments[FOURTH] = findFragment(MineFragment.class);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_main;
  }

  @Override
  protected void initEventAndData() {

    // Registers only if onActivityCreated has not already done so.
    if(!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    initBottomBar();
  }

  @Override
  public void initImmersionBar() {

  }

  private void initBottomBar() {
    // Tab order here must match FIRST to FOURTH, because the listener's position is used as an
    // index into mFragments.
    mBottomBar.addItem(new BottomBarTab(mActivity, R.mipmap.bottom_layout_home_normal,R.mipmap.bottom_layout_home_selected,getString(R.string.home)))
        .addItem(new BottomBarTab(mActivity, R.mipmap.bottom_layout_class_normal,R.mipmap.bottom_layout_class_selected,getString(R.string.classification)))
        .addItem(new BottomBarTab(mActivity, R.mipmap.bottom_layout_store_normal,R.mipmap.bottom_layout_store_selected,getString(R.string.nearby_stores)))
        .addItem(new BottomBarTab(mActivity, R.mipmap.bottom_layout_mine_normal,R.mipmap.bottom_layout_mine_selected,getString(R.string.mine)));
    mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
      @Override
      public void onTabSelected(int position, int prePosition) {
        // When leaving the classification tab with a non-empty ClassFragment.sa_ids,
        // ClassRefreshEvent is posted so subscribers can reload.
        if(prePosition==SECOND){
          if(Utils.isValidString(ClassFragment.sa_ids)){
            EventBus.getDefault().post(new ClassRefreshEvent());
          }
        }
        switch (position) {
          case FIRST:
          case SECOND:
          case THIRD:
            // Shows the new tab's fragment and hides the previous one.
            showHideFragment(mFragments[position], mFragments[prePosition]);
            break;
          case FOURTH:
            // The fourth tab opens only when logged in; otherwise the bar returns to prePosition,
            // so going from 0 to 3 while logged out leaves tab 0 showing and starts the login
            // screen.
            if (TokenUtil.isLogin()) {
              showHideFragment(mFragments[position], mFragments[prePosition]);
              if (position == FOURTH) {
                // 我的 获取赚取金钱
                EventBus.getDefault().post(new MineGetEarningsEvent());
              }
            } else {
              // 未登录: 回到之前的标签并打开登录页
              mBottomBar.setCurrentItem(prePosition);
              LoginActivity.newInstance(mContext);
            }
            break;
        }
      }

      @Override
      public void onTabUnselected(int position) {

      }

      @Override
      public void onTabReselected(int position) {
      }
    });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void enterNearbyStoreEvent(EnterNearbyStoreEvent event){
    // Selects bar item 1 (the ClassFragment slot), then passes the event's c_id on only when it is
    // positive and that slot really holds a ClassFragment.
    mBottomBar.setCurrentItem(1);
    ISupportFragment currentFragment=mFragments[1];
    if((event.getC_id())>0 && currentFragment instanceof ClassFragment){
      ((ClassFragment) currentFragment).setHome_c_id(event.getC_id());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void setCurrentItem(MainEvent event) {
    // Moves the bar highlight and shows the matching child fragment.
    mBottomBar.setCurrentItem(event.position);
    showHideFragment(mFragments[event.position]);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshDataFromEvent(RefreshEvent event) {
    // Calls refreshData on the home, classification and mine fragments; the casts assume
    // mFragments still holds those types in slots 0, 1 and 3.
    if (event != null && event.poisition == 0) {
      ((HomePageFragment) mFragments[0]).refreshData();
      ((ClassFragment) mFragments[1]).refreshData(false);
      ((MineFragment) mFragments[3]).refreshData();
    } else {
      ((HomePageFragment) mFragments[0]).refreshData();
      ((ClassFragment) mFragments[1]).refreshData(false);
      ((MineFragment) mFragments[3]).refreshData();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void enterTab(EnterShopCartEvent event) {
    // Selects item 1 and shows the fragment in that slot.
    mBottomBar.setCurrentItem(1);
    showHideFragment(mFragments[1]);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregisters so EventBus drops its reference to this fragment once it is destroyed.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // A child fragment returns resultCode 1 with a location in the Bundle; poiName, lng and lat
    // are posted on as a HomePagePoiEvent for the home page.
    if (resultCode == 1) {
      String poi_name = data.getString("poiName");
      String address = data.getString("snippet");
      String longitude = data.getString("lng");
      String latitude = data.getString("lat");
      String province = data.getString("province");
      String city = data.getString("city");
      String area = data.getString("dist");
      // 首页定位
      EventBus.getDefault().post(new HomePagePoiEvent(poi_name, longitude, latitude));
    }
  }

  /**
   * Subscribes to CallDrivingEvent but does nothing with it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void callDriving(CallDrivingEvent event) {
  }

}
