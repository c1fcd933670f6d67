/*
 * Holds eleven String fields with plain getters and setters and no logic. Values that look numeric
 * or time-like, such as number, help_num and surplus_time, stay as text, so callers must parse
 * them and handle null or non-numeric content themselves.
 */
package cn.dradetec.user.model.bean;

public class ActivityApplyBean {
    /**
     * activity_id 活动id
     * newshop_activity_id 活动id
     * newshop_activity_plus_id 助力活动id
     * user_id 请求者id
     * number 活动需要邀请的总人数
     * code
     * receive_type 领取方式
     * help_num 需要邀请人数
     * receive_id 领取记录id
     * surplus_time 领取倒计时
     * status 活动状态
     */
    private String activity_id;
    /**
     * Kept separate from activity_id even though the field notes above list both as activity ids;
     * each getter returns only its own field, with no fallback from one to the other.
     */
    private String newshop_activity_id;
    private String newshop_activity_plus_id;
    private String user_id;
    /**
     * number and help_num are independent Strings, and nothing here keeps them consistent with
     * each other.
     */
    private String number;
    private String code;
    private String receive_type;
    private String help_num;
    private String receive_id;
    /**
     * Stored exactly as received; no unit conversion or countdown logic is applied here.
     */
    private String surplus_time;
    private String status;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getNewshop_activity_id() {
        return newshop_activity_id;
    }

    public void setNewshop_activity_id(String newshop_activity_id) {
        this.newshop_activity_id = newshop_activity_id;
    }

    public String getNewshop_activity_plus_id() {
        return newshop_activity_plus_id;
    }

    public void setNewshop_activity_plus_id(String newshop_activity_plus_id) {
        this.newshop_activity_plus_id = newshop_activity_plus_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getReceive_type() {
        return receive_type;
    }

    public void setReceive_type(String receive_type) {
        this.receive_type = receive_type;
    }

    public String getHelp_num() {
        return help_num;
    }

    public void setHelp_num(String help_num) {
        this.help_num = help_num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReceive_id() {
        return receive_id;
    }

    public void setReceive_id(String receive_id) {
        this.receive_id = receive_id;
    }

    public String getSurplus_time() {
        return surplus_time;
    }

    public void setSurplus_time(String surplus_time) {
        this.surplus_time = surplus_time;
    }
}
