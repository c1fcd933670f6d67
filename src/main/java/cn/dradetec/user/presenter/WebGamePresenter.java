/*
 * Requests the price rules for a goods item and a method from DataManager for the web game screen.
 * The request runs through RxUtil's scheduler helper and then handleResult, which turns the
 * BaseResponse into a List of PriceRuleBean. The subscription is handed to addSubscribe so
 * RxPresenter holds it.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.WebGameContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.PriceRuleBean;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class WebGamePresenter extends RxPresenter<WebGameContract.View> implements WebGameContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public WebGamePresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getCharge_(String goods, String method) {
        // goods and method are passed on as given, in the order DataManager.getCharge takes them.
        addSubscribe(mDataManager.getCharge(goods, method)
                .compose(RxUtil.<BaseResponse<List<PriceRuleBean>>>rxSchedulerHelper())
                .compose(RxUtil.<List<PriceRuleBean>>handleResult())
                .subscribeWith(new CommonSubscriber<List<PriceRuleBean>>(mView) {
                    @Override
                    public void onNext(List<PriceRuleBean> priceRuleBeans) {
                    }
                }));
    }
}
