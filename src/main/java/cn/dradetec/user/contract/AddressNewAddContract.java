/*
 * Defines the add and edit address screen's view callbacks and presenter requests, with the
 * Presenter bound to ResponseView through BasePresenter.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.ErrandDiscernAddressBean;

public interface AddressNewAddContract {
    interface ResponseView extends BaseView {
        void fetchAddressNewSuccess();
        void fetchAddressEditSuccess();
        void fetchDeleteAddressSuccess();
        void fetchErrandDiscernAddressCallBack(ErrandDiscernAddressBean addressBean);
    }
    interface Presenter extends BasePresenter<ResponseView> {
        /**
         * All eight fields are Strings, including is_default and the region ids, so the compiler
         * cannot catch arguments passed in the wrong order.
         */
        void fetchNewAddress(
                String real_name,
                String mobile,
                String province_id,
                String city_id,
                String district_id,
                String detail_address,
                String zip_code,
                String is_default);
        /**
         * Takes the same eight fields in the same order as fetchNewAddress, with the address id
         * appended last.
         */
        void fetchEditAddress(
                String real_name,
                String mobile,
                String province_id,
                String city_id,
                String district_id,
                String detail_address,
                String zip_code,
                String is_default,
                String id);
        void fetchDeleteAddress(String id);
        /**
         * Takes raw text, and the result comes back as an ErrandDiscernAddressBean through
         * fetchErrandDiscernAddressCallBack.
         */
        void fetchErrandDiscernAddress(String text);
    }
}
