/*
 * Drives the category and goods screens. Each public method starts one DataManager request, pipes
 * it through RxUtil's scheduler and result transformers, registers it with addSubscribe, and
 * reports the unwrapped bean to a matching _done callback on the ResponseView. Beyond the injected
 * DataManager and the view, no state is kept between calls. Several callbacks carry back a request
 * argument (search_cond, c_id or goods_id), so the view can match each answer to its request while
 * several are in flight.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.adapter.beans.ClassScreenBean;
import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.ClassContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.AddOrSubBean;
import cn.dradetec.user.model.bean.AllGoodsBean;
import cn.dradetec.user.model.bean.ClassifyNavigationBean;
import cn.dradetec.user.model.bean.SpecBean;
import cn.dradetec.user.model.bean.SpecValueBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class ClassPresenter extends RxPresenter<ClassContract.ResponseView> implements ClassContract.Presenter {
    /**
     * Only collaborator; set once by the injected constructor and shared by every request method.
     */
    private DataManager mDataManager;

    @Inject
    public ClassPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * Loads the full category navigation. It takes no arguments, so the view receives the bean
     * with no tag attached.
     */
    @Override
    public void getAllCategory_() {
        addSubscribe(mDataManager
                .fetchWineClassifyAllNav()      //接口调用
                .compose(RxUtil.rxSchedulerHelper())    //线程操作
                .compose(RxUtil.handleResult())   //错误处理
                .subscribeWith(new CommonSubscriber<ClassifyNavigationBean>(mView) {
                    @Override
                    public void onNext(ClassifyNavigationBean data) {
                        mView.getAllCategory_done(data);//操作数据
                    }
                })
        );
    }

    /**
     * Passes all nine filter and paging strings through unchanged and in the same order.
     * search_cond is echoed back on success and on failure, so the view can tell which listing
     * answered.
     */
    @Override
    public void get_product_by_category_id_(String c_id, String sort, String order, String brand, String price, String root, String page, String page_range, String search_cond) {
        addSubscribe(mDataManager
                .get_product_by_category_id(c_id, sort, order, brand, price, root, page, page_range, search_cond)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<AllGoodsBean>(mView) {
                    @Override
                    public void onNext(AllGoodsBean data) {
                        mView.get_product_by_category_id_done(data, search_cond);
                    }

                    // Calls super first so CommonSubscriber's own error handling still runs, then
                    // tells the view which search_cond failed.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.get_product_by_category_id_error(search_cond);
                    }
                })
        );
    }

    /**
     * Unlike every other request in this class, it passes false to handleResult. Both outcomes are
     * tagged with c_id.
     */
    @Override
    public void getSearchFields_(String c_id, String catType, String wine_category_id) {
        addSubscribe(mDataManager
                .getSearchFields(c_id, catType, wine_category_id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult(false))
                .subscribeWith(new CommonSubscriber<List<ClassScreenBean>>(mView) {
                    @Override
                    public void onNext(List<ClassScreenBean> data) {
                        mView.getSearchFields_done(data, c_id);
                    }

                    // Follows the same pattern as the listing request: the common error handling
                    // runs first, then the view learns which c_id failed.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.getSearchFields_error(c_id);
                    }
                })
        );
    }

    /**
     * Looks up a single spec value for a goods item. The result is tagged with goods_id, and
     * errors are left to CommonSubscriber.
     */
    @Override
    public void getSpecValue_(String goods_id, String spec_id, String spec_value) {
        addSubscribe(mDataManager
                .getSpecValue(goods_id, spec_id, spec_value)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<SpecValueBean>(mView) {
                    @Override
                    public void onNext(SpecValueBean data) {
                        mView.getSpecValue_done(data, goods_id);
                    }
                })
        );
    }

    /**
     * Fetches spec data for goods_id and spec_type. Only success reaches the view, tagged with
     * goods_id.
     */
    @Override
    public void getSpec_(String goods_id, String spec_type) {
        addSubscribe(mDataManager
                .getSpec(goods_id, spec_type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<SpecBean>(mView) {
                    @Override
                    public void onNext(SpecBean data) {
                        mView.getSpec_done(data, goods_id);
                    }
                })
        );
    }

    /**
     * Sends a cart add-or-subtract request, passing all six strings through as given. The view
     * gets the AddOrSubBean together with goods_id, so it knows which goods the answer belongs to.
     */
    @Override
    public void requestAddOrSub(String type, String goods_id, String spec_id, String number, String car_id, String doB) {
        addSubscribe(mDataManager
                        .requestAddOrSub(type, goods_id, spec_id, number, car_id, doB)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new CommonSubscriber<AddOrSubBean>(mView) {
                            @Override
                            public void onNext(AddOrSubBean data) {
                                mView.requestAddOrSubSuccess(data, goods_id);
                            }
                        })
        );
    }
}
