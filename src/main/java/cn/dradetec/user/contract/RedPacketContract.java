/*
 * Declares one request keyed by an activityUuid string. Its view gets the resulting RedPacketBean
 * through a single callback.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.RedPacketBean;

public interface RedPacketContract {

    interface Presenter extends BasePresenter<ResponseView> {
        void fetchRedPacket(String activityUuid);
    }

    interface ResponseView extends BaseView {
        void fetchRedPacketSuccess(RedPacketBean data);
    }
}
