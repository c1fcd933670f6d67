/*
 * Forwards every HttpHelper call to the injected MainApis service and returns that service's
 * Flowable unchanged, so callers depend on the HttpHelper interface while MainApis alone defines
 * the requests. The only state is the MainApis reference set once in the constructor and read by
 * every method. No method here subscribes, schedules, retries, caches or maps errors; what the
 * caller does with the returned Flowable decides when and on which thread any work happens.
 * Arguments go across in the order received, except one method that unpacks a varargs array by
 * index and one that forwards under a different method name.
 */
package cn.dradetec.user.model.http;

import cn.dradetec.user.adapter.beans.CashOutRecordBean;
import cn.dradetec.user.adapter.beans.ClassScreenBean;
import cn.dradetec.user.model.bean.ActivityApplyBean;
import cn.dradetec.user.model.bean.ActivityBean;
import cn.dradetec.user.model.bean.ActivityOrderCreateBean;
import cn.dradetec.user.model.bean.ActivityOrderSubmitBean;
import cn.dradetec.user.model.bean.AdBean;
import cn.dradetec.user.model.bean.AddOrSubBean;
import cn.dradetec.user.model.bean.AddressBean;
import cn.dradetec.user.model.bean.AgentBean;
import cn.dradetec.user.model.bean.AliDataBean;
import cn.dradetec.user.model.bean.AliLoginBean;
import cn.dradetec.user.model.bean.AliPayInfoBean;
import cn.dradetec.user.model.bean.AllGoodsBean;
import cn.dradetec.user.model.bean.BalanceAliInfoBean;
import cn.dradetec.user.model.bean.BalanceBean;
import cn.dradetec.user.model.bean.BannerBean;
import cn.dradetec.user.model.bean.CancelOrderBean;
import cn.dradetec.user.model.bean.CategoryTagBean;
import cn.dradetec.user.model.bean.CityAllBean;
import cn.dradetec.user.model.bean.ClassifyNavigationBean;
import cn.dradetec.user.model.bean.CollectionBean;
import cn.dradetec.user.model.bean.CommentBean;
import cn.dradetec.user.model.bean.ConfirmOrderBean;
import cn.dradetec.user.model.bean.CreateDrivingBean;
import cn.dradetec.user.model.bean.CreateOrderBean;
import cn.dradetec.user.model.bean.CustomerServiceBean;
import cn.dradetec.user.model.bean.DeliveryTimeBean;
import cn.dradetec.user.model.bean.DiscountBean;
import cn.dradetec.user.model.bean.DrivingDetailBean;
import cn.dradetec.user.model.bean.DrivingOrderBean;
import cn.dradetec.user.model.bean.EarningsInfoBean;
import cn.dradetec.user.model.bean.EnvelopesBean;
import cn.dradetec.user.model.bean.ErrandDiscernAddressBean;
import cn.dradetec.user.model.bean.EstimatePriceBean;
import cn.dradetec.user.model.bean.FreeTimeDriverBean;
import cn.dradetec.user.model.bean.GoodsCommentBean;
import cn.dradetec.user.model.bean.GoodsCommentRO;
import cn.dradetec.user.model.bean.GoodsDetailsBean;
import cn.dradetec.user.model.bean.GoodsOrderBean;
import cn.dradetec.user.model.bean.GoodsPosterBean;
import cn.dradetec.user.model.bean.HomeBean;
import cn.dradetec.user.model.bean.HomeClassifyNavBean;
import cn.dradetec.user.model.bean.IncomeListBean;
import cn.dradetec.user.model.bean.InitOrderInfoBean;
import cn.dradetec.user.model.bean.KillGoodsBean;
import cn.dradetec.user.model.bean.LaunchScreenBean;
import cn.dradetec.user.model.bean.LikeGoodsBean;
import cn.dradetec.user.model.bean.MallBean;
import cn.dradetec.user.model.bean.MallProductBean;
import cn.dradetec.user.model.bean.MyDrivingOrderBean;
import cn.dradetec.user.model.bean.OrderCountBean;
import cn.dradetec.user.model.bean.OrderDetailBean;
import cn.dradetec.user.model.bean.OrderNowDataBean;
import cn.dradetec.user.model.bean.PayBean;
import cn.dradetec.user.model.bean.PlaceOrderBean;
import cn.dradetec.user.model.bean.PoiListBean;
import cn.dradetec.user.model.bean.PresentDiscountBean;
import cn.dradetec.user.model.bean.PresentParentBean;
import cn.dradetec.user.model.bean.PriceRuleBean;
import cn.dradetec.user.model.bean.RedPacketBean;
import cn.dradetec.user.model.bean.SearchGoodsBean;
import cn.dradetec.user.model.bean.SearchLabelBean;
import cn.dradetec.user.model.bean.SearchResultFilterBean;
import cn.dradetec.user.model.bean.SearchResultStoreBean;
import cn.dradetec.user.model.bean.ShareBean;
import cn.dradetec.user.model.bean.ShareKeyBean;
import cn.dradetec.user.model.bean.ShopBean;
import cn.dradetec.user.model.bean.SignBean;
import cn.dradetec.user.model.bean.SpecBean;
import cn.dradetec.user.model.bean.SpecValueBean;
import cn.dradetec.user.model.bean.StoreBean;
import cn.dradetec.user.model.bean.StoreCollectBean;
import cn.dradetec.user.model.bean.StoreGoodsBean;
import cn.dradetec.user.model.bean.StoreIndexBean;
import cn.dradetec.user.model.bean.ThreeLoginBean;
import cn.dradetec.user.model.bean.TransactionBean;
import cn.dradetec.user.model.bean.UploadFileBean;
import cn.dradetec.user.model.bean.UserInfoBean;
import cn.dradetec.user.model.bean.WineClassifyBean;
import cn.dradetec.user.model.bean.WxLoginBean;
import cn.dradetec.user.model.bean.XBean;
import cn.dradetec.user.model.bean.kt.ro.MessageReadRo;
import cn.dradetec.user.model.bean.kt.ro.PageRo;
import cn.dradetec.user.model.bean.kt.vo.GroupStatusVo;
import cn.dradetec.user.model.bean.kt.vo.MessageCountVo;
import cn.dradetec.user.model.bean.kt.vo.MessageVo;
import cn.dradetec.user.model.http.api.MainApis;
import cn.dradetec.user.model.http.response.BaseResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import javax.inject.Inject;

/**
 * HttpHelper over the Retrofit service: every call hands its arguments, in order, to the MainApis
 * method of the same name.
 */
public class RetrofitHelper implements HttpHelper {

    /**
     * Assigned only in the constructor and never reassigned; every method dereferences it, so if
     * the constructor receives null, each call throws NullPointerException on first use.
     */
    private MainApis mMainApis;

    @Inject
    public RetrofitHelper(MainApis mainApis) {
        this.mMainApis = mainApis;
    }

    @Override
    public Flowable<BaseResponse<UserInfoBean>> fetchLogin(String type, String mobile, String password, String code) {
        // No argument is checked or trimmed here; nulls and empty strings reach MainApis exactly
        // as the caller passed them, and the same holds for every method below.
        return mMainApis.fetchLogin(type, mobile, password, code);
    }

    /**
     * Declared with raw BaseResponse and no type argument, so any data in the reply reaches the
     * caller untyped; every other method declared this way behaves the same.
     */
    @Override
    public Flowable<BaseResponse> fetchVerificationCode(String phone, String send_sms_type) {
        return mMainApis.fetchVerificationCode(phone, send_sms_type);
    }

    @Override
    public Flowable<BaseResponse> fetchApply(String phone, String name, String shop_name, String code) {
        return mMainApis.fetchApply(phone, name, shop_name, code);
    }

    /**
     * Reads exactly the first six elements of id and passes them as six positional arguments.
     * Callers must supply at least six values: with five, id[5] throws
     * ArrayIndexOutOfBoundsException, and a null array throws NullPointerException. A seventh or
     * later value is silently ignored. For example, passing a, b, c, d, e, f sends a as the first
     * argument and f as the sixth.
     */
    @Override
    public Flowable<BaseResponse<WineClassifyBean>> fetchWineClassifyList(String... id) {
        return mMainApis.fetchWineClassifyList(id[0], id[1], id[2], id[3], id[4], id[5]);
    }

    @Override
    public Flowable<BaseResponse<LaunchScreenBean>> getLaunchScreen() {
        return mMainApis.getLaunchScreen();
    }

    @Override
    public Flowable<BaseResponse<HomeBean>> indexConfig(String type, String version) {
        return mMainApis.indexConfig(type, version);
    }

    /**
     * Unlike nearly every other call, the reply type is UploadFileBean itself rather than a
     * BaseResponse wrapper, so the caller cannot reuse BaseResponse handling for this result.
     */
    @Override
    public Flowable<UploadFileBean> fetchPicFile(String originKey, MultipartBody.Part file, String bucket) {
        return mMainApis.fetchPicFile(originKey, file, bucket);
    }

    @Override
    public Flowable<BaseResponse<StoreBean>> fetchRecommendStore(String lat, String lng, String page, String pageSize, String distance, String top) {
        // page and pageSize travel as Strings here, while getOrderList takes ints and
        // goodsComments takes Integers; callers do any number conversion themselves.
        return mMainApis.fetchRecommendStore(lat, lng, page, pageSize, distance, top);
    }

    @Override
    public Flowable<BaseResponse<GoodsPosterBean>> fetchGoodsPoster(String goodsId, String storeId, String type) {
        return mMainApis.fetchGoodsPoster(goodsId, storeId, type);
    }

    @Override
    public Flowable<BaseResponse<LikeGoodsBean>> fetchGuessLike(String goodsId) {
        return mMainApis.fetchGuessLike(goodsId);
    }

    @Override
    public Flowable<BaseResponse<AllGoodsBean>> requestIndexCategoryList(String categoryId, String page, String pageSize, String keyword, String top) {
        return mMainApis.requestIndexCategoryList(categoryId, page, pageSize, keyword, top);
    }

    @Override
    public Flowable<BaseResponse<SpecBean>> getSpec(String goodsId, String specId) {
        return mMainApis.getSpec(goodsId, specId);
    }

    @Override
    public Flowable<BaseResponse<SearchGoodsBean>> fetchSearchGoods(String keywords, String page, String pageSize, String storeId, String storeCategoryId, String type) {
        return mMainApis.fetchSearchGoods(keywords, page, pageSize, storeId, storeCategoryId, type);
    }

    /**
     * All fifteen parameters are Strings, so the compiler cannot catch two swapped arguments. Keep
     * the order identical to MainApis.fetchOrderNowData when editing either side.
     */
    @Override
    public Flowable<BaseResponse<OrderNowDataBean>> fetchOrderNowData(String goodsId, String skuId, String goodsCount, String storeId, String couponId, String address, String deliveryTime, String deliveryAt, String couponIds, String remark, String invoice, String companyName, String taxCode, String message, String type) {
        return mMainApis.fetchOrderNowData(goodsId, skuId, goodsCount, storeId, couponId, address, deliveryTime, deliveryAt, couponIds, remark, invoice, companyName, taxCode, message, type);
    }

    /**
     * Eighteen String parameters. Compared with fetchOrderNowData, storeId is absent, addressId
     * takes the fourth position, taskTime takes the sixth, and nativeDeviceId, nativeIsMobile and
     * nativeNetType are appended at the end.
     */
    @Override
    public Flowable<BaseResponse<PlaceOrderBean>> fetchSinglePlaceOrder(String goodsId, String goodsSkuId, String goodsCount, String addressId, String couponId, String taskTime, String deliveryTime, String deliveryAt, String couponIds, String remark, String invoice, String companyName, String taxCode, String message, String type, String nativeDeviceId, String nativeIsMobile, String nativeNetType) {
        return mMainApis.fetchSinglePlaceOrder(goodsId, goodsSkuId, goodsCount, addressId, couponId, taskTime, deliveryTime, deliveryAt, couponIds, remark, invoice, companyName, taxCode, message, type, nativeDeviceId, nativeIsMobile, nativeNetType);
    }

    @Override
    public Flowable<BaseResponse<OrderNowDataBean>> fetchCartOrderNowData(String shopCartIds, String addressId, String taskTime, String couponId, String deliveryTime, String deliveryAt, String couponIds, String remark, String type) {
        return mMainApis.fetchCartOrderNowData(shopCartIds, addressId, taskTime, couponId, deliveryTime, deliveryAt, couponIds, remark, type);
    }

    /**
     * Takes the same nine values in the same order as fetchCartOrderNowData, followed by the three
     * native device fields. A caller can therefore reuse the preview's arguments and append those
     * three.
     */
    @Override
    public Flowable<BaseResponse<PlaceOrderBean>> fetchCartPlaceOrder(String shopCartIds, String addressId, String taskTime, String couponId, String deliveryTime, String deliveryAt, String couponIds, String remark, String type, String nativeDeviceId, String nativeIsMobile, String nativeNetType) {
        return mMainApis.fetchCartPlaceOrder(shopCartIds, addressId, taskTime, couponId, deliveryTime, deliveryAt, couponIds, remark, type, nativeDeviceId, nativeIsMobile, nativeNetType);
    }

    @Override
    public Flowable<BaseResponse<AddOrSubBean>> requestAddOrSub(String goodsId, String skuId, String storeId, String type, String lat, String lng) {
        // Takes lat before lng, the order most location calls here use; hasFreeTimeDriver,
        // requestKillGoods, self_products_list and requestCollectionList take longitude first
        // instead.
        return mMainApis.requestAddOrSub(goodsId, skuId, storeId, type, lat, lng);
    }

    @Override
    public Flowable<BaseResponse<ShopBean>> fetchCartAddOrSub(String id, String addressId, String storeId, String couponId) {
        // fetchCartAddOrSub, fetchDelGoods, fetchAllCalculate, fetchCartList and
        // fetchSingleCalculate all reply with ShopBean, so callers can handle any of their results
        // with the same ShopBean code.
        return mMainApis.fetchCartAddOrSub(id, addressId, storeId, couponId);
    }

    @Override
    public Flowable<BaseResponse<ShopBean>> fetchDelGoods(String id, String addressId) {
        return mMainApis.fetchDelGoods(id, addressId);
    }

    @Override
    public Flowable<BaseResponse<ShopBean>> fetchAllCalculate(String addressId) {
        return mMainApis.fetchAllCalculate(addressId);
    }

    @Override
    public Flowable<BaseResponse<ShopBean>> fetchCartList() {
        return mMainApis.fetchCartList();
    }

    @Override
    public Flowable<BaseResponse<ShopBean>> fetchSingleCalculate(String addressId, String goodsId, String goodsSkuId, String count) {
        return mMainApis.fetchSingleCalculate(addressId, goodsId, goodsSkuId, count);
    }

    @Override
    public Flowable<BaseResponse<PoiListBean>> searchPoi(String keyword, String region, String lat, String lng, String page) {
        return mMainApis.searchPoi(keyword, region, lat, lng, page);
    }

    @Override
    public Flowable<BaseResponse<CityAllBean>> searchCityList(String keyword) {
        return mMainApis.searchCityList(keyword);
    }

    @Override
    public Flowable<BaseResponse<AdBean>> fetchAdPage(String type) {
        return mMainApis.fetchAdPage(type);
    }

    @Override
    public Flowable<BaseResponse<ShareBean>> fetchShareUrl() {
        return mMainApis.fetchShareUrl();
    }

    @Override
    public Flowable<BaseResponse<ShareKeyBean>> fetchShareKey(String goodsId) {
        return mMainApis.fetchShareKey(goodsId);
    }

    @Override
    public Flowable<BaseResponse<AliDataBean>> fetchAliData() {
        return mMainApis.fetchAliData();
    }

    @Override
    public Flowable<BaseResponse<AddressBean>> fetchAddressManagementList() {
        return mMainApis.fetchAddressManagementList();
    }

    /**
     * The parameter order is province, then district, then city, with district before city.
     * Because all values are Strings, passing city and district in the other order would compile
     * and send them swapped.
     */
    @Override
    public Flowable<BaseResponse> fetchNewAddress(String name, String telephone, String province, String district, String city, String full_street, String lat, String lng) {
        return mMainApis.fetchNewAddress(name, telephone, province, district, city, full_street, lat, lng);
    }

    @Override
    public Flowable<BaseResponse> fetchDeleteAddress(String address_id) {
        return mMainApis.fetchDeleteAddress(address_id);
    }

    /**
     * Forwards to MainApis.fetchEditAddress, not to a method named fetchAddressEdit. It takes the
     * arguments of fetchNewAddress in the same order, with address_id appended last.
     */
    @Override
    public Flowable<BaseResponse> fetchAddressEdit(String name, String telephone, String province, String district, String city, String full_street, String lat, String lng, String address_id) {
        return mMainApis.fetchEditAddress(name, telephone, province, district, city, full_street, lat, lng, address_id);
    }

    @Override
    public Flowable<BaseResponse<CustomerServiceBean>> fetchCustomerService() {
        return mMainApis.fetchCustomerService();
    }

    /**
     * The caller builds the whole RequestBody; this method neither inspects it nor adds anything
     * to it. fetchCreateOrder below works the same way.
     */
    @Override
    public Flowable<BaseResponse<ConfirmOrderBean>> fetchConfirmOrder(RequestBody body) {
        return mMainApis.fetchConfirmOrder(body);
    }

    @Override
    public Flowable<BaseResponse<CreateOrderBean>> fetchCreateOrder(RequestBody body) {
        return mMainApis.fetchCreateOrder(body);
    }

    @Override
    public Flowable<BaseResponse<PayBean>> fetchPay(String order_id) {
        return mMainApis.fetchPay(order_id);
    }

    @Override
    public Flowable<BaseResponse<AliLoginBean>> fetchAliLogin(String alipay_user_id, String auth_code, String sign) {
        return mMainApis.fetchAliLogin(alipay_user_id, auth_code, sign);
    }

    @Override
    public Flowable<BaseResponse<WxLoginBean>> fetchWxLogin(String openId, String unionId, String nickName) {
        return mMainApis.fetchWxLogin(openId, unionId, nickName);
    }

    @Override
    public Flowable<BaseResponse<AliPayInfoBean>> fetchPayOrder(String pay_id, String pay_type, String account, String subject) {
        return mMainApis.fetchPayOrder(pay_id, pay_type, account, subject);
    }

    @Override
    public Flowable<BaseResponse<CashOutRecordBean>> getWithdrawalList(String status, String withdrawal_type, String page, String pageSize) {
        return mMainApis.getWithdrawalList(status, withdrawal_type, page, pageSize);
    }

    @Override
    public Flowable<BaseResponse<TransactionBean>> getTransactionList(String type, String nature, String page, String pageSize) {
        return mMainApis.getTransactionList(type, nature, page, pageSize);
    }

    @Override
    public Flowable<BaseResponse<BalanceBean>> getBalance() {
        return mMainApis.getBalance();
    }

    @Override
    public Flowable<BaseResponse> userSign() {
        return mMainApis.userSign();
    }

    @Override
    public Flowable<BaseResponse<BalanceAliInfoBean>> getBalanceAndAliPayInfo(String mobile) {
        return mMainApis.getBalanceAndAliPayInfo(mobile);
    }

    @Override
    public Flowable<BaseResponse> addWithdrawal(String alipay_id, String amount) {
        return mMainApis.addWithdrawal(alipay_id, amount);
    }

    @Override
    public Flowable<BaseResponse<XBean>> hasWithdrawalPwd() {
        return mMainApis.hasWithdrawalPwd();
    }

    @Override
    public Flowable<BaseResponse> setWithdrawalPwd(String password, String code, String mobile) {
        return mMainApis.setWithdrawalPwd(password, code, mobile);
    }

    @Override
    public Flowable<BaseResponse<RedPacketBean>> fetchRedPacket(String tab) {
        return mMainApis.fetchRedPacket(tab);
    }

    @Override
    public Flowable<BaseResponse<OrderCountBean>> getOrderStatistics() {
        return mMainApis.getOrderStatistics();
    }

    @Override
    public Flowable<BaseResponse<List<XBean>>> chargingRule(String param, String cityId) {
        return mMainApis.chargingRule(param, cityId);
    }

    /**
     * Longitude comes before latitude here, unlike the lat-then-lng order used by most calls in
     * this class. Passing (lat, lng) would compile and send the two values swapped.
     */
    @Override
    public Flowable<BaseResponse<FreeTimeDriverBean>> hasFreeTimeDriver(String longitude, String latitude) {
        return mMainApis.hasFreeTimeDriver(longitude, latitude);
    }

    /**
     * Seven String parameters describing the car, passed in this exact order. carYear and
     * carMileage are Strings too, so any numeric formatting is up to the caller.
     */
    @Override
    public Flowable<BaseResponse<CreateDrivingBean>> createOrder(String mobile, String carBrand, String carId, String carPlateNo, String carColor, String carYear, String carMileage) {
        return mMainApis.createOrder(mobile, carBrand, carId, carPlateNo, carColor, carYear, carMileage);
    }

    /**
     * Takes the order id as a String, while cancelOrder, submitCancelReason, evaluate and pay take
     * an int id, so callers convert the id accordingly.
     */
    @Override
    public Flowable<BaseResponse<DrivingDetailBean>> getOrderInfo(String id) {
        return mMainApis.getOrderInfo(id);
    }

    /**
     * Takes page and pageSize as ints and replies with a List directly inside BaseResponse, with
     * no wrapper bean around the list.
     */
    @Override
    public Flowable<BaseResponse<List<MyDrivingOrderBean>>> getOrderList(int page, int pageSize) {
        return mMainApis.getOrderList(page, pageSize);
    }

    @Override
    public Flowable<BaseResponse<CancelOrderBean>> cancelOrder(int id, String reason) {
        return mMainApis.cancelOrder(id, reason);
    }

    /**
     * Has the same signature and reply type as cancelOrder; the two differ only in which MainApis
     * method receives the id and reason.
     */
    @Override
    public Flowable<BaseResponse<CancelOrderBean>> submitCancelReason(int id, String reason) {
        return mMainApis.submitCancelReason(id, reason);
    }

    @Override
    public Flowable<BaseResponse<EstimatePriceBean>> getEstimatePriceInfo(String mobile, String startTime, String endTime, String carId) {
        return mMainApis.getEstimatePriceInfo(mobile, startTime, endTime, carId);
    }

    @Override
    public Flowable<BaseResponse<XBean>> evaluate(int id, String level, String mark) {
        return mMainApis.evaluate(id, level, mark);
    }

    /**
     * Both this method and fetchPay reply with PayBean. fetchPay sends only an order_id String,
     * while this method sends an int id together with a type.
     */
    @Override
    public Flowable<BaseResponse<PayBean>> pay(int id, String type) {
        return mMainApis.pay(id, type);
    }

    /**
     * The start and end points are each given as address, lat, lng, in that order. A raw
     * BaseResponse is returned, so no typed order data comes back.
     */
    @Override
    public Flowable<BaseResponse> fetchCallDriving(String startAddress, String startLat, String startLng, String endAddress, String endLat, String endLng) {
        return mMainApis.fetchCallDriving(startAddress, startLat, startLng, endAddress, endLat, endLng);
    }

    @Override
    public Flowable<BaseResponse> fetchCancelDriving(String id) {
        return mMainApis.fetchCancelDriving(id);
    }

    /**
     * The boxed Integer parameters can be null. They are forwarded unchanged rather than unboxed
     * here, so no NullPointerException arises in this method.
     */
    @Override
    public Flowable<BaseResponse<GoodsCommentBean>> goodsComments(Integer goods_id, Integer page, Integer pageSize, Integer star, Integer check) {
        return mMainApis.goodsComments(goods_id, page, pageSize, star, check);
    }

    @Override
    public Flowable<BaseResponse<AgentBean>> hasAgent(String mobile, String redId) {
        return mMainApis.hasAgent(mobile, redId);
    }

    @Override
    public Flowable<BaseResponse<SearchResultFilterBean>> getFilterList(String keyword, String categoryId, String storeId) {
        return mMainApis.getFilterList(keyword, categoryId, storeId);
    }

    @Override
    public Flowable<BaseResponse<List<CategoryTagBean>>> getGoodsCategoryTags() {
        return mMainApis.getGoodsCategoryTags();
    }

    @Override
    public Flowable<BaseResponse<SearchResultStoreBean>> getStoreList(String lat, String lng, String keyword, String categoryId, String storeId, String distance, String top) {
        return mMainApis.getStoreList(lat, lng, keyword, categoryId, storeId, distance, top);
    }

    /**
     * Overloaded with the ten-String getGoodsList below, and the two are told apart only by
     * argument count. Each forwards to the MainApis overload of the same arity, and they reply
     * with different types: StoreGoodsBean here, AllGoodsBean there.
     */
    @Override
    public Flowable<BaseResponse<StoreGoodsBean>> getGoodsList(String storeId, String tagId, String page, String pageSize, String order_by) {
        return mMainApis.getGoodsList(storeId, tagId, page, pageSize, order_by);
    }

    @Override
    public Flowable<BaseResponse<List<SearchLabelBean>>> getRecommendKeyWord() {
        return mMainApis.getRecommendKeyWord();
    }

    @Override
    public Flowable<BaseResponse<StoreIndexBean>> shopDetail(String storeId, String lat, String lng) {
        return mMainApis.shopDetail(storeId, lat, lng);
    }

    @Override
    public Flowable<BaseResponse<List<ClassScreenBean>>> getSearchFields(String type, String distance, String top) {
        return mMainApis.getSearchFields(type, distance, top);
    }

    @Override
    public Flowable<BaseResponse<ClassifyNavigationBean>> fetchWineClassifyAllNav() {
        return mMainApis.fetchWineClassifyAllNav();
    }

    @Override
    public Flowable<BaseResponse<DiscountBean>> specialIndex(String distance, String top, String pageSize, String lat, String lng) {
        return mMainApis.specialIndex(distance, top, pageSize, lat, lng);
    }

    @Override
    public Flowable<BaseResponse<List<HomeBean>>> indexLabel(String index_id, String distance, String top, String pageSize, String lat, String lng) {
        return mMainApis.indexLabel(index_id, distance, top, pageSize, lat, lng);
    }

    @Override
    public Flowable<BaseResponse<HomeClassifyNavBean>> fetchHomeClassifyNav() {
        return mMainApis.fetchHomeClassifyNav();
    }

    /**
     * Replies with the same HomeClassifyNavBean type as fetchHomeClassifyNav, so the same handling
     * code can consume either result.
     */
    @Override
    public Flowable<BaseResponse<HomeClassifyNavBean>> category_recommend() {
        return mMainApis.category_recommend();
    }

    @Override
    public Flowable<BaseResponse<AllGoodsBean>> get_product_by_category_id(String id, String store_category_id, String page, String pageSize, String type, String order_by, String cityId, String lat, String lng) {
        return mMainApis.get_product_by_category_id(id, store_category_id, page, pageSize, type, order_by, cityId, lat, lng);
    }

    /**
     * store_id and store_category_id are ints while page stays a String, and longitude again comes
     * before latitude.
     */
    @Override
    public Flowable<BaseResponse<KillGoodsBean>> requestKillGoods(String lng, String lat, int store_id, int store_category_id, String page) {
        return mMainApis.requestKillGoods(lng, lat, store_id, store_category_id, page);
    }

    /**
     * Overloaded with the three-String self_products_list below and selected by argument count.
     * This seven-argument form, which starts with lng then lat, replies with MallProductBean; the
     * other replies with MallBean.
     */
    @Override
    public Flowable<BaseResponse<MallProductBean>> self_products_list(String lng, String lat, String page, String store_category_id, String order_by, String limit_price, String keyword) {
        return mMainApis.self_products_list(lng, lat, page, store_category_id, order_by, limit_price, keyword);
    }

    @Override
    public Flowable<BaseResponse<MallBean>> self_products_list(String page, String pageSize, String order_by) {
        return mMainApis.self_products_list(page, pageSize, order_by);
    }

    @Override
    public Flowable<BaseResponse<GoodsDetailsBean>> requestGoodsDetails(String goodsId, String storeId) {
        return mMainApis.requestGoodsDetails(goodsId, storeId);
    }

    @Override
    public Flowable<BaseResponse> requestGoodsCollection(String token, String productId) {
        // The caller passes the token explicitly as the first argument here and in
        // requestGoodsCollectionCancel, which no other call in this class does.
        return mMainApis.requestGoodsCollection(token, productId);
    }

    @Override
    public Flowable<BaseResponse> requestGoodsCollectionCancel(String token, String productId) {
        return mMainApis.requestGoodsCollectionCancel(token, productId);
    }

    @Override
    public Flowable<BaseResponse<List<CollectionBean>>> requestCollectionList(String lng, String lat, String layer) {
        // Takes lng before lat, then layer; these are three positional Strings, so their order
        // must match MainApis exactly.
        return mMainApis.requestCollectionList(lng, lat, layer);
    }

    @Override
    public Flowable<BaseResponse<CommentBean>> requestCommentList(String productId, String layer) {
        return mMainApis.requestCommentList(productId, layer);
    }

    @Override
    public Flowable<BaseResponse<ActivityOrderSubmitBean>> requestActivityOrderSubmit(String productId, String type, String couponId, String useBalance) {
        return mMainApis.requestActivityOrderSubmit(productId, type, couponId, useBalance);
    }

    @Override
    public Flowable<BaseResponse<ActivityBean>> requestActivity() {
        return mMainApis.requestActivity();
    }

    @Override
    public Flowable<BaseResponse<ActivityApplyBean>> requestActivityApply(String id, String name, String phone, String submitInfo, String type) {
        return mMainApis.requestActivityApply(id, name, phone, submitInfo, type);
    }

    @Override
    public Flowable<BaseResponse> submitGoodsComment(GoodsCommentRO goodsCommentRO) {
        return mMainApis.submitGoodsComment(goodsCommentRO);
    }

    @Override
    public Flowable<BaseResponse> confirmOrder(String orderNo) {
        // Not the same as fetchConfirmOrder: this call sends only an orderNo String and gets a raw
        // BaseResponse, while fetchConfirmOrder sends a caller-built RequestBody and gets
        // ConfirmOrderBean.
        return mMainApis.confirmOrder(orderNo);
    }

    @Override
    public Flowable<BaseResponse<DeliveryTimeBean>> fetchDeliveryTime(String delivery_type) {
        return mMainApis.fetchDeliveryTime(delivery_type);
    }

    @Override
    public Flowable<BaseResponse> accessAction(String source) {
        return mMainApis.accessAction(source);
    }

    @Override
    public Flowable<BaseResponse> requestSetLocation(String latitude, String longitude) {
        return mMainApis.requestSetLocation(latitude, longitude);
    }

    @Override
    public Flowable<BaseResponse<InitOrderInfoBean>> getInitOrderInfo() {
        return mMainApis.getInitOrderInfo();
    }

    @Override
    public Flowable<BaseResponse<OrderDetailBean>> fetchOrderDetail(String orderId) {
        return mMainApis.fetchOrderDetail(orderId);
    }

    @Override
    public Flowable<BaseResponse<StoreIndexBean>> requestShopIndex(String sId, String storeName, String lat, String lng) {
        return mMainApis.requestShopIndex(sId, storeName, lat, lng);
    }

    @Override
    public Flowable<BaseResponse<IncomeListBean>> fetchIncomeList(int month, int day) {
        // month and day are plain ints forwarded as given; this method checks neither their range
        // nor whether the day fits the month.
        return mMainApis.fetchIncomeList(month, day);
    }

    @Override
    public Flowable<BaseResponse<ThreeLoginBean>> requestThreeLogin(String openId, String unionId, String nickName, String avatar, String type, String auth, String bindUid) {
        // Begins with the openId, unionId and nickName that fetchWxLogin takes, then adds avatar,
        // type, auth and bindUid in that order.
        return mMainApis.requestThreeLogin(openId, unionId, nickName, avatar, type, auth, bindUid);
    }

    @Override
    public Flowable<BaseResponse> send(String mobile, String type) {
        return mMainApis.send(mobile, type);
    }

    @Override
    public Flowable<BaseResponse> check(String mobile, String type, String code) {
        return mMainApis.check(mobile, type, code);
    }

    @Override
    public Flowable<BaseResponse<GroupStatusVo>> getGroupLeaderStatus() {
        return mMainApis.getGroupLeaderStatus();
    }

    @Override
    public Flowable<BaseResponse<MessageCountVo>> getUnreadMsgCount() {
        return mMainApis.getUnreadMsgCount();
    }

    @Override
    public Flowable<BaseResponse<MessageVo>> getLocalMsgList(PageRo pageRo) {
        // The PageRo object is passed as given. setReadFlag below likewise forwards its
        // MessageReadRo without reading it.
        return mMainApis.getLocalMsgList(pageRo);
    }

    @Override
    public Flowable<BaseResponse> setReadFlag(MessageReadRo body) {
        return mMainApis.setReadFlag(body);
    }

    @Override
    public Flowable<BaseResponse<XBean>> getMobile() {
        return mMainApis.getMobile();
    }

    @Override
    public Flowable<BaseResponse<List<PriceRuleBean>>> getCharge(String site_id, String type) {
        return mMainApis.getCharge(site_id, type);
    }

    @Override
    public Flowable<BaseResponse<ErrandDiscernAddressBean>> fetchErrandDiscernAddress(String content) {
        return mMainApis.fetchErrandDiscernAddress(content);
    }

    @Override
    public Flowable<BaseResponse<PresentParentBean>> buygive(String skuId, String productId, String exhibitionId, String couponId, String userId) {
        return mMainApis.buygive(skuId, productId, exhibitionId, couponId, userId);
    }

    @Override
    public Flowable<BaseResponse<ActivityOrderCreateBean>> requestActivityOrderCreate(String id, String productId, String skuId, String buyNum, String key) {
        return mMainApis.requestActivityOrderCreate(id, productId, skuId, buyNum, key);
    }

    @Override
    public Flowable<BaseResponse<List<StoreCollectBean>>> collectionShops(String latitude, String longitude, Integer page, Integer pageSize) {
        // Takes latitude before longitude, with boxed Integer paging values that may be null and
        // are forwarded unchanged.
        return mMainApis.collectionShops(latitude, longitude, page, pageSize);
    }

    @Override
    public Flowable<BaseResponse<Object>> collectionShop(String storeId) {
        // Typed as BaseResponse<Object>, unlike the raw BaseResponse used by the other calls that
        // return no bean. unCollectionShop below uses the same type.
        return mMainApis.collectionShop(storeId);
    }

    @Override
    public Flowable<BaseResponse<Object>> unCollectionShop(String storeId) {
        return mMainApis.unCollectionShop(storeId);
    }

    @Override
    public Flowable<BaseResponse<PresentDiscountBean>> activity_section(String id, String type, String activityId) {
        return mMainApis.activity_section(id, type, activityId);
    }

    @Override
    public Flowable<BaseResponse<SignBean>> getSignData() {
        return mMainApis.getSignData();
    }

    /**
     * buyNum comes first, before id and exhibitionId; all three are Strings, so their order must
     * match MainApis.getSpecValue.
     */
    @Override
    public Flowable<BaseResponse<SpecValueBean>> getSpecValue(String buyNum, String id, String exhibitionId) {
        return mMainApis.getSpecValue(buyNum, id, exhibitionId);
    }

    @Override
    public Flowable<BaseResponse<AllGoodsBean>> getGoodsList(String lat, String lng, String productBrandId, String price, String alcoholSection, String hasSmallBox, String categoryId, String type, String limit, String sort) {
        // Ten String parameters forwarded in order. Filters such as price, alcoholSection and
        // hasSmallBox are passed as Strings, so any encoding of ranges or flags is done by the
        // caller.
        return mMainApis.getGoodsList(lat, lng, productBrandId, price, alcoholSection, hasSmallBox, categoryId, type, limit, sort);
    }

    @Override
    public Flowable<BaseResponse<DrivingOrderBean>> fetchDrivingOrderList(String tab) {
        return mMainApis.fetchDrivingOrderList(tab);
    }

    @Override
    public Flowable<BaseResponse<GoodsOrderBean>> fetchGoodsOrderList(String page, String tab) {
        return mMainApis.fetchGoodsOrderList(page, tab);
    }

    @Override
    public Flowable<BaseResponse<XBean>> auth(String code) {
        return mMainApis.auth(code);
    }

    @Override
    public Flowable<BaseResponse<BannerBean>> fetchHomeBanner(String type, String cityId) {
        return mMainApis.fetchHomeBanner(type, cityId);
    }

    @Override
    public Flowable<BaseResponse> fetchCancelOrder(String orderId) {
        return mMainApis.fetchCancelOrder(orderId);
    }

    @Override
    public Flowable<BaseResponse> fetchOrderEvaluate(Map<String, Object> params, String orderId, String content, String images) {
        // params is forwarded alongside orderId, content and images as separate arguments; this
        // method does not merge those fields into the map.
        return mMainApis.fetchOrderEvaluate(params, orderId, content, images);
    }

    @Override
    public Flowable<BaseResponse<List<EnvelopesBean>>> requestAddNewCoupon() {
        return mMainApis.requestAddNewCoupon();
    }

    @Override
    public Flowable<BaseResponse<EarningsInfoBean>> requestMyEarnings() {
        return mMainApis.requestMyEarnings();
    }

    @Override
    public Flowable<BaseResponse> requestUpdateAvatar(String avatar) {
        // Sends only the avatar String and returns a raw BaseResponse. requestUpdateName below
        // follows the same pattern for the name.
        return mMainApis.requestUpdateAvatar(avatar);
    }

    @Override
    public Flowable<BaseResponse> requestUpdateName(String name) {
        return mMainApis.requestUpdateName(name);
    }
}
