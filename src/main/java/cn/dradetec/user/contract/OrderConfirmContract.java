/*
 * Links an order-confirmation presenter to its view: confirming, creating an order and loading
 * delivery times each return void. Each result comes back as its own bean through the matching
 * ResponseView callback.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.ConfirmOrderBean;
import cn.dradetec.user.model.bean.CreateOrderBean;
import cn.dradetec.user.model.bean.DeliveryTimeBean;

import okhttp3.RequestBody;

public interface OrderConfirmContract {

    interface Presenter extends BasePresenter<ResponseView> {
        /**
         * Confirm and create both take a ready-built okhttp RequestBody, so the caller builds and
         * encodes the payload and this contract fixes no field layout.
         */
        void fetchConfirmOrder(RequestBody body);

        void fetchCreateOrder(RequestBody body);

        void fetchDeliveryTime(String storeId);
    }

    interface ResponseView extends BaseView {
        void fetchConfirmOrderSuccess(ConfirmOrderBean data);

        void fetchCreateOrderSuccess(CreateOrderBean data);

        void fetchDeliveryTimeSuccess(DeliveryTimeBean data);
    }
}
