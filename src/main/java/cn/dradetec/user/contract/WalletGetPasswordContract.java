/*
 * Ties a password-recovery presenter to its view. It sends a code to a user, checks that code and
 * reads the user's mobile, with only the mobile request returning data.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.XBean;

public interface WalletGetPasswordContract {
    interface Presenter extends BasePresenter<View> {
        // 下发验证码
        void send_(String userUuid);

        // 验证码验证
        void check_(String userUuid, String code);

        // 用户手机号
        void getMobile_();
    }

    interface View extends BaseView {
        // 下发验证码
        void send_done();

        // 验证码验证
        void check_done();

        // 用户手机号
        void getMobile_done(XBean XBean);
    }
}
