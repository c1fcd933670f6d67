/*
 * Holds the name for one sample list row and routes every position to the ItemSample view type and
 * class.
 */
package cn.dradetec.user.adapter.beans;

import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.items.ItemSample;

/**
 * A sample row showing a name.
 */
public class SampleBean extends BaseBean {

    private String name;

    @Override
    public int getItemViewType(int pos) {
        return ItemSample.viewType;
    }

    @Override
    public Class getItemViewClass(int viewType) {
        return ItemSample.class;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
