/*
 * Declares one goods search that takes name, shop, category, brand and sort order as strings. Its
 * view receives one SearchGoodsBean.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.SearchGoodsBean;

public interface SearchGoodsContract {
    interface Presenter extends BasePresenter<ResponseView> {
        void fetchSearchGoods(String name, String shopUuid, String categoryName, String brandName, String sort, String asc);
    }

    interface ResponseView extends BaseView {
        void fetchSearchGoodsSuccess(SearchGoodsBean data);
    }
}
