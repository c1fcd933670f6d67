/*
 * Stores and reads app settings in one private SharedPreferences file, named by
 * SHARED_PREFERENCES_NAME, through static helpers. Callers pick one of the KEY_* strings declared
 * here and use the typed get/put overloads, which each open the same file and write with a
 * synchronous commit. There are single-value writes, a batch write from a map, a reflection write
 * that copies a class's static String fields under their field names, and removal of one key or of
 * all keys. The helpers keep no state; the file holds everything.
 */
package cn.dradetec.user.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Set;

/**
 * sharePreferences 存取工具
 */
public class PreferencesUtil {

    /**
     * Every helper opens this file name in MODE_PRIVATE, so renaming it leaves all earlier values
     * in the old file, where no helper here reads them.
     */
    public static final String SHARED_PREFERENCES_NAME = "freshfresh_android";


    public static final String KEY_IS_FIRST_RUN = "key_is_first_run";
    public static final String KEY_IS_FIRST_VERSION3 = "is_first_version3";

    public static final String KEY_CITY_INFO = "key_city_info";
    public static final String KEY_CITY_INFO_CURRENT = "key_city_info_current";

    public static final String KEY_LAST_USER_NAME = "key_last_user_name";

    public static final String KEY_SGROUP_ID = "key_sgroup_id";
    public static final String KEY_SGROUP_CODE = "key_sgroup_code";

    public static final String KEY_SODEXO_TOKEN = "key_sodexo_token";

    public static final String KEY_INVOICE_TYPE_JSON_SERVER = "key_invoice_type_json";
    public static final String KEY_INVOICE_INFO_LOCAL = "key_invoice_info";
    public static final String KEY_INVOICE_INFO_LOCAL_RECHARGE = "key_invoice_info_recharge";

    public static final String KEY_USER_INFO = "user_info";

    /**
     * The key actually written is the string value, not the constant's name, so "key_is_online2"
     * is what sits on disk; changing any value here makes data saved under the old string
     * unreachable through this constant.
     */
    public static final String KEY_IS_ONLINE = "key_is_online2";
    public static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";
    public static final String KEY_CLICK_OPEN_DELIVERY = "key_click_open_delivery";

    /**
     * KEY_CITY_DATA and KEY_CURRENT_CITY_DATA are separate keys from KEY_CITY_INFO and
     * KEY_CITY_INFO_CURRENT; reading one never returns what was written under another.
     */
    public static final String KEY_CITY_DATA = "KEY_CITY_DATA";

    public static final String KEY_PARAMS_INFO = "KEY_PARAMS_INFO";      //参数列表

    public static final String KEY_SUPPLEMENT_INVOICE_ORDER_NO = "KEY_SUPPLEMENT_INVOICE_ORDER_NO";  //补充发票订单号


    /**
     * 首页聊天窗红点消息提示条
     */
    public static final String KEY_MEIQIA_ISMSG = "KEY_MEIQIA_ISMSG";

    public static final String KEY_IS_PF = "KEY_IS_PF";

    public static final String KEY_CURRENT_CITY_DATA = "KEY_CURRENT_CITY_DATA";

    /**
     * Rechargeactivity  微信   对单号
     */
    public static final String KEY_WX_ORDER = "KEY_WX_ORDER";
    public static final String KEY_WX_PMONEYS = "KEY_WX_PMONEYS";

    public static final String KEY_HTTP = "key_http";


    /**
     * 首页推送显示类型
     */
    public static final String KEY_HOME_SHOW_NAME = "home_show_name";


    /**
     * 首页滑动定位
     */
    public static final String KEY_HOMETAB_SX = "KEY_HOMETAB_SX";

    /**
     * 首页平移定位
     */
    public static final String KEY_HOMETAB_PX = "KEY_HOMETAB_PX";

    /**
     * 订单列表是否延长收货
     */
    public static final String KEY_SHOWORDERLIST = "KEY_SHOWORDERLIST";
    public static final String KEY_SHOWORDERLIST_COUNT = "KEY_SHOWORDERLIST_COUNT";

    public static final String KEY_SHOWORDERLIST2 = "KEY_SHOWORDERLIST2";
    public static final String KEY_SHOWORDERLIST2_COUNT = "KEY_SHOWORDERLIST2_COUNT";

    /**
     * WXPayEntryActivity 微信支付動作 key值
     */
    public static final String KEY_WX_ACTION = "KEY_WXPAY_ACTION";
    /**
     * These constants are stored strings used as values, not key names, so callers compare against
     * their exact text.
     */
    public static final String KEY_WX_ACTION_TYPE_ORDER_LIST_PAY = "order_list_pay";         //去支付 (SHOWORDERLIST)
    public static final String KEY_WX_ACTION_TYPE_ORDER_DETAIL_PAY = "order_detail_pay";    //去支付 (订单详情)
    public static final String KEY_WX_ACTION_TYPE_FLASH_PAY = "flash_pay";                 //闪电buy支付
    public static final String KEY_WX_ACTION_TYPE_RECHARGE = "recharge";                   //充值
    public static final String KEY_WX_ACTION_TYPE_PAY = "pay";                             //普通支付
    public static final String KEY_WX_ACTION_TYPE_H5PAY = "h5pay";                         // 微信H5支付

    /**
     * 版本名称
     */
    public static final String KEY_VERSION_NAME = "version_name";

    public static final String KEY_DEFAULT_ADDRESS_INFO = "key_default_address_info"; //默认地址信息

    /**
     * 当前地址商品
     */
    public static final String KEY_CURADDRESSPRODUCTS = "KEY_CURADDRESSPRODUCTS";

    /**
     * 上次请求时间
     */
    public static final String KEY_LAST_UPDATE_TIME = "last_update_time";

    //ABTEST 版本

    public static final String KEY_ABTEST = "KEY_ABTEST";

    public static final String KEY_INVITECODE = "KEY_INVITECODE";        //个人邀请码
    public static final String KEY_YHQCOUNT = "KEY_YHQCOUNT";


    /**
     * 个人中心菜单缓存
     */
    public static final String KEY_MENU_INFO = "KEY_MENU_INFO";  //个人中心左侧菜单

    /**
     * 订单列表中，判断是否是新入站
     */
    public static final String KEY_ISXSD = "KEY_ISXSD";


    /**
     * 存储搜索历史
     */
    public static final String KEY_SEARCH_HISTORY = "KEY_SEARCH_HISTORY2";         //存储搜索的历史列表
    public static final String KEY_SEARCH_HOTWORDS = "KEY_SEARCH_HOTWORDS2";         //存储搜索的热词
    public static final String KEY_SEARCH_DEFAULTKEY = "KEY_SEARCH_DEFAULTKEY2";         //存储搜索的默认显示
    public static final String KEY_HOME_DATA_OLD = "KEY_HOME_DATA_OLD";         //首页分类及菜单
    public static final String KEY_HOME_DATA_NEW = "KEY_HOME_DATA_NEW";         //首页分类及菜单
    public static final String KEY_SERVIEW_TIME = "KEY_SERVIEW_TIME";           //服务器返回上次平扫时间戳
    public static final String KEY_CHANNEL_DATA = "KEY_CHANNEL_DATA";           //频道数据


    public static final String KEY_HOME_MESSAGE_DIALOG_DATE = "home_message_dialog_date";  //首页消息弹窗的日期
    public static final String KEY_HOME_MESSAGE_DIALOG_REMIND_ON_OFF = "home_message_dialog_remind_on_off";  //当日是否提醒

    public static final String KEY_HOME_COUPON_DIALOG_DATE = "home_coupon_dialog_date";  //首页优惠券弹窗的日期


    /**
     * 购物车里的宝贝总数
     */
    public static final String KEY_SHOPPING_CART_COUNT = "shopping_cart_count";

    /**
     * 是否是第一次登录显示优点内容
     */
    public static final String KEY_FIRSTLOGIN_SHOWYD = "KEY_FIRSTLOGIN_SHOWYD";

    /**
     * 是否是登录显示优点内容提醒过一次
     */
    public static final String KEY_FIRSTLOGIN_SHOWYD37 = "KEY_FIRSTLOGIN_SHOWYD37";

    public static final String KEY_ISFLASHFRIST = "KEY_ISFLASHFRIST";  //判空是否为首次QG

    public static final String KEY_GETCUSTOMERINFO = "KEY_GETCUSTOMERINFO";

    public static final String KEY_ADDONES = "KEY_ADDONES";       //1元购商品处理

    public static final String KEY_IS_SHOW_ACCOUNT_BIND = "key_is_show_account_bind";

    public static final String KEY_IS_POPUP_NOTIFICATION_DIALOG = "key_is_popup_notification_dialog";  //是否弹窗提示开启通知


    /*********************************新旧订单是否显示过处理************/
    public static final String KEY_RACHARGELIST = "KEY_RACHARGELIST";
    public static final String KEY_ORDERLIST = "KEY_ORDERLIST";

    /**
     * 获取本地存储内容
     */
    public static String get(Context ctx, String key, String defaultValue) {
        // Returns defaultValue when the key is absent; if the key was written with another type,
        // SharedPreferences throws ClassCastException instead of returning the default.
        SharedPreferences sp = ctx.getSharedPreferences(SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    /**
     * 获取本地存储内容
     */
    public static boolean get(Context ctx, String key, boolean defaultValue) {
        // Same lookup as the String version but through getBoolean, so a key written as a String
        // or int throws rather than falling back to defaultValue.
        SharedPreferences sp = ctx.getSharedPreferences(SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * 获取本地存储内容
     */
    public static int get(Context ctx, String key, int defaultValue) {
        // Uses getInt, so values written with put(ctx, key, String) cannot be read back here even
        // if the text is numeric.
        SharedPreferences sp = ctx.getSharedPreferences(SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }

    /**
     * 存储参数值到本地
     */
    public static void put(Context ctx, String key, String value) {
        // commit() writes synchronously on the calling thread and its boolean result is ignored;
        // together with the empty catch, a failed write leaves no trace for the caller.
        try {
            ctx.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
                    .edit().putString(key, value).commit();// 存入数据到本地
        } catch (Exception e) {
        }
    }

    /**
     * 存储参数值到本地
     */
    public static void put(Context ctx, String key, boolean value) {
        // Same swallowing and blocking commit as the String version; only putBoolean differs.
        try {
            ctx.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
                    .edit().putBoolean(key, value).commit();// 存入数据到本地
        } catch (Exception e) {
        }
    }

    /**
     * 存储参数值到本地
     */
    public static void put(Context ctx, String key, int value) {
        // Same pattern with putInt; the stored type must match the later get overload.
        try {
            ctx.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
                    .edit().putInt(key, value).commit();// 存入数据到本地
        } catch (Exception e) {
        }
    }


    //写入集合到本地
    public static void put(Context ctx, HashMap<String, String> map) {
        // Unlike the single-value puts this has no try/catch, so exceptions from the context or
        // editor reach the caller; an empty map still commits but changes nothing.
        SharedPreferences sp = ctx.getSharedPreferences(SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        Set<String> keySet = map.keySet();
        // All entries go into one editor and one commit, so they are written as a single batch and
        // key order does not matter; a null value makes putString drop that key.
        for (String key : keySet) {
            edit.putString(key, map.get(key));
        }
        edit.commit();
    }


    /**
     * 移除本地信息
     */
    public static void remove(Context ctx, String key) {
        // Removing a key that is not present is a no-op; the commit still runs.
        ctx.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit().remove(key).commit();
    }

    /**
     * 清除本地所有信息
     */

    public static void clear(Context ctx) {
        // Wipes every key in this file, first-run flags and cached user data included, but not the
        // search history that SharePrefenceUtil keeps in its separate file.
        ctx.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit().clear().commit();
    }

    /**
     * 按字段名保存类的静态字符串字段（CREATOR 除外）
     */
    public static void put(Context ctx, Class type) {
        // One editor collects every field and is committed once at the end, even if reflection
        // fails part way.
        SharedPreferences.Editor edit = ctx.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        try {
            // getDeclaredFields returns only fields declared on type itself, private and instance
            // ones included, not inherited ones.
            Field[] cityFields = type.getDeclaredFields();
            for (int i = 0; i < cityFields.length; i++) {
                Field field = cityFields[i];
                String fieldName = field.getName();
                // Only fields whose declared type is exactly String are copied, and any field
                // named CREATOR is skipped by name.
                if (!"CREATOR".equals(fieldName) && field.getType() == String.class) {
                    // The field name becomes the key, e.g. a static field CITY holding "x" is
                    // stored as CITY = "x"; for a static field the argument to get is ignored, and
                    // a null value removes that key.
                    edit.putString(fieldName, (String) field.get(type));
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        edit.commit();
    }
}
