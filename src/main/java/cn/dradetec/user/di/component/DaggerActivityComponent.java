/*
 * Implements ActivityComponent by giving each screen a presenter. Every inject call routes to a
 * private helper, which builds a fresh presenter around the DataManager taken from the parent
 * AppComponent. The helper then stores it in mPresenter through the base activity or fragment
 * member injector. The only cached binding is the Activity, wrapped once in initialize. Instances
 * come from Builder, which needs both an ActivityModule and an AppComponent. The constructor runs
 * initialize at once, so getActivity works straight after build.
 */
package cn.dradetec.user.di.component;

import android.app.Activity;

import cn.dradetec.user.base.BaseActivity_MembersInjector;
import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.di.module.ActivityModule;
import cn.dradetec.user.di.module.ActivityModule_ProvideActivityFactory;
import cn.dradetec.user.presenter.AddressManagerPresenter;
import cn.dradetec.user.presenter.AddressNewAddPresenter;
import cn.dradetec.user.presenter.ApplyPresenter;
import cn.dradetec.user.presenter.CustomerServicePresenter;
import cn.dradetec.user.presenter.DiscountPresenter;
import cn.dradetec.user.presenter.MainActivityPresenter;
import cn.dradetec.user.presenter.OrderConfirmPresenter;
import cn.dradetec.user.presenter.OrderEvaluatePresenter;
import cn.dradetec.user.presenter.OrderStatusPresenter;
import cn.dradetec.user.presenter.RedPacketPresenter;
import cn.dradetec.user.presenter.WelcomePresenter;
import cn.dradetec.user.ui.home.fragment.DiscountFragment;
import cn.dradetec.user.ui.main.MainActivity;
import cn.dradetec.user.ui.main.WelcomeActivity;
import cn.dradetec.user.ui.mine.AddressEditActivity;
import cn.dradetec.user.ui.mine.AddressManagerActivity;
import cn.dradetec.user.ui.mine.AddressNewActvity;
import cn.dradetec.user.ui.mine.ChooseRedPacketActivity;
import cn.dradetec.user.ui.mine.fragment.CustomerServiceFragment;
import cn.dradetec.user.ui.mine.fragment.OperatorApplyFragment;
import cn.dradetec.user.ui.mine.fragment.RedPacketFragment;
import cn.dradetec.user.ui.mine.fragment.StoreApplyFragment;
import cn.dradetec.user.ui.order.OrderDetailPickActivity;
import cn.dradetec.user.ui.order.OrderEvaluateActivity;
import cn.dradetec.user.ui.web.activity.WebResponseViewActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {

    /**
     * Parent component that every get...Presenter method reads DataManager from. With
     * DaggerAppComponent that DataManager is one cached object, so all screens share it.
     */
    private final AppComponent appComponent;
    /**
     * Assigned once in initialize. DoubleCheck makes the first get() run ActivityModule's factory,
     * and later calls return that same Activity.
     */
    private Provider<Activity> provideActivityProvider;

    /**
     * Private, so callers go through builder(), whose build() has already rejected missing inputs.
     */
    private DaggerActivityComponent(ActivityModule activityModule, AppComponent appComponent) {
        this.appComponent = appComponent;

        initialize(activityModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each get...Presenter method builds a new presenter per call, so two injected screens never
     * share a presenter. checkNotNull throws NullPointerException with this message if
     * AppComponent hands back a null DataManager.
     */
    private WelcomePresenter getWelcomePresenter() {
        return new WelcomePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private AddressManagerPresenter getAddressManagerPresenter() {
        return new AddressManagerPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used for both the new-address and the edit-address screen, each receiving its own instance.
     */
    private AddressNewAddPresenter getAddressNewAddPresenter() {
        return new AddressNewAddPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds both StoreApplyFragment and OperatorApplyFragment, one separate instance apiece.
     */
    private ApplyPresenter getApplyPresenter() {
        return new ApplyPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private DiscountPresenter getDiscountPresenter() {
        return new DiscountPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used only for OrderDetailPickActivity.
     */
    private OrderStatusPresenter getOrderStatusPresenter() {
        return new OrderStatusPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private RedPacketPresenter getRedPacketPresenter() {
        return new RedPacketPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private OrderEvaluatePresenter getOrderEvaluatePresenter() {
        return new OrderEvaluatePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private CustomerServicePresenter getCustomerServicePresenter() {
        return new CustomerServicePresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used only by injectWebResponseViewActivity.
     */
    private OrderConfirmPresenter getOrderConfirmPresenter() {
        return new OrderConfirmPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private MainActivityPresenter getMainActivityPresenter() {
        return new MainActivityPresenter(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    @SuppressWarnings("unchecked")
    private void initialize(ActivityModule activityModule, AppComponent appComponent) {
        this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModule));
    }

    @Override
    public Activity getActivity() {
        // Delegates to the cached provider; only the first call reaches ActivityModule's provider
        // method.
        return provideActivityProvider.get();
    }

    @Override
    public void inject(WelcomeActivity welcomeActivity) {
        injectWelcomeActivity(welcomeActivity);
    }

    @Override
    public void inject(AddressManagerActivity activity) {
        injectAddressManagerActivity(activity);
    }

    @Override
    public void inject(AddressNewActvity actvity) {
        injectAddressNewActvity(actvity);
    }

    @Override
    public void inject(AddressEditActivity activity) {
        injectAddressEditActivity(activity);
    }

    @Override
    public void inject(StoreApplyFragment fragment) {
        injectStoreApplyFragment(fragment);
    }

    @Override
    public void inject(OperatorApplyFragment fragment) {
        injectOperatorApplyFragment(fragment);
    }

    @Override
    public void inject(DiscountFragment discountFragment) {
        injectDiscountFragment(discountFragment);
    }

    @Override
    public void inject(OrderDetailPickActivity activity) {
        injectOrderDetailPickActivity(activity);
    }

    @Override
    public void inject(RedPacketFragment fragment) {
        // nothing is injected into this fragment
    }

    @Override
    public void inject(ChooseRedPacketActivity activity) {
        injectChooseRedPacketActivity(activity);
    }

    @Override
    public void inject(OrderEvaluateActivity evaluateActivity) {
        injectOrderEvaluateActivity(evaluateActivity);
    }

    @Override
    public void inject(CustomerServiceFragment customerServiceFragment) {
        injectCustomerServiceFragment(customerServiceFragment);
    }

    @Override
    public void inject(WebResponseViewActivity activity) {
        injectWebResponseViewActivity(activity);
    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    /**
     * Activities get their presenter through BaseActivity_MembersInjector, fragments through
     * BaseFragment_MembersInjector. The helper returns the same instance it received.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getWelcomePresenter());
        return instance;
    }

    private AddressManagerActivity injectAddressManagerActivity(AddressManagerActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, getAddressManagerPresenter());
        return activity;
    }

    private AddressNewActvity injectAddressNewActvity(AddressNewActvity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, getAddressNewAddPresenter());
        return instance;
    }

    private AddressEditActivity injectAddressEditActivity(AddressEditActivity activity) {
        // The edit screen receives the same presenter type as the new-address screen, but as a
        // separate instance.
        BaseActivity_MembersInjector.injectMPresenter(activity, getAddressNewAddPresenter());
        return activity;
    }

    private StoreApplyFragment injectStoreApplyFragment(StoreApplyFragment instance) {
        // Both apply fragments end up holding distinct ApplyPresenter objects.
        BaseFragment_MembersInjector.injectMPresenter(instance, getApplyPresenter());
        return instance;
    }

    private OperatorApplyFragment injectOperatorApplyFragment(OperatorApplyFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getApplyPresenter());
        return instance;
    }

    private DiscountFragment injectDiscountFragment(DiscountFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getDiscountPresenter());
        return instance;
    }

    private OrderDetailPickActivity injectOrderDetailPickActivity(OrderDetailPickActivity instance) {
        // The order detail screen is given an OrderStatusPresenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, getOrderStatusPresenter());
        return instance;
    }

    private ChooseRedPacketActivity injectChooseRedPacketActivity(ChooseRedPacketActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, getRedPacketPresenter());
        return activity;
    }

    private OrderEvaluateActivity injectOrderEvaluateActivity(OrderEvaluateActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, getOrderEvaluatePresenter());
        return activity;
    }

    private CustomerServiceFragment injectCustomerServiceFragment(CustomerServiceFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, getCustomerServicePresenter());
        return fragment;
    }

    private WebResponseViewActivity injectWebResponseViewActivity(WebResponseViewActivity activity) {
        // The web view screen is given an OrderConfirmPresenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, getOrderConfirmPresenter());
        return activity;
    }

    private MainActivity injectMainActivity(MainActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, getMainActivityPresenter());
        return activity;
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once via checkNotNull
     * (NullPointerException) and returns this for chaining. Calling a setter twice keeps the last
     * value.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing type if either input was never set. For
         * example, builder().appComponent(app).build() fails because ActivityModule is absent;
         * with both set it returns a new component.
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(activityModule, appComponent);
        }
    }
}
