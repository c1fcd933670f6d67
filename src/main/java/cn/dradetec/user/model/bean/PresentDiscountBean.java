package cn.dradetec.user.model.bean;

/**
 * Reply of the activity section request; the callers take it without reading it.
 */
public class PresentDiscountBean {
}
