/*
 * Presenter for the income screen that fetches one page of earnings. fetchIncomeList passes the
 * page number and size to DataManager and applies RxUtil's scheduler and result transformers. It
 * then switches the view state and hands over the IncomeListBean.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.IncomeContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.IncomeListBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class IncomePresenter extends RxPresenter<IncomeContract.View> implements IncomeContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public IncomePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void fetchIncomeList(int current_page, int page_size) {
        addSubscribe(mDataManager
                .fetchIncomeList(current_page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<IncomeListBean>(mView) {
                    @Override
                    public void onNext(IncomeListBean bean) {
                        // stateMain runs for every delivered bean before the list check, so the
                        // view switches state even when the list is null or empty.
                        // getEarnings_list() must not return null here, or the check below throws.
                        mView.stateMain();
                        if (bean.getEarnings_list().getList() != null && bean.getEarnings_list().getList().size() != 0)
                            mView.stateMain();
                        mView.fetchIncomeListSuccess(bean);
                    }
                }));
    }
}
