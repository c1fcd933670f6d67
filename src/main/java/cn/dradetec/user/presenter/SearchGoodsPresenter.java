/*
 * Runs a goods search scoped by mall and store through DataManager and hands the resulting
 * SearchGoodsBean to the view. The request passes through RxUtil's scheduler and result
 * transformers before subscription. The returned subscriber is registered with addSubscribe from
 * RxPresenter.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.SearchGoodsContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.SearchGoodsBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class SearchGoodsPresenter extends RxPresenter<SearchGoodsContract.ResponseView> implements SearchGoodsContract.Presenter {

    private DataManager dataManager;

    @Inject
    public SearchGoodsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void fetchSearchGoods(String mallId, String storeId, String keyword, String pagenum, String sort_price, String sort_sale) {
        // All six arguments, including the page number and the two sort values, go to DataManager
        // unchanged and in the same order. Only onNext is overridden, so errors are left to
        // CommonSubscriber.
        addSubscribe(dataManager.fetchSearchGoods(mallId, storeId, keyword, pagenum, sort_price, sort_sale)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<SearchGoodsBean>(mView) {

                    @Override
                    public void onNext(SearchGoodsBean searchGoodsBean) {
                        mView.fetchSearchGoodsSuccess(searchGoodsBean);
                    }
                })
        );
    }
}
