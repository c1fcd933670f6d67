/*
 * Models one filter group of the search result page in the same shape as the classification
 * filter. The id decides between a normal value group and the price row, the selection is stored
 * on each value's add flag, and reset clears those flags and the price bounds in place. Its values
 * are the SearchResultFilterBean.Attributes.Values objects themselves, so changing a selection
 * here changes those shared objects.
 */
package cn.dradetec.user.adapter.beans;

import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.items.ItemSearchFilterNormal;
import cn.dradetec.user.adapter.items.ItemSearchFilterPrice;
import cn.dradetec.user.model.bean.SearchResultFilterBean;

import java.util.List;

/**
 * A filter group of the search result page (brand, category or an attribute). A bean with no id
 * (made with the no-arg constructor) is the price row: price_min and price_max.
 */
public class SearchFilterBean extends BaseBean {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_PRICE = 1;

    private String id;
    private String text;
    private List<SearchResultFilterBean.Attributes.Values> values;
    private String price_min;
    private String price_max;
    /**
     * A group with many values shows only the first ones while folded.
     */
    private boolean folded = true;

    /**
     * Unselects every value and clears the price range.
     */
    public void reset() {
        // A null values list, as on the price row, skips straight to clearing the price bounds.
        if (values != null) {
            for (SearchResultFilterBean.Attributes.Values value : values) {
                value.setAdd(false);
            }
        }
        price_min = null;
        price_max = null;
    }

    @Override
    public int getItemViewType(int pos) {
        // Only a null id yields TYPE_PRICE; getItemViewClass then maps that type to
        // ItemSearchFilterPrice and every other type to ItemSearchFilterNormal.
        return id == null ? TYPE_PRICE : TYPE_NORMAL;
    }

    @Override
    public Class getItemViewClass(int viewType) {
        return viewType == TYPE_PRICE ? ItemSearchFilterPrice.class : ItemSearchFilterNormal.class;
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

    public List<SearchResultFilterBean.Attributes.Values> getValues() {
        return values;
    }

    public void setValues(List<SearchResultFilterBean.Attributes.Values> values) {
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
}
