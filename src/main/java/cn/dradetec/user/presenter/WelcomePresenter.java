/*
 * Drives the welcome screen: it fetches the launch screen data and sends an action string through
 * DataManager. getLaunchScreen_ unwraps the response with handleResult and calls
 * getLaunchScreen_done in both outcomes, passing the bean on success or null on error.
 * accessAction_ uses handleBaseResponse(false), and its onNext is empty, so the view is not told
 * the result.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.WelcomeContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.LaunchScreenBean;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class WelcomePresenter extends RxPresenter<WelcomeContract.ResponseView> implements WelcomeContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public WelcomePresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getLaunchScreen_() {
        addSubscribe(mDataManager.getLaunchScreen()
                .compose(RxUtil.<BaseResponse<LaunchScreenBean>>rxSchedulerHelper())
                .compose(RxUtil.<LaunchScreenBean>handleResult())
                .subscribeWith(new CommonSubscriber<LaunchScreenBean>(mView) {

                    @Override
                    public void onNext(LaunchScreenBean launchScreenBean) {
                        mView.getLaunchScreen_done(launchScreenBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.getLaunchScreen_done(null);
                    }
                }));
    }

    @Override
    public void accessAction_(String action) {
        addSubscribe(mDataManager.accessAction(action)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.<BaseResponse>handleBaseResponse(false))
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }
                }));
    }
}
