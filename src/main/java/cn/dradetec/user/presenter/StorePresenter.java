/*
 * Runs the store page requests: the shop detail, the paged goods list, cart add or remove, goods
 * specs, and shop favouriting. Every method follows the same chain of DataManager call, RxUtil
 * scheduler transformer, RxUtil result transformer and a CommonSubscriber that forwards to one
 * mView callback. Each subscription goes to addSubscribe. No state is shared between calls. Values
 * that the server never sees, such as a list position, a StoreFragment.Goods item or an ImageView,
 * ride along in the subscriber and are handed back so the view can match each reply to the request
 * that caused it.
 */
package cn.dradetec.user.presenter;

import android.widget.ImageView;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.StoreContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.AddOrSubBean;
import cn.dradetec.user.model.bean.SpecBean;
import cn.dradetec.user.model.bean.SpecValueBean;
import cn.dradetec.user.model.bean.StoreGoodsBean;
import cn.dradetec.user.model.bean.StoreIndexBean;
import cn.dradetec.user.ui.goods.StoreFragment;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class StorePresenter extends RxPresenter<StoreContract.ResponseView> implements StoreContract.Presenter {
    /**
     * Set only by the injected constructor; every request method reads it.
     */
    private DataManager dataManager;

    @Inject
    public StorePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    @Override
    public void shopDetail_(String shop_user_id, String map_lng, String map_lat) {
        addSubscribe(dataManager
                .shopDetail(shop_user_id,map_lng,map_lat)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<StoreIndexBean>(mView) {
                    @Override
                    public void onNext(StoreIndexBean bean) {
                        mView.shopDetail_done( bean);
                    }
                })
        );
    }

    @Override
    public void getGoodsList_(String shop_user_id, final String active_category_id, String page, String pageSize, String goods_name) {
        addSubscribe(dataManager
                .getGoodsList(shop_user_id, active_category_id, page, pageSize, goods_name)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<StoreGoodsBean>(mView) {
                    @Override
                    public void onNext(StoreGoodsBean bean) {
                        mView.getGoodsList_done(bean, active_category_id);
                    }
                })
        );
    }

    @Override
    public void requestAddOrSub(String goods_id, String goods_id_specs, final String isAdd, String shop_user_id, String android_token, String token, final int position) {
        addSubscribe(dataManager
                .requestAddOrSub(goods_id, goods_id_specs, isAdd, shop_user_id, android_token, token)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<AddOrSubBean>(mView) {
                    @Override
                    public void onNext(AddOrSubBean bean) {
                        mView.requestAddOrSubSuccess(isAdd, position, bean);
                    }
                })
        );
    }


    @Override
    public void getSpecValue_(String goods_id, String goods_specs_id, String shop_user_id, final StoreFragment.Goods goods) {
        addSubscribe(dataManager
                .getSpecValue(goods_id, goods_specs_id, shop_user_id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<SpecValueBean>(mView) {
                    @Override
                    public void onNext(SpecValueBean specValueBean) {
                        mView.getSpecValue_done(specValueBean, goods);
                    }
                }));
    }


    @Override
    public void getSpec_(final String goods_id, final String shop_user_id, final StoreFragment.Goods goods) {
        addSubscribe(dataManager
                .getSpec(goods_id, shop_user_id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<SpecBean>(mView) {
                    @Override
                    public void onNext(SpecBean specBean) {
                        mView.getSpec_done(specBean, goods);
                    }
                }));
    }

    @Override
    public void collectShop(final ImageView iv_collect, final String shop_user_id) {
        addSubscribe(dataManager
                .collectionShop(shop_user_id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<Object>handleResult())
                .subscribeWith(new CommonSubscriber<Object>(mView) {
                    @Override
                    public void onNext(Object s) {
                        mView.collectShop(iv_collect, shop_user_id);
                    }
                }));
    }

    @Override
    public void unCollectShop(final ImageView iv_collect, final String shop_user_id) {
        addSubscribe(dataManager
                .unCollectionShop(shop_user_id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<Object>handleResult())
                .subscribeWith(new CommonSubscriber<Object>(mView) {
                    @Override
                    public void onNext(Object s) {
                        mView.unCollectShop(iv_collect, shop_user_id);
                    }
                }));
    }
}
