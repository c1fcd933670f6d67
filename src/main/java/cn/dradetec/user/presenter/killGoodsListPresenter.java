/*
 * Loads one page of KillGoodsBean results and decides whether the view shows them or an empty
 * state. requestKillGoods passes every filter and paging value to DataManager and unwraps the
 * response with handleResult. In onNext it first switches the view to its main state, then picks a
 * branch by page number and list size.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.R;
import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.KillGoodsListContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.KillGoodsBean;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

/**
 * 限时抢购 开售提醒列表
 */
public class killGoodsListPresenter extends RxPresenter<KillGoodsListContract.ResponseView> implements KillGoodsListContract.Presenter {
    private DataManager dataManager;

    @Inject
    public killGoodsListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestKillGoods(String type, String sort, int page, int pageSize, String giftType) {
        addSubscribe(dataManager.requestKillGoods(type, sort, page, pageSize, giftType)
                .compose(RxUtil.<BaseResponse<KillGoodsBean>>rxSchedulerHelper())
                .compose(RxUtil.<KillGoodsBean>handleResult())
                .subscribeWith(new CommonSubscriber<KillGoodsBean>(mView) {
                    @Override
                    public void onNext(KillGoodsBean bean) {
                        // Runs before any branch, so the main state is set on every successful
                        // response, including empty ones.
                        mView.stateMain();
                        // Later pages are forwarded even when empty; only page values of 1 or less
                        // can reach the empty state. Example: page 2 with no items still calls
                        // requestKillGoodsSuccess, while page 1 with no items shows the empty
                        // image and message.
                        if (page>1){
                            mView.requestKillGoodsSuccess(bean);
                        } else {
                            // A null bean or a list of size 0 counts as empty on the first page.
                            if (bean != null && bean.getList().size() != 0) {
                                mView.requestKillGoodsSuccess(bean);
                            } else {
                                mView.stateEmpty(R.mipmap.empty_goods, "早起的鸟儿有虫吃，下回来早点哟");
                                // On the empty path requestKillGoodsSuccess is skipped, so
                                // stopRefresh is called here to end a running refresh.
                                mView.stopRefresh();
                            }

                        }
                    }
                }));
    }
}
