package cn.dradetec.user.model.bean;

/**
 * Home carousel (index/banner). Nothing in the app reads its content; the home page takes its
 * banners from HomeBean.
 */
public class BannerBean {
}
