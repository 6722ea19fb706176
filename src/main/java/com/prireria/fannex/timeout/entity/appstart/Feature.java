/*
 * Describes a feature by its code, a menu flag, and Android string and drawable resource ids. It
 * may also hold a FragmentWrapper that supplies a Fragment for the feature. Only the code, the
 * flag and the two ids go into a Parcel. The wrapper is never written, so a Feature rebuilt from a
 * Parcel has a null wrapper until setFragmentWrapper is called again.
 */
package com.prireria.fannex.timeout.entity.appstart;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import java.io.Serializable;

public class Feature implements Parcelable {

    /**
     * transient also leaves the wrapper out of Java serialization.
     */
    private transient FragmentWrapper fragmentWrapper;
    private String code;
    private boolean isMenu;
    /**
     * Both resource ids stay 0 until they are set.
     */
    @StringRes
    private int titleRes;
    @DrawableRes
    private int imageRes;

    public void setCode(String code) {
        this.code = code;
    }

    public FragmentWrapper getFragmentWrapper() {
        return fragmentWrapper;
    }

    public void setFragmentWrapper(FragmentWrapper fragmentWrapper) {
        this.fragmentWrapper = fragmentWrapper;
    }

    public Feature() {
    }

    public Feature(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public boolean isMenu() {
        return isMenu;
    }

    public void setMenu(boolean menu) {
        isMenu = menu;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order.
        dest.writeString(this.code);
        dest.writeByte(this.isMenu ? (byte) 1 : (byte) 0);
        dest.writeInt(this.titleRes);
        dest.writeInt(this.imageRes);
    }

    protected Feature(Parcel in) {
        this.code = in.readString();
        this.isMenu = in.readByte() != 0;
        this.titleRes = in.readInt();
        this.imageRes = in.readInt();
    }

    public static final Parcelable.Creator<Feature> CREATOR = new Parcelable.Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel source) {
            return new Feature(source);
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };

    /**
     * Extends Serializable, so an implementation can be passed wherever a Serializable is
     * expected.
     */
    public interface FragmentWrapper extends Serializable {
        Fragment returnFragment();
    }
}
