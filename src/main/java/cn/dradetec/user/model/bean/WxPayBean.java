package cn.dradetec.user.model.bean;

/**
 * The WeChat Pay part of a pay-order reply; the app reads none of it.
 */
public class WxPayBean {
}
