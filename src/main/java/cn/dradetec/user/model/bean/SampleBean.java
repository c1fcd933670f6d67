package cn.dradetec.user.model.bean;

/**
 * Payload of the sample row of the typed list.
 */
public class SampleBean {
}
