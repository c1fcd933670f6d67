/*
 * Pairs an address list screen with its presenter: the Presenter, bound to ResponseView through
 * BasePresenter, requests the list or a deletion by id, and the view receives each result.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.AddressBean;

public interface AddressManagmentContract {
    interface ResponseView extends BaseView {
        void fetchAddressListSuccess(AddressBean addressBean);
        void fetchDeleteAddressSuccess();
    }
    interface Presenter extends BasePresenter<ResponseView> {
        void fetchAddressList();
        void fetchDeleteAddress(String id);
    }
}
