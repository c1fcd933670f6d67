/*
 * Declares the per-screen injection graph. It exposes the hosting Activity and offers an inject
 * method for each listed screen class. Each call fills that screen's members from bindings in
 * ActivityModule and from whatever AppComponent exposes.
 */
package cn.dradetec.user.di.component;

import android.app.Activity;

import cn.dradetec.user.di.module.ActivityModule;
import cn.dradetec.user.di.scope.ActivityScope;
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

import dagger.Component;

/**
 * Bindings marked ActivityScope live as long as one component instance. Anything the component
 * needs but doesn't bind itself comes from the AppComponent dependency, so an AppComponent must be
 * built first.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Returns the Activity bound by ActivityModule. In DaggerActivityComponent the first Activity
     * obtained is cached and returned on later calls.
     */
    Activity getActivity();

    void inject(DiscountFragment discountFragment);

    void inject(MainActivity activity);

    void inject(WelcomeActivity welcomeActivity);

    void inject(AddressEditActivity activity);

    void inject(AddressManagerActivity activity);

    void inject(AddressNewActvity actvity);

    void inject(ChooseRedPacketActivity activity);

    void inject(CustomerServiceFragment fragment);

    void inject(OperatorApplyFragment fragment);

    void inject(RedPacketFragment fragment);

    void inject(StoreApplyFragment fragment);

    void inject(OrderDetailPickActivity activity);

    void inject(OrderEvaluateActivity evaluateActivity);

    void inject(WebResponseViewActivity activity);

}
