package cn.dradetec.user.model.bean;

/**
 * 拼团 Bean
 */

public class GroupBean {
}
