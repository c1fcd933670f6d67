/*
 * Loads the initial order information for the driving screen and passes it to the view.
 * getInitOrderInfo_ takes no arguments and pipes DataManager's stream through RxUtil's scheduler
 * and result transformers. It registers the subscriber through addSubscribe on the RxPresenter
 * base.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.DrivingContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.InitOrderInfoBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class DrivingPresenter extends RxPresenter<DrivingContract.View>
        implements DrivingContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public DrivingPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getInitOrderInfo_() {
        addSubscribe(mDataManager.getInitOrderInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<InitOrderInfoBean>(mView) {
                    @Override
                    public void onNext(InitOrderInfoBean data) {
                        // mView is read when the item arrives, not when the request starts, so the
                        // callback goes to whatever view the field holds at delivery time.
                        mView.getInitOrderInfo_done(data);
                    }
                })
        );
    }

}
