/*
 * Serves the web screen with two independent requests: price rules for a goods item and type, and
 * activity data. Both follow the same chain: a DataManager stream, RxUtil's scheduler helper, then
 * handleResult to unwrap the BaseResponse. Each delivers its bean to the view through
 * getCharge_done or getActivitySuccess. The two calls can run in any order or alone, and each
 * subscription goes to addSubscribe.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.WebContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.ActivityBean;
import cn.dradetec.user.model.bean.PriceRuleBean;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class WebPresenter extends RxPresenter<WebContract.View> implements WebContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public WebPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getCharge_(String goods, String type) {
        // Same DataManager call as the web game screen uses. Here the second argument is named
        // type, and the resulting list is forwarded to the view.
        addSubscribe(mDataManager.getCharge(goods, type)
                .compose(RxUtil.<BaseResponse<List<PriceRuleBean>>>rxSchedulerHelper())
                .compose(RxUtil.<List<PriceRuleBean>>handleResult())
                .subscribeWith(new CommonSubscriber<List<PriceRuleBean>>(mView) {
                    @Override
                    public void onNext(List<PriceRuleBean> list) {
                        mView.getCharge_done(list);
                    }
                }));
    }

    @Override
    public void getActivity_() {
        addSubscribe(mDataManager.requestActivity()
        .compose(RxUtil.<BaseResponse<ActivityBean>>rxSchedulerHelper())
        .compose(RxUtil.<ActivityBean>handleResult())
        .subscribeWith(new CommonSubscriber<ActivityBean>(mView) {

            @Override
            public void onNext(ActivityBean activityBeanList) {
                mView.getActivitySuccess(activityBeanList);
            }
        }));
    }

}
