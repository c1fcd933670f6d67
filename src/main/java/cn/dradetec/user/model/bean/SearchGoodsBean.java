package cn.dradetec.user.model.bean;

/**
 * Reply of the goods search request; the callers take it without reading it.
 */
public class SearchGoodsBean {
}
