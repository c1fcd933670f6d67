/*
 * Pairs a group-buy screen with a presenter that loads recommended categories, a product page and
 * category tags, each answered by a _done callback on the view.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.CategoryTagBean;
import cn.dradetec.user.model.bean.HomeClassifyNavBean;
import cn.dradetec.user.model.bean.MallProductBean;

import java.util.List;

public interface GroupBuyContract {
    interface ResponseView extends BaseView {
        void category_recommend_done(HomeClassifyNavBean bean);

        void self_products_list_done(MallProductBean bean);

        void getGoodsCategoryTags_done(List<CategoryTagBean> categoryTagBeans);
    }

    interface Presenter extends BasePresenter<ResponseView>{

        void category_recommend();

        /**
         * Takes seven Strings, including paging, sort and name filters; this signature, like the
         * rest of the contract, matches MallContract member for member.
         */
        void self_products_list(String page, String pageSize, String categoryId, String sortField, String sort_order, String goodsName, String categoryName);

        void getGoodsCategoryTags();
    }
}
