/*
 * Declares a Dagger component that fills the @Inject members of the app's screens, with one
 * overload per concrete class. It draws on bindings from FragmentModule plus whatever AppComponent
 * exposes. A screen must call the inject overload matching its own class before it reads any
 * injected field, because those fields stay null until then. Bindings marked @FragmentScope are
 * created once per component instance, so each component built holds its own copies.
 */
package cn.dradetec.user.di.component;

import android.app.Activity;

import cn.dradetec.user.di.module.FragmentModule;
import cn.dradetec.user.di.scope.FragmentScope;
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

import dagger.Component;

/**
 * The scope here must match the scope on any scoped binding in FragmentModule, or Dagger rejects
 * the component at compile time. Through dependencies, only the objects AppComponent exposes as
 * provision methods can be injected here, not everything AppComponent can build internally.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    /**
     * Provision method that lets any holder of the component pull the Activity binding directly.
     * That binding must come from FragmentModule or be exposed by AppComponent, or the component
     * fails to build at compile time.
     */
    Activity getActivity();

    /**
     * Members injection is resolved on the static parameter type, so a subclass passed here would
     * get only ClassFragment's fields. Each class that needs injection therefore needs its own
     * overload, like the ones below.
     */
    void inject(ClassFragment fragment);

    void inject(AddressPickFragment fragment);

    void inject(CancelTravelFragment fragment);

    void inject(CityPickFragment fragment);

    void inject(DrivingDetailsFragment fragment);

    void inject(DrivingFragment fragment);

    void inject(DrivingOrderFragment fragment);

    void inject(DrivingPriceRuleFragment fragment);

    void inject(SpecialtyFragment fragment);

    void inject(ConfirmOrderFragment fragment);

    void inject(GoodsCommentFragment fragment);

    void inject(GoodsDetailsFragment fragment);

    void inject(KillGoodsFragment fragment);

    void inject(StoreFragment fragment);

    void inject(DataCenterFragment fragment);

    void inject(GroupDetailsFragment fragment);

    void inject(GroupListFragment fragment);

    void inject(MemberManageFragment fragment);

    void inject(NewGroupFragment fragment);

    void inject(OrganizerApplyFragment fragment);

    void inject(OrganizerFragment fragment);

    void inject(ProductHouseFragment fragment);

    void inject(DiscountFragment fragment);

    void inject(GroupBuyFragment fragment);

    void inject(HomePageFragment fragment);

    void inject(MallFragment fragment);

    void inject(MallSubFragment fragment);

    void inject(PresentFragment fragment);

    void inject(SearchFragment fragment);

    void inject(SearchResultFragment fragment);

    void inject(BindAccountFragment fragment);

    void inject(LoginMainFragment fragment);

    void inject(MessageFragment fragment);

    void inject(CustomerServiceFragment fragment);

    void inject(IncomeFragment fragment);

    void inject(MineFragment fragment);

    void inject(MyCollectionFragment fragment);

    void inject(OperatorApplyFragment fragment);

    void inject(RedPacketListFragment fragment);

    void inject(StoreApplyFragment fragment);

    void inject(UserInfoFragment fragment);

    void inject(DrivingOrderOldFragment fragment);

    void inject(GoodsOrderFragment fragment);

    void inject(ShoppingCartFragment fragment);

    void inject(NearbyStoresFragment fragment);

    void inject(CashOutFragment fragment);

    void inject(CashOutRecordFragment fragment);

    void inject(GetPasswordFragment fragment);

    void inject(SetPasswordFragment fragment);

    void inject(WalletFragment fragment);

    void inject(InitWebResponseView fragment);

    void inject(WebFragment fragment);

    void inject(WebGameFragment fragment);

    /**
     * A new screen needs its own overload in this list. Without one, calling inject with that
     * class either fails to compile or, if a supertype overload matches, silently skips the
     * subclass's own fields.
     */
    void inject(Ddd fragment);
}
