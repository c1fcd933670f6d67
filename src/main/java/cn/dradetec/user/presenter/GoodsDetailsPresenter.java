/*
 * Drives the product detail screen. Each method starts one DataManager request, runs it through
 * RxUtil's scheduler transformer, then a result transformer, and registers the subscriber with
 * addSubscribe. The success callback then goes to the matching ResponseView method. Most requests
 * use handleResult and deliver an unwrapped bean. The collection add and cancel calls use
 * handleBaseResponse, get a BaseResponse, and only signal success. The requests share nothing but
 * dataManager and mView. Nothing here orders or cancels them, so callers must sequence dependent
 * steps themselves, for example getting a share key before asking for a poster that needs it.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.GoodsDetailsContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.AddOrSubBean;
import cn.dradetec.user.model.bean.GoodsCommentBean;
import cn.dradetec.user.model.bean.GoodsDetailsBean;
import cn.dradetec.user.model.bean.GoodsPosterBean;
import cn.dradetec.user.model.bean.LikeGoodsBean;
import cn.dradetec.user.model.bean.OrderNowDataBean;
import cn.dradetec.user.model.bean.ShareKeyBean;
import cn.dradetec.user.model.bean.SpecBean;
import cn.dradetec.user.model.bean.SpecValueBean;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class GoodsDetailsPresenter extends RxPresenter<GoodsDetailsContract.ResponseView>
        implements GoodsDetailsContract.Presenter {
    /**
     * This is the only collaborator. It is set once by the injected constructor and used by every
     * request method.
     */
    private DataManager dataManager;

    @Inject
    public GoodsDetailsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestGoodsDetails(String tokenId, String goodsId) {
        // The token and goods id are forwarded as given. Failures reach CommonSubscriber's error
        // handling, because this subscriber overrides only onNext.
        addSubscribe(dataManager.requestGoodsDetails(tokenId, goodsId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<GoodsDetailsBean>(mView) {
                    @Override
                    public void onNext(GoodsDetailsBean goodsDetailsBean) {
                        mView.requestGoodsDetailsSuccess(goodsDetailsBean);
                    }
                })
        );


    }

    @Override
    public void requestGoodsCollection(String tokenId, String collectionId) {
        // handleBaseResponse yields the raw BaseResponse rather than a payload, which is why the
        // subscriber type differs from the handleResult requests.
        addSubscribe(dataManager.requestGoodsCollection(tokenId, collectionId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The response body is ignored; the view learns only that the collect
                        // request got through the result check.
                        mView.requestGoodsCollectionSuccess();
                    }
                })
        );
    }

    @Override
    public void requestGoodsCollectionCancel(String tokenId, String collectionId) {
        // This call mirrors requestGoodsCollection with the cancel endpoint and callback. The two
        // are separate subscriptions, so quick alternating taps can finish out of order.
        addSubscribe(dataManager.requestGoodsCollectionCancel(tokenId, collectionId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.requestGoodsCollectionCancelSuccess();
                    }
                })
        );
    }

    @Override
    public void fetchGuessLike(String type) {
        // type is passed as given and decides which guess-you-like list the server returns.
        addSubscribe(dataManager.fetchGuessLike(type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<LikeGoodsBean>(mView) {

                    @Override
                    public void onNext(LikeGoodsBean likeGoodsBean) {
                        mView.fetchGuessLikeSuccess(likeGoodsBean);
                    }

                    // This is the only request in the class that overrides onError, so only the
                    // guess-you-like view is told about a failure.
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so CommonSubscriber's usual error handling
                        // still happens before the view gets its specific failure callback.
                        super.onError(e);
                        mView.fetchGuessLikeFailed();
                    }
                })
        );
    }

    @Override
    public void requestAddOrSub(String tokenId, String goodsGuid, String spec, String specValueGuid, String num, String isCheck) {
        // All six values are Strings, including num and isCheck, and are sent unchanged. Any
        // numeric or flag format must already be right when the view calls this method.
        addSubscribe(dataManager.requestAddOrSub(tokenId, goodsGuid, spec, specValueGuid, num, isCheck)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<AddOrSubBean>(mView) {
                    @Override
                    public void onNext(AddOrSubBean addOrSubBean) {
                        mView.requestAddOrSubSuccess(addOrSubBean);
                    }
                })
        );
    }

    @Override
    public void fetchOrderNowData(String tokenId,
                                  String goodsGuid,
                                  String location,
                                  String shopCartIdList,
                                  String pieces,
                                  String shippingMethod,
                                  String buySource,
                                  String secondSha,
                                  String orderRemark,
                                  String appointmentTime,
                                  String dispatchingLat,
                                  String dispatchingLng,
                                  String consignee,
                                  String phone,
                                  String deliveryAddress) {
        // The fifteen arguments are handed to DataManager in the same order they are declared.
        // Swapping two String parameters would compile but send wrong fields, so keep this call in
        // step with the DataManager signature.
        addSubscribe(dataManager.fetchOrderNowData(tokenId, goodsGuid, location, shopCartIdList, pieces, shippingMethod, buySource, secondSha, orderRemark, appointmentTime, dispatchingLat, dispatchingLng, consignee, phone, deliveryAddress)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<OrderNowDataBean>(mView) {
                    @Override
                    public void onNext(OrderNowDataBean orderNowDataBean) {
                        mView.fetchOrderNowDataSuccess(orderNowDataBean);
                    }
                })
        );
    }

    @Override
    public void fetchShareKey(String tokenId) {
        // The share key delivered to the view is what fetchGoodsPoster expects as its shareKey
        // argument. The poster call has to wait until this result has arrived.
        addSubscribe(dataManager.fetchShareKey(tokenId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ShareKeyBean>(mView) {
                    @Override
                    public void onNext(ShareKeyBean shareKeyBean) {
                        mView.fetchShareKeySuccess(shareKeyBean);
                    }
                })
        );
    }

    @Override
    public void fetchGoodsPoster(String type, String goodsGuid, String shareKey) {
        // type, goodsGuid and shareKey go out unchanged; this method does not check that shareKey
        // was fetched first.
        addSubscribe(dataManager.fetchGoodsPoster(type, goodsGuid, shareKey)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<GoodsPosterBean>(mView) {
                    @Override
                    public void onNext(GoodsPosterBean goodsPosterBean) {
                        mView.fetchGoodsPosterSuccess(goodsPosterBean);
                    }
                })
        );
    }

    @Override
    public void getSpecValue_(String productId, String specValueIds, String token) {
        // specValueIds arrives as a single String, so however the view joins the selected ids is
        // exactly what DataManager receives.
        addSubscribe(dataManager.getSpecValue(productId, specValueIds, token)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<SpecValueBean>(mView) {
                    @Override
                    public void onNext(SpecValueBean specValueBean) {
                        mView.getSpecValue_done(specValueBean);
                    }
                })
        );
    }

    @Override
    public void getSpec_(String productId, String comment_num) {
        // This is the same request and callback name as GoodsCommentPresenter.getSpec_, kept
        // separate because each presenter drives its own view.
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
        // Results go to goodsComments here, whereas GoodsCommentPresenter reports the same
        // DataManager call through getGoodsComments.
        addSubscribe(dataManager.goodsComments(id, pageNo, pageSize, rate, is_pic)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<GoodsCommentBean>(mView) {
                    @Override
                    public void onNext(GoodsCommentBean goodsCommentBean) {
                        mView.goodsComments(goodsCommentBean);
                    }
                })
        );
    }
}
