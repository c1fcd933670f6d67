/*
 * Holds the wallet totals as text and a list of BalanceRecordBean entries from the adapter
 * package, with getters and setters only.
 */
package cn.dradetec.user.model.bean;

import cn.dradetec.user.adapter.beans.BalanceRecordBean;
import java.util.List;

/**
 * Balance records of the wallet with the totals spent and earned.
 */
public class TransactionBean {

    /**
     * expend and income are Strings, so adding or comparing them needs parsing first; they are not
     * summed from list here.
     */
    private String expend;
    private String income;
    private List<BalanceRecordBean> list;

    public String getExpend() {
        return expend;
    }

    public void setExpend(String expend) {
        this.expend = expend;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public List<BalanceRecordBean> getList() {
        return list;
    }

    public void setList(List<BalanceRecordBean> list) {
        this.list = list;
    }
}
