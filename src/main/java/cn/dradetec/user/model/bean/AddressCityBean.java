/*
 * Tree node of the area data, used for every level, so a province, city and district differ only
 * by depth. Leaves have children null or empty. The picker reads each node's label through
 * getPickerViewText, which returns the same value as getLabel.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * A province, city or district of the bundled area file; provinces hold cities, cities hold
 * districts.
 */
public class AddressCityBean {

    private String label;
    private List<AddressCityBean> children;

    /**
     * Text shown in the city picker.
     */
    public String getPickerViewText() {
        return label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<AddressCityBean> getChildren() {
        return children;
    }

    public void setChildren(List<AddressCityBean> children) {
        this.children = children;
    }
}
