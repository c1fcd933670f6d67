/*
 * Presenter for the message screen that loads one page of messages. loadMessage sends the PageRo
 * to DataManager's getLocalMsgList, the same call HomePagePresenter uses, and applies RxUtil's
 * scheduler and result transformers. It then hands the MessageVo to loadMessageSuccess.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.MessageContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.kt.ro.PageRo;
import cn.dradetec.user.model.bean.kt.vo.MessageVo;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class MessagePresenter extends RxPresenter<MessageContract.ResponseView> implements MessageContract.Presenter {
    private DataManager dataManager;

    @Inject
    public MessagePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadMessage(PageRo requestBean) {
        addSubscribe(dataManager.getLocalMsgList(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<MessageVo>(mView) {
                    // The parameter has the same name as its type, so inside this method MessageVo
                    // means the received value, not the class.
                    @Override
                    public void onNext(MessageVo MessageVo) {
                        mView.loadMessageSuccess(MessageVo);
                    }
                }));
    }
}
