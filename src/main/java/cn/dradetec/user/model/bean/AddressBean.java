/*
 * Wraps the address list of the answer. Each ListBean is Parcelable, so one address can travel in
 * an Intent or Bundle between screens. writeToParcel and the Parcel constructor write and read the
 * nine strings in the same order, and that order is the whole parcel format.
 */
package cn.dradetec.user.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's delivery addresses (address/lists).
 */
public class AddressBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One delivery address. sex "1" Mr, "2" Ms; isdefault "1" for the default address.
     */
    public static class ListBean implements Parcelable {

        private String address_id;
        private String name;
        private String phone;
        private String sex;
        private String address;
        private String detail;
        private String isdefault;
        /**
         * Coordinates arrive as text. Map code must parse them, and Double.parseDouble throws on
         * null or empty input.
         */
        private String lng;
        private String lat;

        /**
         * Builds a blank address in code; the Parcel constructor serves unparcelling only.
         */
        public ListBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Adding, dropping or moving
         * one field on a single side shifts every later value, e.g. name would land in phone.
         */
        protected ListBean(Parcel in) {
            address_id = in.readString();
            name = in.readString();
            phone = in.readString();
            sex = in.readString();
            address = in.readString();
            detail = in.readString();
            isdefault = in.readString();
            lng = in.readString();
            lat = in.readString();
        }

        /**
         * Android finds this public static CREATOR by name when unparcelling; newArray supplies
         * typed arrays for parcelled lists.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because the parcel carries only strings, no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and readString returns it, so absent fields survive the
            // round trip.
            dest.writeString(address_id);
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeString(sex);
            dest.writeString(address);
            dest.writeString(detail);
            dest.writeString(isdefault);
            dest.writeString(lng);
            dest.writeString(lat);
        }

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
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

        public String getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(String isdefault) {
            this.isdefault = isdefault;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }
    }
}
