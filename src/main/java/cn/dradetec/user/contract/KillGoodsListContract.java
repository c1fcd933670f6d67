/*
 * Connects the kill goods list view to a presenter that pages goods by session, sort and keyword;
 * the view also has a separate no-argument stopRefresh callback.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.KillGoodsBean;

public interface KillGoodsListContract {
    interface ResponseView extends BaseView {
        void requestKillGoodsSuccess(KillGoodsBean bean);

        void stopRefresh();
    }

    interface Presenter extends BasePresenter<ResponseView> {
        void requestKillGoods(String sessionId, String sortBy, int page, int pageSize, String keyword);
    }
}
