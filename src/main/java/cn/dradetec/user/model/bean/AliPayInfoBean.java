package cn.dradetec.user.model.bean;

/**
 * Holds payment payloads: payinfo and alipay_str as Strings, and wxpayinfo and wxpay_str as
 * WxPayBean objects.
 */
public class AliPayInfoBean {

    private String payinfo;
    private String alipay_str;
    private WxPayBean wxpayinfo;
    /**
     * This is a separate field from wxpayinfo even though both have the same type. Each getter
     * returns only its own field, so callers must read whichever one the data actually filled.
     */
    private WxPayBean wxpay_str;

    public WxPayBean getWxpay_str() {
        return wxpay_str;
    }

    public void setWxpay_str(WxPayBean wxpay_str) {
        this.wxpay_str = wxpay_str;
    }

    public String getAlipay_str() {
        return alipay_str;
    }

    public void setAlipay_str(String alipay_str) {
        this.alipay_str = alipay_str;
    }

    public String getPayinfo() {
        return payinfo;
    }

    public void setPayinfo(String payinfo) {
        this.payinfo = payinfo;
    }

    public WxPayBean getWxpayinfo() {
        return wxpayinfo;
    }

    public void setWxpayinfo(WxPayBean wxpayinfo) {
        this.wxpayinfo = wxpayinfo;
    }
}
