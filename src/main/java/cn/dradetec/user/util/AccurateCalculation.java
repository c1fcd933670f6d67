package cn.dradetec.user.util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

//精确计算
public class AccurateCalculation {
    /**
     * 提供精确的加法运算。
     *
     * @param value1 被加数
     * @param value2 加数
     * @return 两个参数的和
     */
    public static double add(double value1, double value2) {
        // Going through Double.toString takes the shortest decimal that round-trips, so add(0.1,
        // 0.2) returns 0.3 instead of 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的加法运算。
     *
     * @param str1 被加数
     * @param str2 加数
     * @param r    保留小数
     * @return 两个参数的和
     */
    public static String add(String str1, String str2, int r) {
        // Only a negative r is rejected; r of 0 is accepted and rounds to a whole number.
        if (r < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        // new BigDecimal(String) throws NumberFormatException for text that is not a number.
        BigDecimal b1 = new BigDecimal(str1);
        BigDecimal b2 = new BigDecimal(str2);
        // Half-up rounding: add("1.004", "0.001", 2) gives "1.01". toString can switch to exponent
        // form, e.g. 0.0000001 at scale 7 prints as "1E-7".
        return b1.add(b2).setScale(r, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param value1 被减数
     * @param value2 减数
     * @return 两个参数的差
     */
    public static double sub(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param str1 被减数
     * @param str2 减数
     * @param r    保留小数
     * @return 两个参数的差
     */
    public static String sub(String str1, String str2, int r) {
        if (r < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(str1);
        BigDecimal b2 = new BigDecimal(str2);
        return b1.subtract(b2).setScale(r, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param value1 被乘数
     * @param value2 乘数
     * @return 两个参数的积
     */
    public static double mul(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param str1 被乘数
     * @param str2 乘数
     * @param r    保留小数
     * @return 两个参数的积
     */
    public static String mul(String str1, String str2, int r) {
        if (r < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(str1);
        BigDecimal b2 = new BigDecimal(str2);
        return b1.multiply(b2).setScale(r, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param value1 被除数
     * @param value2 除数
     * @param scale  表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(double value1, double value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        // A zero divisor throws ArithmeticException. div(1, 3, 2) returns 0.33.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由r参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param str1 被除数
     * @param str2 除数
     * @param r    保留小数
     * @return 两个参数的商
     */
    public static String div(String str1, String str2, int r) {
        if (r < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }

        BigDecimal b1 = new BigDecimal(str1);
        BigDecimal b2 = new BigDecimal(str2);
        // div("2", "3", 2) returns "0.67".
        b1 = b1.divide(b2, r, BigDecimal.ROUND_HALF_UP);
        return b1.toString();
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        // round(2.675, 2) gives 2.68 because the value starts from "2.675". new BigDecimal(2.675)
        // would hold 2.67499… and give 2.67.
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    public static String round(String v, int scale) {
        if (scale<0){
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b = new BigDecimal(v);
        return  b.setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
    }
    /**
     * 求余+四舍五入
     *
     * @param dividend 被除数
     * @param divisor  除数
     * @param r        保留小数
     */
    public static String remainder(String dividend, String divisor, int r) {
        if (r < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }

        BigDecimal b1 = new BigDecimal(dividend);
        BigDecimal b2 = new BigDecimal(divisor);
        // The remainder takes the sign of the dividend, so remainder("-7", "3", 0) gives "-1". A
        // zero divisor throws ArithmeticException.
        return b1.remainder(b2).setScale(r, BigDecimal.ROUND_HALF_UP).toString();
    }


    /**
     * 两数比较
     */
    public static boolean compare(String num, String like) {
        BigDecimal b1 = new BigDecimal(num);
        BigDecimal b2 = new BigDecimal(like);
        // compareTo ignores scale, so compare("2.0", "2") is false: the values are equal, not
        // greater.
        return b1.compareTo(b2) > 0;//num大于like  num>like  true
    }

    /**
     * 时间戳转为格式化时间
     *
     * @param formate     如：yyyy-MM-dd HH:mm:ss
     */
    public static String timeStamp2Date(long timeStamStr, String formate) {

        String dateFormate = "yyyy-MM-dd HH:mm:ss";

        // A null or empty pattern falls back to the default pattern.
        if (formate == null || formate.isEmpty()) {
            formate = dateFormate;
        }
        // The timestamp is in milliseconds since the epoch. The output is formatted in the
        // device's default time zone and locale. A new SimpleDateFormat is made per call because
        // instances keep mutable state.
        SimpleDateFormat sdf = new SimpleDateFormat(formate);
        String data = sdf.format(new Date(timeStamStr));
        return data;
    }

}
