/*
 * Parcelable menu data: a typed list of ClientItem values and a list of menu code strings, written
 * and read back in that order.
 */
package com.prireria.fannex.timeout.entity.appstart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The menu part of AppStart: the client's own items and the order of the menu codes.
 */
public class Menu implements Parcelable {
    private List<ClientItem> clientItems;
    private List<String> order;

    public List<ClientItem> getClientItems() {
        return clientItems;
    }

    public List<String> getOrder() {
        return order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a size, or -1 for a null list, and then each item.
        // createTypedArrayList reads it back with ClientItem.CREATOR, so a null list comes back
        // null.
        dest.writeTypedList(this.clientItems);
        dest.writeStringList(this.order);
    }

    protected Menu(Parcel in) {
        this.clientItems = in.createTypedArrayList(ClientItem.CREATOR);
        this.order = in.createStringArrayList();
    }

    public static final Creator<Menu> CREATOR = new Creator<Menu>() {
        @Override
        public Menu createFromParcel(Parcel source) {
            return new Menu(source);
        }

        @Override
        public Menu[] newArray(int size) {
            return new Menu[size];
        }
    };
}
