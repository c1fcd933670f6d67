/*
 * Requests pricing data for a trip between two addresses and forwards it to the view. getCharge_
 * and chargingRule_ take the same start and end strings but call different DataManager methods.
 * getCharge_ reports PriceRuleBean items to getCharge_done, and chargingRule_ reports XBean items
 * to chargingRule_done. Both pass through RxUtil's scheduler and result transformers and register
 * with addSubscribe. The two requests are independent, so their results can arrive in either
 * order.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.DrivingPriceRuleContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.PriceRuleBean;
import cn.dradetec.user.model.bean.XBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class DrivingPriceRulePresenter extends RxPresenter<DrivingPriceRuleContract.View>
        implements DrivingPriceRuleContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public DrivingPriceRulePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getCharge_(String startAddress, String endAddress) {
        // The addresses are forwarded as given; nothing in this method checks them for null or
        // empty text.
        addSubscribe(mDataManager.getCharge(startAddress, endAddress)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<PriceRuleBean>>(mView) {
                    @Override
                    public void onNext(List<PriceRuleBean> data) {
                        mView.getCharge_done(data);
                    }
                })
        );
    }

    @Override
    public void chargingRule_(String startAddress, String endAddress) {
        // This method takes the same address pair as getCharge_ but uses a separate endpoint and
        // subscription. Calling both starts two requests rather than sharing one.
        addSubscribe(mDataManager.chargingRule(startAddress, endAddress)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<XBean>>(mView) {
                    @Override
                    public void onNext(List<XBean> data) {
                        mView.chargingRule_done(data);
                    }
                })
        );
    }

}
