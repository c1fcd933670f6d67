/*
 * Pairs a profile-editing presenter with its view: uploading a picture file, renaming and changing
 * the avatar, each answered through its own callback.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.UploadFileBean;

import okhttp3.MultipartBody;

public interface UserInfoContract {

    interface Presenter extends BasePresenter<ResponseView> {
        void fetchPicFile(MultipartBody.Part file, String type);

        void requestUpdateName(String name);

        void requestUpdateAvatar(String avatar);
    }

    interface ResponseView extends BaseView {
        void fetchPicFileSuccess(UploadFileBean data);

        /**
         * Receives the name as a plain string, not a bean.
         */
        void requestUpdateNameSuccess(String name);

        /**
         * Carries no data, so the view learns only that the avatar update succeeded.
         */
        void requestUpdateAvatarSuccess();
    }
}
