/*
 * Holds one wallet balance change for a list row, with the title, creation time and amount all
 * kept as strings, and tells the adapter that every such row uses the ItemBalanceRecord view.
 */
package cn.dradetec.user.adapter.beans;

import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.items.ItemBalanceRecord;

/**
 * One change of the wallet balance.
 */
public class BalanceRecordBean extends BaseBean {

    private String title;
    private String created_time;
    private String money;

    /**
     * Returns the same view type whatever pos is, so every balance record shares one row layout.
     */
    @Override
    public int getItemViewType(int pos) {
        return ItemBalanceRecord.viewType;
    }

    @Override
    public Class getItemViewClass(int viewType) {
        return ItemBalanceRecord.class;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
