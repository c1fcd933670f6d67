/*
 * Fetches customer service details through DataManager and hands the unwrapped CustomerServiceBean
 * to the view. Threading and result checks are done by the RxUtil transformers.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.CustomerServiceContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.CustomerServiceBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class CustomerServicePresenter extends RxPresenter<CustomerServiceContract.ResponseView> implements CustomerServiceContract.Presenter {

    private DataManager dataManager;

    @Inject
    public CustomerServicePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Takes no arguments. onError is not overridden, so failures go only to CommonSubscriber, and
     * the subscription is registered through addSubscribe.
     */
    @Override
    public void fetchCustomerService() {
        addSubscribe(dataManager.fetchCustomerService()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<CustomerServiceBean>(mView) {
                    @Override
                    public void onNext(CustomerServiceBean data) {
                        mView.fetchCustomerServiceSuccess(data);
                    }
                }));

    }
}
