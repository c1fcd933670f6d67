/*
 * Declares the app's data-access contract as a stateless interface. Each method returns an RxJava
 * Flowable that emits a BaseResponse, and callers subscribe for the result instead of blocking.
 * Most calls type the response with the bean the caller reads. Those returning a raw BaseResponse
 * or BaseResponse<Object> carry only the outcome, with no typed payload. Most arguments are plain
 * Strings, so ids, page numbers, counts and coordinates reach the implementation as text, and any
 * parsing is left to it. A few methods take int or Integer, a Map, an okhttp3 RequestBody or
 * MultipartBody.Part, or a request object instead.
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
import cn.dradetec.user.model.http.response.BaseResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds only abstract method declarations, with no default methods or constants, so every
 * implementation must supply each one.
 */
public interface HttpHelper {
    /**
     * All four credentials are Strings with no overloads. The signature does not show which of
     * password and code a given type needs, so callers must pass the combination the
     * implementation expects for that type.
     */
    Flowable<BaseResponse<UserInfoBean>> fetchLogin(String type, String mobile,String password, String code);

    /**
     * Returns an untyped BaseResponse, so the caller learns only whether sending succeeded. It has
     * the same shape as send(mobile, type) further down, taking a phone and a type string with no
     * typed payload back.
     */
    Flowable<BaseResponse> fetchVerificationCode(String phone, String send_sms_type);

    /**
     * Sends phone, name, shop name and a code together in one call and returns only the outcome.
     * Because the code is an argument here, a code from fetchVerificationCode or send has to be
     * obtained before this call.
     */
    Flowable<BaseResponse> fetchApply(String phone, String name, String shop_name,String code);

    /**
     * Takes a varargs id, so callers may pass zero, one or several ids. For example,
     * fetchWineClassifyList() hands the implementation an empty String array, while
     * fetchWineClassifyList("3", "7") hands it an array of length 2.
     */
    Flowable<BaseResponse<WineClassifyBean>> fetchWineClassifyList(String... id);

    /**
     * 启动页
     */
    Flowable<BaseResponse<LaunchScreenBean>> getLaunchScreen();

    /**
     * 首页配置
     */
    Flowable<BaseResponse<HomeBean>> indexConfig(String type, String version);

    /**
     * 文件上传接口
     */
    Flowable<UploadFileBean> fetchPicFile(String originKey, MultipartBody.Part file, String bucket);


    /*附近商家*/
    Flowable<BaseResponse<StoreBean>> fetchRecommendStore(String lat, String lng, String page, String pageSize,
                                                                 String distance, String top);


    /**
     * Takes three identifiers as Strings: goodsId, storeId and type. Unlike fetchGuessLike, which
     * takes goodsId alone, this call also needs the store and a type.
     */
    Flowable<BaseResponse<GoodsPosterBean>> fetchGoodsPoster(String goodsId, String storeId, String type);

    /*猜你喜欢*/
    Flowable<BaseResponse<LikeGoodsBean>> fetchGuessLike(String goodsId);

    /**
     * Paging arguments page and pageSize are Strings here, as in most list calls of this
     * interface, so a caller passes "1" and "20" rather than 1 and 20. The result type
     * AllGoodsBean is shared with the getGoodsList overload and get_product_by_category_id.
     */
    Flowable<BaseResponse<AllGoodsBean>> requestIndexCategoryList(
            String categoryId, String page, String pageSize, String keyword, String top);



    /*商品规格*/
    Flowable<BaseResponse<SpecBean>> getSpec(String goodsId, String specId);


    /*关键字搜索*/
    Flowable<BaseResponse<SearchGoodsBean>> fetchSearchGoods(String keywords, String page, String pageSize, String storeId, String storeCategoryId, String type);

    /*单商品下单页*/
    Flowable<BaseResponse<OrderNowDataBean>> fetchOrderNowData(String goodsId, String skuId,
                                                            String goodsCount, String storeId,
                                                            String couponId, String address, String deliveryTime,
                                                            String deliveryAt, String couponIds, String remark, String invoice, String companyName, String taxCode, String message, String type);

    /*单商品支付*/
    Flowable<BaseResponse<PlaceOrderBean>> fetchSinglePlaceOrder(String goodsId, String goodsSkuId,
                                                              String goodsCount, String addressId,
                                                              String couponId, String taskTime, String deliveryTime,
                                                              String deliveryAt, String couponIds, String remark, String invoice, String companyName, String taxCode, String message, String type,
                                                             String nativeDeviceId,
                                                             String nativeIsMobile,
                                                             String nativeNetType);

    /*购物车下单页*/
    Flowable<BaseResponse<OrderNowDataBean>> fetchCartOrderNowData(String shopCartIds,
                                                                String addressId, String taskTime,
                                                                String couponId, String deliveryTime,
                                                                String deliveryAt, String couponIds, String remark, String type);

    /*购物车支付*/
    Flowable<BaseResponse<PlaceOrderBean>> fetchCartPlaceOrder(String shopCartIds,
                                                               String addressId, String taskTime,
                                                               String couponId,
                                                               String deliveryTime,
                                                               String deliveryAt, String couponIds, String remark, String type,
                                                               String nativeDeviceId,
                                                               String nativeIsMobile,
                                                               String nativeNetType);



    /*增加或减少商品 */
    Flowable<BaseResponse<AddOrSubBean>> requestAddOrSub(String goodsId, String skuId,
                                                      String storeId, String type, String lat, String lng);

    /*增加或减少商品[计算价格] */
    Flowable<BaseResponse<ShopBean>> fetchCartAddOrSub(String id, String addressId, String storeId,
                                                    String couponId);

    /*清除商品[计算价格] */
    Flowable<BaseResponse<ShopBean>> fetchDelGoods(String id, String addressId);

    /*结算全部[计算价格] */
    Flowable<BaseResponse<ShopBean>> fetchAllCalculate(String addressId);

    /*购物车数据[计算价格] */
    Flowable<BaseResponse<ShopBean>> fetchCartList();

    /*单商品[计算价格] */
    Flowable<BaseResponse<ShopBean>> fetchSingleCalculate(String addressId, String goodsId,
                                                       String goodsSkuId, String count);

    /*POI搜索*/
    Flowable<BaseResponse<PoiListBean>> searchPoi(String keyword, String region, String lat, String lng, String page);

    /*搜索城市列表*/
    Flowable<BaseResponse<CityAllBean>> searchCityList(String keyword);

    /*AD*/
    Flowable<BaseResponse<AdBean>> fetchAdPage(String type);

    /*分享链接*/
    Flowable<BaseResponse<ShareBean>> fetchShareUrl();
    /*分享Key*/
    Flowable<BaseResponse<ShareKeyBean>> fetchShareKey(String goodsId);

    /**
     * 阿里云上传信息
     */
    Flowable<BaseResponse<AliDataBean>> fetchAliData();



    /*地址列表*/
    Flowable<BaseResponse<AddressBean>> fetchAddressManagementList();

    /*新增地址*/
    Flowable<BaseResponse> fetchNewAddress(String name, String telephone, String province, String district,
                                           String city, String full_street, String lat,
                                           String lng);


    /**
     * Returns no payload. After a delete, an updated address list has to be fetched separately,
     * for example with fetchAddressManagementList.
     */
    Flowable<BaseResponse> fetchDeleteAddress(String address_id);

    /**
     * Takes the same eight address fields as fetchNewAddress, in the same order, with address_id
     * appended last. The order is province, district, city, and since every argument is a String,
     * swapping district and city still compiles.
     */
    Flowable<BaseResponse> fetchAddressEdit(String name, String telephone, String province, String district,
                                            String city, String full_street, String lat,
                                            String lng, String address_id);

    /*客服信息*/
    Flowable<BaseResponse<CustomerServiceBean>> fetchCustomerService();

    /* 确认下单 */

    Flowable<BaseResponse<ConfirmOrderBean>> fetchConfirmOrder(RequestBody body);



    /* 立即购买生成订单 */
    Flowable<BaseResponse<CreateOrderBean>> fetchCreateOrder(RequestBody body);

    /* 立即支付 */
    Flowable<BaseResponse<PayBean>> fetchPay(String order_id);

    /* 支付宝授权 */
    Flowable<BaseResponse<AliLoginBean>> fetchAliLogin(String alipay_user_id,String auth_code,String sign);

    /* 微信授权 */
    Flowable<BaseResponse<WxLoginBean>> fetchWxLogin(String openId,String unionId,String nickName);

    /* 获取支付信息 */
    Flowable<BaseResponse<AliPayInfoBean>> fetchPayOrder(String pay_id, String pay_type, String account, String subject);

    //================钱包=========================

    /**
     * 提现记录
     */
    Flowable<BaseResponse<CashOutRecordBean>> getWithdrawalList(String status, String withdrawal_type, String page, String pageSize);

    /**
     * 收支明细
     */
    Flowable<BaseResponse<TransactionBean>> getTransactionList(String type, String nature, String page, String pageSize);

    /**
     * 钱包首页信息
     */
    Flowable<BaseResponse<BalanceBean>> getBalance();

    /**
     * 签到
     */
    Flowable<BaseResponse> userSign();

    /**
     * 获取提现初始化信息
     */
    Flowable<BaseResponse<BalanceAliInfoBean>> getBalanceAndAliPayInfo(String mobile);

    /**
     * 提现申请
     */
    Flowable<BaseResponse> addWithdrawal(String alipay_id, String amount);
    /**
     * 申请提现是否设置过密码
     */
    Flowable<BaseResponse<XBean>> hasWithdrawalPwd();
    /**
     * 申请提现是设置提现密码
     */
    Flowable<BaseResponse> setWithdrawalPwd(String password, String code,String mobile);
    /**
     * 红包
     */
    Flowable<BaseResponse<RedPacketBean>> fetchRedPacket(String tab);


    /**
     * 订单统计和分销统计
     */
    Flowable<BaseResponse<OrderCountBean>> getOrderStatistics();


    //======================代驾=======================

    /**
     * 计费规则
     */
    Flowable<BaseResponse<List<XBean>>> chargingRule(String param, String cityId);

    /**
     * 附近空闲代驾师傅
     */
    Flowable<BaseResponse<FreeTimeDriverBean>> hasFreeTimeDriver(String longitude, String latitude);

    /**
     * 下单
     */
    Flowable<BaseResponse<CreateDrivingBean>> createOrder(String mobile, String carBrand, String carId, String carPlateNo, String carColor, String carYear, String carMileage);
    
    /**
     * 获取订单详情
     */
    Flowable<BaseResponse<DrivingDetailBean>> getOrderInfo(String id);
    
    /**
     * 获取订单列表
     */
    Flowable<BaseResponse<List<MyDrivingOrderBean>>> getOrderList(int page, int pageSize);
    
    /**
     * 取消代驾订单
     */
    Flowable<BaseResponse<CancelOrderBean>> cancelOrder(int id, String reason);
    
    /**
     * 提交代驾取消原因
     */
	Flowable<BaseResponse<CancelOrderBean>> submitCancelReason(int id, String reason);

    /**
     * 获取预估金额
     */
	Flowable<BaseResponse<EstimatePriceBean>> getEstimatePriceInfo(String mobile,String startTime, String endTime, String carId);

    /**
     * 代驾评价
     */
    Flowable<BaseResponse<XBean>> evaluate(int id, String level, String mark);

    /**
     * 代驾支付
     */
    Flowable<BaseResponse<PayBean>> pay(int id, String type);

    /**
     * 呼叫代驾
     */
    Flowable<BaseResponse> fetchCallDriving(String startAddress, String startLat, String startLng, String endAddress, String endLat, String endLng);

    /**
     * 取消呼叫代驾
     */
    Flowable<BaseResponse> fetchCancelDriving(String id);

    /**
     * 商品留言模块
     */
    Flowable<BaseResponse<GoodsCommentBean>> goodsComments(Integer goods_id,Integer page,Integer pageSize,Integer star,Integer check);

    //======================经纪人=======================

    /**
     * 查询是否是经纪人
     */
    Flowable<BaseResponse<AgentBean>> hasAgent(String mobile, String redId);

    //======================首页搜索栏=======================

    /**
     * 首页搜索栏筛选列表
     */
    Flowable<BaseResponse<SearchResultFilterBean>> getFilterList(String keyword, String categoryId, String storeId);

    /**
     * 获取分类的标签列表
     */
    Flowable<BaseResponse<List<CategoryTagBean>>> getGoodsCategoryTags();

    /**
     * 获取首页搜索栏筛选结果列表
     */
    Flowable<BaseResponse<SearchResultStoreBean>> getStoreList(String lat, String lng, String keyword, String categoryId, String storeId, String distance, String top);

    /**
     * 首页搜索栏获取商品列表
     */
    Flowable<BaseResponse<StoreGoodsBean>> getGoodsList(String storeId, String tagId, String page, String pageSize, String order_by);

    /**
     * 首页搜索栏获取推荐关键词
     */
    Flowable<BaseResponse<List<SearchLabelBean>>> getRecommendKeyWord();

    /**
     * 门店商品首页
     */
	Flowable<BaseResponse<StoreIndexBean>> shopDetail(String storeId, String lat, String lng);
    /**
     * 搜索条件
     */
	Flowable<BaseResponse<List<ClassScreenBean>>> getSearchFields(String type, String distance, String top);

    /**
     * 商品分类
     */
	Flowable<BaseResponse<ClassifyNavigationBean>> fetchWineClassifyAllNav();

    /**
     * 省钱频道
     */
	Flowable<BaseResponse<DiscountBean>> specialIndex(String distance, String top, String pageSize, String lat, String lng);

    /**
     * 推荐系列
     */
    Flowable<BaseResponse<List<HomeBean>>> indexLabel(String index_id, String distance, String top, String pageSize, String lat, String lng);
    /**
     * 首页分类导航
     */
Flowable<BaseResponse<HomeClassifyNavBean>> fetchHomeClassifyNav();
    /**
     * 分类推荐
     */
Flowable<BaseResponse<HomeClassifyNavBean>> category_recommend();
    /**
     * 按分类获取商品列表
     */

Flowable<BaseResponse<AllGoodsBean>> get_product_by_category_id(String id, String store_category_id, String page, String pageSize, String type, String order_by, String cityId, String lat, String lng);

    /**
     * 秒杀商品
     */
Flowable<BaseResponse<KillGoodsBean>> requestKillGoods(String lng, String lat, int store_id, int store_category_id, String page);
/**
     * 自营商品列表
     */
    Flowable<BaseResponse<MallProductBean>> self_products_list(String lng, String lat, String page, String store_category_id, String order_by, String limit_price, String keyword);

    /**
     * This overload of self_products_list is told apart from the seven-argument version only by
     * its argument count. It returns MallBean rather than MallProductBean, so which overload is
     * called decides the response type.
     */
    Flowable<BaseResponse<MallBean>> self_products_list(String page, String pageSize, String order_by);
    /**
     * 商品详情
     */
    Flowable<BaseResponse<GoodsDetailsBean>> requestGoodsDetails(String goodsId, String storeId);
    /**
     * 商品收藏
     */
    Flowable<BaseResponse> requestGoodsCollection(String token,String productId);
    /**
     * 商品取消收藏
     */
    Flowable<BaseResponse> requestGoodsCollectionCancel(String token,String productId);
    /**
     * 收藏列表
     */
	Flowable<BaseResponse<List<CollectionBean>>> requestCollectionList(String lng, String lat, String layer);

    /**
     * 用户评论
     */
	Flowable<BaseResponse<CommentBean>> requestCommentList(String productId, String layer);

    /**
     * 活动订单提交
     */
    Flowable<BaseResponse<ActivityOrderSubmitBean>> requestActivityOrderSubmit(String productId, String type, String couponId, String useBalance);

    /**
     * 活动
     */
	Flowable<BaseResponse<ActivityBean>> requestActivity();

	/**
     * 活动报名
     */
	Flowable<BaseResponse<ActivityApplyBean>> requestActivityApply(String id, String name, String phone, String submitInfo, String type);

    /**
     * 提交商品评价
     */
	Flowable<BaseResponse> submitGoodsComment(GoodsCommentRO goodsCommentRO);

	/**
     * 用户确认购买
     */
	Flowable<BaseResponse> confirmOrder(String orderNo);

	/**
     * 获取预计送达时间
     */
	Flowable<BaseResponse<DeliveryTimeBean>> fetchDeliveryTime(String delivery_type);

	/**
	 * Sends a single source string and returns only the outcome, with no typed data.
	 */
	Flowable<BaseResponse> accessAction(String source);

	/**
     * 上报坐标点
     */
	Flowable<BaseResponse> requestSetLocation(String latitude, String longitude);

	/**
	 * 获取下单初始化信息
	 */
	Flowable<BaseResponse<InitOrderInfoBean>> getInitOrderInfo();

	/**
	 * 订单详情
	 */
	Flowable<BaseResponse<OrderDetailBean>> fetchOrderDetail(String orderId);

	/**
	 * 店铺首页
	 */
	Flowable<BaseResponse<StoreIndexBean>> requestShopIndex(String sId,String storeName,String lat,String lng);

	/**
	 * 收益明细
	 */
	Flowable<BaseResponse<IncomeListBean>> fetchIncomeList(int month, int day);

	/**
	 * 第三方登录
	 */
	Flowable<BaseResponse<ThreeLoginBean>> requestThreeLogin(String openId, String unionId, String nickName, String avatar, String type, String auth, String bindUid);

	/**
	 * 获取短信验证码
	 */
	Flowable<BaseResponse> send(String mobile, String type);

	/**
	 * Takes the same mobile and type as send, plus the code the user received. It returns an
	 * untyped BaseResponse, so the check's result is read from the response status alone.
	 */
	Flowable<BaseResponse> check(String mobile, String type, String code);

	/**
	 * 查询团长状态
	 */
	Flowable<BaseResponse<GroupStatusVo>> getGroupLeaderStatus();
	/**
	 * 云信未读数量
	 */
	Flowable<BaseResponse<MessageCountVo>> getUnreadMsgCount();

	/**
	 * 云信消息列表
	 */
	Flowable<BaseResponse<MessageVo>> getLocalMsgList(PageRo pageRo);

	/**
	 * 设置消息为已读标记
	 */
	Flowable<BaseResponse> setReadFlag(MessageReadRo body);

	/**
	 * 获取手机号
	 */
	Flowable<BaseResponse<XBean>> getMobile();

	/**
	 * 收费标准
	 */
	Flowable<BaseResponse<List<PriceRuleBean>>> getCharge(String site_id, String type);


	/**
	 * 跑腿地址识别
	 */

	Flowable<BaseResponse<ErrandDiscernAddressBean>> fetchErrandDiscernAddress(String content);

    /**
     * Takes five String identifiers and returns PresentParentBean. couponId is one of the inputs,
     * so the chosen coupon has to be known before this call.
     */
    Flowable<BaseResponse<PresentParentBean>> buygive(String skuId, String productId,
	                                                  String exhibitionId, String couponId,
			String userId);


	/**
	 * buyNum is a String, like the other counts in this interface, so a purchase of two items is
	 * passed as "2". key is sent alongside the product and sku ids in the same call.
	 */
	Flowable<BaseResponse<ActivityOrderCreateBean>> requestActivityOrderCreate(String id, String productId, String skuId, String buyNum, String key);

	/**
	 * Unlike most paged calls here, page and pageSize are boxed Integers, so null compiles for
	 * either. Latitude comes before longitude, whereas requestKillGoods and self_products_list
	 * take lng first, and every coordinate is a String, so a swapped pair is not caught at compile
	 * time.
	 */
	Flowable<BaseResponse<List<StoreCollectBean>>> collectionShops(String latitude, String longitude, Integer page, Integer pageSize);

	/**
	 * BaseResponse<Object> leaves the payload untyped, so callers rely on the response status.
	 * Unlike requestGoodsCollection, no token parameter is passed here.
	 */
	Flowable<BaseResponse<Object>> collectionShop(String storeId);

	/**
	 * Mirrors collectionShop with the same single storeId and untyped payload. A shop is toggled
	 * by calling one method or the other.
	 */
	Flowable<BaseResponse<Object>> unCollectionShop(String storeId);

	/**
	 * Takes an item id, a type and an activityId, and returns PresentDiscountBean, the same family
	 * of bean that buygive returns through PresentParentBean.
	 */
	Flowable<BaseResponse<PresentDiscountBean>> activity_section(String id, String type, String activityId);

	/**
	 * Fetches sign-in data as SignBean. userSign performs the sign-in itself and returns no
	 * payload.
	 */
	Flowable<BaseResponse<SignBean>> getSignData();

	/**
	 * Takes buyNum first, then id and exhibitionId. All three are Strings, so their positional
	 * order is the only thing that keeps them apart.
	 */
	Flowable<BaseResponse<SpecValueBean>> getSpecValue(String buyNum, String id, String exhibitionId);

	/**
	 * This getGoodsList overload takes ten Strings and returns AllGoodsBean. The five-argument
	 * getGoodsList returns StoreGoodsBean, so the argument count picks both the endpoint and the
	 * response type.
	 */
	Flowable<BaseResponse<AllGoodsBean>> getGoodsList(String lat, String lng, String productBrandId, String price, String alcoholSection, String hasSmallBox, String categoryId, String type, String limit, String sort);

	/**
	 * Lists driving orders by a tab string alone, with no page argument, while getOrderList pages
	 * the same kind of orders with int page and pageSize.
	 */
	Flowable<BaseResponse<DrivingOrderBean>> fetchDrivingOrderList(String tab);

	/**
	 * Takes page before tab, both as Strings. fetchDrivingOrderList takes only the tab.
	 */
	Flowable<BaseResponse<GoodsOrderBean>> fetchGoodsOrderList(String page, String tab);

	/**
	 * 授权
	 */
	Flowable<BaseResponse<XBean>> auth(String code);

	/**
	 * 首页轮播图
	 */
	Flowable<BaseResponse<BannerBean>> fetchHomeBanner(String type, String cityId);

	/**
	 * 取消订单
	 */
	Flowable<BaseResponse> fetchCancelOrder(String orderId);

	/**
	 * 订单评价
	 */
	Flowable<BaseResponse> fetchOrderEvaluate(Map<String, Object> params, String orderId, String content, String images);

	/**
	 * 新人优惠券
	 */
	Flowable<BaseResponse<List<EnvelopesBean>>> requestAddNewCoupon();

	/**
	 * 我的收益
	 */
	Flowable<BaseResponse<EarningsInfoBean>> requestMyEarnings();

	/**
	 * 修改头像
	 */
	Flowable<BaseResponse> requestUpdateAvatar(String avatar);

	/**
	 * 修改昵称
	 */
	Flowable<BaseResponse> requestUpdateName(String name);


}
