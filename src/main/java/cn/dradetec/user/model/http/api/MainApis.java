/*
 * Declares the app's HTTP API as a Retrofit service interface, with one RxJava Flowable per
 * endpoint, covering home feeds, shops and goods, cart and orders, designated-driver orders,
 * coupons, wallet and withdrawal, login, addresses and search. Relative paths resolve against the
 * Retrofit instance's base URL, while paths with a leading slash resolve from the host root. Most
 * bodies are form-encoded, where Retrofit leaves out null @Field and @Query values. Several
 * endpoints (index/category_list, index/category_recommend, shopcart/addOrSub, sms/send,
 * index/self_products_list) are declared more than once, with different parameter sets or response
 * types.
 */
package cn.dradetec.user.model.http.api;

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
import cn.dradetec.user.model.http.response.BaseResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MainApis {
    String SUBMIT_PIC_HOST = "https://img.shop.example/saveOss";

    //  获取首页轮播图列表
    @FormUrlEncoded
    @POST("index/banner")
    Flowable<BaseResponse<BannerBean>> fetchHomeBanner(@Field("lng") String lng,
                                                       @Field("lat") String lat);

    //  获取首页推荐商家
    @GET("index/index")
    Flowable<BaseResponse<StoreBean>> fetchRecommendStore(
            @Query("lng") String lng,
            @Query("lat") String lat,
            @Query("page") String page,
            @Query("page_size") String pageSize,
            @Query("sort_key") String sortKey,
            @Query("sort_type") String sortType);

    //  获取首页分类导航
    @POST("index/category_recommend")
    Flowable<BaseResponse<HomeClassifyNavBean>> fetchHomeClassifyNav();

    //  获取推荐分类
    @POST("index/category_recommend")
    Flowable<BaseResponse<HomeClassifyNavBean>> category_recommend();

    //  获取签到数据
    @POST("index/getSignData")
    Flowable<BaseResponse<SignBean>> getSignData();

    //  请求签到
    @POST("index/userSign")
    Flowable<BaseResponse> userSign();

    //  获取启动页
    @GET("index/getLaunchScreen")
    Flowable<BaseResponse<LaunchScreenBean>> getLaunchScreen();

    //  获取广告页
    @FormUrlEncoded
    @POST("sconfig/index")
    Flowable<BaseResponse<AdBean>> fetchAdPage(@Field("name") String name);

    //  获取客服信息
    @POST("customer/index")
    Flowable<BaseResponse<CustomerServiceBean>> fetchCustomerService();

    //  根据分类id获取商品列表
    @FormUrlEncoded
    @POST("index/category_list")
    Flowable<BaseResponse<AllGoodsBean>> get_product_by_category_id(
            @Field("lng") String lng,
            @Field("lat") String lat,
            @Field("c_id") String c_id,
            @Field("sort_key") String sort_key,
            @Field("sort_type") String sort_type,
            @Field("page") String page,
            @Field("limit") String limit,
            @Field("sa_ids") String sa_ids,
            @Field("search_cond") String search_cond
    );

    //酒类分类
    @POST("index/category_all")
    Flowable<BaseResponse<ClassifyNavigationBean>> fetchWineClassifyAllNav();

    // 根据分类获取酒类列表
    @FormUrlEncoded
    @POST("index/category_list")
    Flowable<BaseResponse<WineClassifyBean>> fetchWineClassifyList(@Field("lng") String lng,
                                                                   @Field("lat") String lat,
                                                                   @Field("c_id") String cId,
                                                                   @Field("sort") String sort,
                                                                   @Field("name") String name,
                                                                   @Field("page") String page);

    // 验证码登录
    @FormUrlEncoded
    @POST("member/mobilelogin")
    Flowable<BaseResponse<UserInfoBean>> fetchLogin(@Field("mobile") String phone,
                                                    @Field("captcha") String captcha,
                                                    @Field("lng") String lng,
                                                    @Field("lat") String lat);

    // 第三方登录绑定手机号
    @FormUrlEncoded
    @POST("third_login/bindMobile")
    Flowable<BaseResponse<ThreeLoginBean>> requestThreeLogin(@Field("mobile") String mobile,
                                                             @Field("openid") String openid,
                                                             @Field("type") String type,
                                                             @Field("captcha") String captcha,
                                                             @Field("alipay_uid") String alipay_uid,
                                                             @Field("lng") String lng,
                                                             @Field("lat") String lat
    );

    //  获取商家接口
    @FormUrlEncoded
    @POST("shop/index")
    Flowable<BaseResponse<StoreIndexBean>> requestShopIndex(@Field("admin_id") String adminId,
                                                            @Field("goods_type") String goodsType,
                                                            @Field("lng") String lng,
                                                            @Field("lat") String lat);

    //  获取商家评论列表
    @FormUrlEncoded
    @POST("comment/getCommentList")
    Flowable<BaseResponse<CommentBean>> requestCommentList(@Field("shop_id") String shopId,
                                                           @Field("page") String page);

    //  更换头像
    @FormUrlEncoded
    @POST("user/update_avatar")
    Flowable<BaseResponse> requestUpdateAvatar(@Field("avatar") String avatar);

    //  修改用户昵称
    @FormUrlEncoded
    @POST("user/update_nickname")
    Flowable<BaseResponse> requestUpdateName(@Field("nickname") String nickname);

    /**
     * 首页获取推荐标签商品列表
     *
     * @param lng      经纬度
     * @param lat      经纬度
     * @param label_id 标签ID
     */
    @FormUrlEncoded
    @POST("index/indexLabel")
    Flowable<BaseResponse<List<HomeBean>>> indexLabel(@Field("lng") String lng,
                                                      @Field("lat") String lat,
                                                      @Field("label_id") String label_id,
                                                      @Field("just_list") String just_list,
                                                      @Field("page") String page,
                                                      @Field("limit") String limit
    );

    // 创建代驾订单
    @FormUrlEncoded
    @POST("valet_action/createOrder")
    Flowable<BaseResponse<CreateDrivingBean>> createOrder(@Field("origin_lng") String origin_lng,
                                                          @Field("origin_lat") String origin_lat,
                                                          @Field("destination_lng") String destination_lng,
                                                          @Field("destination_lat") String destination_lat,
                                                          @Field("origin") String origin,
                                                          @Field("destination") String destination,
                                                          @Field("mobile") String mobile);

    // 取消代驾订单
    @FormUrlEncoded
    @POST("valet_action/cancelOrder")
    Flowable<BaseResponse<CancelOrderBean>> cancelOrder(@Field("id") int id,
                                                      @Field("cancel_reason") String cancel_reason);

    // 我的代驾订单
    @FormUrlEncoded
    @POST("valet_action/getOrderList")
    Flowable<BaseResponse<List<MyDrivingOrderBean>>> getOrderList(@Field("page") int page,
                                                                  @Field("limit") int limit);

    // 获取预估价格
    @FormUrlEncoded
    @POST("valet_action/getEstimatePriceInfo")
    Flowable<BaseResponse<EstimatePriceBean>> getEstimatePriceInfo(@Field("origin_lng") String origin_lng,
                                                          @Field("origin_lat") String origin_lat,
                                                          @Field("destination_lng") String destination_lng,
                                                          @Field("destination_lat") String destination_lat);

    // 提交取消原因
    @FormUrlEncoded
    @POST("valet_action/submitCancelReason")
    Flowable<BaseResponse<CancelOrderBean>> submitCancelReason(@Field("id") int id,
                                                      @Field("cancel_reason") String cancel_reason);
    // 查询是否有空闲司机
    @FormUrlEncoded
    @POST("valet_action/hasFreeTimeDriver")
    Flowable<BaseResponse<FreeTimeDriverBean>> hasFreeTimeDriver(@Field("lat") String lat,
                                                                 @Field("lng") String lng);

    // 请求发送验证码
    @FormUrlEncoded
    @POST("sms/send")
    Flowable<BaseResponse> send(@Field("mobile") String mobile,
                                @Field("event") String event);

    // 校验验证码
    @FormUrlEncoded
    @POST("sms/check")
    Flowable<BaseResponse> check(@Field("mobile") String mobile,
                                 @Field("event") String event,
                                 @Field("captcha") String captcha);

    // 获取标签列表
    @GET("/userapi/goods/getGoodsCategoryTags")
    Flowable<BaseResponse<List<CategoryTagBean>>> getGoodsCategoryTags();

    /**
     * 获取代驾计费规则
     *
     * @param lat 经纬度
     * @param lng 经纬度
     */
    @FormUrlEncoded
    @POST("valet_action/chargingRule")
    Flowable<BaseResponse<List<XBean>>> chargingRule(@Field("lat") String lat,
                                                     @Field("lng") String lng);

    /**
     * 获取代驾价格规则
     *
     * @param lat 经纬度
     * @param lng 经纬度
     */
    @FormUrlEncoded
    @POST("valet_charge/getCharge")
    Flowable<BaseResponse<List<PriceRuleBean>>> getCharge(@Field("lat") String lat,
                                                          @Field("lng") String lng);

    //  获取团长状态
    @POST("group_leader/getStatus")
    Flowable<BaseResponse<GroupStatusVo>> getGroupLeaderStatus();

    //  获取消息未读数
    @POST("index/getUnreadMsgCount")
    Flowable<BaseResponse<MessageCountVo>> getUnreadMsgCount();

    //  获取消息通知列表
    @POST("index/getLocalMsgList")
    Flowable<BaseResponse<MessageVo>> getLocalMsgList(@Body PageRo pageRo);

    //  设置消息阅读标识
    @POST("index/setReadFlag")
    Flowable<BaseResponse> setReadFlag(@Body MessageReadRo ro);

    //  获取搜索推荐关键词
    @POST("search/getRecommendKeyWord")
    Flowable<BaseResponse<List<SearchLabelBean>>> getRecommendKeyWord();

    //  获取特价专区列表
    @FormUrlEncoded
    @POST("special/index")
    Flowable<BaseResponse<DiscountBean>> specialIndex(@Field("lng") String lng,
                                                      @Field("lat") String lat,
                                                      @Field("sort_key") String sort_key,
                                                      @Field("sort_type") String sort_type,
                                                      @Field("page") String page);

    //  记录页面访问
    @FormUrlEncoded
    @POST("index/accessAction")
    Flowable<BaseResponse> accessAction(@Field("id") String id);

    //  查询当前位置是否有代理
    @GET("index/hasAgent")
    Flowable<BaseResponse<AgentBean>> hasAgent(@Query("lng") String lng,
                                                      @Query("lat") String lat);

    //  获取首页配置
    @FormUrlEncoded
    @POST("index/indexConfig")
    Flowable<BaseResponse<HomeBean>> indexConfig(@Field("lng") String lng,
                                                 @Field("lat") String lat);

    //search category calllist
    @FormUrlEncoded
    @POST("index/category_list")
    Flowable<BaseResponse<AllGoodsBean>> requestIndexCategoryList(@Field("lng") String lng,
                                                                  @Field("lat") String lat,
                                                                  @Field("page") String page,
                                                                  @Field("limit") String limit,
                                                                  @Field("sort") String sort);

    // 提交申请
    @FormUrlEncoded
    @POST("userapply/apply")
    Flowable<BaseResponse> fetchApply(@Field("name") String name,
                                      @Field("phone") String phone,
                                      @Field("area") String area,
                                      @Field("level") String level);

    ////////////////////////////寻路接口/////////////////////////
    //  地址输入提示
    @FormUrlEncoded
    @POST("valet_poi/searchPoi")
    Flowable<BaseResponse<PoiListBean>> searchPoi(@Field("keywords") String keywords,
                                                  @Field("position") String position,
                                                  @Field("city") String city,
                                                  @Field("page") String page,
                                                  @Field("offset") String offset
    );

    //  设置用户经纬度信息
    @FormUrlEncoded
    @POST("Member/setLocation")
    Flowable<BaseResponse> requestSetLocation(@Field("lng") String lng,
                                              @Field("lat") String lat);
    ///////////////////购物车接口/////////////////////
    //  获取商家配送时间列表
    @FormUrlEncoded
    @POST("Shop/getDeliveryTimeList")
    Flowable<BaseResponse<DeliveryTimeBean>> fetchDeliveryTime(@Field("shop_id") String shopId);

    // 购物车增加、减少数量
    @FormUrlEncoded
    @POST("shopcart/addOrSub")
    Flowable<BaseResponse<AddOrSubBean>> requestAddOrSub(@Field("store_id") String store_id,
                                                         @Field("goods_id") String goods_id,
                                                         @Field("num_is_add") String num_is_add,
                                                         @Field("num") String num,
                                                         @Field("goods_spec_id") String goods_spec_id,
                                                         @Field("source") String source
    );

    // 购物车单个商品选中计算金额
    @FormUrlEncoded
    @POST("shopcart/singleCalculate")
    Flowable<BaseResponse<ShopBean>> fetchSingleCalculate(@Field("store_id") String storeId,
                                                         @Field("goods_id") String goodsId,
                                                         @Field("goods_spec_id") String goodsSpecId,
                                                         @Field("is_selected") String isSelected);


    // 购物车添加或减少商品
    @FormUrlEncoded
    @POST("shopcart/addOrSub")
    Flowable<BaseResponse<ShopBean>> fetchCartAddOrSub(@Field("store_id") String storeId,
                                                       @Field("goods_id") String goodsId,
                                                       @Field("num_is_add") String numIsAdd,
                                                       @Field("goods_spec_id") String goodsSpecId);

    // 获取选定规格的数据
    @FormUrlEncoded
    @POST("shopcart/getSpecValue")
    Flowable<BaseResponse<SpecValueBean>> getSpecValue(@Field("goods_id") String goodsId,
                                                       @Field("seckill_goods_id") String seckillGoodsId,
                                                       @Field("sku_spec_id") String skuSpecId);

    // 获取规格数据
    @FormUrlEncoded
    @POST("shopcart/getSpec")
    Flowable<BaseResponse<SpecBean>> getSpec(@Field("goods_id") String goodsId,
                                             @Field("seckill_goods_id") String seckillGoodsId);

    // 获取购物车列表
    @POST("shopcart/getcartlist")
    Flowable<BaseResponse<ShopBean>> fetchCartList();

    //单个商品收藏
    @FormUrlEncoded
    @POST("collectiongoods/collectionGoods")
    Flowable<BaseResponse> requestGoodsCollection(@Field("goods_id") String goodsId,
                                                  @Field("store_id") String store_id);

    //商品收藏列表
    @FormUrlEncoded
    @POST("collectiongoods/getList")
    Flowable<BaseResponse<List<CollectionBean>>> requestCollectionList(@Field("page") String page,
                                                                       @Field("limit") String limit,
                                                                       @Field("search") String search);

    //取消商品收藏
    @FormUrlEncoded
    @POST("collectiongoods/delGoods")
    Flowable<BaseResponse> requestGoodsCollectionCancel(@Field("is_all_selectd") String is_all_selectd,
                                                        @Field("goods_id") String goodsId);

    //商品详情
    @FormUrlEncoded
    @POST("Goodsinfo/getDetail")
    Flowable<BaseResponse<GoodsDetailsBean>> requestGoodsDetails(@Field("goods_id") String goodsId,
                                                                 @Field("seckill_goods_id") String seckillGoodsId);

    //商品猜你喜欢
    @FormUrlEncoded
    @POST("goods/goodsGuessLike")
    Flowable<BaseResponse<LikeGoodsBean>> fetchGuessLike(@Field("store_id") String storeId);

    //购物车全选计算金额
    @FormUrlEncoded
    @POST("shopcart/allCalculate")
    Flowable<BaseResponse<ShopBean>> fetchAllCalculate(@Field("is_all_selected") String isAllSelected);

    // 删除购物车商品
    @FormUrlEncoded
    @POST("shopcart/delCartGoods")
    Flowable<BaseResponse<ShopBean>> fetchDelGoods(@Field("goods_id") String goodsId,
                                                   @Field("goods_spec_id") String goodsSpecId);

    //  确认单个商品订单
    @POST("Order/createOrder")
    Flowable<BaseResponse<CreateOrderBean>> fetchCreateOrder(@Body RequestBody body);

    //  确认购物车订单
    @POST("order/order")
    Flowable<BaseResponse<ConfirmOrderBean>> fetchConfirmOrder(@Body RequestBody body);

    //  获取交易记录
    @FormUrlEncoded
    @POST("user_money/getList")
    Flowable<BaseResponse<TransactionBean>> getTransactionList(
            @Field("page") String page,
            @Field("limit") String limit,
            @Field("type") String type,
            @Field("search") String search);

    //  购物车立即购买商品获取订单数据
    @FormUrlEncoded
    @POST("shopcart/buyNow")
    Flowable<BaseResponse<OrderNowDataBean>> fetchOrderNowData(
            @Field("addr_id") String address_id,
            @Field("delivery_time") String deliveryTime,
            @Field("lng") String lng,
            @Field("lat") String lat,
            @Field("goods_id") String goods_id,
            @Field("goods_spec_id") String goods_spec_id,
            @Field("goods_num") String goods_num,
            @Field("coupon_id") String coupon_id,
            @Field("select_pick_in_store") String select_pick_in_store,
            @Field("pick_people_name") String pick_people_name,
            @Field("pick_people_phone") String pick_people_phone,
            @Field("pick_time") String pick_time,
            @Field("seckill_goods_id") String seckill_goods_id,
            @Field("activity_type") String activity_type,
            @Field("activity_value") String activity_value);

    //  购物车订单数据
    @FormUrlEncoded
    @POST("shopcart/cartSubmit")
    Flowable<BaseResponse<OrderNowDataBean>> fetchCartOrderNowData(
            @Field("addr_id") String address_id,
            @Field("delivery_time") String deliveryTime,
            @Field("lng") String lng,
            @Field("lat") String lat,
            @Field("coupon_id") String couponId,
            @Field("select_pick_in_store") String select_pick_in_store,
            @Field("pick_people_name") String pick_people_name,
            @Field("pick_people_phone") String pick_people_phone,
            @Field("pick_time") String pick_time);

    //  购物车选中立即购买
    @FormUrlEncoded
    @POST("shopcart/buyNowPay")
    Flowable<BaseResponse<PlaceOrderBean>> fetchSinglePlaceOrder(
            @Field("addr_id") String address_id,
            @Field("delivery_time") String deliveryTime,
            @Field("lng") String lng,
            @Field("lat") String lat,
            @Field("goods_id") String goods_id,
            @Field("goods_spec_id") String goods_spec_id,
            @Field("goods_num") String goods_num,
            @Field("pay_mode") String pay_mode,
            @Field("remark") String remark,
            @Field("coupon_id") String coupon_id,
            @Field("pick_in_store") String pick_in_store,
            @Field("pick_people_name") String pick_people_name,
            @Field("pick_people_phone") String pick_people_phone,
            @Field("pick_time") String pick_time,
            @Field("seckill_goods_id") String seckill_goods_id,
            @Field("shipping_method") String shipping_method,
            @Field("activity_type") String activity_type,
            @Field("activity_value") String activity_value);

    //  购物车支付
    @FormUrlEncoded
    @POST("shopcart/cartPay")
    Flowable<BaseResponse<PlaceOrderBean>> fetchCartPlaceOrder(@Field("addr_id") String address_id,
                                                               @Field("delivery_time") String deliveryTime,
                                                               @Field("lng") String lng,
                                                               @Field("lat") String lat,
                                                               @Field("pay_mode") String pay_mode,
                                                               @Field("remark") String remark,
                                                               @Field("coupon_id") String coupon_id,
                                                               @Field("pick_in_store") String pick_in_store,
                                                               @Field("pick_people_name") String pick_people_name,
                                                               @Field("pick_people_phone") String pick_people_phone,
                                                               @Field("pick_time") String pick_time,
                                                               @Field("shipping_method") String shipping_method);

    //商品评论
    @FormUrlEncoded
    @POST("order_comment/getLists")
    Flowable<BaseResponse<GoodsCommentBean>> goodsComments(@Field("page") Integer page,
                                                           @Field("limit") Integer limit,
                                                           @Field("type") Integer type,
                                                           @Field("shop_id") Integer shopId,
                                                           @Field("goods_id") Integer goods_id
    );

    //提交商品评论
    @POST("order_comment/addJson")
    Flowable<BaseResponse> submitGoodsComment(@Body GoodsCommentRO goodsCommentRO);

    //获取优惠券列表
    @FormUrlEncoded
    @POST("coupon/getCouponList")
    Flowable<BaseResponse<RedPacketBean>> fetchRedPacket(@Field("status") String status);

    //  获取提现记录列表
    @FormUrlEncoded
    @POST("withdrawal/getWithdrawalList")
    Flowable<BaseResponse<CashOutRecordBean>> getWithdrawalList(
            @Field("page") String page,
            @Field("limit") String limit,
            @Field("type") String type,
            @Field("search") String search);

    //  获取代驾首页信息
    @POST("valet_action/getInitOrderInfo")
    Flowable<BaseResponse<InitOrderInfoBean>> getInitOrderInfo();

    //  获取城市列表
    @FormUrlEncoded
    @POST("region/searchCityList")
    Flowable<BaseResponse<CityAllBean>> searchCityList(@Field("query") String query);

    //  查看订单详情
    @FormUrlEncoded
    @POST("valet_action/getOrderInfo")
    Flowable<BaseResponse<DrivingDetailBean>> getOrderInfo(@Field("id") String id);

    ////////////////////////收货地址列表//////////////////////
    //  获取地址列表
    @POST("address/lists")
    Flowable<BaseResponse<AddressBean>> fetchAddressManagementList();

    //  添加地址
    @FormUrlEncoded
    @POST("address/add")
    Flowable<BaseResponse> fetchNewAddress(@Field("name") String name,
                                           @Field("sex") String sex,
                                           @Field("mobile") String mobile,
                                           @Field("address") String address,
                                           @Field("detail") String detailAddress,
                                           @Field("isdefault") String setDefById,
                                           @Field("lng") String lng,
                                           @Field("lat") String lat);

    //    地址管理 - 地址修改
    @FormUrlEncoded
    @POST("address/edit")
    Flowable<BaseResponse> fetchEditAddress(@Field("id") String addressPacketId,
                                            @Field("name") String name,
                                            @Field("sex") String sex,
                                            @Field("mobile") String mobile,
                                            @Field("address") String address,
                                            @Field("detail") String detailAddress,
                                            @Field("isdefault") String setDefById,
                                            @Field("lng") String lng,
                                            @Field("lat") String lat);

    //删除地址
    @FormUrlEncoded
    @POST("address/del")
    Flowable<BaseResponse> fetchDeleteAddress(@Field("id") String addressId);

    //识别地址
    @FormUrlEncoded
    @POST("address/discern_address")
    Flowable<BaseResponse<ErrandDiscernAddressBean>> fetchErrandDiscernAddress(@Field("address") String address);

    //  获取收益明细列表
    @FormUrlEncoded
    @POST("user_money/getEarningsList")
    Flowable<BaseResponse<IncomeListBean>> fetchIncomeList(@Field("type") int type, @Field("page") int page);

    //  获取我的收益
    @POST("user_money/myEarnings")
    Flowable<BaseResponse<EarningsInfoBean>> requestMyEarnings();

    //  获取余额
    @POST("user_money/getBalance")
    Flowable<BaseResponse<BalanceBean>> getBalance();

    //  叫代驾
    @FormUrlEncoded
    @POST("valet/addvaletinformation")
    Flowable<BaseResponse> fetchCallDriving(@Field("origin") String currentAddress,
                                            @Field("destination") String destinationAddress,
                                            @Field("origin_lng") String originLongitude,
                                            @Field("origin_lat") String originLatitude,
                                            @Field("destination_lng") String destinationLongitude,
                                            @Field("destination_lat") String destinationLatitude);

    //  获取代驾订单列表
    @FormUrlEncoded
    @POST("valet/getValetInformationList")
    Flowable<BaseResponse<DrivingOrderBean>> fetchDrivingOrderList(@Field("page") String page);

    //  取消代驾
    @FormUrlEncoded
    @POST("valet/cancelvaletinformation")
    Flowable<BaseResponse> fetchCancelDriving(@Field("valet_information_id") String valet_information_id);

    //  获取优惠活动
    @FormUrlEncoded
    @POST("index/activity_section")
    Flowable<BaseResponse<PresentDiscountBean>> activity_section(@Field("lng") String lng,
                                                                 @Field("lat") String lat,
                                                                 @Field("section") String section);

    //  优惠专区
    @FormUrlEncoded
    @POST("/userapi.php/special/buygive")
    Flowable<BaseResponse<PresentParentBean>> buygive(@Field("lng") String lng,
                                                                 @Field("lat") String lat,
                                                                 @Field("sort_key") String sort_key,
                                                                 @Field("sort_type") String sort_type,
                                                                 @Field("page") String page);

    //  获取秒杀商品列表
    @FormUrlEncoded
    @POST("Seckill/getList")
    Flowable<BaseResponse<KillGoodsBean>> requestKillGoods(@Field("lng") String lng,
                                                           @Field("lat") String lat,
                                                           @Field("page") int page,
                                                           @Field("limit") int limit,
                                                           @Field("type") String type);

    //获取分类筛选条件
    @FormUrlEncoded
    @POST("/userapi.php/goods/getSearchFields")
    Flowable<BaseResponse<List<ClassScreenBean>>> getSearchFields(@Field("c_id") String c_id,
                                                                  @Field("lng") String lng,
                                                                  @Field("lat") String lat);

    //    确认订单
    @FormUrlEncoded
    @POST("order/confirmOrder")
    Flowable<BaseResponse> confirmOrder(@Field("order_id") String id);

    //  我的订单/订单支付
    @FormUrlEncoded
    @POST("Order/sendPay")
    Flowable<BaseResponse<PayBean>> fetchPay(@Field("order_id") String orderId);

    //  取消订单
    @FormUrlEncoded
    @POST("Order/cancelOrder")
    Flowable<BaseResponse> fetchCancelOrder(@Field("order_id") String orderId);

    //  获取商品订单列表
    @FormUrlEncoded
    @POST("Order/getOrderList")
    Flowable<BaseResponse<GoodsOrderBean>> fetchGoodsOrderList(@Field("status") String status,
                                                               @Field("page") String page);

    //  获取订单详情
    @FormUrlEncoded
    @POST("Order/orderDetail")
    Flowable<BaseResponse<OrderDetailBean>> fetchOrderDetail(@Field("order_id") String orderId);

    //  生成商品海报
    @FormUrlEncoded
    @POST("share_links/getGoodsPoster")
    Flowable<BaseResponse<GoodsPosterBean>> fetchGoodsPoster(@Field("goods_id") String goodsId,
                                                             @Field("photo") String poster,
                                                             @Field("seckill_goods_id") String seckillId
    );

    // 收藏商家
    @FormUrlEncoded
    @POST("collectionshop/collectionShop")
    Flowable<BaseResponse<Object>> collectionShop(@Field("shop_id") String shopId);

    // 取消收藏
    @FormUrlEncoded
    @POST("collectionshop/delShop")
    Flowable<BaseResponse<Object>> unCollectionShop(@Field("shop_id") String shopId);

    //我的收藏商家
    @FormUrlEncoded
    @POST("collectionshop/getList")
    Flowable<BaseResponse<List<StoreCollectBean>>> collectionShops(@Field("lng") String lng,
                                                                   @Field("lat") String lat,
                                                                   @Field("page") Integer page,
                                                                   @Field("limit") Integer limit);

    //  获取商家商品列表
    @FormUrlEncoded
    @POST("shop/getGoodsList")
    Flowable<BaseResponse<StoreGoodsBean>> getGoodsList(@Field("shop_id") String shopId,
                                                        @Field("category_id") String categoryId,
                                                        @Field("goods_type") String goodsType,
                                                        @Field("page") String page,
                                                        @Field("limit") String limit);

    //  微信登录
    @FormUrlEncoded
    @POST("third_login/loginByWxCode")
    Flowable<BaseResponse<WxLoginBean>> fetchWxLogin(@Field("code") String code,
                                                     @Field("lng") String lng,
                                                     @Field("lat") String lat);

    //  支付宝登录
    @FormUrlEncoded
    @POST("third_login/loginByAliCode")
    Flowable<BaseResponse<AliLoginBean>> fetchAliLogin(@Field("auth_code") String code,
                                                       @Field("lng") String lng,
                                                       @Field("lat") String lat);

    //  代驾订单评价
    @FormUrlEncoded
    @POST("valet_evaluation/evaluate")
    Flowable<BaseResponse<XBean>> evaluate(@Field("order_id") int orderId,
                                                     @Field("score") String score,
                                                     @Field("content") String content);

    //  添加优惠券
    @POST("coupon/addNewCoupon")
    Flowable<BaseResponse<List<EnvelopesBean>>> requestAddNewCoupon();

    //  获取免费活动
    @POST("activity/getFreeActivity")
    Flowable<BaseResponse<ActivityBean>> requestActivity();

    //  领取免费活动
    @FormUrlEncoded
    @POST("activity/freeReceive")
    Flowable<BaseResponse<ActivityApplyBean>> requestActivityApply(@Field("activity_id") String activityId,
                                                                   @Field("newshop_activity_id") String newshopActivityId,
                                                                   @Field("newshop_activity_plus_id") String newshopActivityPlusId,
                                                                   @Field("receive_type") String receiveType,
                                                                   @Field("code") String code);

    //  创建活动支付订单
    @FormUrlEncoded
    @POST("activity/buyFreeSubmit")
    Flowable<BaseResponse<ActivityOrderCreateBean>> requestActivityOrderCreate(@Field("receive_id") String receiveId,
                                                                               @Field("lng") String lng,
                                                                               @Field("lat") String lat,
                                                                               @Field("pay_mode") String payMode,
                                                                               @Field("address_id") String addressId);

    //  提交活动订单
    @FormUrlEncoded
    @POST("activity/freeOrderSubmit")
    Flowable<BaseResponse<ActivityOrderSubmitBean>> requestActivityOrderSubmit(@Field("receive_id") String receiveId,
                                                                               @Field("lng") String lng,
                                                                               @Field("lat") String lat,
                                                                               @Field("address_id") String addressId);

    //  获取商品海报二维码key值
    @FormUrlEncoded
    @POST("share_links/getkey")
    Flowable<BaseResponse<ShareKeyBean>> fetchShareKey(@Field("goods_id") String goodsId);

    //  支付宝授权
    @FormUrlEncoded
    @POST("alipay/auth")
    Flowable<BaseResponse<XBean>> auth(@Field("auth_code") String code);

    //  获取支付宝授权数据
    @POST("third_login/completeAuth")
    Flowable<BaseResponse<AliDataBean>> fetchAliData();

    //  提交订单评论
    @FormUrlEncoded
    @POST("order_comment/add")
    Flowable<BaseResponse> fetchOrderEvaluate(@FieldMap Map<String, Object> map,
                                              @Field("shop_id") String shop_id,
                                              @Field("shop_star") String shop_star,
                                              @Field("is_anonymity") String is_anonymity);

    //  获取提现手机号
    @POST("withdrawal/getMobile")
    Flowable<BaseResponse<XBean>> getMobile();

    //  获取商家详情
    @FormUrlEncoded
    @POST("shop/shopDetail")
    Flowable<BaseResponse<StoreIndexBean>> shopDetail(@Field("store_id") String store_id,
                                                      @Field("lng") String lng,
                                                      @Field("lat") String lat);

    //  提交提现申请
    @FormUrlEncoded
    @POST("withdrawal/addWithdrawal")
    Flowable<BaseResponse> addWithdrawal(@Field("money") String money,
                                         @Field("password") String password);

    //  获取验证码
    @FormUrlEncoded
    @POST("sms/send")
    Flowable<BaseResponse> fetchVerificationCode(
            @Field("mobile") String phone,
            @Field("event") String event);

    //  获取分享链接
    @POST("user/share_url")
    Flowable<BaseResponse<ShareBean>> fetchShareUrl();

    //  上传图片至云端
    @Multipart
    @POST
    Flowable<UploadFileBean> fetchPicFile(
            @Url() String url,
            @Part MultipartBody.Part previewImageFile,
            @Query("source") String commit
    );

    //  校验提现密码是否已经设置
    @POST("withdrawal/hasWithdrawalPwd")
    Flowable<BaseResponse<XBean>> hasWithdrawalPwd();

    //  设置提现密码
    @FormUrlEncoded
    @POST("withdrawal/setWithdrawalPwd")
    Flowable<BaseResponse> setWithdrawalPwd(@Field("password") String password,
                                            @Field("repassword") String repassword,
                                            @Field("code") String code);

    //  获取余额及支付宝信息
    @FormUrlEncoded
    @POST("withdrawal/getBalanceAndAliPayInfo")
    Flowable<BaseResponse<BalanceAliInfoBean>> getBalanceAndAliPayInfo(@Field("money") String money);

    //  代驾订单支付
    @FormUrlEncoded
    @POST("valet_paying/pay")
    Flowable<BaseResponse<PayBean>> pay(@Field("order_id") int order_id,
                                                 @Field("pay_mode") String pay_mode);

    //  订单支付
    @FormUrlEncoded
    @POST("userapi/pay/pay")
    Flowable<BaseResponse<AliPayInfoBean>> fetchPayOrder(@Field("red_id") String redId,
                                                         @Field("type") String type,
                                                         @Field("order_id") String orderId,
                                                         @Field("pay_type") String pay_type);

    //  获取自营商品列表
    @FormUrlEncoded
    @POST("index/self_products_list")
    Flowable<BaseResponse<MallBean>> self_products_list(
            @Field("limit") String limit,
            @Field("page") String page,
            @Field("tags") String tags
    );

    //  搜索自营商品列表
    @FormUrlEncoded
    @POST("index/self_products_list")
    Flowable<BaseResponse<MallProductBean>> self_products_list(
            @Field("name") String name,
            @Field("c_id") String c_id,
            @Field("sort_key") String sort_key,
            @Field("sort_type") String sort_type,
            @Field("limit") String limit,
            @Field("page") String page,
            @Field("tags") String tags
    );


    //  获取搜索筛选列表
    @FormUrlEncoded
    @POST("Search/getFilterList")
    Flowable<BaseResponse<SearchResultFilterBean>> getFilterList(
            @Field("category_id") String category_id,
            @Field("brand_id") String brand_id,
            @Field("type") String type);

    //  搜索商品
    @FormUrlEncoded
    @POST("goods/search")
    Flowable<BaseResponse<SearchGoodsBean>> fetchSearchGoods(@Field("lng") String lng,
                                                             @Field("lat") String lat,
                                                             @Field("sort_key") String sort_key,
                                                             @Field("sort_type") String sort_type,
                                                             @Field("name") String name,
                                                             @Field("page") String page);

    //  获取搜索结果商品列表
    @FormUrlEncoded
    @POST("search/getGoodsList")
    Flowable<BaseResponse<AllGoodsBean>> getGoodsList(@Field("lng") String lng,
                                                      @Field("lat") String lat,
                                                      @Field("sort_key") String sort_key,
                                                      @Field("sort_type") String sort_type,
                                                      @Field("name") String name,
                                                      @Field("c_id") String c_id,
                                                      @Field("search_cond") String search_cond,
                                                      @Field("shop_id") String shop_id,
                                                      @Field("page") String page,
                                                      @Field("limit") String limit);
    //  获取搜索结果商家列表
    @FormUrlEncoded
    @POST("search/getStoreList")
    Flowable<BaseResponse<SearchResultStoreBean>> getStoreList(@Field("lng") String lng,
                                                                @Field("lat") String lat,
                                                                @Field("sort_key") String sort_key,
                                                                @Field("sort_type") String sort_type,
                                                                @Field("name") String name,
                                                                @Field("page") String page,
                                                                @Field("limit") String limit);

    //  获取订单数量统计
    @POST("user/getOrderStatistics")
    Flowable<BaseResponse<OrderCountBean>> getOrderStatistics();
}
