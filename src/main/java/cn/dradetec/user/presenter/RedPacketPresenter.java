/*
 * Requests red-packet data of a given type through DataManager and reports the result to the
 * attached view. The request passes through RxUtil's scheduler and result transformers in that
 * order, and subscribeWith returns the subscriber, which is registered with addSubscribe from
 * RxPresenter.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.RedPacketContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.RedPacketBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class RedPacketPresenter extends RxPresenter<RedPacketContract.ResponseView> implements RedPacketContract.Presenter {

    private DataManager dataManager;

    @Inject
    public RedPacketPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void fetchRedPacket(String type) {
        // Only a successful emission reaches the view through a callback of its own. onError is
        // not overridden, so failures get only CommonSubscriber's handling.
        addSubscribe(dataManager.fetchRedPacket(type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<RedPacketBean>(mView) {

                    @Override
                    public void onNext(RedPacketBean redPacketBean) {
                        mView.fetchRedPacketSuccess(redPacketBean);
                    }
                })
        );
    }
}
