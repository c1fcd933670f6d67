/*
 * Runs the profile requests: changing the display name, uploading a picture file, and setting the
 * avatar. Each call is subscribed on RxUtil's schedulers and handed to addSubscribe. The name and
 * avatar requests use handleBaseResponse, which keeps the BaseResponse itself as the stream value.
 * The upload applies no result transformer. No state is kept between calls.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.UserInfoContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.UploadFileBean;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.EnvUtil;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;


import javax.inject.Inject;

import okhttp3.MultipartBody;

public class UserInfoPresenter extends RxPresenter<UserInfoContract.ResponseView>
        implements UserInfoContract.Presenter {

    private DataManager dataManager;

    @Inject
    public UserInfoPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }
    @Override
    public void requestUpdateName(final String name) {
        addSubscribe(dataManager
                .requestUpdateName(name)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.requestUpdateNameSuccess(name);
                    }

                })
        );
    }

    @Override
    public void fetchPicFile(MultipartBody.Part part, String type) {
        addSubscribe(
                dataManager
                        .fetchPicFile(
                                EnvUtil.getUploadUrl(), part, type
                        )
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<UploadFileBean>(mView) {
                            @Override
                            public void onNext(UploadFileBean uploadFileBeen) {
                                mView.fetchPicFileSuccess(uploadFileBeen);
                            }
                        })
        );

    }

    @Override
    public void requestUpdateAvatar(String avatar) {
        addSubscribe(dataManager
                .requestUpdateAvatar(avatar)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.requestUpdateAvatarSuccess();
                    }

                })
        );
    }
}
