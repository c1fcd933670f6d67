/*
 * Loads the discount listing. specialIndex_ forwards the paging, tip, price and search condition
 * strings to DataManager, and hands the unwrapped DiscountBean to the view after the RxUtil
 * scheduler and result transformers have run.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.DiscountContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.DiscountBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class DiscountPresenter extends RxPresenter<DiscountContract.ResponseView> implements DiscountContract.Presenter {

    private DataManager dataManager;

    @Inject
    public DiscountPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * All five strings pass through in the same order. Unlike the category listing in
     * ClassPresenter, the result is not tagged with search_cond, and errors are left to
     * CommonSubscriber.
     */
    @Override
    public void specialIndex_(String page, String pageSize, String tip, String price, String search_cond) {
        addSubscribe(dataManager.specialIndex(page, pageSize, tip, price, search_cond)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<DiscountBean>(mView) {
                    @Override
                    public void onNext(DiscountBean data) {
                        mView.specialIndex_done(data);
                    }
                })
        );
    }

}
