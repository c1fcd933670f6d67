/*
 * Sends one request that forwards five strings to DataManager.buygive, applies the scheduler and
 * result transformers, and passes the emitted PresentParentBean to the view's buygive_done
 * callback.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.PresentContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.PresentParentBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class PresentPresenter extends RxPresenter<PresentContract.ResponseView>
        implements PresentContract.Presenter {

    private DataManager dataManager;

    @Inject
    public PresentPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void buygive_(String uuid,String inspectVoList,String type,String id,String fansId) {
        // inspectVoList arrives as one String and is forwarded untouched; nothing here builds,
        // splits or checks it, and the same holds for the other four strings.
        addSubscribe(dataManager.buygive(uuid,inspectVoList,type,id,fansId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<PresentParentBean>(mView) {

                    @Override
                    public void onNext(PresentParentBean presentParentBean) {
                        mView.buygive_done(presentParentBean);
                    }

                }));
    }
}
