package cn.dradetec.user.ui.driving.fragment;

import android.view.View;

import cn.dradetec.user.model.bean.DrivingDetailBean;

/**
 * setDriverContent 中的单击事件监听
 */

public final class DriverContentClickListener implements View.OnClickListener {

    private final DrivingDetailsFragment fragment;
    private final View seeRules;
    private final View contactDriver;
    private final DrivingDetailBean.Driver driver;
    private final View cancelOrder;
    private final View contactService;

    /**
     * Captures the views and driver at setup time so the click can be forwarded later with the
     * same arguments.
     */
    public DriverContentClickListener(DrivingDetailsFragment fragment, View seeRules, View contactDriver, DrivingDetailBean.Driver driver, View cancelOrder, View contactService) {
        this.fragment = fragment;
        this.seeRules = seeRules;
        this.contactDriver = contactDriver;
        this.driver = driver;
        this.cancelOrder = cancelOrder;
        this.contactService = contactService;
    }

    @Override
    public final void onClick(View view) {
        // seeRules is the captured view, while the trailing view argument is the one actually
        // clicked; the order of the two must match the fragment method.
        fragment.onDriverContentClick(seeRules, contactDriver, driver, cancelOrder, contactService, view);
    }
}
