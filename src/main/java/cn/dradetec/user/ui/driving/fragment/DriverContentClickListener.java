package cn.dradetec.user.ui.driving.fragment;

import android.view.View;

import cn.dradetec.user.model.bean.DrivingDetailBean;

/**
 * setDriverContent 中的单击事件监听
 */

public final class DriverContentClickListener implements View.OnClickListener {

    private final DrivingDetailsFragment fragment;
    private final View view;
    private final View colon1;
    private final DrivingDetailBean.Driver driver;
    private final View colon2;
    private final View colon3;

    /**
     * Captures the views and driver at setup time so the click can be forwarded later with the
     * same arguments.
     */
    public DriverContentClickListener(DrivingDetailsFragment fragment, View view, View colon1, DrivingDetailBean.Driver driver, View colon2, View colon3) {
        this.fragment = fragment;
        this.view = view;
        this.colon1 = colon1;
        this.driver = driver;
        this.colon2 = colon2;
        this.colon3 = colon3;
    }

    @Override
    public final void onClick(View view) {
        // this.view is the captured view, while the trailing view argument is the one actually
        // clicked; the order of the two must match the fragment method.
        fragment.onDriverContentClick(this.view, colon1, driver, colon2, colon3, view);
    }
}
