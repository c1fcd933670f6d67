/*
 * Presenter that sends two address requests through DataManager and reports the results to the
 * view. Each method builds the same chain: the DataManager call, the RxUtil scheduler transformer,
 * a response transformer, then a CommonSubscriber bound to mView whose onNext forwards to one view
 * callback. The subscriber returned by subscribeWith is passed to addSubscribe.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.AddressManagmentContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.AddressBean;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class AddressManagerPresenter extends RxPresenter<AddressManagmentContract.ResponseView> implements AddressManagmentContract.Presenter {
    private DataManager dataManager;

    @Inject
    public AddressManagerPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void fetchAddressList() {
        // handleResult turns the BaseResponse<AddressBean> stream into AddressBean values, so
        // onNext receives the unwrapped bean.
        addSubscribe(dataManager.fetchAddressManagementList()
                .compose(RxUtil.<BaseResponse<AddressBean>>rxSchedulerHelper())
                .compose(RxUtil.<AddressBean>handleResult())
                .subscribeWith(new CommonSubscriber<AddressBean>(mView) {
                    @Override
                    public void onNext(AddressBean addressBean) {
                        mView.fetchAddressListSuccess(addressBean);
                    }
                }));
    }

    @Override
    public void fetchDeleteAddress(String addressId) {
        // handleBaseResponse keeps the BaseResponse type. onNext ignores its content and signals
        // success only.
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
