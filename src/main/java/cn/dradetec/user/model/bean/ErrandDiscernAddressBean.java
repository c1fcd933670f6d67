/*
 * Four plain strings, each null until set. Nothing here checks the mobile number's format or joins
 * address and detail, so a caller filling a form from them does both itself.
 */
package cn.dradetec.user.model.bean;

/**
 * Name, phone and address picked out of a pasted text (address/discern_address).
 */
public class ErrandDiscernAddressBean {

    private String name;
    private String mobile;
    private String address;
    private String detail;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
