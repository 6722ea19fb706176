/*
 * Describes one client item by feature code, view URL, icon URL, name and a web-controls flag.
 * These are written to a Parcel in the same order the Parcel constructor reads them back.
 */
package com.prireria.fannex.timeout.entity.appstart;

import android.os.Parcel;
import android.os.Parcelable;

public class ClientItem implements Parcelable {
    private String featureCode;
    private String viewUrl;
    private String iconUrl;
    private String name;
    /**
     * Boxed, so it can be null before a Parcel round trip; getShowWebControls returns that null as
     * it is.
     */
    private Boolean showWebControls;

    public Boolean getShowWebControls() {
        return showWebControls;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    /**
     * Returns iconUrl, so the getter name and the field name differ.
     */
    public String getImageUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.featureCode);
        dest.writeString(this.viewUrl);
        dest.writeString(this.iconUrl);
        dest.writeString(this.name);
        // A missing showWebControls is written as false, so after a round trip the value is always
        // true or false.
        dest.writeByte(Boolean.TRUE.equals(this.showWebControls) ? (byte) 1 : (byte) 0);
    }

    protected ClientItem(Parcel in) {
        this.featureCode = in.readString();
        this.viewUrl = in.readString();
        this.iconUrl = in.readString();
        this.name = in.readString();
        // Any nonzero byte reads back as true.
        this.showWebControls = in.readByte() != 0;
    }

    public static final Creator<ClientItem> CREATOR = new Creator<ClientItem>() {
        @Override
        public ClientItem createFromParcel(Parcel source) {
            return new ClientItem(source);
        }

        @Override
        public ClientItem[] newArray(int size) {
            return new ClientItem[size];
        }
    };
}
