/*
 * Loads a paged collection list. requestCollectionList forwards page, type and style to
 * DataManager, runs the stream through RxUtil's scheduler and result transformers, and gives the
 * view the unwrapped list of CollectionBean.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.DataCenterContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.CollectionBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class DataCenterPresenter extends RxPresenter<DataCenterContract.ResponseView> implements DataCenterContract.Presenter {

    private DataManager dataManager;

    @Inject
    public DataCenterPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestCollectionList(String page, String type, String style) {
        addSubscribe(dataManager
                .requestCollectionList(page, type, style)   //接口调用
                .compose(RxUtil.rxSchedulerHelper())    //线程操作
                .compose(RxUtil.handleResult())   //错误处理
                .subscribeWith(new CommonSubscriber<List<CollectionBean>>(mView) {
                    // Only success is forwarded, and the list is passed on as received. The
                    // callback carries no page, type or style, so matching it to a request is left
                    // to the view.
                    @Override
                    public void onNext(List<CollectionBean> data) {
                        mView.requestCollectionListSuccess(data);
                    }
                })
        );
    }
}
