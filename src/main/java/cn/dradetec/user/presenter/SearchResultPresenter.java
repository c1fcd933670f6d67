/*
 * Backs a search-results screen with three DataManager queries: a goods list, a store list and a
 * filter list, each delivered to its own view callback. Every request passes through RxUtil's
 * scheduler and result transformers and is registered with addSubscribe from RxPresenter. Values
 * the response does not carry, such as search_cond, clickType and show, are captured from the call
 * and handed back with the result. This lets the view match each answer to the request that
 * produced it.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.SearchResultContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.AllGoodsBean;
import cn.dradetec.user.model.bean.SearchResultFilterBean;
import cn.dradetec.user.model.bean.SearchResultStoreBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class SearchResultPresenter extends RxPresenter<SearchResultContract.ResponseView> implements SearchResultContract.Presenter {

    private DataManager dataManager;

    @Inject
    public SearchResultPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void getGoodsList_(String mincash, String maxcash, String classify, String page, String keyword, String mall_id, String search_cond, String filter, String lng, String lat) {
        // search_cond is sent to DataManager and is also echoed to the view on both success and
        // failure. A view that issued requests under different conditions can therefore tell which
        // one finished.
        addSubscribe(dataManager.getGoodsList(mincash, maxcash, classify, page, keyword, mall_id, search_cond, filter, lng, lat)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<AllGoodsBean>(mView) {

                    @Override
                    public void onNext(AllGoodsBean bean) {
                        mView.getGoodsList_done(bean, search_cond);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so CommonSubscriber's usual error handling
                        // happens before the view learns which search condition failed.
                        super.onError(e);
                        mView.getGoodsList_error(search_cond);
                    }
                })
        );
    }

    @Override
    public void getStoreList_(String classify, String keyword, String mall_id, String search_cond, String mincash, String maxcash, String page) {
        // Only success gets a specific view callback. Unlike the goods list, a failed store query
        // reaches the view only through CommonSubscriber.
        addSubscribe(dataManager.getStoreList(classify, keyword, mall_id, search_cond, mincash, maxcash, page)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<SearchResultStoreBean>(mView) {
                    @Override
                    public void onNext(SearchResultStoreBean bean) {
                        mView.getStoreList_done(bean);
                    }
                })
        );
    }

    @Override
    public void getFilterList_(String keyword, String instorelabels, String outstorelabels,int clickType, boolean show) {
        // Only keyword and the two label strings are sent. clickType and show are returned
        // unchanged alongside the filter bean, so getFilterList_("shoes", a, b, 2, true) ends in
        // getFilterList_done(bean, 2, true).
        addSubscribe(dataManager.getFilterList(keyword, instorelabels, outstorelabels)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<SearchResultFilterBean>(mView) {
                    @Override
                    public void onNext(SearchResultFilterBean bean) {
                        mView.getFilterList_done(bean,clickType, show);
                    }
                })
        );
    }
}
