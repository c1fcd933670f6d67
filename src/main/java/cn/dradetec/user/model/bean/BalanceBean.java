/*
 * Holds the wallet balance and income as received strings, so any sum or comparison must parse
 * them first.
 */
package cn.dradetec.user.model.bean;

/**
 * Wallet summary (user_money/getBalance).
 */
public class BalanceBean {

    private String balance;
    private String income;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}
