/*
 * Connects an order-review presenter to its view for three jobs: sending the review, submitting a
 * GoodsCommentRO, and uploading picture files. The upload's reply is tied back to the screen row
 * that asked for it.
 */
package cn.dradetec.user.contract;

import android.widget.TableLayout;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.GoodsCommentRO;
import cn.dradetec.user.model.bean.UploadFileBean;
import cn.dradetec.user.ui.order.OrderEvaluateActivity;

import java.util.Map;

import okhttp3.MultipartBody;

public interface OrderEvaluateContract {
    interface Presenter extends BasePresenter<ResponseView> {
        void fetchOrderEvaluate(Map<String, Object> modelMap, String orderId, String pictureLocal_uuid, String videoLocal_uuid);

        void submitComment(GoodsCommentRO commentRO);
        /**
         * The TableLayout, Goods item and position travel with the upload, and fetchPicFileSuccess
         * takes the same three values. The view can therefore place each UploadFileBean in the row
         * and goods item that started it.
         */
        void fetchPicFile(MultipartBody.Part file, String type, TableLayout tableLayout, OrderEvaluateActivity.Goods item, int position);
    }

    interface ResponseView extends BaseView {
        void fetchOrderEvaluateSuccess();

        /**
         * Shares its name with the presenter's submitComment, but here it lives on the view and
         * receives a GoodsCommentRO.
         */
        void submitComment(GoodsCommentRO goodsCommentRO);
        void fetchPicFileSuccess(UploadFileBean data, TableLayout tableLayout, OrderEvaluateActivity.Goods item, int position);
    }
}
