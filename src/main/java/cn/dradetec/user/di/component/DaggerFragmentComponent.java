/*
 * Wires one presenter into each fragment or view that this app passes to an inject method. Each
 * public inject overload forwards to a private helper. That helper builds a new presenter around
 * the data manager taken from the app-level component, then hands it to
 * BaseFragment_MembersInjector.injectMPresenter. A component can only be made through the nested
 * Builder, which demands both a FragmentModule and an AppComponent before build succeeds. The only
 * state prepared at construction is the activity provider; DoubleCheck memoizes it, so getActivity
 * returns the module's Activity computed once per component. Presenters are never cached: every
 * inject call creates fresh ones, and fragments sharing a presenter type never share an instance.
 */
package cn.dradetec.user.di.component;

import android.app.Activity;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.di.module.FragmentModule;
import cn.dradetec.user.di.module.FragmentModule_ProvideActivityFactory;
import cn.dradetec.user.presenter.ApplyPresenter;
import cn.dradetec.user.presenter.BindAccountPresenter;
import cn.dradetec.user.presenter.CallDrivingPresenter;
import cn.dradetec.user.presenter.CityPickPresenter;
import cn.dradetec.user.presenter.ClassPresenter;
import cn.dradetec.user.presenter.CustomerServicePresenter;
import cn.dradetec.user.presenter.DataCenterPresenter;
import cn.dradetec.user.presenter.DiscountPresenter;
import cn.dradetec.user.presenter.DrivingCancelPresenter;
import cn.dradetec.user.presenter.DrivingDetailPresenter;
import cn.dradetec.user.presenter.DrivingOrderListPresenter;
import cn.dradetec.user.presenter.DrivingPresenter;
import cn.dradetec.user.presenter.DrivingPriceRulePresenter;
import cn.dradetec.user.presenter.GoodsCommentPresenter;
import cn.dradetec.user.presenter.GoodsDetailsPresenter;
import cn.dradetec.user.presenter.GroupBuyPresenter;
import cn.dradetec.user.presenter.GroupDetailsPresenter;
import cn.dradetec.user.presenter.GroupListPresenter;
import cn.dradetec.user.presenter.H5Presenter;
import cn.dradetec.user.presenter.HomePagePresenter;
import cn.dradetec.user.presenter.IncomePresenter;
import cn.dradetec.user.presenter.MallPresenter;
import cn.dradetec.user.presenter.MemberManagePresenter;
import cn.dradetec.user.presenter.MessagePresenter;
import cn.dradetec.user.presenter.MyCollectionPresenter;
import cn.dradetec.user.presenter.MyOrderPresenter;
import cn.dradetec.user.presenter.NearbyStorePresenter;
import cn.dradetec.user.presenter.NewGroupPresenter;
import cn.dradetec.user.presenter.OrganizerApplyPresenter;
import cn.dradetec.user.presenter.OrganizerPresenter;
import cn.dradetec.user.presenter.PersonalCenterPresenter;
import cn.dradetec.user.presenter.PickPoiPresenter;
import cn.dradetec.user.presenter.PlaceOrderPresenter;
import cn.dradetec.user.presenter.PresentPresenter;
import cn.dradetec.user.presenter.ProductHousePresenter;
import cn.dradetec.user.presenter.RedPacketPresenter;
import cn.dradetec.user.presenter.SearchPresenter;
import cn.dradetec.user.presenter.SearchResultPresenter;
import cn.dradetec.user.presenter.ShoppingCartPresenter;
import cn.dradetec.user.presenter.SignInPresenter;
import cn.dradetec.user.presenter.SpecialtyPresenter;
import cn.dradetec.user.presenter.StorePresenter;
import cn.dradetec.user.presenter.UserInfoPresenter;
import cn.dradetec.user.presenter.WalletCashOutPresenter;
import cn.dradetec.user.presenter.WalletCashOutRecordPresenter;
import cn.dradetec.user.presenter.WalletGetPasswordPresenter;
import cn.dradetec.user.presenter.WalletPresenter;
import cn.dradetec.user.presenter.WalletSetPasswordPresenter;
import cn.dradetec.user.presenter.WebGamePresenter;
import cn.dradetec.user.presenter.WebPresenter;
import cn.dradetec.user.presenter.killGoodsListPresenter;
import cn.dradetec.user.ui.classification.ClassFragment;
import cn.dradetec.user.ui.driving.fragment.AddressPickFragment;
import cn.dradetec.user.ui.driving.fragment.CancelTravelFragment;
import cn.dradetec.user.ui.driving.fragment.CityPickFragment;
import cn.dradetec.user.ui.driving.fragment.DrivingDetailsFragment;
import cn.dradetec.user.ui.driving.fragment.DrivingFragment;
import cn.dradetec.user.ui.driving.fragment.DrivingOrderFragment;
import cn.dradetec.user.ui.driving.fragment.DrivingPriceRuleFragment;
import cn.dradetec.user.ui.free_activity.fragment.SpecialtyFragment;
import cn.dradetec.user.ui.goods.ConfirmOrderFragment;
import cn.dradetec.user.ui.goods.GoodsCommentFragment;
import cn.dradetec.user.ui.goods.GoodsDetailsFragment;
import cn.dradetec.user.ui.goods.KillGoodsFragment;
import cn.dradetec.user.ui.goods.StoreFragment;
import cn.dradetec.user.ui.group.DataCenterFragment;
import cn.dradetec.user.ui.group.GroupDetailsFragment;
import cn.dradetec.user.ui.group.GroupListFragment;
import cn.dradetec.user.ui.group.MemberManageFragment;
import cn.dradetec.user.ui.group.NewGroupFragment;
import cn.dradetec.user.ui.group.OrganizerApplyFragment;
import cn.dradetec.user.ui.group.OrganizerFragment;
import cn.dradetec.user.ui.group.ProductHouseFragment;
import cn.dradetec.user.ui.home.fragment.Ddd;
import cn.dradetec.user.ui.home.fragment.DiscountFragment;
import cn.dradetec.user.ui.home.fragment.GroupBuyFragment;
import cn.dradetec.user.ui.home.fragment.HomePageFragment;
import cn.dradetec.user.ui.home.fragment.MallFragment;
import cn.dradetec.user.ui.home.fragment.MallSubFragment;
import cn.dradetec.user.ui.home.fragment.PresentFragment;
import cn.dradetec.user.ui.home.fragment.SearchFragment;
import cn.dradetec.user.ui.home.fragment.SearchResultFragment;
import cn.dradetec.user.ui.login.BindAccountFragment;
import cn.dradetec.user.ui.login.LoginMainFragment;
import cn.dradetec.user.ui.message.MessageFragment;
import cn.dradetec.user.ui.mine.fragment.CustomerServiceFragment;
import cn.dradetec.user.ui.mine.fragment.IncomeFragment;
import cn.dradetec.user.ui.mine.fragment.MineFragment;
import cn.dradetec.user.ui.mine.fragment.MyCollectionFragment;
import cn.dradetec.user.ui.mine.fragment.OperatorApplyFragment;
import cn.dradetec.user.ui.mine.fragment.RedPacketListFragment;
import cn.dradetec.user.ui.mine.fragment.StoreApplyFragment;
import cn.dradetec.user.ui.mine.fragment.UserInfoFragment;
import cn.dradetec.user.ui.order.fragment.DrivingOrderOldFragment;
import cn.dradetec.user.ui.order.fragment.GoodsOrderFragment;
import cn.dradetec.user.ui.shoppingcart.fragment.ShoppingCartFragment;
import cn.dradetec.user.ui.store.NearbyStoresFragment;
import cn.dradetec.user.ui.wallet.CashOutFragment;
import cn.dradetec.user.ui.wallet.CashOutRecordFragment;
import cn.dradetec.user.ui.wallet.GetPasswordFragment;
import cn.dradetec.user.ui.wallet.SetPasswordFragment;
import cn.dradetec.user.ui.wallet.WalletFragment;
import cn.dradetec.user.ui.web.InitWebResponseView;
import cn.dradetec.user.ui.web.fragment.WebFragment;
import cn.dradetec.user.ui.web.fragment.WebGameFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements every FragmentComponent method by direct construction, without reflection or lookup
 * tables. Adding a new fragment therefore means adding a presenter getter, a private inject helper
 * and the public overload, all following the same three-step shape used below.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * The app-level component every presenter getter reads its data manager from. It is set once in
   * the constructor and never reassigned, so all components built from one AppComponent draw
   * presenters' dependencies from the same source.
   */
  private final AppComponent appComponent;

  /**
   * Not final because it is assigned inside initialize rather than directly in the constructor. It
   * is null only between the first constructor line and the initialize call, and no method reads
   * it in that window.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Private, so a Builder is the only way in. Builder.build has already rejected null for both
   * arguments before this runs, which is what lets later code call appComponent and the module
   * factory without null checks.
   */
  private DaggerFragmentComponent(FragmentModule fragmentModuleParam, AppComponent appComponent) {
    this.appComponent = appComponent;
    // Must run after the field assignment above and before the component is returned. Otherwise
    // getActivity would dereference a null provider.
    initialize(fragmentModuleParam, appComponent);

  }

  /**
   * Entry point for callers: set fragmentModule and appComponent on the returned Builder, then
   * call build. Skipping either setter makes build throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every get*Presenter method follows this shape. It asks appComponent for the data manager on
   * each call, and checkNotNull throws NullPointerException with the given message if that comes
   * back null. It then constructs a brand-new presenter, so two injections never share presenter
   * state. Used only by injectWebFragment.
   */
  private WebPresenter getWebPresenter() {
    return new WebPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same fetch-check-construct pattern; used only by injectWebGameFragment, so the game web view
   * gets a presenter type separate from the plain web view.
   */
  private WebGamePresenter getWebGamePresenter() {
    return new WebGamePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds SearchFragment only; the results screen uses a different presenter type.
   */
  private SearchPresenter getSearchPresenter() {
    return new SearchPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by two targets, SearchResultFragment and Ddd. Each still receives its own new instance,
   * because this method constructs on every call.
   */
  private SearchResultPresenter getSearchResultPresenter() {
    return new SearchResultPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Backs NearbyStoresFragment; note the singular presenter name against the plural fragment name
   * when searching for usages.
   */
  private NearbyStorePresenter getNearbyStorePresenter() {
    return new NearbyStorePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ClassPresenter getClassPresenter() {
    return new ClassPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by HomePageFragment; a fresh presenter is built each time that fragment is injected, for
   * example after being recreated.
   */
  private HomePagePresenter getHomePagePresenter() {
    return new HomePagePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Despite its name differing from the fragment, this is what MineFragment receives.
   */
  private PersonalCenterPresenter getPersonalCenterPresenter() {
    return new PersonalCenterPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private RedPacketPresenter getRedPacketPresenter() {
    return new RedPacketPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Backs GoodsOrderFragment rather than a fragment named after orders in general.
   */
  private MyOrderPresenter getMyOrderPresenter() {
    return new MyOrderPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Backs DrivingOrderOldFragment; the newer DrivingOrderFragment receives
   * DrivingOrderListPresenter instead.
   */
  private CallDrivingPresenter getCallDrivingPresenter() {
    return new CallDrivingPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Backs InitWebResponseView, the one target here whose type name does not end in Fragment.
   */
  private H5Presenter getH5Presenter() {
    return new H5Presenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private UserInfoPresenter getUserInfoPresenter() {
    return new UserInfoPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GoodsDetailsPresenter getGoodsDetailsPresenter() {
    return new GoodsDetailsPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GoodsCommentPresenter getGoodsCommentPresenter() {
    return new GoodsCommentPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ShoppingCartPresenter getShoppingCartPresenter() {
    return new ShoppingCartPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private MyCollectionPresenter getMyCollectionPresenter() {
    return new MyCollectionPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private StorePresenter getStorePresenter() {
    return new StorePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private DiscountPresenter getDiscountPresenter() {
    return new DiscountPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by StoreApplyFragment and OperatorApplyFragment; each gets its own instance, so state
   * set while applying in one screen is not visible in the other.
   */
  private ApplyPresenter getApplyPresenter() {
    return new ApplyPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private CustomerServicePresenter getCustomerServicePresenter() {
    return new CustomerServicePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Backs ConfirmOrderFragment.
   */
  private PlaceOrderPresenter getPlaceOrderPresenter() {
    return new PlaceOrderPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Backs LoginMainFragment.
   */
  private SignInPresenter getSignInPresenter() {
    return new SignInPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private BindAccountPresenter getBindAccountPresenter() {
    return new BindAccountPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SpecialtyPresenter getSpecialtyPresenter() {
    return new SpecialtyPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter class name starts with a lowercase letter; this getter capitalises it, so
   * searches must use both spellings. Backs KillGoodsFragment.
   */
  private killGoodsListPresenter getKillGoodsListPresenter() {
    return new killGoodsListPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private IncomePresenter getIncomePresenter() {
    return new IncomePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private CityPickPresenter getCityPickPresenter() {
    return new CityPickPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Backs AddressPickFragment.
   */
  private PickPoiPresenter getPickPoiPresenter() {
    return new PickPoiPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private DrivingDetailPresenter getDrivingDetailPresenter() {
    return new DrivingDetailPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private DrivingPresenter getDrivingPresenter() {
    return new DrivingPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Backs DrivingOrderFragment; compare getCallDrivingPresenter for the older order screen.
   */
  private DrivingOrderListPresenter getDrivingOrderListPresenter() {
    return new DrivingOrderListPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Backs CancelTravelFragment.
   */
  private DrivingCancelPresenter getDrivingCancelPresenter() {
    return new DrivingCancelPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private DrivingPriceRulePresenter getDrivingPriceRulePresenter() {
    return new DrivingPriceRulePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by MallFragment and MallSubFragment, each receiving a separate instance per injection.
   */
  private MallPresenter getMallPresenter() {
    return new MallPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GroupBuyPresenter getGroupBuyPresenter() {
    return new GroupBuyPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private PresentPresenter getPresentPresenter() {
    return new PresentPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private WalletPresenter getWalletPresenter() {
    return new WalletPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The wallet presenters map one-to-one onto the wallet fragments: this one to CashOutFragment,
   * the next to CashOutRecordFragment, then SetPasswordFragment and GetPasswordFragment.
   */
  private WalletCashOutPresenter getWalletCashOutPresenter() {
    return new WalletCashOutPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private WalletCashOutRecordPresenter getWalletCashOutRecordPresenter() {
    return new WalletCashOutRecordPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private WalletSetPasswordPresenter getWalletSetPasswordPresenter() {
    return new WalletSetPasswordPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private WalletGetPasswordPresenter getWalletGetPasswordPresenter() {
    return new WalletGetPasswordPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Group-related presenters below each serve exactly one fragment in the group package.
   */
  private OrganizerPresenter getOrganizerPresenter() {
    return new OrganizerPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private DataCenterPresenter getDataCenterPresenter() {
    return new DataCenterPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private MemberManagePresenter getMemberManagePresenter() {
    return new MemberManagePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProductHousePresenter getProductHousePresenter() {
    return new ProductHousePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private NewGroupPresenter getNewGroupPresenter() {
    return new NewGroupPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private OrganizerApplyPresenter getOrganizerApplyPresenter() {
    return new OrganizerApplyPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GroupDetailsPresenter getGroupDetailsPresenter() {
    return new GroupDetailsPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GroupListPresenter getGroupListPresenter() {
    return new GroupListPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Last getter; backs MessageFragment only.
   */
  private MessagePresenter getMessagePresenter() {
    return new MessagePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the memoized activity provider from the module. It runs exactly once per component,
   * from the constructor.
   */
  private void initialize(final FragmentModule fragmentModuleParam, final AppComponent appComponent) {
    // The factory alone would call the module each time; DoubleCheck.provider wraps it so the
    // first get computes the Activity and later gets return that same object, with synchronized
    // double-checked locking for concurrent first calls.
    this.provideActivityProvider = DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(fragmentModuleParam));
  }

  /**
   * Exposes the module's Activity to anything holding this component.
   */
  @Override
  public Activity getActivity() {
    // Two calls on one component yield the same Activity object. Separate components built from
    // separate Builders each hold their own provider and may yield different ones.
    return provideActivityProvider.get();
  }

  /**
   * The public inject methods are overloads chosen at compile time by the argument's static type.
   * A fragment held in a variable of a supertype does not reach its specific overload; it reaches
   * whichever overload matches the declared type, or fails to compile if none does.
   */
  @Override
  public void inject(WebFragment fragment) {
    injectWebFragment(fragment);
  }

  @Override
  public void inject(WebGameFragment fragment) {
    injectWebGameFragment(fragment);
  }

  /**
   * Ddd is injected with a SearchResultPresenter, the same type SearchResultFragment gets.
   */
  @Override
  public void inject(Ddd fragment) {
    injectDdd(fragment);
  }

  @Override
  public void inject(SearchFragment fragment) {
    injectSearchFragment(fragment);
  }

  @Override
  public void inject(SearchResultFragment fragment) {
    injectSearchResultFragment(fragment);
  }

  @Override
  public void inject(NearbyStoresFragment fragment) {
    injectNearbyStoresFragment(fragment);
  }

  @Override
  public void inject(ClassFragment fragment) {
    injectClassFragment(fragment);
  }

  @Override
  public void inject(HomePageFragment fragment) {
    injectHomePageFragment(fragment);
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  @Override
  public void inject(RedPacketListFragment fragment) {
    injectRedPacketListFragment(fragment);
  }

  @Override
  public void inject(GoodsOrderFragment fragment) {
    injectGoodsOrderFragment(fragment);
  }

  @Override
  public void inject(DrivingOrderOldFragment fragment) {
    injectDrivingOrderOldFragment(fragment);
  }

  /**
   * The parameter is named after its type rather than fragment, but the flow is identical: it
   * receives an H5Presenter through the same BaseFragment_MembersInjector call, so its type must
   * be accepted there.
   */
  @Override
  public void inject(InitWebResponseView initWebResponseView) {
    injectInitWebResponseView(initWebResponseView);
  }

  @Override
  public void inject(UserInfoFragment fragment) {
    injectUserInfoFragment(fragment);
  }

  @Override
  public void inject(GoodsDetailsFragment fragment) {
    injectGoodsDetailsFragment(fragment);
  }

  @Override
  public void inject(GoodsCommentFragment fragment) {
    injectGoodsCommentFragment(fragment);
  }

  @Override
  public void inject(ShoppingCartFragment fragment) {
    injectShoppingCartFragment(fragment);
  }

  @Override
  public void inject(MyCollectionFragment fragment) {
    injectMyCollectionFragment(fragment);
  }

  @Override
  public void inject(StoreFragment fragment) {
    injectStoreFragment(fragment);
  }

  @Override
  public void inject(DiscountFragment fragment) {
    injectDiscountFragment(fragment);
  }

  /**
   * This overload and the next one for OperatorApplyFragment both end up with an ApplyPresenter.
   */
  @Override
  public void inject(StoreApplyFragment fragment) {
    injectStoreApplyFragment(fragment);
  }

  @Override
  public void inject(OperatorApplyFragment fragment) {
    injectOperatorApplyFragment(fragment);
  }

  @Override
  public void inject(CustomerServiceFragment fragment) {
    injectCustomerServiceFragment(fragment);
  }

  @Override
  public void inject(ConfirmOrderFragment fragment) {
    injectConfirmOrderFragment(fragment);
  }

  @Override
  public void inject(LoginMainFragment fragment) {
    injectLoginMainFragment(fragment);
  }

  @Override
  public void inject(BindAccountFragment fragment) {
    injectBindAccountFragment(fragment);
  }

  @Override
  public void inject(SpecialtyFragment fragment) {
    injectSpecialtyFragment(fragment);
  }

  @Override
  public void inject(KillGoodsFragment fragment) {
    injectKillGoodsFragment(fragment);
  }

  @Override
  public void inject(IncomeFragment fragment) {
    injectIncomeFragment(fragment);
  }

  @Override
  public void inject(CityPickFragment fragment) {
    injectCityPickFragment(fragment);
  }

  @Override
  public void inject(AddressPickFragment fragment) {
    injectAddressPickFragment(fragment);
  }

  @Override
  public void inject(DrivingDetailsFragment fragment) {
    injectDrivingDetailsFragment(fragment);
  }

  @Override
  public void inject(DrivingFragment fragment) {
    injectDrivingFragment(fragment);
  }

  @Override
  public void inject(DrivingOrderFragment fragment) {
    injectDrivingOrderFragment(fragment);
  }

  @Override
  public void inject(CancelTravelFragment fragment) {
    injectCancelTravelFragment(fragment);
  }

  @Override
  public void inject(DrivingPriceRuleFragment fragment) {
    injectDrivingPriceRuleFragment(fragment);
  }

  /**
   * MallFragment and the following MallSubFragment overload both receive MallPresenter instances.
   */
  @Override
  public void inject(MallFragment fragment) {
    injectMallFragment(fragment);
  }

  @Override
  public void inject(MallSubFragment fragment) {
    injectMallSubFragment(fragment);
  }

  @Override
  public void inject(GroupBuyFragment fragment) {
    injectGroupBuyFragment(fragment);
  }

  @Override
  public void inject(PresentFragment fragment) {
    injectPresentFragment(fragment);
  }

  @Override
  public void inject(WalletFragment fragment) {
    injectWalletFragment(fragment);
  }

  @Override
  public void inject(CashOutFragment fragment) {
    injectCashOutFragment(fragment);
  }

  @Override
  public void inject(CashOutRecordFragment fragment) {
    injectCashOutRecordFragment(fragment);
  }

  @Override
  public void inject(SetPasswordFragment fragment) {
    injectSetPasswordFragment(fragment);
  }

  @Override
  public void inject(GetPasswordFragment fragment) {
    injectGetPasswordFragment(fragment);
  }

  @Override
  public void inject(OrganizerFragment fragment) {
    injectOrganizerFragment(fragment);
  }

  @Override
  public void inject(DataCenterFragment fragment) {
    injectDataCenterFragment(fragment);
  }

  @Override
  public void inject(MemberManageFragment fragment) {
    injectMemberManageFragment(fragment);
  }

  @Override
  public void inject(ProductHouseFragment fragment) {
    injectProductHouseFragment(fragment);
  }

  @Override
  public void inject(NewGroupFragment fragment) {
    injectNewGroupFragment(fragment);
  }

  @Override
  public void inject(OrganizerApplyFragment fragment) {
    injectOrganizerApplyFragment(fragment);
  }

  @Override
  public void inject(GroupDetailsFragment fragment) {
    injectGroupDetailsFragment(fragment);
  }

  @Override
  public void inject(GroupListFragment fragment) {
    injectGroupListFragment(fragment);
  }

  @Override
  public void inject(MessageFragment fragment) {
    injectMessageFragment(fragment);
  }

  /**
   * Every private inject helper has this two-step shape: build a new presenter via the matching
   * getter, then pass it with the target to injectMPresenter. It returns the same instance it was
   * given, and the public overloads discard that return value. Injecting one fragment twice builds
   * a second presenter and passes it in again.
   */
  private WebFragment injectWebFragment(WebFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getWebPresenter());
    return instance;
  }

  private WebGameFragment injectWebGameFragment(WebGameFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getWebGamePresenter());
    return instance;
  }

  /**
   * Chooses getSearchResultPresenter, so changes to that presenter's constructor affect this
   * target as well as SearchResultFragment.
   */
  private Ddd injectDdd(Ddd instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSearchResultPresenter());
    return instance;
  }

  private SearchFragment injectSearchFragment(SearchFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSearchPresenter());
    return instance;
  }

  private SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSearchResultPresenter());
    return instance;
  }

  private NearbyStoresFragment injectNearbyStoresFragment(NearbyStoresFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getNearbyStorePresenter());
    return instance;
  }

  private ClassFragment injectClassFragment(ClassFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getClassPresenter());
    return instance;
  }

  private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomePagePresenter());
    return instance;
  }

  /**
   * MineFragment is paired with PersonalCenterPresenter.
   */
  private MineFragment injectMineFragment(MineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getPersonalCenterPresenter());
    return instance;
  }

  private RedPacketListFragment injectRedPacketListFragment(RedPacketListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getRedPacketPresenter());
    return instance;
  }

  /**
   * GoodsOrderFragment is paired with MyOrderPresenter.
   */
  private GoodsOrderFragment injectGoodsOrderFragment(GoodsOrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMyOrderPresenter());
    return instance;
  }

  /**
   * Pairs the older driving order screen with CallDrivingPresenter.
   */
  private DrivingOrderOldFragment injectDrivingOrderOldFragment(
      DrivingOrderOldFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getCallDrivingPresenter());
    return instance;
  }

  /**
   * InitWebResponseView goes through BaseFragment_MembersInjector like the fragments.
   */
  private InitWebResponseView injectInitWebResponseView(InitWebResponseView instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getH5Presenter());
    return instance;
  }

  private UserInfoFragment injectUserInfoFragment(UserInfoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getUserInfoPresenter());
    return instance;
  }

  private GoodsDetailsFragment injectGoodsDetailsFragment(GoodsDetailsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getGoodsDetailsPresenter());
    return instance;
  }

  private GoodsCommentFragment injectGoodsCommentFragment(GoodsCommentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getGoodsCommentPresenter());
    return instance;
  }

  private ShoppingCartFragment injectShoppingCartFragment(ShoppingCartFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getShoppingCartPresenter());
    return instance;
  }

  private MyCollectionFragment injectMyCollectionFragment(MyCollectionFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMyCollectionPresenter());
    return instance;
  }

  private StoreFragment injectStoreFragment(StoreFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getStorePresenter());
    return instance;
  }

  private DiscountFragment injectDiscountFragment(DiscountFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDiscountPresenter());
    return instance;
  }

  /**
   * This and injectOperatorApplyFragment each call getApplyPresenter separately, so the two
   * screens get distinct presenter objects.
   */
  private StoreApplyFragment injectStoreApplyFragment(StoreApplyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getApplyPresenter());
    return instance;
  }

  private OperatorApplyFragment injectOperatorApplyFragment(OperatorApplyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getApplyPresenter());
    return instance;
  }

  private CustomerServiceFragment injectCustomerServiceFragment(CustomerServiceFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getCustomerServicePresenter());
    return instance;
  }

  /**
   * ConfirmOrderFragment is paired with PlaceOrderPresenter.
   */
  private ConfirmOrderFragment injectConfirmOrderFragment(ConfirmOrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getPlaceOrderPresenter());
    return instance;
  }

  /**
   * LoginMainFragment is paired with SignInPresenter.
   */
  private LoginMainFragment injectLoginMainFragment(LoginMainFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSignInPresenter());
    return instance;
  }

  private BindAccountFragment injectBindAccountFragment(BindAccountFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getBindAccountPresenter());
    return instance;
  }

  private SpecialtyFragment injectSpecialtyFragment(SpecialtyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSpecialtyPresenter());
    return instance;
  }

  /**
   * KillGoodsFragment receives the lowercase-named killGoodsListPresenter type.
   */
  private KillGoodsFragment injectKillGoodsFragment(KillGoodsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getKillGoodsListPresenter());
    return instance;
  }

  private IncomeFragment injectIncomeFragment(IncomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getIncomePresenter());
    return instance;
  }

  private CityPickFragment injectCityPickFragment(CityPickFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getCityPickPresenter());
    return instance;
  }

  /**
   * AddressPickFragment is paired with PickPoiPresenter.
   */
  private AddressPickFragment injectAddressPickFragment(AddressPickFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getPickPoiPresenter());
    return instance;
  }

  private DrivingDetailsFragment injectDrivingDetailsFragment(DrivingDetailsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDrivingDetailPresenter());
    return instance;
  }

  private DrivingFragment injectDrivingFragment(DrivingFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDrivingPresenter());
    return instance;
  }

  /**
   * DrivingOrderFragment is paired with DrivingOrderListPresenter.
   */
  private DrivingOrderFragment injectDrivingOrderFragment(DrivingOrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDrivingOrderListPresenter());
    return instance;
  }

  /**
   * CancelTravelFragment is paired with DrivingCancelPresenter.
   */
  private CancelTravelFragment injectCancelTravelFragment(CancelTravelFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDrivingCancelPresenter());
    return instance;
  }

  private DrivingPriceRuleFragment injectDrivingPriceRuleFragment(
      DrivingPriceRuleFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDrivingPriceRulePresenter());
    return instance;
  }

  private MallFragment injectMallFragment(MallFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMallPresenter());
    return instance;
  }

  /**
   * Same presenter type as injectMallFragment, but a separate instance.
   */
  private MallSubFragment injectMallSubFragment(MallSubFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMallPresenter());
    return instance;
  }

  private GroupBuyFragment injectGroupBuyFragment(GroupBuyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getGroupBuyPresenter());
    return instance;
  }

  private PresentFragment injectPresentFragment(PresentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getPresentPresenter());
    return instance;
  }

  private WalletFragment injectWalletFragment(WalletFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getWalletPresenter());
    return instance;
  }

  /**
   * The four wallet helpers from here on each use a dedicated Wallet* presenter getter.
   */
  private CashOutFragment injectCashOutFragment(CashOutFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getWalletCashOutPresenter());
    return instance;
  }

  private CashOutRecordFragment injectCashOutRecordFragment(CashOutRecordFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getWalletCashOutRecordPresenter());
    return instance;
  }

  private SetPasswordFragment injectSetPasswordFragment(SetPasswordFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getWalletSetPasswordPresenter());
    return instance;
  }

  private GetPasswordFragment injectGetPasswordFragment(GetPasswordFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getWalletGetPasswordPresenter());
    return instance;
  }

  private OrganizerFragment injectOrganizerFragment(OrganizerFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getOrganizerPresenter());
    return instance;
  }

  private DataCenterFragment injectDataCenterFragment(DataCenterFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getDataCenterPresenter());
    return instance;
  }

  private MemberManageFragment injectMemberManageFragment(MemberManageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMemberManagePresenter());
    return instance;
  }

  private ProductHouseFragment injectProductHouseFragment(ProductHouseFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getProductHousePresenter());
    return instance;
  }

  private NewGroupFragment injectNewGroupFragment(NewGroupFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getNewGroupPresenter());
    return instance;
  }

  private OrganizerApplyFragment injectOrganizerApplyFragment(OrganizerApplyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getOrganizerApplyPresenter());
    return instance;
  }

  private GroupDetailsFragment injectGroupDetailsFragment(GroupDetailsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getGroupDetailsPresenter());
    return instance;
  }

  private GroupListFragment injectGroupListFragment(GroupListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getGroupListPresenter());
    return instance;
  }

  /**
   * Last helper; MessageFragment is paired with MessagePresenter.
   */
  private MessageFragment injectMessageFragment(MessageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMessagePresenter());
    return instance;
  }

  /**
   * Collects the two required inputs before a component exists. A Builder can be reused: each
   * build call makes a new component with its own memoized activity provider, using whatever
   * values were last set.
   */
  public static final class Builder {
    /**
     * Stays null until fragmentModule is called; build rejects a null value here.
     */
    private FragmentModule fragmentModule;

    /**
     * Stays null until appComponent is called; build rejects a null value here.
     */
    private AppComponent appComponent;

    /**
     * Private so that callers go through DaggerFragmentComponent.builder.
     */
    private Builder() {
    }

    /**
     * Rejects null right away with NullPointerException, so a missing module is reported at the
     * setter call rather than later in build. Calling it again replaces the earlier module.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Same eager null check as fragmentModule. A later call overwrites the stored component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Validates and constructs. Both setters must have been called with non-null values first.
     */
    public FragmentComponent build() {
      // Throws IllegalStateException naming FragmentModule if fragmentModule was never set. The
      // module check comes first, so with both missing only the module is reported.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      // Throws IllegalStateException naming AppComponent if that setter was skipped.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Passes the module first and the app component second, matching the private constructor's
      // parameter order.
      return new DaggerFragmentComponent(fragmentModule, appComponent);
    }
  }
}
