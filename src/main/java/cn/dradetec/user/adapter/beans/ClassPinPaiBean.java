/*
 * Describes one brand row of the classification page by id and name, always drawn with
 * ItemClassLevel2.
 */
package cn.dradetec.user.adapter.beans;

import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.items.ItemClassLevel2;

/**
 * A brand row of the classification page; selectedPosition is the row chosen, shared by all
 * rows.
 */
public class ClassPinPaiBean extends BaseBean {

    /**
     * Static, so one value is shared by every instance and lasts until something changes it; it
     * starts at 0, the first row.
     */
    public static int selectedPosition = 0;
    private String id;
    private String name;

    @Override
    public int getItemViewType(int pos) {
        return ItemClassLevel2.viewType;
    }

    @Override
    public Class getItemViewClass(int viewType) {
        return ItemClassLevel2.class;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
