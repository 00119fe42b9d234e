/*
 * Holds one menu item's title, description, icon and hot flag. It is Parcelable so it can be
 * passed between Android components.
 */
package com.zalnoza.component.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页小程序菜单项
 */
public class HomeDisplayModuleMenuEntity implements Parcelable {

    private String title;
    private String desc;
    private String icon;
    private boolean hotFlag;

    public HomeDisplayModuleMenuEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing the order on one
     * side only would mix up the values.
     */
    protected HomeDisplayModuleMenuEntity(Parcel in) {
        title = in.readString();
        desc = in.readString();
        icon = in.readString();
        hotFlag = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(icon);
        // The flag is written as byte 1 or 0, and any byte other than 0 reads back as true.
        dest.writeByte((byte) (hotFlag ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild objects from a Parcel, so it must be public,
     * static and named CREATOR.
     */
    public static final Creator<HomeDisplayModuleMenuEntity> CREATOR = new Creator<HomeDisplayModuleMenuEntity>() {
        @Override
        public HomeDisplayModuleMenuEntity createFromParcel(Parcel in) {
            return new HomeDisplayModuleMenuEntity(in);
        }

        @Override
        public HomeDisplayModuleMenuEntity[] newArray(int size) {
            return new HomeDisplayModuleMenuEntity[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isHotFlag() {
        return hotFlag;
    }
}
