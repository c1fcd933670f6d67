/*
 * Loads the data for the group-buy product page. It fetches a filtered, paged product list, the
 * category tags, and the recommended categories. Each method pipes one DataManager stream through
 * RxUtil's scheduler and result transformers, registers it with addSubscribe, and delivers the
 * unwrapped result to its own view callback. The three requests share no state and can be fired in
 * any order, for instance tags and categories once, then product pages as the user scrolls.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.GroupBuyContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.CategoryTagBean;
import cn.dradetec.user.model.bean.HomeClassifyNavBean;
import cn.dradetec.user.model.bean.MallProductBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class GroupBuyPresenter extends RxPresenter<GroupBuyContract.ResponseView>
        implements GroupBuyContract.Presenter {

    private DataManager dataManager;

    @Inject
    public GroupBuyPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    /**
     * 获取商城商品
     */
    @Override
    public void self_products_list(String token, String name, String category_id,
                                   String shipping_place, String recommend, String page,
                                   String page_size) {
        // All seven arguments, including page and page_size, are Strings and are forwarded
        // unchanged in declared order. Filters such as category_id or recommend are not checked
        // for null or empty here.
        addSubscribe(dataManager.self_products_list(token, name, category_id, shipping_place, recommend, page, page_size)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<MallProductBean>(mView) {
                    @Override
                    public void onNext(MallProductBean mallProductBean) {
                        // Each call, for example page 1 and then page 2, sends its own
                        // MallProductBean to this callback. Merging pages is left to the view.
                        mView.self_products_list_done(mallProductBean);
                    }
                })
        );
    }


    @Override
    public void getGoodsCategoryTags() {
        // This call takes no arguments and is not tied to the product filters. The tags come back
        // as a List and go straight to the view.
        addSubscribe(dataManager.getGoodsCategoryTags()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<CategoryTagBean>>(mView) {
                    @Override
                    public void onNext(List<CategoryTagBean> categoryTagBeans) {
                        mView.getGoodsCategoryTags_done(categoryTagBeans);
                    }
                })
        );
    }


    /**
     * 获取商品分类
     */
    @Override
    public void category_recommend() {
        // A separate request from getGoodsCategoryTags, with its own bean type and callback.
        // Results from the two can arrive in either order.
        addSubscribe(dataManager.category_recommend()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<HomeClassifyNavBean>(mView) {
                    @Override
                    public void onNext(HomeClassifyNavBean homeClassifyNavBean) {
                        mView.category_recommend_done(homeClassifyNavBean);
                    }
                })
        );
    }
}
