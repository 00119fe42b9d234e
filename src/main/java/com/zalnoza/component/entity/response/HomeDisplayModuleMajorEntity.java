/*
 * Describes one major group on the home display (id, name, icon, hot marker) and can be packed
 * into an Android Parcel and rebuilt from it. The Parcel constructor and writeToParcel must handle
 * fields in the same order. CREATOR is what MajorHomeDisplayConfigEntity passes to
 * createTypedArrayList to rebuild its module2List elements.
 */
package com.zalnoza.component.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeDisplayModuleMajorEntity implements Parcelable {

    private long majorGroupId;
    private String majorGroupName;
    private String icon;
    private boolean hotFlag;

    public HomeDisplayModuleMajorEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: long, string, string, byte. Reordering
     * either side shifts every later field.
     */
    protected HomeDisplayModuleMajorEntity(Parcel in) {
        majorGroupId = in.readLong();
        majorGroupName = in.readString();
        icon = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false. On reading, any nonzero byte
        // counts as true.
        hotFlag = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(majorGroupId);
        dest.writeString(majorGroupName);
        dest.writeString(icon);
        dest.writeByte((byte) (hotFlag ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this static field to rebuild instances. newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<HomeDisplayModuleMajorEntity> CREATOR = new Creator<HomeDisplayModuleMajorEntity>() {
        @Override
        public HomeDisplayModuleMajorEntity createFromParcel(Parcel in) {
            return new HomeDisplayModuleMajorEntity(in);
        }

        @Override
        public HomeDisplayModuleMajorEntity[] newArray(int size) {
            return new HomeDisplayModuleMajorEntity[size];
        }
    };

    public long getMajorGroupId() {
        return majorGroupId;
    }

    public void setMajorGroupId(long majorGroupId) {
        this.majorGroupId = majorGroupId;
    }

    public String getMajorGroupName() {
        return majorGroupName;
    }

    public void setMajorGroupName(String majorGroupName) {
        this.majorGroupName = majorGroupName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isHotFlag() {
        return hotFlag;
    }

    public void setHotFlag(boolean hotFlag) {
        this.hotFlag = hotFlag;
    }
}
