/*
 * Pairs a price rule screen with a presenter that makes two requests with the same cityId and type
 * arguments. One returns XBean items and the other PriceRuleBean items, each to its own callback.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.PriceRuleBean;
import cn.dradetec.user.model.bean.XBean;

import java.util.List;

public interface DrivingPriceRuleContract {

    interface View extends BaseView {

        void chargingRule_done(List<XBean> beans); //用户端充电须知

        void getCharge_done(List<PriceRuleBean> beans); //用户端费用规则
    }

    interface Presenter extends BasePresenter<View>{
        void chargingRule_(String cityId, String type); //用户端充电须知

        void getCharge_(String cityId, String type); //用户端费用规则
    }
}
