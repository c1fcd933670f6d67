/*
 * Submits order reviews and uploads review pictures for an OrderEvaluateContract.ResponseView.
 * There are two submit paths: a field map with order type, id and status, and a GoodsCommentRO
 * object. Both end in the same fetchOrderEvaluateSuccess callback. Picture uploads go to the URL
 * from EnvUtil.getUploadUrl and carry widget context through to the view, so it can place each
 * uploaded image.
 */
package cn.dradetec.user.presenter;

import android.widget.TableLayout;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.OrderEvaluateContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.GoodsCommentRO;
import cn.dradetec.user.model.bean.UploadFileBean;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.ui.order.OrderEvaluateActivity;
import cn.dradetec.user.util.EnvUtil;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;


import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class OrderEvaluatePresenter extends RxPresenter<OrderEvaluateContract.ResponseView> implements OrderEvaluateContract.Presenter {

    private DataManager dataManager;

    @Inject
    public OrderEvaluatePresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void fetchOrderEvaluate(Map<String, Object> map, String orderType, String orderId, String status) {
        // The map and the three strings go to DataManager unchanged. handleBaseResponse leaves the
        // BaseResponse as the item, and its content is ignored.
        addSubscribe(dataManager.fetchOrderEvaluate(map , orderType , orderId , status).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse bean) {
                        mView.fetchOrderEvaluateSuccess();
                    }
                }));
    }

    @Override
    public void fetchPicFile(MultipartBody.Part file, String path, TableLayout ll_comment_images,OrderEvaluateActivity.Goods commentGoodsBean,int deletePosition) {
        // No result transformer is applied here, so the subscriber receives the UploadFileBean
        // exactly as the upload call emits it rather than an unwrapped payload.
        addSubscribe(dataManager.fetchPicFile(EnvUtil.getUploadUrl(), file, path).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<UploadFileBean>(mView) {
                    @Override
                    public void onNext(UploadFileBean bean) {
                        // The presenter never uses the table layout, goods entry and
                        // deletePosition. They are captured by this subscriber and returned with
                        // the bean, so the view can match each reply to the request that produced
                        // it.
                        mView.fetchPicFileSuccess(bean , ll_comment_images ,commentGoodsBean ,deletePosition);
                    }
                }));
    }

    @Override
    public void submitComment(GoodsCommentRO goodsCommentRO) {
        // A refusal from the server arrives as an ApiException and is shown by CommonSubscriber.
        addSubscribe(dataManager.submitGoodsComment(goodsCommentRO)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse bean) {
                        mView.fetchOrderEvaluateSuccess();
                    }
                }));
    }
}
