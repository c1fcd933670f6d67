/*
 * Carries the payment parameters returned for an order as Strings; any field the reply lacks stays
 * null.
 */
package cn.dradetec.user.model.bean;

/**
 * What a pay request returns: orderString for Alipay, or the fields of a WeChat Pay request.
 */
public class PayBean {

    /**
     * The channel that is not in use leaves its fields null, so test orderString with
     * TextUtils.isEmpty before choosing between the two.
     */
    private String orderString;
    private String paystatus;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * sign is issued for the other WeChat values as received, so pass them on unchanged; an
     * altered value no longer matches it.
     */
    private String sign;

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
