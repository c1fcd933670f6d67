/*
 * Mirrors the cash-out screen: balance, fee display and estimated payout, plus string flags for
 * the bound Alipay account and for the cash-out password. Amounts and flags are kept as received,
 * and nothing here converts or checks them.
 */
package cn.dradetec.user.model.bean;

/**
 * Cash-out data (withdrawal/getBalanceAndAliPayInfo): is_authorized "1" when an Alipay account is
 * bound (avatar, nickname), has_pwd "0" when no cash-out password is set.
 */
public class BalanceAliInfoBean {

    /**
     * The amounts are text, so arithmetic on them needs parsing first, e.g. new
     * BigDecimal(balance).
     */
    private String balance;
    private String rate_show;
    private String estimate_money;
    /**
     * Compare as "1".equals(is_authorized), so a missing value reads as not bound instead of
     * throwing.
     */
    private String is_authorized;
    /**
     * Test with "0".equals(has_pwd); a null value then counts as having a password, so callers
     * decide how to treat absence.
     */
    private String has_pwd;
    private String avatar;
    private String nickname;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRate_show() {
        return rate_show;
    }

    public void setRate_show(String rate_show) {
        this.rate_show = rate_show;
    }

    public String getEstimate_money() {
        return estimate_money;
    }

    public void setEstimate_money(String estimate_money) {
        this.estimate_money = estimate_money;
    }

    public String getIs_authorized() {
        return is_authorized;
    }

    public void setIs_authorized(String is_authorized) {
        this.is_authorized = is_authorized;
    }

    public String getHas_pwd() {
        return has_pwd;
    }

    public void setHas_pwd(String has_pwd) {
        this.has_pwd = has_pwd;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
