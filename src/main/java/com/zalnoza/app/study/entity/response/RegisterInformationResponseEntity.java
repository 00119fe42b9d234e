/*
 * Holds a response envelope (code, msg, success) and a list of DataBean entries, and lets both
 * travel through an Android Parcel. Each class writes its fields in writeToParcel and reads them
 * back in a protected Parcel constructor, which its CREATOR calls. The outer class hands its list
 * to DataBean.CREATOR, so the write order and read order must match inside each of the two
 * classes.
 */
package com.zalnoza.app.study.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RegisterInformationResponseEntity implements Parcelable {


    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;



    /**
     * Reads the fields in the exact order writeToParcel writes them. Adding or moving a field in
     * one method but not the other shifts every later read.
     */
    protected RegisterInformationResponseEntity(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        // The flag travels as one byte, and any non-zero byte reads back as true.
        success = in.readByte() != 0;
        // Each element is rebuilt by DataBean.CREATOR. A null list written by writeTypedList comes
        // back as null here, not as an empty list.
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    /**
     * Android looks this public static field up by the exact name CREATOR to rebuild instances, so
     * it must keep that name.
     */
    public static final Creator<RegisterInformationResponseEntity> CREATOR = new Creator<RegisterInformationResponseEntity>() {
        @Override
        public RegisterInformationResponseEntity createFromParcel(Parcel in) {
            return new RegisterInformationResponseEntity(in);
        }

        @Override
        public RegisterInformationResponseEntity[] newArray(int size) {
            return new RegisterInformationResponseEntity[size];
        }
    };

    /**
     * One list entry. isSelected is parcelled along with the other fields, so a selection state
     * set before writing survives the trip.
     */
    public static class DataBean implements Parcelable{
        public String address;
        public String cityName;
        public String contact;
        public int distances;
        public String districtName;
        public int latitude;
        public int longitude;
        public String phone;
        public String provinceName;
        public int schoolId;
        public String schoolName;
        public String schoolNameInitials;
        public boolean isSelected;

        /**
         * Mirrors writeToParcel field for field: eight strings, four ints and one byte,
         * interleaved. A mismatch here would make a readInt consume the data of a string slot.
         */
        protected DataBean(Parcel in) {
            address = in.readString();
            cityName = in.readString();
            contact = in.readString();
            distances = in.readInt();
            districtName = in.readString();
            latitude = in.readInt();
            longitude = in.readInt();
            phone = in.readString();
            provinceName = in.readString();
            schoolId = in.readInt();
            schoolName = in.readString();
            schoolNameInitials = in.readString();
            // Reads the last byte writeToParcel writes, 1 for true and 0 for false.
            isSelected = in.readByte() !=0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address);
            dest.writeString(cityName);
            dest.writeString(contact);
            dest.writeInt(distances);
            dest.writeString(districtName);
            dest.writeInt(latitude);
            dest.writeInt(longitude);
            dest.writeString(phone);
            dest.writeString(provinceName);
            dest.writeInt(schoolId);
            dest.writeString(schoolName);
            dest.writeString(schoolNameInitials);
            dest.writeByte((byte) (isSelected ? 1: 0));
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
