/*
 * Pairs a search-page presenter with its view. It fetches recommended stores by location and
 * paging, and recommended keywords with no arguments, answered as a StoreBean and a list of
 * SearchLabelBean.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.SearchLabelBean;
import cn.dradetec.user.model.bean.StoreBean;

import java.util.List;

public interface SearchContract {

    interface Presenter extends BasePresenter<ResponseView> {
        /**
         * Takes the same six string parameters as the nearby-store request, location first, then
         * paging, then two flags.
         */
        void fetchRecommendStore(String longitude, String latitude, String page, String pageSize, String withBuyGive, String autotroph);
        // 推荐关键字
        void getRecommendKeyWord_();
    }

    interface ResponseView extends BaseView {
        void fetchRecommendStoreSuccess(StoreBean data);
        // 推荐关键字
        void getRecommendKeyWord_done(List<SearchLabelBean> labels);
    }
}
