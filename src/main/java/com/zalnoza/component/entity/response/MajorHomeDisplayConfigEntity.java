/*
 * Holds a home display configuration, a display mode number plus a list of
 * HomeDisplayModuleMajorEntity and a list of HomeDisplayModuleMenuEntity, and passes it through an
 * Android Parcel. writeToParcel and the Parcel constructor must follow the same order: the int,
 * then module2List, then module5List. Each list element is written and rebuilt through its own
 * type's Parcelable code and CREATOR.
 */
package com.zalnoza.component.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MajorHomeDisplayConfigEntity implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.displayModel);
        // writeTypedList writes a length followed by each element. A null list is written as
        // length -1 and comes back as null, not as an empty list.
        dest.writeTypedList(this.module2List);
        dest.writeTypedList(this.module5List);
    }

    /**
     * These fields sit below writeToParcel. Their position in the class does not affect parcel
     * layout; only the order of the write and read calls does.
     */
    private int displayModel;
    private ArrayList<HomeDisplayModuleMajorEntity> module2List;
    private ArrayList<HomeDisplayModuleMenuEntity> module5List;

    public MajorHomeDisplayConfigEntity() {
    }

    public int getDisplayModel() {
        return displayModel;
    }

    public void setDisplayModel(int displayModel) {
        this.displayModel = displayModel;
    }

    public ArrayList<HomeDisplayModuleMajorEntity> getModule2List() {
        return module2List;
    }

    public void setModule2List(ArrayList<HomeDisplayModuleMajorEntity> module2List) {
        this.module2List = module2List;
    }

    public ArrayList<HomeDisplayModuleMenuEntity> getModule5List() {
        return module5List;
    }

    public void setModule5List(ArrayList<HomeDisplayModuleMenuEntity> module5List) {
        this.module5List = module5List;
    }

    /**
     * Reads in the order writeToParcel writes. Swapping the two list reads would feed the major
     * data to the menu CREATOR and corrupt both lists.
     */
    protected MajorHomeDisplayConfigEntity(Parcel in) {
        this.displayModel = in.readInt();
        this.module2List = in.createTypedArrayList(HomeDisplayModuleMajorEntity.CREATOR);
        this.module5List = in.createTypedArrayList(HomeDisplayModuleMenuEntity.CREATOR);
    }

    /**
     * Parcelable requires this static field to rebuild instances from a Parcel. newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<MajorHomeDisplayConfigEntity> CREATOR = new Creator<MajorHomeDisplayConfigEntity>() {
        @Override
        public MajorHomeDisplayConfigEntity createFromParcel(Parcel in) {
            return new MajorHomeDisplayConfigEntity(in);
        }

        @Override
        public MajorHomeDisplayConfigEntity[] newArray(int size) {
            return new MajorHomeDisplayConfigEntity[size];
        }
    };
}
