package cn.dradetec.user.model.bean;

/**
 * An ad of the sconfig/index settings. Nothing in the app reads its content.
 */
public class AdBean {
}
