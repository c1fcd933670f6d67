/*
 * Plain public fields with no accessors; isSelect defaults to false.
 */
package cn.dradetec.user.model.bean;

/**
 * A place offered when picking an address; isSelect marks the chosen row.
 */
public class PoiBean {

    public String poiName;
    public String address;
    public boolean isSelect;
}
