/*
 * Builds values for a verification-code request: the current Unix time in whole seconds, a fixed
 * device id, and a lowercase MD5 signature of device id, phone and a fixed salt.
 */
package cn.dradetec.user.util;

/**
 * 请求验证码数据工具
 */

public class SendCodeUtil {

    public static String getTime() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    public static String getSignature(String phone) {
        return EncryptUtil.encryptMD5((getDeviceId() + phone + "YOUR_SIGN_SALT").trim()).toLowerCase();
    }

    public static String getDeviceId() {
        return "android" + "00000000";
    }

}
