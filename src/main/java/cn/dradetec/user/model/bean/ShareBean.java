/*
 * Carries share data between Android components through Parcelable. writeToParcel writes the four
 * strings in the order url, link_url, title, content, and the Parcel constructor reads them back
 * in that same order. CREATOR rebuilds instances, or arrays of them, on the receiving side.
 */
package cn.dradetec.user.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What to share and where: the page url, the link a share opens, its title and text.
 */
public class ShareBean implements Parcelable {

    private String url;
    private String link_url;
    private String title;
    private String content;

    public ShareBean() {
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.link_url);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, so a null string that was written comes back
     * as null.
     */
    protected ShareBean(Parcel in) {
        this.url = in.readString();
        this.link_url = in.readString();
        this.title = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<ShareBean> CREATOR = new Parcelable.Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel source) {
            return new ShareBean(source);
        }

        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
