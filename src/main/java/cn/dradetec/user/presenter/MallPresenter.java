/*
 * Presenter for the mall screen with three independent requests: the product list, the category
 * tags and the per-category hot sellers. Each one calls DataManager and applies RxUtil's scheduler
 * and result transformers. It then passes the unwrapped bean to the matching _done callback on the
 * view, and its subscription goes to addSubscribe. No call order is required between them.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.MallContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.CategoryTagBean;
import cn.dradetec.user.model.bean.HomeClassifyNavBean;
import cn.dradetec.user.model.bean.MallProductBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class MallPresenter extends RxPresenter<MallContract.ResponseView> implements MallContract.Presenter {

    private DataManager dataManager;

    @Inject
    public MallPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * 商品列表
     */
    @Override
    public void self_products_list(String pageNum, String numPerPage, String lon, String lat, String productName, String categoryId, String sortType) {
        // All seven values are strings forwarded in the given order. pageNum and numPerPage select
        // the page, and longitude comes before latitude here, unlike HomePagePresenter. The whole
        // page arrives as one MallProductBean.
        addSubscribe(dataManager.self_products_list(pageNum, numPerPage, lon, lat, productName, categoryId, sortType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<MallProductBean>(mView) {
                    @Override
                    public void onNext(MallProductBean mallProductBean) {
                        mView.self_products_list_done(mallProductBean);
                    }
                }));
    }

    @Override
    public void getGoodsCategoryTags() {
        // Takes no arguments. The tags arrive as a List of CategoryTagBean and go unchanged to
        // getGoodsCategoryTags_done.
        addSubscribe(dataManager.getGoodsCategoryTags()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<CategoryTagBean>>(mView) {
                    @Override
                    public void onNext(List<CategoryTagBean> categoryTagBeans) {
                        mView.getGoodsCategoryTags_done(categoryTagBeans);
                    }
                }));
    }

    /**
     * 获取分类热销
     */
    @Override
    public void category_recommend() {
        // Unlike the tag request, this returns a single HomeClassifyNavBean rather than a list. It
        // goes to category_recommend_done.
        addSubscribe(dataManager.category_recommend()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<HomeClassifyNavBean>(mView) {
                    @Override
                    public void onNext(HomeClassifyNavBean homeClassifyNavBean) {
                        mView.category_recommend_done(homeClassifyNavBean);
                    }
                }));
    }
}
