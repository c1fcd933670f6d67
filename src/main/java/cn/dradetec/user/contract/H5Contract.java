/*
 * Links the H5 view to a presenter that confirms orders and fetches a share URL, returning a
 * ConfirmOrderBean and a ShareBean.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.ConfirmOrderBean;
import cn.dradetec.user.model.bean.ShareBean;

import okhttp3.RequestBody;

public interface H5Contract{
    interface ResponseView extends BaseView{
        void ConfirmOrderSuccess(ConfirmOrderBean bean);
        void getShareUrlSuccess(ShareBean bean);
    }

    interface Presenter extends BasePresenter<ResponseView>{
        /**
         * The caller builds the whole okhttp3 RequestBody itself.
         */
        void fetchConfirmOrder(RequestBody requestBody);
        void fetchShareUrl();
    }
}
