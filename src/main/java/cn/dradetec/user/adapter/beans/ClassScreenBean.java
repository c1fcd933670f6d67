/*
 * Models one filter group of the classification page and picks its row layout from whether it has
 * an id. Groups with an id list selectable values drawn by ItemClassScreenNormal, and the id-less
 * group carries a price range drawn by ItemClassScreenPrice. The selection lives in the values
 * themselves through their add flag, so reset clears it in place, along with both price bounds,
 * without replacing the list.
 */
package cn.dradetec.user.adapter.beans;

import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.items.ItemClassScreenNormal;
import cn.dradetec.user.adapter.items.ItemClassScreenPrice;

import java.util.List;

/**
 * A filter group of the classification page (id, title text and its values). A bean with no id
 * (made with the no-arg constructor) is the price row: price_min and price_max.
 */
public class ClassScreenBean extends BaseBean {

    /**
     * TYPE_NORMAL and TYPE_PRICE are the only values getItemViewType returns, and getItemViewClass
     * reads them back to choose the row class.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_PRICE = 1;

    private String id;
    private String text;
    private List<Values> values;
    private String price_min;
    private String price_max;
    /**
     * Set by the app: a group with many values shows only the first ones while folded.
     */
    private boolean folded = true;

    /**
     * Unselects every value and clears the price range.
     */
    public void reset() {
        // A group without values, such as the price row, skips the loop; the same Values objects
        // are changed, so any list holding them sees the reset.
        if (values != null) {
            for (Values value : values) {
                value.setAdd(false);
            }
        }
        price_min = null;
        price_max = null;
    }

    @Override
    public int getItemViewType(int pos) {
        // The row type depends only on whether id is null, not on the values or the price fields.
        return id == null ? TYPE_PRICE : TYPE_NORMAL;
    }

    @Override
    public Class getItemViewClass(int viewType) {
        // Any view type other than TYPE_PRICE maps to the normal row class.
        return viewType == TYPE_PRICE ? ItemClassScreenPrice.class : ItemClassScreenNormal.class;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<Values> getValues() {
        return values;
    }

    public void setValues(List<Values> values) {
        this.values = values;
    }

    public String getPrice_min() {
        return price_min;
    }

    public void setPrice_min(String price_min) {
        this.price_min = price_min;
    }

    public String getPrice_max() {
        return price_max;
    }

    public void setPrice_max(String price_max) {
        this.price_max = price_max;
    }

    public boolean isFolded() {
        return folded;
    }

    public void setFolded(boolean folded) {
        this.folded = folded;
    }

    /**
     * One value of a filter group; pid is the id of its group and add tells whether it is chosen.
     */
    public static class Values {

        private String id;
        private String pid;
        private String text;
        private boolean add;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isAdd() {
            return add;
        }

        public void setAdd(boolean add) {
            this.add = add;
        }
    }
}
