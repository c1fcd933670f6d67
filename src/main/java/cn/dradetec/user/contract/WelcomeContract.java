/*
 * Pairs a launch-screen presenter with its view: the screen data comes back as a LaunchScreenBean.
 * accessAction_ takes a source_key and declares no reply callback here.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.LaunchScreenBean;

public interface WelcomeContract {
    interface Presenter extends BasePresenter<ResponseView> {
        //启动屏
        void getLaunchScreen_();

        void accessAction_(String source_key);
    }

    interface ResponseView extends BaseView {
        //启动屏
        void getLaunchScreen_done(LaunchScreenBean data);
    }
}
