/*
 * Pairs the main activity with a presenter that sends a location, longitude first, and reports
 * completion through requestSetLocationSuccess.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;

public interface MainActivityContract{

    interface ResponseView extends BaseView{
        void requestSetLocationSuccess();
    }


    interface Presenter extends BasePresenter<ResponseView>{
        void requestSetLocation(String lng, String lat);
    }

}
