/*
 * Loads a product's spec data and its paged comments for the comment screen. getSpec_ and
 * getGoodsComments each send one DataManager request through RxUtil's scheduler and result
 * transformers. Each registers its subscriber with addSubscribe and passes the unwrapped bean to
 * its own view callback. The two requests share no state, so they can run in any order.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.GoodsCommentContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.GoodsCommentBean;
import cn.dradetec.user.model.bean.SpecBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class GoodsCommentPresenter extends RxPresenter<GoodsCommentContract.ResponseView> implements GoodsCommentContract.Presenter{
    private DataManager dataManager;

    @Inject
    public GoodsCommentPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void getSpec_(String productId, String comment_num) {
        // comment_num is a String here, while the comments query below takes Integer values; both
        // are forwarded as given.
        addSubscribe(dataManager.getSpec(productId, comment_num)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<SpecBean>(mView) {
                    @Override
                    public void onNext(SpecBean specBean) {
                        mView.getSpec_done(specBean);
                    }
                })
        );
    }

    @Override
    public void getGoodsComments(Integer id, Integer pageNo, Integer pageSize, Integer rate, Integer is_pic) {
        // All five filters are boxed Integers, so a null can be passed through to DataManager;
        // this presenter fills in no defaults.
        addSubscribe(dataManager.goodsComments(id, pageNo, pageSize, rate, is_pic)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<GoodsCommentBean>(mView) {
                    @Override
                    public void onNext(GoodsCommentBean goodsCommentBean) {
                        // Results go to the view's getGoodsComments, which is a different callback
                        // from the goodsComments one GoodsDetailsPresenter uses for the same
                        // DataManager request.
                        mView.getGoodsComments(goodsCommentBean);
                    }
                })
        );
    }
}
