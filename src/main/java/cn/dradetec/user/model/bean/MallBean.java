package cn.dradetec.user.model.bean;

/**
 * Reply of the self-run products list for the group-buy block of the home page; the home page
 * takes it without reading any of it.
 */
public class MallBean {
}
