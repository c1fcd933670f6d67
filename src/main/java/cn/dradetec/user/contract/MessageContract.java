/*
 * Pairs a message list view with a presenter that loads the page described by a PageRo and returns
 * a MessageVo, the same types HomePageContract uses for getLocalMsgList.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.kt.ro.PageRo;
import cn.dradetec.user.model.bean.kt.vo.MessageVo;

public interface MessageContract {
    interface ResponseView extends BaseView {
        void loadMessageSuccess(MessageVo bean);
    }

    interface Presenter extends BasePresenter<ResponseView> {
        void loadMessage(PageRo pageRo);
    }
}
