/*
 * Groups a list of cash-out rows with the total cashed out; unlike the row beans it does not
 * extend BaseBean, so it is a container, not a list row itself.
 */
package cn.dradetec.user.adapter.beans;

import java.util.List;

/**
 * The cash-out records with the total cashed out.
 */
public class CashOutRecordBean {

    private String total_money;
    private List<CashOutRecordListBean> list;

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public List<CashOutRecordListBean> getList() {
        return list;
    }

    public void setList(List<CashOutRecordListBean> list) {
        this.list = list;
    }
}
