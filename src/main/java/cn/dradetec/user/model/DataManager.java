/*
 * Routes every HttpHelper call through one object: each overridden method hands its arguments, in
 * the same order, to the HttpHelper given at construction and returns that helper's Flowable as it
 * is. The class also declares PreferencesHelper and keeps the injected preferences helper beside
 * the HTTP one, so callers can depend on a single type for both roles. No method here changes
 * results, subscribes, caches or switches threads. When a request runs, and on which scheduler, is
 * up to the helper and to whoever subscribes. The constructor must run before any call, because
 * every method reads the stored helper.
 */
package cn.dradetec.user.model;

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
import cn.dradetec.user.model.http.HttpHelper;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.model.prefs.PreferencesHelper;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DataManager implements HttpHelper, PreferencesHelper {
    /**
     * Every forwarding method below calls this field. It is package-private and not final, so code
     * in the same package can replace it. Each method reads the field at call time, so a
     * replacement redirects all later calls but not Flowables already handed out.
     */
    HttpHelper mHttpHelper;
    /**
     * Holds the PreferencesHelper side of this type. Like the HTTP helper, it is assigned once in
     * the constructor and is never checked for null.
     */
    PreferencesHelper mPreferencesHelper;

    /**
     * Neither argument is checked. With a null HttpHelper, construction still succeeds, and the
     * first forwarding call throws NullPointerException when it dereferences the field. Both
     * helpers are kept by reference, so any state they hold is shared with other holders of the
     * same instances.
     */
    public DataManager(HttpHelper httpHelper, PreferencesHelper preferencesHelper) {
        mHttpHelper = httpHelper;
        mPreferencesHelper = preferencesHelper;
    }

    /**
     * The result is a raw BaseResponse, so no payload type is fixed. A caller that reads the
     * payload gets Object and must cast it. The same applies to every other method here that
     * returns raw BaseResponse.
     */
    @Override
    public Flowable<BaseResponse> fetchDeleteAddress(String id) {
        return mHttpHelper.fetchDeleteAddress(id);
    }

    /**
     * The phone value goes through without any format check or trimming in this class. An empty or
     * null string reaches the helper as it is.
     */
    @Override
    public Flowable<BaseResponse> fetchVerificationCode(String type, String phone) {
        return mHttpHelper.fetchVerificationCode(type, phone);
    }

    /**
     * All four parameters are Strings, so the compiler cannot catch a caller that swaps code,
     * phone, verify_code and pwd. The order in this signature is the only thing that ties each
     * value to its meaning in the helper.
     */
    @Override
    public Flowable<BaseResponse<UserInfoBean>> fetchLogin(String code, String phone, String verify_code, String pwd) {
        return mHttpHelper.fetchLogin(code, phone, verify_code, pwd);
    }

    @Override
    public Flowable<BaseResponse<AddressBean>> fetchAddressManagementList() {
        return mHttpHelper.fetchAddressManagementList();
    }

    @Override
    public Flowable<BaseResponse> fetchNewAddress(String receiver, String telephone, String province, String city, String town, String address, String is_default, String tag) {
        return mHttpHelper.fetchNewAddress(receiver, telephone, province, city, town, address, is_default, tag);
    }

    /**
     * Takes the same eight fields as fetchNewAddress, in the same order, with the id of the edited
     * address in front. An edit call is therefore a new-address argument list with one leading
     * value added.
     */
    @Override
    public Flowable<BaseResponse> fetchAddressEdit(String id, String receiver, String telephone, String province, String city, String town, String address, String is_default, String tag) {
        return mHttpHelper.fetchAddressEdit(id, receiver, telephone, province, city, town, address, is_default, tag);
    }

    /**
     * The method takes two location pairs, latitude/longitude and lat/lng. Both are forwarded
     * separately, and neither is derived from the other here, so the caller must fill both.
     */
    @Override
    public Flowable<BaseResponse<StoreBean>> fetchRecommendStore(String latitude, String longitude, String key, String lat, String lng, String page) {
        return mHttpHelper.fetchRecommendStore(latitude, longitude, key, lat, lng, page);
    }

    @Override
    public Flowable<BaseResponse<BannerBean>> fetchHomeBanner(String position, String version) {
        return mHttpHelper.fetchHomeBanner(position, version);
    }

    @Override
    public Flowable<BaseResponse<List<SearchLabelBean>>> getRecommendKeyWord() {
        return mHttpHelper.getRecommendKeyWord();
    }

    /**
     * This is one of two getGoodsList overloads. Java picks this one for ten String arguments and
     * the other for five, and the payloads differ: AllGoodsBean here, StoreGoodsBean there. A call
     * with, say, seven arguments matches neither and does not compile.
     */
    @Override
    public Flowable<BaseResponse<AllGoodsBean>> getGoodsList(String content, String store_id, String lat, String lng, String category_id, String sort, String order, String sales_min, String sales_max, String page) {
        return mHttpHelper.getGoodsList(content, store_id, lat, lng, category_id, sort, order, sales_min, sales_max, page);
    }

    @Override
    public Flowable<BaseResponse<SearchResultStoreBean>> getStoreList(String content, String lat, String lng, String price_min, String price_max, String category_id, String page) {
        return mHttpHelper.getStoreList(content, lat, lng, price_min, price_max, category_id, page);
    }

    @Override
    public Flowable<BaseResponse<SearchResultFilterBean>> getFilterList(String content, String lat, String lng) {
        return mHttpHelper.getFilterList(content, lat, lng);
    }

    /**
     * Latitude and longitude stay strings from end to end. Any parsing or range check happens
     * outside this method.
     */
    @Override
    public Flowable<BaseResponse<AgentBean>> hasAgent(String lat, String lng) {
        return mHttpHelper.hasAgent(lat, lng);
    }

    @Override
    public Flowable<BaseResponse<LaunchScreenBean>> getLaunchScreen() {
        return mHttpHelper.getLaunchScreen();
    }

    @Override
    public Flowable<BaseResponse> accessAction(String id) {
        return mHttpHelper.accessAction(id);
    }

    @Override
    public Flowable<BaseResponse<RedPacketBean>> fetchRedPacket(String type) {
        return mHttpHelper.fetchRedPacket(type);
    }

    /**
     * user_id is taken explicitly here, while calls such as fetchCartList take none. Each call's
     * own signature decides whether the caller supplies the user.
     */
    @Override
    public Flowable<BaseResponse<DiscountBean>> specialIndex(String store_id, String user_id, String lat, String lng, String category_id) {
        return mHttpHelper.specialIndex(store_id, user_id, lat, lng, category_id);
    }

    @Override
    public Flowable<BaseResponse<PresentParentBean>> buygive(String store_id, String user_id, String product_id, String lat, String lng) {
        return mHttpHelper.buygive(store_id, user_id, product_id, lat, lng);
    }

    @Override
    public Flowable<BaseResponse<DeliveryTimeBean>> fetchDeliveryTime(String store_id) {
        return mHttpHelper.fetchDeliveryTime(store_id);
    }

    /**
     * The caller builds the RequestBody and it is handed over as it is. This class never reads or
     * re-encodes it, so the content type and bytes on the body are exactly what the helper gets.
     * fetchConfirmOrder below works the same way.
     */
    @Override
    public Flowable<BaseResponse<CreateOrderBean>> fetchCreateOrder(RequestBody body) {
        return mHttpHelper.fetchCreateOrder(body);
    }

    @Override
    public Flowable<BaseResponse<ConfirmOrderBean>> fetchConfirmOrder(RequestBody body) {
        return mHttpHelper.fetchConfirmOrder(body);
    }

    @Override
    public Flowable<BaseResponse<OrderDetailBean>> fetchOrderDetail(String order_id) {
        return mHttpHelper.fetchOrderDetail(order_id);
    }

    /**
     * The payment payload travels as one String named body, unlike the RequestBody used by order
     * creation. Any encoding of that string is the caller's job.
     */
    @Override
    public Flowable<BaseResponse<PayBean>> fetchPay(String body) {
        return mHttpHelper.fetchPay(body);
    }

    @Override
    public Flowable<BaseResponse<GoodsOrderBean>> fetchGoodsOrderList(String status, String page) {
        return mHttpHelper.fetchGoodsOrderList(status, page);
    }

    @Override
    public Flowable<BaseResponse> fetchCancelOrder(String order_id) {
        return mHttpHelper.fetchCancelOrder(order_id);
    }

    @Override
    public Flowable<BaseResponse> confirmOrder(String order_id) {
        return mHttpHelper.confirmOrder(order_id);
    }

    /**
     * The same Map instance is passed on; this method does not copy it. Changes the caller makes
     * to the map afterwards are visible to whatever holds it downstream.
     */
    @Override
    public Flowable<BaseResponse> fetchOrderEvaluate(Map<String, Object> orderEvaluates, String order_id, String store_id, String driver_id) {
        return mHttpHelper.fetchOrderEvaluate(orderEvaluates, order_id, store_id, driver_id);
    }

    @Override
    public Flowable<BaseResponse<SearchGoodsBean>> fetchSearchGoods(String key, String lat, String lng, String store_id, String limit, String page) {
        return mHttpHelper.fetchSearchGoods(key, lat, lng, store_id, limit, page);
    }

    @Override
    public Flowable<BaseResponse<ShareBean>> fetchShareUrl() {
        return mHttpHelper.fetchShareUrl();
    }

    @Override
    public Flowable<BaseResponse> fetchApply(String template, String image, String mobile, String wechat) {
        return mHttpHelper.fetchApply(template, image, mobile, wechat);
    }

    /**
     * Driving-order calls here take string ids. The later getOrderList, pay and cancelOrder take
     * int values, so callers must convert between the two forms themselves.
     */
    @Override
    public Flowable<BaseResponse<DrivingOrderBean>> fetchDrivingOrderList(String driver_id) {
        return mHttpHelper.fetchDrivingOrderList(driver_id);
    }

    @Override
    public Flowable<BaseResponse> fetchCallDriving(String driver_id, String telephone_address, String address, String remark, String mobile, String store_name) {
        return mHttpHelper.fetchCallDriving(driver_id, telephone_address, address, remark, mobile, store_name);
    }

    @Override
    public Flowable<BaseResponse<CustomerServiceBean>> fetchCustomerService() {
        return mHttpHelper.fetchCustomerService();
    }

    @Override
    public Flowable<BaseResponse> fetchCancelDriving(String order_id) {
        return mHttpHelper.fetchCancelDriving(order_id);
    }

    /**
     * category_id arrives as a String[], and that array goes to the helper's parameter as is, not
     * wrapped again. Calling with no arguments forwards an empty array. Casting null to String[]
     * forwards null.
     */
    @Override
    public Flowable<BaseResponse<WineClassifyBean>> fetchWineClassifyList(String... category_id) {
        return mHttpHelper.fetchWineClassifyList(category_id);
    }

    @Override
    public Flowable<BaseResponse<ClassifyNavigationBean>> fetchWineClassifyAllNav() {
        return mHttpHelper.fetchWineClassifyAllNav();
    }

    @Override
    public Flowable<BaseResponse<HomeClassifyNavBean>> fetchHomeClassifyNav() {
        return mHttpHelper.fetchHomeClassifyNav();
    }

    @Override
    public Flowable<BaseResponse<ErrandDiscernAddressBean>> fetchErrandDiscernAddress(String adds) {
        return mHttpHelper.fetchErrandDiscernAddress(adds);
    }

    /**
     * The avatar is sent as a path string, not as file content. fetchPicFile below is the method
     * that carries a multipart file part.
     */
    @Override
    public Flowable<BaseResponse> requestUpdateAvatar(String path) {
        return mHttpHelper.requestUpdateAvatar(path);
    }

    @Override
    public Flowable<BaseResponse> requestUpdateName(String name) {
        return mHttpHelper.requestUpdateName(name);
    }

    /**
     * The result is a bare UploadFileBean, not one wrapped in BaseResponse like the other calls.
     * Code that unwraps the common wrapper does not apply to upload results as written. The
     * MultipartBody.Part is built by the caller and passed through.
     */
    @Override
    public Flowable<UploadFileBean> fetchPicFile(String title, MultipartBody.Part file, String type) {
        return mHttpHelper.fetchPicFile(title, file, type);
    }

    @Override
    public Flowable<BaseResponse<GoodsDetailsBean>> requestGoodsDetails(String product_id, String user_id) {
        return mHttpHelper.requestGoodsDetails(product_id, user_id);
    }

    /**
     * Collecting a product and cancelling a collection take identical arguments and return a raw
     * BaseResponse. Only the method chosen tells the two actions apart.
     */
    @Override
    public Flowable<BaseResponse> requestGoodsCollectionCancel(String product_id, String user_id) {
        return mHttpHelper.requestGoodsCollectionCancel(product_id, user_id);
    }

    @Override
    public Flowable<BaseResponse> requestGoodsCollection(String product_id, String user_id) {
        return mHttpHelper.requestGoodsCollection(product_id, user_id);
    }

    @Override
    public Flowable<BaseResponse<List<CollectionBean>>> requestCollectionList(String user_id, String lat, String lng) {
        return mHttpHelper.requestCollectionList(user_id, lat, lng);
    }

    @Override
    public Flowable<BaseResponse<ShopBean>> fetchCartList() {
        return mHttpHelper.fetchCartList();
    }

    /**
     * Same parameters and result type as fetchSingleCalculate. The two differ only in which helper
     * method they reach, so a caller who picks the wrong one still compiles.
     */
    @Override
    public Flowable<BaseResponse<ShopBean>> fetchCartAddOrSub(String cart_id, String quantity, String lat, String lng) {
        return mHttpHelper.fetchCartAddOrSub(cart_id, quantity, lat, lng);
    }

    @Override
    public Flowable<BaseResponse<ShopBean>> fetchSingleCalculate(String cart_id, String quantity, String lat, String lng) {
        return mHttpHelper.fetchSingleCalculate(cart_id, quantity, lat, lng);
    }

    /**
     * Location here is one combined lat_lng string, while fetchDelGoods and the cart calls above
     * take lat and lng separately. This class makes no conversion between the two forms.
     */
    @Override
    public Flowable<BaseResponse<ShopBean>> fetchAllCalculate(String lat_lng) {
        return mHttpHelper.fetchAllCalculate(lat_lng);
    }

    @Override
    public Flowable<BaseResponse<ShopBean>> fetchDelGoods(String lat, String lng) {
        return mHttpHelper.fetchDelGoods(lat, lng);
    }

    @Override
    public Flowable<BaseResponse<LikeGoodsBean>> fetchGuessLike(String lat_lng) {
        return mHttpHelper.fetchGuessLike(lat_lng);
    }

    /**
     * requestShopIndex and shopDetail both yield StoreIndexBean. The first takes separate latitude
     * and longitude plus shop_id; the second takes store_id and a combined lat_lng string.
     */
    @Override
    public Flowable<BaseResponse<StoreIndexBean>> requestShopIndex(String latitude, String longitude, String shop_id, String user_id) {
        return mHttpHelper.requestShopIndex(latitude, longitude, shop_id, user_id);
    }

    @Override
    public Flowable<BaseResponse<StoreIndexBean>> shopDetail(String store_id, String user_id, String lat_lng) {
        return mHttpHelper.shopDetail(store_id, user_id, lat_lng);
    }

    /**
     * This is the five-argument getGoodsList overload, chosen by argument count. It takes a
     * combined lat_lng string and returns StoreGoodsBean, not AllGoodsBean.
     */
    @Override
    public Flowable<BaseResponse<StoreGoodsBean>> getGoodsList(String product_name, String category_id, String store_id, String lat_lng, String nowPage) {
        return mHttpHelper.getGoodsList(product_name, category_id, store_id, lat_lng, nowPage);
    }

    @Override
    public Flowable<BaseResponse<CommentBean>> requestCommentList(String limit, String store_id) {
        return mHttpHelper.requestCommentList(limit, store_id);
    }

    @Override
    public Flowable<BaseResponse<AddOrSubBean>> requestAddOrSub(String shop_goods_id, String quantity, String lat, String lng, String user_id, String attr) {
        return mHttpHelper.requestAddOrSub(shop_goods_id, quantity, lat, lng, user_id, attr);
    }

    /**
     * Twelve positional strings. appointment_date comes first here but third in
     * fetchSinglePlaceOrder, after product_id and attr.
     */
    @Override
    public Flowable<BaseResponse<PlaceOrderBean>> fetchCartPlaceOrder(String appointment_date, String product_id, String telephone, String address, String take_out_name, String take_out_phone, String card_id, String distribution, String envelope_id, String voucher_id, String remark, String view) {
        return mHttpHelper.fetchCartPlaceOrder(appointment_date, product_id, telephone, address, take_out_name, take_out_phone, card_id, distribution, envelope_id, voucher_id, remark, view);
    }

    /**
     * Shares many fields with fetchCartPlaceOrder but in a different order, with extra ones such
     * as attr, quantity, cart_id, user_id and the location pair. Copying an argument list from the
     * cart form without reordering still compiles and sends values under the wrong names.
     */
    @Override
    public Flowable<BaseResponse<PlaceOrderBean>> fetchSinglePlaceOrder(String product_id, String attr, String appointment_date, String quantity, String telephone, String address, String take_out_name, String take_out_phone, String cart_id, String card_id, String distribution, String envelope_id, String user_id, String voucher_id, String remark, String latitude, String longitude, String view) {
        return mHttpHelper.fetchSinglePlaceOrder(product_id, attr, appointment_date, quantity, telephone, address, take_out_name, take_out_phone, cart_id, card_id, distribution, envelope_id, user_id, voucher_id, remark, latitude, longitude, view);
    }

    /**
     * Fifteen positional strings named only by index. Position is the whole contract: int_1
     * becomes the helper's first argument and int_15 its fifteenth. Despite the names, all are
     * Strings, so the caller must convert any numbers to text first.
     */
    @Override
    public Flowable<BaseResponse<OrderNowDataBean>> fetchOrderNowData(String int_1, String int_2, String int_3, String int_4, String int_5, String int_6, String int_7, String int_8, String int_9, String int_10, String int_11, String int_12, String int_13, String int_14, String int_15) {
        return mHttpHelper.fetchOrderNowData(int_1, int_2, int_3, int_4, int_5, int_6, int_7, int_8, int_9, int_10, int_11, int_12, int_13, int_14, int_15);
    }

    /**
     * The cart form of the previous call takes nine indexed strings instead of fifteen, forwarded
     * by the same position-for-position rule.
     */
    @Override
    public Flowable<BaseResponse<OrderNowDataBean>> fetchCartOrderNowData(String int_1, String int_2, String int_3, String int_4, String int_5, String int_6, String int_7, String int_8, String int_9) {
        return mHttpHelper.fetchCartOrderNowData(int_1, int_2, int_3, int_4, int_5, int_6, int_7, int_8, int_9);
    }

    @Override
    public Flowable<BaseResponse<List<EnvelopesBean>>> requestAddNewCoupon() {
        return mHttpHelper.requestAddNewCoupon();
    }

    /**
     * Third-party login calls differ in argument order: this one takes group, user_type, code,
     * while fetchAliLogin puts authCode first. Each must be called with its own order.
     */
    @Override
    public Flowable<BaseResponse<WxLoginBean>> fetchWxLogin(String group, String user_type, String code) {
        return mHttpHelper.fetchWxLogin(group, user_type, code);
    }

    @Override
    public Flowable<BaseResponse<AliDataBean>> fetchAliData() {
        return mHttpHelper.fetchAliData();
    }

    @Override
    public Flowable<BaseResponse<AliLoginBean>> fetchAliLogin(String authCode, String group, String user_type) {
        return mHttpHelper.fetchAliLogin(authCode, group, user_type);
    }

    /**
     * Seven Strings forwarded in order. group and user_type sit first and fifth here, so a list
     * built for fetchWxLogin does not carry over.
     */
    @Override
    public Flowable<BaseResponse<ThreeLoginBean>> requestThreeLogin(String group, String mobile, String nick_name, String openid, String user_type, String avatar, String type) {
        return mHttpHelper.requestThreeLogin(group, mobile, nick_name, openid, user_type, avatar, type);
    }

    @Override
    public Flowable<BaseResponse<ActivityBean>> requestActivity() {
        return mHttpHelper.requestActivity();
    }

    /**
     * The activity calls take numbered strings: five here and in requestActivityOrderCreate, three
     * plus time in requestActivityOrderSubmit. Values map by position alone.
     */
    @Override
    public Flowable<BaseResponse<ActivityApplyBean>> requestActivityApply(String int_1, String int_2, String int_3, String int_4, String int_5) {
        return mHttpHelper.requestActivityApply(int_1, int_2, int_3, int_4, int_5);
    }

    @Override
    public Flowable<BaseResponse<ActivityOrderSubmitBean>> requestActivityOrderSubmit(String int_1, String int_2, String int_3, String time) {
        return mHttpHelper.requestActivityOrderSubmit(int_1, int_2, int_3, time);
    }

    @Override
    public Flowable<BaseResponse<ActivityOrderCreateBean>> requestActivityOrderCreate(String int_1, String int_2, String int_3, String int_4, String int_5) {
        return mHttpHelper.requestActivityOrderCreate(int_1, int_2, int_3, int_4, int_5);
    }

    /**
     * ali_pay and wx_pay are both forwarded whatever their values; this method does not choose
     * between them. order_no and body go through unchanged.
     */
    @Override
    public Flowable<BaseResponse<AliPayInfoBean>> fetchPayOrder(String body, String order_no, String ali_pay, String wx_pay) {
        return mHttpHelper.fetchPayOrder(body, order_no, ali_pay, wx_pay);
    }

    @Override
    public Flowable<BaseResponse<AdBean>> fetchAdPage(String store_id) {
        return mHttpHelper.fetchAdPage(store_id);
    }

    /**
     * brand_id and store_id are primitive ints, so callers cannot pass null and must supply a
     * number. user_id, type_id and user_lat_lng stay Strings that may be null.
     */
    @Override
    public Flowable<BaseResponse<KillGoodsBean>> requestKillGoods(String user_id, String type_id, int brand_id, int store_id, String user_lat_lng) {
        return mHttpHelper.requestKillGoods(user_id, type_id, brand_id, store_id, user_lat_lng);
    }

    @Override
    public Flowable<BaseResponse<ShareKeyBean>> fetchShareKey(String copywriting_id) {
        return mHttpHelper.fetchShareKey(copywriting_id);
    }

    @Override
    public Flowable<BaseResponse<GoodsPosterBean>> fetchGoodsPoster(String user_id, String product_id, String share_key) {
        return mHttpHelper.fetchGoodsPoster(user_id, product_id, share_key);
    }

    @Override
    public Flowable<BaseResponse<EarningsInfoBean>> requestMyEarnings() {
        return mHttpHelper.requestMyEarnings();
    }

    @Override
    public Flowable<BaseResponse<OrderCountBean>> getOrderStatistics() {
        return mHttpHelper.getOrderStatistics();
    }

    /**
     * page and type are primitive ints. A zero or negative page is forwarded unchanged, and bounds
     * are not checked here.
     */
    @Override
    public Flowable<BaseResponse<IncomeListBean>> fetchIncomeList(int page, int type) {
        return mHttpHelper.fetchIncomeList(page, type);
    }

    @Override
    public Flowable<BaseResponse> requestSetLocation(String lat_lng, String location) {
        return mHttpHelper.requestSetLocation(lat_lng, location);
    }

    @Override
    public Flowable<BaseResponse<AllGoodsBean>> requestIndexCategoryList(String latitude, String longitude, String category_id, String brand_id, String yield_area_id) {
        return mHttpHelper.requestIndexCategoryList(latitude, longitude, category_id, brand_id, yield_area_id);
    }

    /**
     * Nine positional strings, ending with nowPage. As everywhere in this class, the helper sees
     * them in the same order.
     */
    @Override
    public Flowable<BaseResponse<AllGoodsBean>> get_product_by_category_id(String latitude, String longitude, String user_select, String product_name, String store_id, String category_id, String search_results, String store_name, String nowPage) {
        return mHttpHelper.get_product_by_category_id(latitude, longitude, user_select, product_name, store_id, category_id, search_results, store_name, nowPage);
    }

    @Override
    public Flowable<BaseResponse<List<ClassScreenBean>>> getSearchFields(String user_id, String store_id, String category_id) {
        return mHttpHelper.getSearchFields(user_id, store_id, category_id);
    }

    @Override
    public Flowable<BaseResponse<CityAllBean>> searchCityList(String adcode) {
        return mHttpHelper.searchCityList(adcode);
    }

    @Override
    public Flowable<BaseResponse<PoiListBean>> searchPoi(String cityCode, String citName, String searchKey, String lat, String lng) {
        return mHttpHelper.searchPoi(cityCode, citName, searchKey, lat, lng);
    }

    /**
     * Start coordinates come before end coordinates. createOrder below keeps the same
     * start-then-end order before its contact fields.
     */
    @Override
    public Flowable<BaseResponse<EstimatePriceBean>> getEstimatePriceInfo(String startLat, String startLng, String endLat, String endLng) {
        return mHttpHelper.getEstimatePriceInfo(startLat, startLng, endLat, endLng);
    }

    /**
     * This is distinct from fetchCreateOrder: it takes seven separate strings and yields
     * CreateDrivingBean, while the other takes a prebuilt RequestBody and yields CreateOrderBean.
     */
    @Override
    public Flowable<BaseResponse<CreateDrivingBean>> createOrder(String start_latitude, String start_longitude, String end_latitude, String end_longitude, String telephone, String receiver_mobile, String description) {
        return mHttpHelper.createOrder(start_latitude, start_longitude, end_latitude, end_longitude, telephone, receiver_mobile, description);
    }

    @Override
    public Flowable<BaseResponse<DrivingDetailBean>> getOrderInfo(String order_no) {
        return mHttpHelper.getOrderInfo(order_no);
    }

    @Override
    public Flowable<BaseResponse<InitOrderInfoBean>> getInitOrderInfo() {
        return mHttpHelper.getInitOrderInfo();
    }

    @Override
    public Flowable<BaseResponse<BalanceBean>> getBalance() {
        return mHttpHelper.getBalance();
    }

    @Override
    public Flowable<BaseResponse<TransactionBean>> getTransactionList(String user_id, String status, String limit, String page) {
        return mHttpHelper.getTransactionList(user_id, status, limit, page);
    }

    @Override
    public Flowable<BaseResponse<BalanceAliInfoBean>> getBalanceAndAliPayInfo(String user_id) {
        return mHttpHelper.getBalanceAndAliPayInfo(user_id);
    }

    @Override
    public Flowable<BaseResponse<CashOutRecordBean>> getWithdrawalList(String user_id, String status, String limit, String page) {
        return mHttpHelper.getWithdrawalList(user_id, status, limit, page);
    }

    @Override
    public Flowable<BaseResponse<XBean>> getMobile() {
        return mHttpHelper.getMobile();
    }

    /**
     * check adds msgcode to the user_id and type that send takes. Both return a raw BaseResponse
     * with no typed payload.
     */
    @Override
    public Flowable<BaseResponse> check(String user_id, String type, String msgcode) {
        return mHttpHelper.check(user_id, type, msgcode);
    }

    @Override
    public Flowable<BaseResponse> send(String user_id, String type) {
        return mHttpHelper.send(user_id, type);
    }

    @Override
    public Flowable<BaseResponse> setWithdrawalPwd(String user_id, String telephone, String withdrawal_pwd) {
        return mHttpHelper.setWithdrawalPwd(user_id, telephone, withdrawal_pwd);
    }

    @Override
    public Flowable<BaseResponse<XBean>> hasWithdrawalPwd() {
        return mHttpHelper.hasWithdrawalPwd();
    }

    /**
     * The ali value is forwarded as a single string together with user_id. This method makes no
     * check on its format.
     */
    @Override
    public Flowable<BaseResponse> addWithdrawal(String user_id, String ali) {
        return mHttpHelper.addWithdrawal(user_id, ali);
    }

    @Override
    public Flowable<BaseResponse<XBean>> auth(String name) {
        return mHttpHelper.auth(name);
    }

    /**
     * status and page_no are primitive ints and are forwarded as they are.
     */
    @Override
    public Flowable<BaseResponse<List<MyDrivingOrderBean>>> getOrderList(int status, int page_no) {
        return mHttpHelper.getOrderList(status, page_no);
    }

    /**
     * This yields PayBean, like fetchPay, but takes an int id and a payType instead of a single
     * body string. The two are separate helper calls.
     */
    @Override
    public Flowable<BaseResponse<PayBean>> pay(int id, String payType) {
        return mHttpHelper.pay(id, payType);
    }

    @Override
    public Flowable<BaseResponse<FreeTimeDriverBean>> hasFreeTimeDriver(String start_latitude, String start_longitude) {
        return mHttpHelper.hasFreeTimeDriver(start_latitude, start_longitude);
    }

    /**
     * cancelOrder and submitCancelReason both return CancelOrderBean and both key on an int id.
     * One adds order_no and the other adds the reason text.
     */
    @Override
    public Flowable<BaseResponse<CancelOrderBean>> cancelOrder(int id, String order_no) {
        return mHttpHelper.cancelOrder(id, order_no);
    }

    @Override
    public Flowable<BaseResponse<CancelOrderBean>> submitCancelReason(int id, String content) {
        return mHttpHelper.submitCancelReason(id, content);
    }

    @Override
    public Flowable<BaseResponse<XBean>> evaluate(int score, String content, String order_id) {
        return mHttpHelper.evaluate(score, content, order_id);
    }

    /**
     * getCharge is keyed by city_code and yields a list of PriceRuleBean. chargingRule below is
     * keyed by city_id and yields a list of XBean.
     */
    @Override
    public Flowable<BaseResponse<List<PriceRuleBean>>> getCharge(String city_code, String option_code) {
        return mHttpHelper.getCharge(city_code, option_code);
    }

    @Override
    public Flowable<BaseResponse<List<XBean>>> chargingRule(String city_id, String option_code) {
        return mHttpHelper.chargingRule(city_id, option_code);
    }

    @Override
    public Flowable<BaseResponse<SpecValueBean>> getSpecValue(String parent_id, String sku_id, String goods_id) {
        return mHttpHelper.getSpecValue(parent_id, sku_id, goods_id);
    }

    @Override
    public Flowable<BaseResponse<SpecBean>> getSpec(String attrs, String sku_id) {
        return mHttpHelper.getSpec(attrs, sku_id);
    }

    @Override
    public Flowable<BaseResponse<HomeBean>> indexConfig(String latitude, String longitude) {
        return mHttpHelper.indexConfig(latitude, longitude);
    }

    @Override
    public Flowable<BaseResponse<List<HomeBean>>> indexLabel(String latitude, String longitude, String area_id, String brand, String is_hot, String page) {
        return mHttpHelper.indexLabel(latitude, longitude, area_id, brand, is_hot, page);
    }

    @Override
    public Flowable<BaseResponse<SignBean>> getSignData() {
        return mHttpHelper.getSignData();
    }

    @Override
    public Flowable<BaseResponse> userSign() {
        return mHttpHelper.userSign();
    }

    /**
     * One of two self_products_list overloads. Three String arguments select this one, which
     * returns MallBean. Seven select the other, which returns MallProductBean.
     */
    @Override
    public Flowable<BaseResponse<MallBean>> self_products_list(String user_lat_lng, String page, String store_id) {
        return mHttpHelper.self_products_list(user_lat_lng, page, store_id);
    }

    @Override
    public Flowable<BaseResponse<PresentDiscountBean>> activity_section(String store_id, String user_lat_lng, String page) {
        return mHttpHelper.activity_section(store_id, user_lat_lng, page);
    }

    /**
     * The seven-argument self_products_list overload. Its parameters are all Strings, so each
     * value is matched to its meaning only by position.
     */
    @Override
    public Flowable<BaseResponse<MallProductBean>> self_products_list(String male, String young, String like, String brand, String imported, String MasterAssistant, String price) {
        return mHttpHelper.self_products_list(male, young, like, brand, imported, MasterAssistant, price);
    }

    @Override
    public Flowable<BaseResponse<List<CategoryTagBean>>> getGoodsCategoryTags() {
        return mHttpHelper.getGoodsCategoryTags();
    }

    @Override
    public Flowable<BaseResponse<HomeClassifyNavBean>> category_recommend() {
        return mHttpHelper.category_recommend();
    }

    /**
     * Typed as BaseResponse<Object> rather than raw, so the payload reads as Object without an
     * unchecked warning. Its content is still not described. unCollectionShop below has the same
     * form.
     */
    @Override
    public Flowable<BaseResponse<Object>> collectionShop(String store_id) {
        return mHttpHelper.collectionShop(store_id);
    }

    @Override
    public Flowable<BaseResponse<Object>> unCollectionShop(String store_id) {
        return mHttpHelper.unCollectionShop(store_id);
    }

    /**
     * pageSize and status are boxed Integers, so null is accepted and forwarded unchanged. An int
     * from the caller is autoboxed.
     */
    @Override
    public Flowable<BaseResponse<List<StoreCollectBean>>> collectionShops(String lat, String lng, Integer pageSize, Integer status) {
        return mHttpHelper.collectionShops(lat, lng, pageSize, status);
    }

    /**
     * All five parameters are boxed Integers, so any of them may be null and is forwarded as null.
     */
    @Override
    public Flowable<BaseResponse<GoodsCommentBean>> goodsComments(Integer product_id, Integer store_id, Integer degree, Integer page, Integer limit) {
        return mHttpHelper.goodsComments(product_id, store_id, degree, page, limit);
    }

    /**
     * The request object is passed by reference, not copied here. Fields the caller sets on it
     * after this call are still visible to its holders downstream.
     */
    @Override
    public Flowable<BaseResponse> submitGoodsComment(GoodsCommentRO ro) {
        return mHttpHelper.submitGoodsComment(ro);
    }

    /**
     * The paging parameters travel in one PageRo object instead of separate page and limit
     * arguments.
     */
    @Override
    public Flowable<BaseResponse<MessageVo>> getLocalMsgList(PageRo ro) {
        return mHttpHelper.getLocalMsgList(ro);
    }

    @Override
    public Flowable<BaseResponse<MessageCountVo>> getUnreadMsgCount() {
        return mHttpHelper.getUnreadMsgCount();
    }

    /**
     * Marking messages read returns a raw BaseResponse. An unread count, if needed afterwards,
     * comes from a separate getUnreadMsgCount call.
     */
    @Override
    public Flowable<BaseResponse> setReadFlag(MessageReadRo ro) {
        return mHttpHelper.setReadFlag(ro);
    }

    /**
     * Takes no arguments, so which user is looked up depends entirely on the helper.
     */
    @Override
    public Flowable<BaseResponse<GroupStatusVo>> getGroupLeaderStatus() {
        return mHttpHelper.getGroupLeaderStatus();
    }
}
