/*
 * Holds two day entries, today and tomorrow, each with a value, a day and a list of date strings.
 * All three classes implement Parcelable, so they can be passed through Android Parcels. In each
 * class, writeToParcel and the Parcel constructor must write and read the fields in the same
 * order. TodayBean and TomorrowBean have identical layouts but are distinct types, so a change to
 * one must be copied into the other.
 */
package cn.dradetec.user.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeliveryTimeBean implements Parcelable {

    private TodayBean today;
    private TomorrowBean tomorrow;

    public TodayBean getToday() {
        return today;
    }

    public void setToday(TodayBean today) {
        this.today = today;
    }

    public TomorrowBean getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(TomorrowBean tomorrow) {
        this.tomorrow = tomorrow;
    }


    @Override
    public int describeContents() {
        // Zero means the parcel contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // today is written first and tomorrow second, and the Parcel constructor reads them in the
        // same order. writeParcelable records each object's class and also accepts null.
        dest.writeParcelable(this.today, flags);
        dest.writeParcelable(this.tomorrow, flags);
    }

    public DeliveryTimeBean() {
    }

    protected DeliveryTimeBean(Parcel in) {
        // Each read passes the nested class's loader so its CREATOR can be found. Swapping these
        // two lines would load tomorrow's data into today.
        this.today = in.readParcelable(TodayBean.class.getClassLoader());
        this.tomorrow = in.readParcelable(TomorrowBean.class.getClassLoader());
    }

    /**
     * This is the static CREATOR that the Parcel framework looks up to rebuild instances; newArray
     * only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<DeliveryTimeBean> CREATOR = new Parcelable.Creator<DeliveryTimeBean>() {
        @Override
        public DeliveryTimeBean createFromParcel(Parcel source) {
            return new DeliveryTimeBean(source);
        }

        @Override
        public DeliveryTimeBean[] newArray(int size) {
            return new DeliveryTimeBean[size];
        }
    };

    public static class TodayBean implements Parcelable {
        private String value;
        private String day;
        private List<String> date;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public List<String> getDate() {
            return date;
        }

        public void setDate(List<String> date) {
            this.date = date;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order value, day, date must match the constructor below; writeStringList
            // also accepts a null list.
            dest.writeString(this.value);
            dest.writeString(this.day);
            dest.writeStringList(this.date);
        }

        public TodayBean() {
        }

        protected TodayBean(Parcel in) {
            this.value = in.readString();
            this.day = in.readString();
            // createStringArrayList returns a new ArrayList, or null if null was written, so date
            // can be null after unparceling.
            this.date = in.createStringArrayList();
        }

        public static final Parcelable.Creator<TodayBean> CREATOR = new Parcelable.Creator<TodayBean>() {
            @Override
            public TodayBean createFromParcel(Parcel source) {
                return new TodayBean(source);
            }

            @Override
            public TodayBean[] newArray(int size) {
                return new TodayBean[size];
            }
        };
    }

    public static class TomorrowBean implements Parcelable {
        private String value;
        private String day;
        private List<String> date;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public List<String> getDate() {
            return date;
        }

        public void setDate(List<String> date) {
            this.date = date;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.value);
            dest.writeString(this.day);
            dest.writeStringList(this.date);
        }

        public TomorrowBean() {
        }

        /**
         * Mirrors TodayBean's read order exactly; keep this in step with writeToParcel above.
         */
        protected TomorrowBean(Parcel in) {
            this.value = in.readString();
            this.day = in.readString();
            this.date = in.createStringArrayList();
        }

        public static final Parcelable.Creator<TomorrowBean> CREATOR = new Parcelable.Creator<TomorrowBean>() {
            @Override
            public TomorrowBean createFromParcel(Parcel source) {
                return new TomorrowBean(source);
            }

            @Override
            public TomorrowBean[] newArray(int size) {
                return new TomorrowBean[size];
            }
        };
    }
}
