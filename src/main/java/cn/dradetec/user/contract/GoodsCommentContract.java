/*
 * Connects a goods comment list to a presenter that pages comments and loads specs, delivering a
 * GoodsCommentBean and a SpecBean to the view.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.GoodsCommentBean;
import cn.dradetec.user.model.bean.SpecBean;

public interface GoodsCommentContract{
    interface ResponseView extends BaseView{
        void getGoodsComments(GoodsCommentBean commentBeans);
        void getSpec_done(SpecBean bean);
    }

    interface Presenter extends BasePresenter<ResponseView>{
        /**
         * The boxed Integer parameters accept null, which int parameters would not.
         */
        void getGoodsComments(Integer goodsId, Integer sortBy, Integer page, Integer pageSize, Integer type);
        void getSpec_(String categoryId, String goodsId);
    }
}
