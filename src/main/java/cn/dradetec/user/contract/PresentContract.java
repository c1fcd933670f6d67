/*
 * Declares one presenter request that gives a spec and quantity to another user, all as strings.
 * Its view receives a PresentParentBean through buygive_done.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.PresentParentBean;

public interface PresentContract {

    interface Presenter extends BasePresenter<ResponseView> {
        // 赠送
        void buygive_(String userId, String code, String giveUserId, String specId, String num);
    }

    interface ResponseView extends BaseView {
        void buygive_done(PresentParentBean bean);
    }
}
