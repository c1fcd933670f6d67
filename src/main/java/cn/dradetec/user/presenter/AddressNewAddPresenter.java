/*
 * Presenter that sends four requests through DataManager: create an address, send a content string
 * and receive an ErrandDiscernAddressBean, edit an address, and delete one. Each builds a chain of
 * the DataManager call, the RxUtil scheduler transformer, a response transformer, and a
 * CommonSubscriber bound to mView whose onNext calls one view callback. The subscriber is handed
 * to addSubscribe. Only the content request returns data to the view; the other three report
 * success with no arguments.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.AddressNewAddContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.ErrandDiscernAddressBean;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class AddressNewAddPresenter extends RxPresenter<AddressNewAddContract.ResponseView> implements AddressNewAddContract.Presenter {
    private DataManager dataManager;

    @Inject
    public AddressNewAddPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void fetchNewAddress(String consignee, String mobile, String province, String city, String district, String address, String lat, String lng) {
        // The eight arguments are forwarded in the order received. All of them are Strings, so a
        // swapped pair, such as lat and lng, would still compile.
        addSubscribe(dataManager.fetchNewAddress(consignee, mobile, province, city, district, address, lat, lng)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.fetchAddressNewSuccess();
                    }
                }));
    }

    @Override
    public void fetchErrandDiscernAddress(String content) {
        // handleResult unwraps BaseResponse<ErrandDiscernAddressBean>, so the view callback
        // receives the bean itself and not the response envelope.
        addSubscribe(dataManager.fetchErrandDiscernAddress(content)
                .compose(RxUtil.<BaseResponse<ErrandDiscernAddressBean>>rxSchedulerHelper())
                .compose(RxUtil.<ErrandDiscernAddressBean>handleResult())
                .subscribeWith(new CommonSubscriber<ErrandDiscernAddressBean>(mView) {
                    @Override
                    public void onNext(ErrandDiscernAddressBean bean) {
                        mView.fetchErrandDiscernAddressCallBack(bean);
                    }
                }));
    }

    @Override
    public void fetchEditAddress(String consignee, String mobile, String province, String city, String district, String address, String lat, String lng, String addressId) {
        // Takes the same arguments as fetchNewAddress with addressId appended last, and forwards
        // them to fetchAddressEdit in that order.
        addSubscribe(dataManager.fetchAddressEdit(consignee, mobile, province, city, district, address, lat, lng, addressId)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.fetchAddressEditSuccess();
                    }
                }));
    }

    @Override
    public void fetchDeleteAddress(String addressId) {
        // Same request and chain as the delete in AddressManagerPresenter, but reported to this
        // contract's view.
        addSubscribe(dataManager.fetchDeleteAddress(addressId)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.fetchDeleteAddressSuccess();
                    }
                }));
    }
}
