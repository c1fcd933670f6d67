/*
 * Pairs the mall screen with a presenter that loads recommended categories, a product page and
 * category tags, each answered by a _done callback; the members match those of GroupBuyContract.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.CategoryTagBean;
import cn.dradetec.user.model.bean.HomeClassifyNavBean;
import cn.dradetec.user.model.bean.MallProductBean;

import java.util.List;

public interface MallContract {
    interface ResponseView extends BaseView {
        void category_recommend_done(HomeClassifyNavBean bean);

        void self_products_list_done(MallProductBean bean);

        void getGoodsCategoryTags_done(List<CategoryTagBean> categoryTagBeans);
    }

    interface Presenter extends BasePresenter<ResponseView>{
        void category_recommend();

        /**
         * All seven arguments are Strings, so the caller must format page and pageSize as text,
         * and order mistakes compile silently.
         */
        void self_products_list(String page, String pageSize, String categoryId, String sortField, String sort_order, String goodsName, String categoryName);

        void getGoodsCategoryTags();
    }
}
