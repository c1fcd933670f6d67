/*
 * Loads recommended search keywords through DataManager and passes the resulting list of
 * SearchLabelBean to the view. The request runs through RxUtil's scheduler and result transformers
 * and is registered with addSubscribe. fetchRecommendStore has an empty body here, so calling it
 * sends no request and triggers no view callback.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.SearchContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.SearchLabelBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends RxPresenter<SearchContract.ResponseView> implements SearchContract.Presenter {

    private DataManager dataManager;

    @Inject
    public SearchPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void getRecommendKeyWord_() {
        // The list reaches getRecommendKeyWord_done exactly as the transformed stream emits it.
        // Failures are left to CommonSubscriber's handling.
        addSubscribe(dataManager.getRecommendKeyWord()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<SearchLabelBean>>(mView) {

                    @Override
                    public void onNext(List<SearchLabelBean> list) {
                        mView.getRecommendKeyWord_done(list);
                    }
                })
        );
    }

    @Override
    public void fetchRecommendStore(String mall_id, String keyword, String classify, String lng, String lat, String page) {

    }
}
