/*
 * Connects a category browsing screen to its presenter, which loads categories, product pages,
 * specs, spec values and search fields and sends add-or-subtract requests. The view gets a result
 * callback for each request, plus _error callbacks for the product and search-field requests.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.adapter.beans.ClassScreenBean;
import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.AddOrSubBean;
import cn.dradetec.user.model.bean.AllGoodsBean;
import cn.dradetec.user.model.bean.ClassifyNavigationBean;
import cn.dradetec.user.model.bean.SpecBean;
import cn.dradetec.user.model.bean.SpecValueBean;

import java.util.List;

public interface ClassContract {
    interface ResponseView extends BaseView {

        void getAllCategory_done(ClassifyNavigationBean bean);

        void get_product_by_category_id_done(AllGoodsBean bean, String message);

        void get_product_by_category_id_error(String msg);

        void getSpec_done(SpecBean bean, String message);

        void getSearchFields_error(String msg);

        /**
         * Search fields arrive as a list of ClassScreenBean, a type from the adapter bean package,
         * together with a message string.
         */
        void getSearchFields_done(List<ClassScreenBean> beans, String message);

        void getSpecValue_done(SpecValueBean bean, String message);

        void requestAddOrSubSuccess(AddOrSubBean bean, String message);
    }

    interface Presenter extends BasePresenter<ResponseView> {
        void getAllCategory_();

        /**
         * Takes nine Strings covering paging, keyword, sort field and order, serstyle and a price
         * range; order matters because swapped arguments still compile.
         */
        void get_product_by_category_id_(String categoryId, String page, String pageSize, String keyword, String sortField, String sortOrder, String serstyle, String min_price, String max_price);

        void getSpec_(String categoryId, String goodsId);

        void getSearchFields_(String categoryId, String goodsID, String brandI);

        void getSpecValue_(String specId, String goodsId, String type);

        /**
         * The result of this call comes back through requestAddOrSubSuccess rather than a _done
         * method.
         */
        void requestAddOrSub(String goodsId, String specId, String quantity, String storeId, String idStr, String operationtype);
    }
}
