/*
 * Carries a response envelope and a list of address entries across an Android Parcel. The outer
 * class writes code, msg, a success byte and then the typed list, and it rebuilds that list
 * through DataBean.CREATOR. DataBean does the same for its own seven fields. The read order and
 * write order inside each class must stay in step.
 */
package com.zalnoza.app.study.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserAddressListResponseEntity implements Parcelable {
    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    /**
     * Reads code, msg, success and data in the same order that writeToParcel writes them.
     */
    protected UserAddressListResponseEntity(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        success = in.readByte() != 0;
        // A null list written by writeTypedList reads back as null, not as an empty list.
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        // The boolean is stored as one byte, 1 or 0, because the constructor reads it back by
        // comparing with 0.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are in the parcelled contents.
        return 0;
    }

    /**
     * Android finds this field by its exact name CREATOR when unparcelling, so renaming it breaks
     * rebuilding.
     */
    public static final Creator<UserAddressListResponseEntity> CREATOR = new Creator<UserAddressListResponseEntity>() {
        @Override
        public UserAddressListResponseEntity createFromParcel(Parcel in) {
            return new UserAddressListResponseEntity(in);
        }

        @Override
        public UserAddressListResponseEntity[] newArray(int size) {
            return new UserAddressListResponseEntity[size];
        }
    };

    /**
     * One address entry. It parcels three ints, one flag byte and four strings.
     */
    public static class DataBean implements Parcelable {
        public String addressDetail;
        public int areaCode;
        public String areaName;
        public boolean defaultFlag;
        public int receiveAddressId;
        public String receiveName;
        public String receivePhone;

        /**
         * Reads in writeToParcel's order: addressDetail, areaCode, areaName, the defaultFlag byte,
         * receiveAddressId, receiveName, receivePhone. Moving one line shifts every read after it.
         */
        protected DataBean(Parcel in) {
            addressDetail = in.readString();
            areaCode = in.readInt();
            areaName = in.readString();
            // Any non-zero byte sets defaultFlag to true.
            defaultFlag = in.readByte() != 0;
            receiveAddressId = in.readInt();
            receiveName = in.readString();
            receivePhone = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(addressDetail);
            dest.writeInt(areaCode);
            dest.writeString(areaName);
            dest.writeByte((byte) (defaultFlag ? 1 : 0));
            dest.writeInt(receiveAddressId);
            dest.writeString(receiveName);
            dest.writeString(receivePhone);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
