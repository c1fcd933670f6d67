/*
 * Carries one cash-out request for a list row, with every value kept as text, and sends every such
 * row to the ItemCashOutRecord view whatever its position.
 */
package cn.dradetec.user.adapter.beans;

import cn.dradetec.user.adapter.BaseBean;
import cn.dradetec.user.adapter.items.ItemCashOutRecord;

/**
 * One cash-out request; status is ok, wait or refuse, status_text its label.
 */
public class CashOutRecordListBean extends BaseBean {

    private String title;
    private String show_money;
    private String created_time;
    /**
     * Holds the status string exactly as set; nothing in this bean checks it against ok, wait or
     * refuse, so any such comparison happens where it is read.
     */
    private String status;
    private String status_text;

    /**
     * The view type ignores pos, so all cash-out rows share one layout.
     */
    @Override
    public int getItemViewType(int pos) {
        return ItemCashOutRecord.viewType;
    }

    @Override
    public Class getItemViewClass(int viewType) {
        return ItemCashOutRecord.class;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShow_money() {
        return show_money;
    }

    public void setShow_money(String show_money) {
        this.show_money = show_money;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }
}
