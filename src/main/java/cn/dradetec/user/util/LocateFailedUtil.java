/*
 * Turns a location error code into a hint shown as a short toast; codes 4, 5, 12, 13, 14, 18 and
 * 19 each have their own hint, and every other code falls back to a general retry message.
 */
package cn.dradetec.user.util;

import android.text.TextUtils;

public class LocateFailedUtil {

    public static void showError(int errCode) {
        String msg = "";
        switch (errCode) {
            case 4:
                msg = "请检查设备网络是否通畅";
                break;
            case 5:
                msg = "您可以稍后再试，或检查网络链路是否存在异常";
                break;
            case 12:
                msg = "请在设备的设置中开启定位权限";
                break;
            case 13:
                msg = "请开启设备的WIFI模块，并将设备中插入一张可以正常工作的SIM卡";
                break;
            case 14:
                msg = "请持设备到相对开阔的露天场所再次尝试";
                break;
            case 18:
                msg = "请关闭飞行模式，并打开WIFI开关";
                break;
            case 19:
                msg = "请插上sim卡，打开WIFI开关";
                break;
            // Negative, zero or unlisted codes all land here.
            default:
                msg = "定位异常，请稍后再试";
                break;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.shortShow(msg);
        }
    }
}
