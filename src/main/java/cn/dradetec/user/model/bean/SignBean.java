/*
 * Holds the month's sign-in count, the can_sign flag as text and the list of signed days, with
 * getters and setters only.
 */
package cn.dradetec.user.model.bean;

import java.util.List;

/**
 * Sign-in state of the month: count of days signed, can_sign "1" when today is still open,
 * and the days signed.
 */
public class SignBean {

    private String count;
    /**
     * A String, so a check must compare it with "1" using equals, not as a number.
     */
    private String can_sign;
    private List<Data> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCan_sign() {
        return can_sign;
    }

    public void setCan_sign(String can_sign) {
        this.can_sign = can_sign;
    }

    public List<Data> getList() {
        return list;
    }

    public void setList(List<Data> list) {
        this.list = list;
    }

    /**
     * One signed day; day is text, so matching it to a calendar cell needs parsing.
     */
    public static class Data {

        private String day;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }
    }
}
